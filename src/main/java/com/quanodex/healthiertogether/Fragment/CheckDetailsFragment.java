/*
 * Collects and checks the parent's contact details for an online consultation and, during the
 * practice's online-consultation hours, posts the consultation email to a server. onCreateView
 * wires the fields to text watchers, then an UpdateUITask fills them from the host FeverActivity's
 * active profile and session values and builds editedProfileDTO. The watchers keep the error flags
 * and the submit button's background and clickability in step with the fields and the consent box.
 * A submit press checks the optional email, asks UkTimeApiHelper for the current time and passes
 * the reply through a MutableLiveData to updateUI, which compares it with today's hours and shows
 * either the activity's confirmation dialog or a closed notice. onDialogYesClick fills the
 * activity's email object and starts SendMailTask, which posts it as JSON and opens
 * EmailSuccessFragment when the reply contains "code=200".
 */
package com.quanodex.healthiertogether.Fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

import com.quanodex.healthiertogether.Activity.FeverActivity;
import com.quanodex.healthiertogether.Activity.PrivacyPolicyActivity;
import com.quanodex.healthiertogether.DatabaseModel.HealthierTogetherContract.ProfileEntry;
import com.quanodex.healthiertogether.Entity.ProfileEntity;
import com.quanodex.healthiertogether.Fragment.Dialog.DeleteDialogFragment;
import com.quanodex.healthiertogether.Object.ApiResponse.ServerTimeResponse;
import com.quanodex.healthiertogether.Object.OpeningHoursDTO;
import com.quanodex.healthiertogether.Object.ProfileDTO;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Repository.ProfileRepository;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.CustomFont;
import com.quanodex.healthiertogether.Utilities.UkTimeApiHelper;
import com.quanodex.healthiertogether.Utilities.Utilities;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.text.WordUtils;

/*Fragment for checking details and submitting an online consultation email*/
public class CheckDetailsFragment extends Fragment implements View.OnClickListener
        , DeleteDialogFragment.DeleteDialogListener, UkTimeApiHelper.ServerTimeResponseCallback {
    /**
     * Also used as the prefix of both inner tasks' log tags.
     */
    private static final String TAG = CheckDetailsFragment.class.getSimpleName();
    /**
     * Bundle key under which newInstance stores the email body.
     */
    private static final String EMAIL_BODY = "email_body";
    private ProgressBar progressBar;
    private TextView profilefName;
    private EditText etAddress;
    private TextView tvAddressError;
    private EditText etYourName, pNumber, DOB;
    private TextView tvYourNameError, tvRegisteredGp;
    /**
     * Error flags for the phone number and the parent's name; the phone watcher and onClick read
     * isErrorPNumber, and populateUI sets isErrorYourName to true.
     */
    private boolean isErrorPNumber, isErrorYourName;
    private boolean isErrorAddress;
    private Button btnSubmit;
    /**
     * Set when the user edits the address or a valid phone number; updateUI saves editedProfileDTO
     * only when this is set, and SendMailTask passes it to EmailSuccessFragment.
     */
    private boolean isProfileChanged;
    /**
     * The optional email typed by the user, captured in onDialogYesClick; SendMailTask appends a
     * comma and the practice's online-consultation email to it, or uses that practice email alone
     * when it is empty.
     */
    private String emailInput;
    /**
     * Reset to false in updateUI; SendMailTask only writes it to the log.
     */
    private boolean emailError;
    /**
     * Working copy of the active profile, made by initParam; the address and phone watchers write
     * into it and onDialogYesClick reads the details sent in the email from it.
     */
    private ProfileDTO editedProfileDTO;
    private TextView tvDisclaimer;
    private TextView tvPhoneError;
    private Spinner spinnerRelationship;
    /**
     * Starts from the saved About You preference, follows the spinner selection, and is saved back
     * and sent by SendMailTask.
     */
    private String relationshipWithChild;
    private EditText emailAddress;
    private TextView tvEmailError;
    private CheckBox emailCheckBox;
    private CheckBox consentCheckBox;
    /**
     * Both first-update flags stay true until their field's first text change, which is normally
     * the prefill from populateUI, so that change is not treated as a user edit.
     */
    private boolean isAddressFirstUpdate = true;
    private boolean isPhoneNumberFirstUpdate = true;
    /**
     * Kept so cancelMailTask, and through it onDetach, can cancel a send in progress.
     */
    private SendMailTask sendMailTask;
    /**
     * A new helper is made on each submit press; onPause and onResume detach and reattach this
     * fragment as its callback.
     */
    private UkTimeApiHelper ukTimeApiHelper;
    /**
     * Carries the server time from onResponseReceived to the observer registered in onClick, which
     * then calls updateUI.
     */
    private MutableLiveData<ServerTimeResponse> response;


    /**
     * The framework needs a public no-argument constructor to recreate the fragment; callers use
     * newInstance.
     */
    public CheckDetailsFragment() {
    }

    /**
     * Stores the email body in the arguments bundle so it survives the fragment being recreated.
     */
    public static CheckDetailsFragment newInstance(String emailBody) {
        CheckDetailsFragment fragment = new CheckDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EMAIL_BODY, emailBody);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The address and phone getters are used by setStateBtnSubmit.
     */
    public EditText getAddress() {
        return etAddress;
    }

    public EditText getpNumber() {
        return pNumber;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * A translationZ of 100 lifts this fragment's view above sibling views with lower elevation.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setTranslationZ(requireView(), 100);
    }

    /**
     * Binds the views, registers with the host, wires the listeners and starts UpdateUITask; the
     * fields are filled later, once that task has run populateUI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_check_details_new, container, false);
        profilefName = rootView.findViewById(R.id.tv_full_name);
        tvAddressError = rootView.findViewById(R.id.tv_address_error);
        etAddress = rootView.findViewById(R.id.et_address);
        etYourName = rootView.findViewById(R.id.et_your_name);
        tvYourNameError = rootView.findViewById(R.id.tv_your_name_error);
        pNumber = rootView.findViewById(R.id.et_phone_number);
        WebView tvInfoDesc = rootView.findViewById(R.id.web_view_sub_title);
        DOB = rootView.findViewById(R.id.et_dob);
        btnSubmit = rootView.findViewById(R.id.btn_submit);
        tvRegisteredGp = rootView.findViewById(R.id.tv_practice_name);
        spinnerRelationship = rootView.findViewById(R.id.spinnerRelationship);
        tvDisclaimer = rootView.findViewById(R.id.disclaimer);
        progressBar = rootView.findViewById(R.id.progressBar);
        emailAddress = rootView.findViewById(R.id.et_email);
        tvEmailError = rootView.findViewById(R.id.tv_email_error);
        emailCheckBox = rootView.findViewById(R.id.email_checkbox);
        consentCheckBox = rootView.findViewById(R.id.consent_checkbox);
        tvPhoneError = rootView.findViewById(R.id.tv_phone_error);

        ((FeverActivity) requireActivity()).setActive(this);

        // Initial value only; the spinner listener replaces it when the user picks an item.
        relationshipWithChild = Constants.getAboutYouPreferences(getContext()).getRelationship();

        setupBreadCrumbs();

        // The page is loaded from the R.string.HTML_PATH prefix followed by the file name.
        tvInfoDesc.loadUrl(getString(R.string.HTML_PATH) + "online_consultation_three.html");

        // Unchecking hides the field and its error but keeps the text; onDialogYesClick uses the
        // text only while the box is checked.
        emailCheckBox.setOnCheckedChangeListener((v, isChecked) -> {
            if (isChecked) {
                emailAddress.setVisibility(View.VISIBLE);
                emailAddress.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.edittext_border));
            } else {
                emailAddress.setVisibility(View.GONE);
                tvEmailError.setVisibility(View.GONE);
            }
        });

        // Checking consent enables submit only when name, phone and address are all non-empty; if
        // any is empty it returns and leaves the button as it was, while unchecking always
        // disables it.
        consentCheckBox.setOnCheckedChangeListener((v, isChecked) -> {
            if (isChecked) {
                // Check if your name, phone number or address fields are empty
                if ((etYourName.getText().toString().isEmpty() || pNumber.getText().toString().isEmpty() || etAddress.getText().toString().isEmpty()))
                    return;
                enableBtnSubmit(R.drawable.round_corners_pumpkin_orange, true);
            } else {
                enableBtnSubmit(R.drawable.round_corner_disable, false);
            }
        });


        // Set the hint text and style for the email address field
        String emailPlaceholderText = getResources().getString(R.string.enter_email_address);
        // The CustomFont span covers the whole hint, from 0 to its length, so the placeholder is
        // drawn in the light face.
        SpannableString emailPlaceholderSpannable = new SpannableString(emailPlaceholderText);
        Typeface customfont = getResources().getFont(R.font.montserrat_light);
        CustomFont typefaceSpan = new CustomFont(customfont);
        emailPlaceholderSpannable.setSpan(typefaceSpan, 0, emailPlaceholderSpannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        emailAddress.setHint(emailPlaceholderSpannable);
        emailAddress.setHintTextColor(ContextCompat.getColor(requireActivity(), R.color.color_hint));

        // The weak reference lets the task reach the fragment without keeping it alive;
        // THREAD_POOL_EXECUTOR runs it alongside other tasks instead of on the default serial
        // executor.
        WeakReference<CheckDetailsFragment> weakReference = new WeakReference<>(this);
        new UpdateUITask(weakReference).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        btnSubmit.setOnClickListener(this);
        // Submit starts unclickable; the watchers and setStateBtnSubmit enable it later. DOB and
        // the GP text are display-only.
        btnSubmit.setClickable(false);
        DOB.setClickable(false);
        tvRegisteredGp.setClickable(false);
        // Turning off horizontal scrolling lets a long address wrap onto several lines.
        etAddress.setHorizontallyScrolling(false);
        // Keeps isErrorAddress, the address error label and editedProfileDTO in step with the
        // address text on every change.
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                // The first change is normally the prefill from populateUI. It records whether
                // the address is empty and copies a non-empty value into editedProfileDTO, without
                // showing the error label or marking the profile changed, so the prefill does not
                // count as a user edit.
                if (isAddressFirstUpdate) {
                    isAddressFirstUpdate = false;
                    isErrorAddress = TextUtils.isEmpty(etAddress.getText());
                    if (!isErrorAddress) {
                        editedProfileDTO.setAddress(etAddress.getText().toString());
                    }
                    return;
                } else {
                    // After the first change, clearing the field shows the error and sets the
                    // flag; the button state is then recomputed below.
                    if (etAddress.getText().toString().equals("")) {
                        tvAddressError.setVisibility(View.VISIBLE);
                        isErrorAddress = true;
                        isAddressFirstUpdate = false;
                    } else {
                        editedProfileDTO.setAddress(etAddress.getText().toString());
                        tvAddressError.setVisibility(View.INVISIBLE);
                        isErrorAddress = false;
                        isProfileChanged = true;
                    }
                }
                // Uppercases the first character typed into an empty field: start 0, nothing
                // replaced, one character added, and the hash check that text matches the field's
                // own content. Typing "a" becomes "A" with the cursor at the end; the setText
                // re-enters this watcher with lengthBefore 1, so the condition fails and the loop
                // stops.
                if (start == 0 && lengthBefore == 0 && lengthAfter == 1 && text.hashCode() == etAddress.getText().hashCode()) {
                    etAddress.setText(text.toString().toUpperCase(Locale.UK));
                    etAddress.setSelection(etAddress.getText().length());
                    isErrorAddress = false;
                }

                // Every change after the first recomputes the button from the three fields and the
                // consent box.
                setStateBtnSubmit();
            }

            @Override
            public void afterTextChanged(Editable text) {

            }
        });

        etYourName.setHorizontallyScrolling(false);
        // An empty name shows the error and disables submit; with all three fields filled the
        // error hides and submit is enabled only if consent is checked, otherwise the button is
        // left as it was; any other case hides the error and disables it.
        etYourName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (etYourName.getText().toString().equals("")) {
                    tvYourNameError.setVisibility(View.VISIBLE);
                    enableBtnSubmit(R.drawable.round_corner_disable, false);
                } else if (!pNumber.getText().toString().isEmpty()
                        && !etAddress.getText().toString().isEmpty()
                        && !etYourName.getText().toString().isEmpty()) {
                    tvYourNameError.setVisibility(View.INVISIBLE);
                    // Enable submit button if consentCheckBox is checked
                    if (consentCheckBox.isChecked()) {
                        enableBtnSubmit(R.drawable.round_corners_pumpkin_orange, true);
                    }
                } else {
                    tvYourNameError.setVisibility(View.INVISIBLE);
                    enableBtnSubmit(R.drawable.round_corner_disable, false);
                }
                // Same first-character uppercasing as the address; setError(null) also clears any
                // error popup on the field.
                if (start == 0 && before == 0 && count == 1 && text.hashCode() == etYourName.getText().hashCode()) {
                    etYourName.setError(null);
                    etYourName.setText(text.toString().toUpperCase(Locale.UK));
                    etYourName.setSelection(etYourName.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Validates the phone number on each change and updates the error label, isErrorPNumber
        // and the submit button.
        pNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A number passes when it is 10 to 11 characters after trimming, starts with '0'
                // and its second character is not '0'. For example "07123456789" passes, while
                // "00123456789" and "7123456789" fail. Because && binds tighter than ||,
                // isPhoneNumberFirstUpdate alone lets the first change (the prefill) through
                // whatever its content; the prefill clears it, so the user's edits are checked.
                if (!pNumber.getText().toString().equals("")
                        && pNumber.getText().toString().trim().length() >= 10
                        && pNumber.getText().toString().trim().length() <= 11
                        && pNumber.getText().toString().substring(0, 1).contains("0")
                        && !pNumber.getText().toString().substring(1, 2).contains("0")
                        || isPhoneNumberFirstUpdate) {
                    // Because && short-circuits, the two substring calls run only on non-empty
                    // text of at least 10 characters, so substring(1, 2) cannot go out of range.
                    if (!isErrorPNumber
                            && !isErrorAddress
                            && !isErrorYourName) {
                        enableBtnSubmit(R.drawable.round_corners_pumpkin_orange, true);
                        isPhoneNumberFirstUpdate = false;
                    } else {
                        // The phone number is copied into editedProfileDTO and the phone error
                        // cleared only in this branch.
                        editedProfileDTO.setpNumber(pNumber.getText().toString());
                        tvPhoneError.setVisibility(View.INVISIBLE);
                        isErrorPNumber = false;
                        isProfileChanged = true;
                        isPhoneNumberFirstUpdate = false;
                    }
                } else {
                    // A failing number after the first update shows the error, sets the flag and
                    // disables submit.
                    tvPhoneError.setVisibility(View.VISIBLE);
                    isErrorPNumber = true;
                    enableBtnSubmit(R.drawable.round_corner_disable, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Clears the email error styling as the user types; onClick shows it again when needed.
        emailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters inserted, so a pure deletion leaves any error
                // showing.
                if (count > 0) {
                    // Clear error when the user starts typing in the email field
                    emailAddress.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.edittext_border));
                    tvEmailError.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        return rootView;
    }

    /**
     * Replaces the child container with a BreadCrumbsFragment built from the activity's
     * breadcrumbs and marked with this step's _AMBER_CHECK_DETAILS value.
     */
    private void setupBreadCrumbs() {
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.frag_breadcrumbs_container, BreadCrumbsFragment.newInstance(((FeverActivity) requireActivity()).getBreadCrumbs(), BreadCrumbsFragment._AMBER_CHECK_DETAILS))
                .commit();
    }

    /**
     * Sets the button's background and clickability together; the clickable state decides whether
     * taps reach onClick.
     */
    private void enableBtnSubmit(int drawable, boolean isEnable) {
        btnSubmit.setBackground(ContextCompat.getDrawable(requireActivity(), drawable));
        btnSubmit.setClickable(isEnable);
    }

    /**
     * Runs on the UpdateUITask worker thread: initParam runs there, and all view work is posted to
     * the UI thread through runOnUiThread.
     */
    private void populateUI() {
        // initParam must come first, because the setText calls below fire the watchers, which
        // write into editedProfileDTO.
        initParam();
        requireActivity().runOnUiThread(() -> {
            profilefName.setText(((FeverActivity) requireActivity()).getActiveProfile().getfName());

            // A session address or phone number held by the activity takes precedence over the
            // saved profile value; the same holds for the phone number below.
            if (((FeverActivity) requireActivity()).getSessionAddress() == null) {
                etAddress.setText(((FeverActivity) requireActivity()).getActiveProfile().getAddress());
            } else {
                etAddress.setText(((FeverActivity) requireActivity()).getSessionAddress());
            }

            if (((FeverActivity) requireActivity()).getSessionPhoneNumber() == null) {
                pNumber.setText(((FeverActivity) requireActivity()).getActiveProfile().getpNumber());
            } else {
                pNumber.setText(((FeverActivity) requireActivity()).getSessionPhoneNumber());
            }
            isErrorYourName = true;

            DOB.setText(((FeverActivity) requireActivity()).getActiveProfile().getDob());

            // Each non-null, non-empty part (address, city, county, postcode) is added on its own
            // line. A title of "HIGH STREET SURGERY" with only a city "Leeds" gives "High Street
            // Surgery\nLeeds", because capitalizeFully lowercases all but each word's first
            // letter.
            String gpAdd = "";

            gpAdd += (((FeverActivity) requireActivity()).getActiveProfile().getGp().getInfo().getAddress() != null
                    && !((FeverActivity) requireActivity()).getActiveProfile().getGp().getInfo().getAddress().isEmpty())
                    ? "\n" + ((FeverActivity) requireActivity()).getActiveProfile().getGp().getInfo().getAddress() : "";
            gpAdd += (((FeverActivity) requireActivity()).getActiveProfile().getGp().getInfo().getCity() != null
                    && !((FeverActivity) requireActivity()).getActiveProfile().getGp().getInfo().getCity().isEmpty())
                    ? "\n" + ((FeverActivity) requireActivity()).getActiveProfile().getGp().getInfo().getCity() : "";
            gpAdd += (((FeverActivity) requireActivity()).getActiveProfile().getGp().getInfo().getCounty() != null
                    && !((FeverActivity) requireActivity()).getActiveProfile().getGp().getInfo().getCounty().isEmpty())
                    ? "\n" + ((FeverActivity) requireActivity()).getActiveProfile().getGp().getInfo().getCounty() : "";
            gpAdd += (((FeverActivity) requireActivity()).getActiveProfile().getGp().getInfo().getPostcode() != null
                    && !((FeverActivity) requireActivity()).getActiveProfile().getGp().getInfo().getPostcode().isEmpty())
                    ? "\n" + ((FeverActivity) requireActivity()).getActiveProfile().getGp().getInfo().getPostcode() : "";

            tvRegisteredGp.setText(WordUtils.capitalizeFully(((FeverActivity) requireActivity()).getActiveProfile().getGp().getInfo().getTitle()) + gpAdd);

            SpannableString ss;

            String disclaimerText = "By submitting this request you are agreeing to our privacy and legal policy.";

            ss = new SpannableString(disclaimerText);
            int greyColor = ContextCompat.getColor(requireActivity(), R.color.color_warm_grey);

            // Both span ranges are hard-coded against the 76 characters of disclaimerText; the
            // clickable range 51–76 runs to the end of the text. Any change to the wording means
            // recomputing both ranges.
            ss.setSpan(
                    new ForegroundColorSpan(greyColor),
                    0,
                    50,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Tapping the policy words opens PrivacyPolicyActivity; updateDrawState draws them in
            // the bluish colour with no underline.
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    startActivity(new Intent(requireActivity(), PrivacyPolicyActivity.class));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(requireActivity(), R.color.color_bluish));
                    ds.setUnderlineText(false);
                }
            }
                    , 51
                    , 76
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            tvDisclaimer.setText(ss);
            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            tvDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());

            // Built here on the UI thread, because the adapter needs requireActivity and the
            // spinner is a view.
            setupRelationshipSpinner();

            // Initial state checks for enabling submit button
            setStateBtnSubmit();

        });
    }

    /**
     * With consent checked and name, phone and address all non-empty the button is enabled; any
     * other case disables it.
     */
    private void setStateBtnSubmit() {
        // Enable submit button only if consentCheckBox is checked and required fields are filled
        if (!TextUtils.isEmpty(etYourName.getText()) && !TextUtils.isEmpty(getpNumber().getText()) && !TextUtils.isEmpty(getAddress().getText()) && consentCheckBox.isChecked()) {
            enableBtnSubmit(R.drawable.round_corners_pumpkin_orange, true);
        } else {
            enableBtnSubmit(R.drawable.round_corner_disable, false);
        }
    }

    /**
     * Resets the address and phone error flags, copies the active profile into editedProfileDTO
     * and tells the activity this step is showing. The confirmation dialog is created only if the
     * activity has none, so an existing one is reused.
     */
    private void initParam() {
        isErrorAddress = false;
        isErrorPNumber = false;
        editedProfileDTO = new ProfileDTO(((FeverActivity) requireActivity()).getActiveProfile());
        ((FeverActivity) requireActivity()).setCheckDetailsFragment(true);
        if (((FeverActivity) requireActivity()).getDeleteDialogFragment() == null) {
            ((FeverActivity) requireActivity()).setDeleteDialogFragment(DeleteDialogFragment.newInstance("com.quanodex.healthiertogether.EMAIL_REQUEST"));
        }
    }

    /**
     * The email checks run first, each showing the error styling and stopping the press; next the
     * address and phone flags are checked; only then is the server time requested.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == btnSubmit.getId()) {
            // Address and phone number both have errors, and email is checked but not entered
            if (isErrorAddress && isErrorPNumber && emailCheckBox.isChecked() && emailAddress.getText().toString().isEmpty()) {
                // Display error for email address field
                emailAddress.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.edittext_error));
                tvEmailError.setVisibility(View.VISIBLE);
                return; // Prevent moving to the next page
            }

            // Check if email is checked but not entered
            if (emailCheckBox.isChecked() && emailAddress.getText().toString().isEmpty()) {
                // Display error for email address field
                emailAddress.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.edittext_error));
                tvEmailError.setVisibility(View.VISIBLE);
                return; // Prevent moving to the next page
            }

            // Check if email is checked but not valid
            if (emailCheckBox.isChecked() && !Utilities.isValidEmail(emailAddress.getText().toString())) {
                // Display error for email address field
                emailAddress.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.edittext_error));
                tvEmailError.setVisibility(View.VISIBLE);
                return; // Prevent moving to the next page
            }

            // Proceed with the rest of the logic
            if (isErrorAddress) {
                return;
            }
            if (isErrorPNumber) {
                return;
            }

            // Each press replaces the LiveData and the helper; removing the old callback first
            // leaves only the newest helper reporting to this fragment.
            response = new MutableLiveData<>();
            if (ukTimeApiHelper != null) {
                ukTimeApiHelper.removeServerTimeResponseCallback(this);
            }
            ukTimeApiHelper = new UkTimeApiHelper(requireActivity());
            ukTimeApiHelper.addServerTimeResponseCallback(this);
            ukTimeApiHelper.getServerTime("", "", "");
            // Observed with this fragment as lifecycle owner, so updateUI runs only while the
            // fragment is at least started; null values are skipped.
            response.observe(this, response -> {
                if (response != null) {
                    updateUI(response);
                }
            });
        }
    }

    /**
     * Detaching the callback while paused keeps time replies from touching this fragment's views;
     * onResume reattaches it.
     */
    @Override
    public void onPause() {
        if (ukTimeApiHelper != null) {
            ukTimeApiHelper.removeServerTimeResponseCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ukTimeApiHelper != null) {
            ukTimeApiHelper.addServerTimeResponseCallback(this);
        }
    }

    /**
     * Picks today's opening hours by comparing the server's day name with each entry's day,
     * ignoring case; if no entry matches, an empty OpeningHoursDTO is used.
     */
    private void updateUI(ServerTimeResponse response) {

        OpeningHoursDTO onlineConsultOpening = ((FeverActivity) requireActivity()).getActiveProfile().getGp().getInfo().getOpeningHours().stream().filter(c -> c.getDay().equalsIgnoreCase(response.getDay())).findFirst().orElse(new OpeningHoursDTO());
        String ocTimings = onlineConsultOpening.getOcTimings();
        // ocTimings must hold an "open-close" pair split on '-'. For example "08:00-18:30" gives
        // "08:00" and "18:30"; with no timings or no pair, the click ends with no dialog.
        String[] ocParts = ocTimings == null ? new String[0] : ocTimings.split("-");
        if (ocParts.length < 2) {
            return;
        }
        String openingTime = ocParts[0];
        String closingTime = ocParts[1];
        // If either time fails the pattern check, nothing is shown and the press has no visible
        // effect.
        if (Utilities.isValidTimePattern(openingTime) && Utilities.isValidTimePattern(closingTime)) {
            // Inside the hours the edits may be saved and the confirmation dialog shown; outside
            // them, the closed notice names the closing time.
            if (Utilities.isBetweenHours(openingTime, closingTime, response.getCurrentTime())) {
                // The profile is saved and made active only when edited and different from the
                // active one, so SendMailTask's later reads of the active profile see the edits.
                if (isProfileChanged && !editedProfileDTO.isEquals(((FeverActivity) requireActivity()).getActiveProfile())) {
                    ProfileEntity activeProfileEntity = new ProfileEntity(editedProfileDTO);
                    new ProfileRepository(requireActivity().getApplication()).updateTask(activeProfileEntity);
                    ((FeverActivity) requireActivity()).setActiveProfile(editedProfileDTO);
                    isProfileChanged = true;
                }
                ((FeverActivity) requireActivity()).setCheckDetailsFragment(this);
                emailError = false;

                // The dialog's arguments are set to the EMAIL_REQUEST action before each show.
                Bundle bundle = new Bundle();
                String requestKey = "com.quanodex.healthiertogether.ACTION";
                bundle.putString(requestKey, "com.quanodex.healthiertogether.EMAIL_REQUEST");
                ((FeverActivity) requireActivity()).getDeleteDialogFragment().setArguments(bundle);
                ((FeverActivity) requireActivity()).getDeleteDialogFragment().show(
                        requireActivity().getSupportFragmentManager(),
                        ((FeverActivity) requireActivity()).getDeleteDialogFragment().getTag());

            } else {
                displayServiceClosedDialog(closingTime);
            }


        }
    }

    /**
     * For a closing time of "18:30" the message reads "Sorry, this service is only available
     * before 18:30HRS.".
     */
    private void displayServiceClosedDialog(String closingTime) {
        AlertDialog.Builder alert = new AlertDialog.Builder(requireActivity());
        alert.setMessage("Sorry, this service is only available before " + closingTime + "HRS.");
        alert.setTitle("Service Closed");
        alert.setPositiveButton("OK", null);
        alert.create().show();
    }

    /**
     * The isAdded guards in both state methods keep late callbacks from touching the progress bar
     * after the fragment has left its activity.
     */
    public void setStateProcessing() {

        if (!isAdded()) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    public void setStateProcessingDone() {
        if (!isAdded()) {
            return;
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Declining the dialog changes nothing, so the form stays as it is.
     */
    @Override
    public void onDialogNoClick() {

    }

    /**
     * Clears the recipient list first, so repeated confirmations do not pile up recipients; the
     * user's email, if given, goes first and the practice's online-consultation email last.
     */
    @Override
    public void onDialogYesClick() {
        if (!isAdded()) {
            return;
        }
        ((FeverActivity) requireActivity()).getEmailDTO().getMailerSendTo().clear();//Clearing mailer list
        emailInput = null;
        if (emailCheckBox.isChecked() && !emailAddress.getText().toString().isEmpty()) {
            ((FeverActivity) requireActivity()).getEmailDTO().getMailerSendTo().add(emailAddress.getText().toString());
            emailInput = emailAddress.getText().toString();
        }
        ((FeverActivity) requireActivity()).getEmailDTO().setName(editedProfileDTO.getfName());
        ((FeverActivity) requireActivity()).getEmailDTO().setAddress(editedProfileDTO.getAddress());
        ((FeverActivity) requireActivity()).getEmailDTO().setCondition(((FeverActivity) requireActivity()).getTvActionBarTitle());
        ((FeverActivity) requireActivity()).getEmailDTO().setDateOfBirth(editedProfileDTO.getDob());
        ((FeverActivity) requireActivity()).getEmailDTO().setPhone(editedProfileDTO.getpNumber());
        ((FeverActivity) requireActivity()).getEmailDTO().setGender(editedProfileDTO.getGender() == ProfileEntry._GENDER_GIRL ? "GIRL" : "BOY");
        ((FeverActivity) requireActivity()).getEmailDTO().getMailerSendTo().add(editedProfileDTO.getGp().getInfo().getOcEmail());

        // The task is kept in sendMailTask so it can be cancelled if the fragment detaches
        // mid-send.
        WeakReference<CheckDetailsFragment> weakReference = new WeakReference<>(this);
        sendMailTask = new SendMailTask(weakReference);
        sendMailTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    public SendMailTask getSendMailTask() {
        return sendMailTask;
    }

    /**
     * Cancels any send, clears the activity's flag for this step and dismisses the confirmation
     * dialog if it is showing, before the fragment leaves the activity.
     */
    @Override
    public void onDetach() {
        cancelMailTask();
        ((FeverActivity) requireActivity()).setCheckDetailsFragment(false);
        if (((FeverActivity) requireActivity()).getDeleteDialogFragment() != null && ((FeverActivity) requireActivity()).getDeleteDialogFragment().isAdded()) {
            ((FeverActivity) requireActivity()).getDeleteDialogFragment().dismiss();
        }
        super.onDetach();
    }

    /**
     * cancel(true) interrupts the worker thread, and AsyncTask then runs onCancelled instead of
     * onPostExecute; clearing the field makes a second call a no-op.
     */
    public void cancelMailTask() {
        if (sendMailTask != null && !sendMailTask.isCancelled()) {
            sendMailTask.cancel(true);
            sendMailTask = null;
        }
    }

    /**
     * Fills the relationship spinner with five fixed choices, preselects the saved one and keeps
     * relationshipWithChild in step with the selection.
     */
    private void setupRelationshipSpinner() {
        // Create a list of spinner items
        List<String> spinnerItemList = new ArrayList<>();
        spinnerItemList.add("Mother");
        spinnerItemList.add("Father");
        spinnerItemList.add("Relative");
        spinnerItemList.add("Guardian");
        spinnerItemList.add("Other");

        // Create a custom ArrayAdapter for the spinner
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireActivity(), R.layout.custom_spinner_item, spinnerItemList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Zeroing the left padding makes the closed spinner's text start flush with the
                // left edge.
                View view = super.getView(position, convertView, parent);
                view.setPadding(0, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()); // Set left padding to 0
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Drop-down rows use the Montserrat Light asset font and the slate grey text
                // colour.
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTypeface(Typeface.createFromAsset(requireActivity().getAssets(), "font/montserrat_light.ttf")); // Set custom font
                view.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_slate_grey)); // Set custom font color
                return view;
            }
        };

        adapter.setDropDownViewResource(R.layout.custom_spinner_item);

        // Set the adapter to the spinner
        spinnerRelationship.setAdapter(adapter);

        // Get the saved relationship from preferences
        String savedRelationship = Constants.getAboutYouPreferences(getContext()).getRelationship();

        // Set the default selection based on the saved value
        int savedPosition = adapter.getPosition(savedRelationship);
        spinnerRelationship.setSelection(savedPosition);

        // Adjust the position of the dropdown menu
        int dropdownHorizontalOffset = (int) getResources().getDimension(R.dimen._6ssp);
        spinnerRelationship.setDropDownHorizontalOffset(dropdownHorizontalOffset);

        // Set up the OnItemSelectedListener
        spinnerRelationship.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The item text, for example "Guardian", becomes the relationship sent and saved
                // by SendMailTask.
                relationshipWithChild = adapterView.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Do nothing
            }
        });
    }


    /**
     * The time request shows the progress bar while it runs; the reply and failure callbacks hide
     * it again.
     */
    @Override
    public void onRequestStart() {
        setStateProcessing();
    }

    /**
     * LiveData.setValue must be called on the main thread, so this callback is expected there; the
     * observer from onClick then runs updateUI.
     */
    @Override
    public void onResponseReceived(ServerTimeResponse response) {
        this.response.setValue(response);
        setStateProcessingDone();
    }

    @Override
    public void onRequestFailure() {
        // Without the UK time (offline) the hours cannot be checked, so nothing is sent and the
        // connection error is shown.
        setStateProcessingDone();
        displayConnectionErrorDialog();
    }

    private void displayConnectionErrorDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(requireActivity());
        alert.setMessage("Something went wrong. Please ensure you are connected to the internet and try again.");
        alert.setTitle("Connection Error");
        alert.setPositiveButton("OK", null);
        alert.create().show();
    }

    /**
     * Fills the form off the UI thread while the window ignores touches: onPreExecute tints and
     * shows the progress bar and sets FLAG_NOT_TOUCHABLE, and onPostExecute hides the bar and
     * clears the flag.
     */
    public static class UpdateUITask extends AsyncTask<Void, Void, Void> {
        private final String TAG = CheckDetailsFragment.TAG + ":" + UpdateUITask.class.getSimpleName();
        private final WeakReference<CheckDetailsFragment> weakReference;

        private UpdateUITask(WeakReference<CheckDetailsFragment> weakReference) {
            this.weakReference = weakReference;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.i(TAG, "Entered onPreExecute");
            weakReference.get().progressBar.getIndeterminateDrawable()
                    .setColorFilter(ContextCompat.getColor(weakReference.get().requireActivity(), R.color.pumpkin_orange), PorterDuff.Mode.MULTIPLY);
            weakReference.get().progressBar.setVisibility(View.VISIBLE);
            weakReference.get().requireActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Log.i(TAG, "Status dialog shown");
        }

        @Override
        protected Void doInBackground(Void... number) {
            // populateUI posts its view work with runOnUiThread before this returns, so that work
            // is queued ahead of onPostExecute and the window is unblocked only after the fields
            // are filled.
            weakReference.get().populateUI();
            return null;
        }


        @Override
        protected void onPostExecute(Void statusCode) {
            super.onPostExecute(statusCode);
            weakReference.get().progressBar.setVisibility(View.GONE);
            if (weakReference.get().requireActivity().getWindow() != null) {
                weakReference.get().requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    /**
     * Sends the email object to the email API: it builds the confirmation text, saves the
     * relationship, serialises the activity's email object with Gson, posts it and returns the
     * response's string form, or null on an IOException.
     */
    public static class SendMailTask extends AsyncTask<Object, Integer, String> {
        private final String TAG = CheckDetailsFragment.TAG + ":" + SendMailTask.class.getSimpleName();
        private final WeakReference<CheckDetailsFragment> weakReference;
        private String emailConfirmation;


        private SendMailTask(WeakReference<CheckDetailsFragment> activityReference) {
            weakReference = activityReference;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.i(TAG, "Entered onPreExecute");
            weakReference.get().progressBar.getIndeterminateDrawable()
                    .setColorFilter(ContextCompat.getColor(weakReference.get().requireActivity(), R.color.pumpkin_orange), PorterDuff.Mode.MULTIPLY);
            weakReference.get().progressBar.setVisibility(View.VISIBLE);
            weakReference.get().requireActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Log.i(TAG, "Status dialog shown");
        }

        @Override
        protected String doInBackground(Object... params) {
            Log.d(TAG, "::Entered in background");

            // The "@" marks where the text is cut. With a user email it is removed, so both
            // sentences stay; without one the text is split at "@" and only the first sentence,
            // ending in the practice name and a full stop, stays.
            emailConfirmation = "The online consultation details for <NAME> have been sent securely to <PracticeName>.@\n\n" +
                    "We've also emailed you a copy of your consultation.";

            emailConfirmation = emailConfirmation.replace("<NAME>", ((FeverActivity) weakReference.get().requireActivity()).getActiveProfile().getfName());
            emailConfirmation = emailConfirmation.replace("<PracticeName>", WordUtils.capitalizeFully(((FeverActivity) weakReference.get().requireActivity()).getActiveProfile().getGp().getInfo().getTitle()));


            // A non-empty user email gets a comma and the practice's online-consultation email
            // appended; otherwise the practice email is used alone.
            if (weakReference.get().emailInput != null && !weakReference.get().emailInput.isEmpty()) {
                weakReference.get().emailInput = weakReference.get().emailInput + "," +
                        (((FeverActivity) weakReference.get().requireActivity()).getActiveProfile().getGp().getInfo()
                                .getOcEmail());

                emailConfirmation = emailConfirmation.replace("@", "");
            } else {
                weakReference.get().emailInput = ((FeverActivity) weakReference.get().requireActivity()).getActiveProfile().getGp().getInfo().getOcEmail();
                emailConfirmation = emailConfirmation.split("@")[0];
            }

            MediaType mediaType = MediaType.parse(Constants.CONTENT_TYPE_JSON);
            RequestBody body;

            ((FeverActivity) weakReference.get().requireActivity()).getEmailDTO().setSubmitBy(weakReference.get().etYourName.getText().toString()
            );

            // Saving the relationship makes it the spinner's default the next time this form is
            // shown.
            Constants.getAboutYouPreferences(weakReference.get().getContext()).setRelationship(weakReference.get().relationshipWithChild);
            ((FeverActivity) weakReference.get().requireActivity()).getEmailDTO().setRelationshipWithChild(weakReference.get().relationshipWithChild);
            ((FeverActivity) weakReference.get().requireActivity()).getEmailDTO().setPractice(((FeverActivity) weakReference.get().requireActivity()).getActiveProfile().getGp().getInfo().getTitle());
            // Serialised after the submitter, relationship and practice setters, so the JSON
            // includes them.
            String javaJSON = new Gson().toJson(((FeverActivity) weakReference.get().requireActivity()).getEmailDTO());

            body = RequestBody.create(javaJSON, mediaType);

            // Connect, write and read each get 50 seconds before OkHttp gives up with an
            // IOException.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(50, TimeUnit.SECONDS)
                    .writeTimeout(50, TimeUnit.SECONDS)
                    .readTimeout(50, TimeUnit.SECONDS)
                    .build();
            Request request = new Request.Builder()
                    .url(weakReference.get().getString(R.string.ht_email_api_v2))
                    .post(body)
                    .build();

            // try-with-resources closes the response; OkHttp's Response.toString includes the
            // status as code=NNN, which onPostExecute checks for.
            try (Response response = FirebasePerfOkHttpClient.execute(client.newCall(request))) {
                Log.d(TAG, "::ServiceSearchResponseDTO");
                Log.d(TAG, "::Exit from background");
                return response.toString();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            weakReference.get().progressBar.setProgress(progress[0]);
        }


        /**
         * Hides the progress bar and restores touches whether or not the send worked; a null
         * result or one without "code=200" shows the connection error instead.
         */
        @Override
        protected void onPostExecute(String javaJSON) {
            weakReference.get().progressBar.setVisibility(View.GONE);
            if (weakReference.get().requireActivity().getWindow() != null) {
                weakReference.get().requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            Log.i(TAG, "Status dialog dismissed");
            if (javaJSON != null && javaJSON.contains("code=200")) {
                Log.d(TAG, "::Email Error::" + weakReference.get().emailError);

                // The practice phone's "+44" prefix is replaced with a leading 0, so the number
                // reads in UK national form.
                String expectedResponseTime = ("<PracticeName> will now review your online consultation details and contact you before 18:30 today.@" +
                        "If your child's condition gets worse while you are waiting for a response, call <PracticeName> on <PracticePhoneNumber> " +
                        "as soon as possible. If the practice is closed, call NHS 111. For immediate, life-threatening emergencies, call 999.")
                        .replace("<PracticeName>", ((FeverActivity) weakReference.get().requireActivity()).getActiveProfile().getGp().getInfo().getTitle())
                        .replace("<PracticePhoneNumber>", (((FeverActivity) weakReference.get().requireActivity()).getActiveProfile().getGp().getInfo().getPhone().replace("+44", "0")));

                // The success screen gets the confirmation text, whether the profile was changed,
                // and the response-time message.
                EmailSuccessFragment emailSuccessFragment = EmailSuccessFragment.newInstance(emailConfirmation, weakReference.get().isProfileChanged, expectedResponseTime);
                // The success screen replaces the web view container with slide animations and
                // goes on the back stack, so Back returns to this form.
                weakReference.get().requireActivity()
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                        .replace(R.id.web_view_container, emailSuccessFragment, emailSuccessFragment.getTag())
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .addToBackStack(null)
                        .commit();
                ((FeverActivity) weakReference.get().requireActivity()).setActive(emailSuccessFragment);
            } else {
                Log.d(TAG, ":: Something went wrong. Error:: " + weakReference.get().emailError);
                AlertDialog.Builder alert = new AlertDialog.Builder(weakReference.get().requireActivity());
                alert.setMessage("Something went wrong. Please ensure you are connected to the internet and try again.");
                alert.setTitle("Connection Error");
                alert.setPositiveButton("OK", (dialogInterface, i) -> {
                            // do nothing
                        }
                );
                alert.create().show();
            }
        }
    }
}
