/*
 * Tells the user their practice does not offer online consultation and asks whether they want it
 * enabled, reusing the shared utility layout with its own image and text. Either answer logs its
 * own analytics event ("oc_yes" or "oc_no") and then opens profile creation. The practice and
 * profile-choice extras this screen received are forwarded to profile creation. When profile
 * creation returns RESULT_OK, its result code and data are passed back to this screen's caller and
 * the screen finishes; any other result leaves it open.
 */
package com.quanodex.healthiertogether.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;

import java.util.Objects;

public class OnlineConsultation extends AppCompatActivity {

    private ActivityResultLauncher<Intent> launcher;
    private static final String TAG = "OnlineConsultation";

    private ImageView ivTitle;
    private TextView tvTitle;
    private TextView tvDescription;
    private Button btnPositive;
    private Button btnNegative;

    /**
     * Static flag set to 1 in callNextActivity just before the launch. The result callback acts
     * only when it holds 1.
     */
    private static int _REQUEST_CODE = 0;

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.getInstance().startActivityTransitionTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Constants.getAppPreferences(getApplicationContext()).wasInBackground()) {
            Utilities.restart(this);
        }

        MyApplication.getInstance().stopActivityTransitionTimer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utility);

        initView();
        updateUI();
        createListeners();
        initActivityLauncher();
    }

    private void initView() {
        ivTitle = findViewById(R.id.iv_loc);
        tvTitle = findViewById(R.id.tv_title);
        tvDescription = findViewById(R.id.tv_description);
        btnPositive = findViewById(R.id.btn_enable_loc);
        btnNegative = findViewById(R.id.btn_not_now);
    }

    private void updateUI() {
        ivTitle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_online_consultation));

        // The cast requires the image view's parent in activity_utility to be a LinearLayout;
        // otherwise it throws ClassCastException. Setting the margins to zero removes the layout's
        // spacing on this screen only.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivTitle.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        ivTitle.setLayoutParams(params);

        tvTitle.setText(R.string.notification_screen_title);
        tvDescription.setText("Your practice does not currently offer the ability to consult online. Your feedback will help us to encourage your GP Practice to enable this service." + "\n\n" + "Would you like your GP practice to enable this service?");
        btnPositive.setText(R.string.notification_positive_btn);
        btnNegative.setText(R.string.notification_negative_btn);
    }

    private void createListeners() {
        btnPositive.setOnClickListener(view -> {
            MyApplication.getFirebaseAnalytics().logEvent("oc_yes", new Bundle());
            callNextActivity();
        });

        btnNegative.setOnClickListener(view -> {
            MyApplication.getFirebaseAnalytics().logEvent("oc_no", new Bundle());
            callNextActivity();
        });
    }

    private void initActivityLauncher() {
        //initialising of activity launcher
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Both checks must pass. A cancelled or failed profile creation keeps this
                    // screen open so the user can answer again.
                    if (result.getResultCode() == RESULT_OK && _REQUEST_CODE == 1) {
                        setResult(result.getResultCode(), result.getData());
                        finish();
                    }
                });
    }

    private void callNextActivity() {
        Intent intent = new Intent(this, CreateProfileActivity.class);
        intent.putExtra("Flag", "New ProfileDTO");
        intent.putExtra("GP Practice", getIntent().getStringExtra("GP Practice"));
        // requireNonNull throws if this screen was started without extras. In that case the "GP
        // Practice" line above simply forwards null.
        intent.putExtra("Profile Choice", Objects.requireNonNull(getIntent().getExtras()).getString("Profile Choice"));
        _REQUEST_CODE = 1;
        launcher.launch(intent);
    }
}
