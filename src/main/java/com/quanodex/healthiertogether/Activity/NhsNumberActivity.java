/*
 * Collects an optional number through a masked input field and saves it in the about-you
 * preferences. After every edit the text watcher checks the length, and the continue button is
 * enabled only when there are at least ten non-space characters. Both buttons finish with
 * RESULT_OK, so the caller cannot tell a saved number from a skipped one by the result code. The
 * pause and resume hooks use the application's transition timer in the same way as the other
 * screens.
 */
package com.quanodex.healthiertogether.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quanodex.healthiertogether.CustomTab.CustomTabActivityHelper;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;
import com.vicmikhailau.maskededittext.MaskedEditText;

public class NhsNumberActivity extends AppCompatActivity implements TextWatcher {
    /**
     * Starts disabled in onCreate, and only afterTextChanged turns it on or off after that.
     */
    private Button btnContinue;
    private TextView nhsNumberError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nhs_number);


        MaskedEditText nhsNumber = findViewById(R.id.et_nhs_number);
        nhsNumber.addTextChangedListener(this);

        nhsNumberError = findViewById(R.id.tv_nhs_number_error);


        TextView tvNhsNumber = findViewById(R.id.tv_whats_nhs_number);
        tvNhsNumber.setOnClickListener(view -> {
            CustomTabActivityHelper.openCustomTab(
                    NhsNumberActivity.this, "https://www.nhs.uk/using-the-nhs/about-the-nhs/what-is-an-nhs-number/"
            );
        });


        btnContinue = findViewById(R.id.btn_continue);
        btnContinue.setEnabled(false);
        btnContinue.setOnClickListener(view -> {
            // Saves the unmasked text, so any characters the mask adds for display are not stored.
            Constants.getAboutYouPreferences(this).setNhsNumber(nhsNumber.getUnMaskedText());
            setResult(RESULT_OK);
            finish();
        });

        Button btnNotNow = findViewById(R.id.btn_not_now);
        btnNotNow.setOnClickListener(view -> {
            setResult(RESULT_OK);
            finish();
        });

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // check number length
        if (editable.toString().isEmpty() || editable.toString().replaceAll("\\s+", "").length() < 10) {
            setError(View.VISIBLE);
            btnContinue.setEnabled(false);
            return;
        }
        btnContinue.setEnabled(true);
        setError(View.GONE);
    }

    private void setError(int type) {
        nhsNumberError.setVisibility(type);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked before the timer is stopped, so a return from the background calls
        // Utilities.restart instead of simply carrying on with this screen.
        if (Constants.getAppPreferences(getApplicationContext()).wasInBackground()) {
            Utilities.restart(this);
        }

        MyApplication.getInstance().stopActivityTransitionTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.getInstance().startActivityTransitionTimer();
    }
}
