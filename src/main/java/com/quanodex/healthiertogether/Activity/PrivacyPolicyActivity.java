/*
 * Shows the privacy policy with a custom toolbar title and three styled text blocks, and handles
 * the accept, decline and back buttons. Accept opens AddProfileActivity when the launching
 * intent's action is "from_splash" and otherwise behaves like back. Decline only shows an
 * explanatory dialog, so the user cannot leave the screen through it. The text blocks are
 * SpannableStrings with grey text and blue, non-underlined clickable ranges. Two of these ranges
 * open web pages in a custom tab; the third places a phone call, asking for CALL_PHONE first and
 * making the call from onRequestPermissionsResult.
 */
package com.quanodex.healthiertogether.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.quanodex.healthiertogether.CustomTab.CustomTabActivityHelper;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;

import java.util.Objects;

public class PrivacyPolicyActivity extends AppCompatActivity {

    /**
     * Request code that links the permission prompt in checkCallPermission to the matching branch
     * of onRequestPermissionsResult.
     */
    private static final int CALL_REQUEST = 10001;
    public static final String _NUMBER = "00441625545745";
    public static final String TAG = "PrivacyPolicyActivity";

    private Button btnAccept;
    private Button btnDecline;

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.getInstance().startActivityTransitionTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unlike the other screens, this one stops the timer only when no restart is triggered.
        if (Constants.getAppPreferences(getApplicationContext()).wasInBackground()) {
            Utilities.restart(this);
        } else {
            MyApplication.getInstance().stopActivityTransitionTimer();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        initToolbar();
        initView();

        setupClickableLinks();

        btnAccept.setOnClickListener(view -> {

            if ((Objects.equals(getIntent().getAction(), "from_splash"))) {
                startActivity(new Intent(this, AddProfileActivity.class));
            } else {
                onBackPressed();
            }

        });

        btnDecline.setOnClickListener(view -> {

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
            builder.setMessage(getString(R.string.privacy_policy_dialog_text));
            // The title is built from HTML only so that it renders in bold.
            builder.setTitle(Html.fromHtml("<b>" + getString(R.string.privacy_policy) + "</b>", Html.FROM_HTML_MODE_LEGACY));
            builder.setPositiveButton("OK", null);
            AlertDialog dialog = builder.create();
            // The button exists only once the dialog is shown, so its colour is set in the show
            // listener rather than before show().
            dialog.setOnShowListener(dialogInterface -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.color_bluish)));
            dialog.show();
        });

        findViewById(R.id.iv_back).setOnClickListener(view -> this.onBackPressed());
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        // requireNonNull fails at once if setSupportActionBar left no action bar. The calls that
        // follow rely on the same bar being non-null.
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.action_bar);

        TextView tvTitle = findViewById(R.id.action_bar_title);
        tvTitle.setText(R.string.privacy_policy_title);
    }

    private void initView() {

        btnAccept = findViewById(R.id.btn_accept);
        btnDecline = findViewById(R.id.btn_decline);
    }

    private void setupClickableLinks() {
        // Used as the text (foreground) colour, and the one span object is applied to all three
        // strings.
        int bgColor = ContextCompat.getColor(this, R.color.color_warm_grey);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(bgColor);

        //insert text
        SpannableString ss1 = new SpannableString("We use Google Analytics to collect and process anonymised data about how the app is used such as number of users using the app and pages visited within the app and length of visit. We store limited information to support push notifications. This may include your unique device identifier, sex, age (based on month and year of birth only) and your registered GP practice. More information about how Google processes this data can be found here.");
        // The offsets are fixed character positions: grey covers 0 to 443 and the link covers 438
        // to 442. Both must be recounted whenever the sentence changes.
        ss1.setSpan(colorSpan1, 0, 443, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // add clickable link
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                String url = "https://policies.google.com/technologies/partner-sites";
                CustomTabActivityHelper.openCustomTab(PrivacyPolicyActivity.this, url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(PrivacyPolicyActivity.this, R.color.color_bluish));
                ds.setUnderlineText(false);
            }
        };
        ss1.setSpan(clickableSpan1, 438, 442, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView analyticsView = findViewById(R.id.tv_detail_12_2);
        analyticsView.setText(ss1);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the text
        // would only be coloured.
        analyticsView.setMovementMethod(LinkMovementMethod.getInstance());


        TextView textView1 = findViewById(R.id.tv_ico);
        SpannableString ss2 = new SpannableString("Or via: https://ico.org.uk/");
        // "Or via: " is 8 characters and the address after it is 19, so the link runs from 8 to
        // the end of the string at 27.
        ss2.setSpan(colorSpan1, 0, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // add clickable link
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                String url = "https://ico.org.uk/";
                CustomTabActivityHelper.openCustomTab(PrivacyPolicyActivity.this, url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(PrivacyPolicyActivity.this, R.color.color_bluish));
                ds.setUnderlineText(false);
            }
        };
        ss2.setSpan(clickableSpan2, 8, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView1.setText(ss2);
        textView1.setMovementMethod(LinkMovementMethod.getInstance());

        TextView textView2 = findViewById(R.id.tv_phone);
        // The label "Or by telephone on: " is 20 characters and the displayed number is 13, so the
        // call link spans 20 to 33. Tapping it dials _NUMBER, not the displayed text.
        SpannableString ss3 = new SpannableString("Or by telephone on: 01625 545 745");
        ss3.setSpan(colorSpan1, 0, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // add clickable link
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                checkCallPermission();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(PrivacyPolicyActivity.this, R.color.color_bluish));
                ds.setUnderlineText(false);
            }
        };
        ss3.setSpan(clickableSpan3, 20, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView2.setText(ss3);
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Without CALL_PHONE, the call waits for onRequestPermissionsResult; with it, dialling starts
     * at once.
     */
    public void checkCallPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALL_REQUEST);
        } else {
            startCalling();
        }
    }

    public void startCalling() {
        // ACTION_CALL places the call directly rather than opening the dialer, which is why
        // CALL_PHONE is needed.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + _NUMBER));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == CALL_REQUEST) {
            // An empty grantResults array, which the platform passes when the request is
            // interrupted, is treated as a denial and only logged.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCalling();
            } else {
                Log.d(TAG, "Call Permission Not Granted");
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
