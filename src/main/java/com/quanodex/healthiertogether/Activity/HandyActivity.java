/*
 * Shows a full-screen notice whose kind comes from the intent action, parsed as an integer:
 * maintenance, app update, custom message or lost connection. For maintenance and custom messages
 * the optional "custom_message" extra is parsed from JSON into the matching DTO and passed to the
 * view model. Observers on the view model's LiveData pick the images and route the positive and
 * negative button presses. Most presses end in setResultBack, which returns RESULT_OK with the
 * pressed button's label under the "Button" extra; the rest open a website, the Play Store or a
 * phone call.
 */
package com.quanodex.healthiertogether.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.quanodex.healthiertogether.CustomTab.CustomTabActivityHelper;
import com.quanodex.healthiertogether.Object.ApiResponse.syncResponse.StpConfigDTO;
import com.quanodex.healthiertogether.Object.CustomMessageDTO;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Repository.PreferenceRepository;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.databinding.ActivityHandyBinding;
import com.quanodex.healthiertogether.viewModel.HandyActivityViewModel;
import com.google.gson.Gson;

import java.util.Objects;

/***
 * the HandyActivity is activity to show an information to the user
 * if user not have any internet connection, then bring user back online
 * if app version not represent the current version then prompt to update app latest
 * version in playstore
 * if app is under maintenance
 * or custom message
 */
public class HandyActivity extends AppCompatActivity {

    public static final String _ACTION = "action";
    public static final int _ACTION_APP_MAINTENANCE = 1;
    public static final int _ACTION_APP_UPDATE = 2;
    public static final int _ACTION_CUSTOM_MESSAGE = 3;
    public static final int _ACTION_CONNECTION_LOST = 7;
    private HandyActivityViewModel viewModel;

    /**
     * Registered as a field so it exists before the activity starts. A grant runs call111 again,
     * which now passes the permission check; a denial is only logged.
     */
    private final ActivityResultLauncher<String> callPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    call111();
                } else {
                    Log.d("TAG", "Call Permission Not Granted");
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE);
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityHandyBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_handy);

        String action = getIntent().getAction();
        if (action != null) {
            // The action must be a numeric string; Integer.parseInt throws NumberFormatException
            // otherwise.
            final Object argumentObject = getArgumentObject(Integer.parseInt(action));
            if (Integer.parseInt(action) == _ACTION_CUSTOM_MESSAGE) {
                if (argumentObject instanceof CustomMessageDTO) {
                    CustomMessageDTO argObject = (CustomMessageDTO) argumentObject;
                    // A custom message that reports isNull is swapped for an empty
                    // CustomMessageDTO before it reaches the view model.
                    viewModel = new HandyActivityViewModel(Integer.parseInt(Objects.requireNonNull(action)),
                            argObject.isNull() ? new CustomMessageDTO() : argObject);
                }
            } else if (argumentObject instanceof StpConfigDTO) {
                StpConfigDTO argObject = (StpConfigDTO) argumentObject;
                viewModel = new HandyActivityViewModel(Integer.parseInt(Objects.requireNonNull(action)), argObject);
            } else {
                // Used for app update, lost connection and for maintenance without a parsable
                // config extra.
                viewModel = new HandyActivityViewModel(Integer.parseInt(Objects.requireNonNull(action)));
            }
        } else {
            viewModel = new HandyActivityViewModel(Integer.parseInt(action));
        }

        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        viewModel.getAction().observe(this, integer -> {
            // Custom messages use caution images; update hides the negative button; maintenance
            // and lost connection use the lost-connection header.
            if (integer == _ACTION_CUSTOM_MESSAGE) {
                binding.ivTitle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_background_top));
                binding.ivLoc.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_caution_active));
            } else {
                if (integer == _ACTION_APP_UPDATE) {
                    binding.btnNegative.setVisibility(View.GONE);
                } else {
                    binding.ivTitle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_background_conn_lost));
                }
            }

        });

        viewModel.getOnPositiveBtnClick().observe(this, getOnPositiveBtnClick -> {
            if (getOnPositiveBtnClick) {
                switch (viewModel.getAction().getValue()) {
                    case _ACTION_APP_MAINTENANCE:
                        openWebsite();
                        break;
                    case _ACTION_APP_UPDATE:
                        openPlayStoreForUpdate();
                        break;
                    case _ACTION_CUSTOM_MESSAGE:
                        // The message stays active only while "do not show" is unchecked, and the
                        // changed message is saved to preferences before returning.
                        Objects.requireNonNull(viewModel.getCustomMessage().getValue()).setStatus(!viewModel.getIsDoNotShow().getValue());
                        final PreferenceRepository preferenceRepository = PreferenceRepository.getInstance(this);
                        preferenceRepository.setCustomMessage(viewModel.getCustomMessage().getValue());
                        setResultBack("Got it");
                        break;
                    default:
                        // Lost connection and any other action return "Try Again" to the caller.
                        setResultBack("Try Again");
                        break;
                }
            }
        });

        viewModel.getOnNegativeBtnClick().observe(this, getOnNegativeBtnClick -> {
            if (getOnNegativeBtnClick) {
                switch (viewModel.getAction().getValue()) {
                    case _ACTION_APP_MAINTENANCE:
                        // During maintenance the negative button places a phone call instead of
                        // closing.
                        call111();
                        break;
                    case _ACTION_APP_UPDATE:
                        setResultBack("I’ll do it later");
                        break;
                    default:
                        // Lost connection and custom messages both return "Use Offline Mode" on
                        // the negative button.
                        setResultBack("Use Offline Mode");
                        break;
                }
            }
        });
    }

    /**
     * Returns null when the extra is absent or the action is neither custom message nor
     * maintenance.
     */
    private Object getArgumentObject(int actionValue) {
        String message = getIntent().getStringExtra("custom_message");
        if (message != null) {
            switch (actionValue) {
                case _ACTION_CUSTOM_MESSAGE:
                    return new Gson().fromJson(message, CustomMessageDTO.class);
                case _ACTION_APP_MAINTENANCE:
                    return new Gson().fromJson(message, StpConfigDTO.class);
            }
        }
        return null;
    }

    private void setResultBack(String ButtonName) {
        Intent resultIntent = new Intent();
        // Callers read the pressed button's label from the "Button" extra.
        resultIntent.putExtra("Button", ButtonName);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }


    private void call111() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            // Dials 111 straight away with ACTION_CALL; this needs CALL_PHONE, so without it the
            // launcher asks and retries after a grant.
            startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:111")));
        } else {
            // Use the ActivityResultLauncher instead of requestPermissions() to request a permission
            checkCallPermission();
        }
    }


    public void checkCallPermission() {
        // Send Permission Request.
        //If the permission is not granted, this issues a request to grant that permission.
        callPermissionLauncher.launch(Manifest.permission.CALL_PHONE);
    }

    private void openWebsite() {
        StpConfigDTO stpConfigDTO = viewModel.getStpConfigDTO().getValue();
        // Falls back to a fixed default site when no maintenance config was passed in.
        final String websiteUrl = (stpConfigDTO != null ? stpConfigDTO.getWebsite() : "https://www.what0-18.nhs.uk/");
        CustomTabActivityHelper.openCustomTab(this, websiteUrl);
    }

    private void openPlayStoreForUpdate() {
        try {
            // Tries the Play Store app first through the market scheme; if no app handles it,
            // ActivityNotFoundException switches to the web store page.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // finishAffinity closes this task's activities so the app is not left behind the
            // store.
            finishAffinity();
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finishAffinity();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Unlike the other screens, resume here only stops the timer and never restarts the app.
        MyApplication.getInstance().stopActivityTransitionTimer();

    }

    @Override
    protected void onPause() {
        MyApplication.getInstance().startActivityTransitionTimer();
        super.onPause();
    }
}
