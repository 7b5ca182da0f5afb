/*
 * Collects a new profile's name, sex, date of birth, photo and, for eligible users, pregnancy
 * details, then checks them when the save button is pressed. onCreate wires the views and
 * listeners, reads the GP practice from the "GP Practice" intent extra as JSON, and loads the STP
 * list. That list sets the date-of-birth help text and decides whether the maternity section may
 * appear. Form input builds up in profileDTO and a few fields, and a valid save copies it into a
 * ProfileEntity. One result launcher serves the gallery picker, the about-you screen and
 * ProcessingActivity, and _REQUEST_CODE records which was launched last so the callback can route
 * the result. When processing succeeds, the profile goes back to the caller as JSON and the
 * activity finishes.
 */
package com.quanodex.healthiertogether.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quanodex.healthiertogether.DatabaseModel.HealthierTogetherContract.ProfileEntry;
import com.quanodex.healthiertogether.Entity.GpPracticeEntity;
import com.quanodex.healthiertogether.Entity.ProfileEntity;
import com.quanodex.healthiertogether.Object.GpPracticeDTO;
import com.quanodex.healthiertogether.Object.ProfileDTO;
import com.quanodex.healthiertogether.Object.StpDTO;
import com.quanodex.healthiertogether.Preference.AboutYouPreferences;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.AgeCalculator;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.CustomFont;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class CreateProfileActivity extends AppCompatActivity implements TextWatcher, RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener {
    /**
     * Intent extra keys shared with ProcessingActivity: the first three carry JSON sent to it, and
     * the two response keys are read back from the Intent it returns.
     */
    public static final String _SELECTED_PRACTICE = "selected practice";
    public static final String _GP_PRACTICE_ENTITY = "gp_practice_entity";
    static final String _PROFILE_ENTITY = "profile_entity";
    public static final String _GP_RESPONSE = "gp response";
    public static final String _USER_RESPONSE = "user response";
    private static final String TAG = CreateProfileActivity.class.getSimpleName();

    private static final int CAMERA_REQUEST = 2;
    public static final int GALLERY_REQUEST = 1;
    /**
     * Marks a ProcessingActivity launch in _REQUEST_CODE. It only needs to differ from
     * GALLERY_REQUEST and Constants.REQUEST_ABOUT_YOU so the launcher callback's switch can tell
     * the three apart.
     */
    private static final int _PROCESSING_REQ_CODE = 9090;
    private EditText profileFullName;
    private RadioButton rBtnGirl;
    private RadioGroup rgSex, rgPregnancy;
    private TextView tvAddPhoto, tvPregnancyError, tvBirthCentreError, tvNameError, tvDobError, tvSexError;
    private EditText DOB;
    private EditText estimatedDob;
    private ImageView profileImageView;
    private Calendar myCalendar;
    private ProfileDTO profileDTO;
    /**
     * True while a user-chosen picture is shown. The observer set in addRemovePhotoListener swaps
     * the add/remove photo label whenever this changes.
     */
    private final MutableLiveData<Boolean> isPhoto = new MutableLiveData<>();
    private ImageView ivDobInfo;
    private GpPracticeDTO selectedPractice;
    private NestedScrollView mainContainer;
    private FrameLayout breadCrumbs;
    private Spinner birthCentreSpinner;
    private LinearLayout contentContainer;
    private LinearLayoutCompat pregnancyContainer;
    private LinearLayoutCompat birthCentreContainer;
    private RelativeLayout estimatedDobContainer;
    private TextView tvEstimatedDobError;

    /**
     * Restores the unfocused background on the date-of-birth field when its picker closes, whether
     * a date was chosen or not.
     */
    private final DialogInterface.OnDismissListener mOnDismissListener = dialog -> setFocus(DOB, false);
    private List<String> ageGroups = new ArrayList<>();
    private String profileChoice;
    /**
     * Placeholder text; setDobInfoText overwrites it during onCreate before the info icon can be
     * tapped.
     */
    private String dateOfBirthInfoMsg = "Date of Birth depends on your selection GP Practice. Different practice supports different age groups.";
    /**
     * Pregnancy answer: -1 means not yet answered, 1 means yes, 0 means no. The save check treats
     * -1 as an error only while the pregnancy question is visible.
     */
    private int isPregnant = -1;
    private List<String> optionsBirthCentre;
    /**
     * Empty string means no real birth centre is chosen; onItemSelected maps the spinner's hint
     * row to "".
     */
    private String selectedMaternityUnit = "";
    private GpPracticeEntity gpEntity;
    private ProfileEntity profileEntity;
    /**
     * Records which screen the shared launcher opened last. It must be set before every
     * launcher.launch call, because the result callback switches on it.
     */
    private int _REQUEST_CODE;
    private List<StpDTO> stpDTOList;
    private StpDTO stpDTO;
    private Typeface tf;

    /**
     * Reports whether the user allows this app's notifications, using
     * NotificationManager.areNotificationsEnabled.
     */
    public static boolean hasNotificationPermission(Context context) {
        return context.getSystemService(NotificationManager.class).areNotificationsEnabled();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_profile);

        // Views must be looked up before the listener setup calls below, because those calls
        // dereference fields that initViews assigns.
        initToolbar();

        initViews();

        Utilities.setWindowBarColor(getWindow(), ContextCompat.getColor(CreateProfileActivity.this, R.color.color_bluish));

        parentLayoutClickListener();

        addRemovePhotoListener();

        // setup back button
        setupBackButton();

        // radio group listeners
        setupRadioGpListeners();

        profileFullName.setOnClickListener(view -> profileFullName.setCursorVisible(true));

        profileFullName.addTextChangedListener(this);

        profileFullName.setOnFocusChangeListener(this);

        // edit texts
        DOB = findViewById(R.id.et_dob);

        // The light font is applied only to the hint text through a span, so typed text keeps the
        // field's own typeface.
        Typeface typeface = getResources().getFont(R.font.montserrat_light);
        CustomFont customFont = new CustomFont(typeface);

        SpannableString spannableString = new SpannableString(getString(R.string.enter_full_name));
        spannableString.setSpan(customFont, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        profileFullName.setHint(spannableString);

        String date = getString(R.string.dob_hint);
        SpannableString commencementStr = new SpannableString(date);
        commencementStr.setSpan(customFont, 0, commencementStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        DOB.setHint(commencementStr);
        SpannableString commencementStrEstimated = new SpannableString(date);
        commencementStrEstimated.setSpan(customFont, 0, commencementStrEstimated.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        estimatedDob.setHint(commencementStrEstimated);

        // Listener for the expected due date. It shares myCalendar with the birth-date picker, so
        // each picker opens on whatever date was picked last in either one.
        DatePickerDialog.OnDateSetListener estimatedDobPicker = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            Utilities.updateLabel(estimatedDob, myCalendar);
            tvEstimatedDobError.setVisibility(View.GONE);
        };
        estimatedDob.setOnClickListener(view -> {
            mainContainer.clearFocus();
            DatePickerDialog dialog = new DatePickerDialog(CreateProfileActivity.this, R.style.AppTheme_SpinnerDatePickerDialogTheme, estimatedDobPicker,
                    myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            // The due-date picker is limited to the window from now until ten months ahead.
            dialog.getDatePicker().setMinDate(System.currentTimeMillis());
            Calendar calendarFuture = Calendar.getInstance();
            calendarFuture.add(Calendar.MONTH, 10);
            dialog.getDatePicker().setMaxDate(calendarFuture.getTimeInMillis());
            dialog.show();
            dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(CreateProfileActivity.this, R.color.color_bluish));
            dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(CreateProfileActivity.this, R.color.color_bluish));
        });

        profileImageView = findViewById(R.id.profileImage);

        // Data passed in Intent

        String strGPPractice = getIntent().getStringExtra("GP Practice");

        Gson gsonLocal = new Gson();
        Type selectedPracticeDTO = new TypeToken<GpPracticeDTO>() {
        }.getType();
        selectedPractice = gsonLocal.fromJson(strGPPractice, selectedPracticeDTO);
        profileDTO = new ProfileDTO();
        profileDTO.setGp(selectedPractice);

        // Must run before the stpDTO lookup below, because it is what loads stpDTOList.
        setDobInfoText();

        profileChoice = getIntent().getStringExtra("Profile Choice");
        // Only a "MYSELF" profile gets an stpDTO. For any other choice it stays null, so
        // checkPregnancyOptionToShow always hides the maternity section.
        if (profileChoice != null && profileChoice.equalsIgnoreCase("MYSELF")) {
            // Picks the STP whose code matches the practice's STP code, ignoring case, and falls
            // back to the "DEFAULT" entry, then to null. The argument to orElse is computed even
            // when a match exists.
            stpDTO = stpDTOList.stream().filter(item -> item.getStpCode().equalsIgnoreCase(selectedPractice.getInfo().getStpCode())).findAny()
                    .orElse(stpDTOList.stream().filter(item -> item.getStpCode().equalsIgnoreCase("DEFAULT")).findFirst().orElse(null));
        }
        // Shows the generated avatar at first; it is replaced once sex and birth date are known or
        // a photo is picked.
        profileImageView.setImageResource(Utilities.getRequiredColorVectorImage(profileDTO, 0));

        myCalendar = Calendar.getInstance();

        // Listener for the birth-date picker. It updates the shared calendar and field label,
        // stores the date on the DTO, then refreshes age groups, the avatar and the maternity
        // section.
        DatePickerDialog.OnDateSetListener date1 = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            Utilities.updateLabel(DOB, myCalendar);

            try {
                // DatePicker months are zero-based, hence the +1. For example, day 5 of month
                // index 2 in 2020 becomes "5/3/2020". On save, the field's label text is stored
                // over this value.
                String date1S = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                profileDTO.setDob(date1S);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            findSupportedAgeGroups();
            // The avatar is redrawn only when getInfant() is nonzero, a sex is chosen and the user
            // has not picked a photo, so a chosen picture is never replaced.
            if (profileDTO.getInfant() != 0 && profileDTO.getGender() != 0 && TextUtils.isEmpty(profileDTO.getImagePath()))
                Glide.with(CreateProfileActivity.this)
                        .load(Utilities.getRequiredColorVectorImage(profileDTO, 0))
                        .apply(new RequestOptions().override(160, 160))
                        .placeholder(Utilities.getRequiredColorVectorImage(profileDTO, 0))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(profileImageView);

            tvDobError.setVisibility(View.GONE);
            // Age may now cross the pregnancy threshold, so the maternity section is re-evaluated.
            checkPregnancyOptionToShow();
            setFocus(DOB, false);
        };

        DOB.setOnClickListener(v -> {
            Utilities.closeKeyboard(CreateProfileActivity.this);
            // Clears highlight and focus from both text fields before highlighting this one, so
            // only the date field looks active while its picker is open.
            resetFocus();
            setFocus(v, true);
            DatePickerDialog datePickerDialog = new DatePickerDialog(CreateProfileActivity.this, R.style.AppTheme_SpinnerDatePickerDialogTheme, date1, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.setOnDismissListener(mOnDismissListener);

            Calendar calendar = Calendar.getInstance();
            // A birth date can be no later than today.
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

            datePickerDialog.show();

            datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(CreateProfileActivity.this, R.color.color_bluish));
            datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(CreateProfileActivity.this, R.color.color_bluish));
        });

        profileImageView.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Hides the keyboard before the photo picker opens.
            if (imm != null) imm.hideSoftInputFromWindow(profileFullName.getWindowToken(), 0);
            handlePermission();
        });

        ivDobInfo.setOnClickListener(view -> {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(R.string.alert);
            alertDialog.setMessage(dateOfBirthInfoMsg);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), (dialog, which) -> dialog.dismiss());
            alertDialog.show();
        });

        DOB.setOnFocusChangeListener(this);

        // buttons
        Button btnDeleteProfile = findViewById(R.id.btn_delete);
        btnDeleteProfile.setVisibility(View.GONE);

        Button btnSaveProfile = findViewById(R.id.btn_save_profile);
        TextView tvDisclaimer = findViewById(R.id.disclaimer);

        // Sets the button's mode. It shows "save" when AboutYouPreferences reports the matching
        // question set for this profile type as not empty, and "continue" otherwise. If the
        // preferences or the choice are null, neither runs and the label keeps its layout value.
        AboutYouPreferences aboutYouPreferences = Constants.getAboutYouPreferences(this);
        if (aboutYouPreferences != null && profileChoice != null) {
            if (profileChoice.equalsIgnoreCase("MYSELF") && !aboutYouPreferences.isMyselfQuestionEmpty()) {
                updateScreenForSave(btnSaveProfile);
            } else if (profileChoice.equalsIgnoreCase("MY CHILD") && !aboutYouPreferences.isChildQuestionEmpty()) {
                updateScreenForSave(btnSaveProfile);
            } else {
                updateScreenForNext(btnSaveProfile, tvDisclaimer);
            }
        }

        // Save handler: runs every check first so all error labels show at once, then builds the
        // ProfileEntity and either opens the about-you step or goes straight to processing.
        btnSaveProfile.setOnClickListener(view -> {

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            boolean errorVal = false;

            profileFullName.clearFocus();

            if (profileFullName.getText().toString().equals("")) {
                errorVal = true;
            } else {
                profileDTO.setfName(profileFullName.getText().toString());
            }

            // Address and phone are not asked on this screen and are always stored as "N/A".
            profileDTO.setAddress("N/A");

            profileDTO.setpNumber("N/A");

            // A gender of 0 means no sex radio button has been selected yet.
            boolean sexErr = profileDTO.getGender() == 0;

            boolean dobErr = false;
            if (DOB.getText().toString().equals("")) {
                dobErr = true;
            } else {
                try {
                    profileDTO.setDob(DOB.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // The pregnancy, birth centre and due-date checks apply only while their section is
            // visible, so a hidden section never blocks saving.
            boolean errorPregnancy = pregnancyContainer.getVisibility() == View.VISIBLE && isPregnant == -1;
            boolean errorBirthCentre = birthCentreContainer.getVisibility() == View.VISIBLE && selectedMaternityUnit.isEmpty();
            boolean estimatedDobError = estimatedDobContainer.getVisibility() == View.VISIBLE && estimatedDob.getText().toString().isEmpty();

            // The due date is copied whenever it is not in error, so a hidden, empty field stores
            // an empty string.
            if (!estimatedDobError) {
                profileDTO.setEstimatedDob(estimatedDob.getText().toString());
            }


            if (errorVal) {
                tvNameError.setVisibility(View.VISIBLE);
            }

            if (dobErr) {
                tvDobError.setVisibility(View.VISIBLE);
            }

            if (sexErr) {
                tvSexError.setVisibility(View.VISIBLE);
            }

            if (errorPregnancy) {
                tvPregnancyError.setVisibility(View.VISIBLE);
            }

            if (errorBirthCentre) {
                tvBirthCentreError.setVisibility(View.VISIBLE);
            }

            if (estimatedDobError) {
                tvEstimatedDobError.setVisibility(View.VISIBLE);
            }

            // Any failed check stops here. The error labels stay visible until the matching
            // listener hides them.
            if (errorVal || dobErr || sexErr || errorPregnancy || errorBirthCentre || estimatedDobError) {
                return;
            }

            profileEntity = new ProfileEntity();
            profileEntity.setFName(profileDTO.getfName());
            profileEntity.setAddress(profileDTO.getAddress());
            profileEntity.setPNumber(profileDTO.getpNumber());
            profileEntity.setDob(profileDTO.getDob());
            // profileChoice must be non-null here. Any value other than "MYSELF", ignoring case,
            // is stored as 0.
            profileEntity.setIsMyself(profileChoice.equalsIgnoreCase("MYSELF") ? 1 : 0);
            // Maternity details are kept only while the birth centre section is showing. Otherwise
            // they are reset to empty values and "not pregnant", so stale spinner or radio state
            // is never saved.
            if (birthCentreContainer.getVisibility() == View.VISIBLE) {
                profileEntity.setBirthCentre(selectedMaternityUnit);
                profileEntity.setIsPregnant(isPregnant);
                profileEntity.setEstimatedDob(profileDTO.getEstimatedDob());
            } else {
                profileEntity.setBirthCentre("");
                profileEntity.setIsPregnant(ProfileEntry._PREGNANT_NO);
                profileEntity.setEstimatedDob("");
            }
            profileEntity.setGender(profileDTO.getGender());
            profileEntity.setImagePath(profileDTO.getImagePath());
            profileEntity.setIsInfant(profileDTO.getInfant());

            profileDTO.setGp(selectedPractice);
            profileEntity.setGpId(profileDTO.getGp().getNacsCode());
            gpEntity = new GpPracticeEntity(profileDTO.getGp());
            // The branch follows the button label set by updateScreenForNext or
            // updateScreenForSave. In "Continue" mode the about-you screen runs first, and its OK
            // result calls updateRecords from the launcher callback.
            if (btnSaveProfile.getText().toString().equalsIgnoreCase("Continue")) {
                Intent intent = new Intent(CreateProfileActivity.this, CreateProfile2Activity.class);
                intent.putExtra("GP Practice", new Gson().toJson(gpEntity));
                intent.putExtra("ProfileDTO", new Gson().toJson(profileEntity));
                _REQUEST_CODE = Constants.REQUEST_ABOUT_YOU;
                launcher.launch(intent);
            } else {
                updateRecords(gpEntity);
            }

        });

        // The span offsets depend on this exact text: 0 to 48 greys "By creating ... our", and 49
        // to 74 makes "privacy and legal policy." clickable. Editing the sentence means
        // recomputing both ranges.
        SpannableString ss = new SpannableString("By creating this profile you are agreeing to our privacy and legal policy.");
        int grey = ContextCompat.getColor(this, R.color.color_warm_grey);
        ForegroundColorSpan foregroundColorSpanGrey = new ForegroundColorSpan(grey);
        ss.setSpan(foregroundColorSpanGrey, 0, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(CreateProfileActivity.this, R.color.color_bluish));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(CreateProfileActivity.this, PrivacyPolicyActivity.class);
                intent.setAction("from_create_profile");
                startActivity(intent);
            }
        }, 49, 74, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvDisclaimer.setText(ss);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        tvDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());

        // The launcher is registered while onCreate is still running, which
        // registerForActivityResult requires. No button can launch before this point, since clicks
        // arrive only after onCreate returns.
        initActivityLauncher();

    }

    private ActivityResultLauncher<Intent> launcher;

    private void initActivityLauncher() {
        // One callback for all launches. Results other than RESULT_OK, such as a cancelled picker,
        // are ignored, and _REQUEST_CODE decides which handler runs.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        switch (_REQUEST_CODE) {
                            case _PROCESSING_REQ_CODE -> onFinishProcessing(result.getData());
                            case Constants.REQUEST_ABOUT_YOU -> {
                                Log.e(TAG, "::onActivityResult()::REQUEST_ABOUT_YOU");
                                updateRecords(gpEntity);
                            }
                            case GALLERY_REQUEST -> {
                                try {
                                    // Copies the picked image into the app's private storage and
                                    // keeps that path, not the gallery URI. A null result Intent
                                    // passes a null URI, and any exception is logged, leaving the
                                    // photo state unchanged.
                                    String myImage = Utilities.copyImageToPrivateFolder(this, result.getData() != null ? result.getData().getData() : null);

                                    Glide.with(this)
                                            .load(myImage)
                                            .apply(new RequestOptions().override(160, 160))
                                            .placeholder(Utilities.getRequiredColorVectorImage(profileDTO, 0))
                                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                            .into(profileImageView);

                                    profileDTO.setImagePath(myImage);
                                    isPhoto.setValue(true);
                                } catch (Exception e) {
                                    Log.e(TAG, "Exception in onActivityResult : " + e.getMessage());
                                }
                            }
                        }
                    }
                });
    }


    /**
     * "Save" mode: hides the step breadcrumbs because the about-you step will be skipped.
     */
    private void updateScreenForSave(Button btnSaveProfile) {
        breadCrumbs.setVisibility(View.GONE);
        btnSaveProfile.setText(R.string.save);
    }

    /**
     * "Continue" mode: shows the breadcrumbs and hides the privacy disclaimer.
     */
    private void updateScreenForNext(Button btnSaveProfile, TextView tvDisclaimer) {
        breadCrumbs.setVisibility(View.VISIBLE);
        tvDisclaimer.setVisibility(View.GONE);
        btnSaveProfile.setText(R.string.continu);
    }

    private void setupRadioGpListeners() {
        rgSex.setOnCheckedChangeListener(this);
        // A "yes" answer reveals the due-date and birth-centre questions, and any other checked
        // button hides them. The answer is also stored on the DTO.
        rgPregnancy.setOnCheckedChangeListener((radioGroup, checkedButtonId) -> {
            tvPregnancyError.setVisibility(View.GONE);
            if (checkedButtonId == R.id.radio_pregnancy_yes) {
                isPregnant = 1;
                estimatedDobContainer.setVisibility(View.VISIBLE);
                birthCentreContainer.setVisibility(View.VISIBLE);
            } else {
                isPregnant = 0;
                estimatedDobContainer.setVisibility(View.GONE);
                birthCentreContainer.setVisibility(View.GONE);
            }
            profileDTO.setIsPregnant(isPregnant);
        });
    }

    private void setupBackButton() {
        ImageView backArrow = findViewById(R.id.iv_back);
        backArrow.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Hide keyboard on tap of empty space
     */
    private void parentLayoutClickListener() {
        mainContainer.setOnClickListener(view -> Utilities.closeKeyboard(CreateProfileActivity.this));
    }

    /**
     * Remove / Update photo
     */
    private void addRemovePhotoListener() {

        // Seeds the LiveData before observing so the label starts as "add photo" and the
        // requireNonNull check in the click handler cannot fail.
        isPhoto.setValue(false);
        isPhoto.observe(this, aBoolean -> {
            if (aBoolean) {
                tvAddPhoto.setText(R.string.remove_photo_text);
            } else {
                tvAddPhoto.setText(R.string.add_photo_text);
            }
        });

        /*
         * Update profile photo
         */
        tvAddPhoto.setOnClickListener(view -> {
            // The same label both removes and adds a photo. Removing clears the stored path and
            // redraws the generated avatar, and adding goes through the permission check to the
            // gallery.
            if (Objects.requireNonNull(isPhoto.getValue())) {
                profileDTO.setImagePath(null);
                Glide.with(this)
                        .load(Utilities.getRequiredColorVectorImage(profileDTO, 0))
                        .apply(new RequestOptions().override(160, 160))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(profileImageView);
                tvAddPhoto.setText(R.string.add_photo_text);
                isPhoto.setValue(false);
            } else {
                Utilities.closeKeyboard(CreateProfileActivity.this);
                handlePermission();
            }
        });
    }

    private void setupMaternityUnitSpinner() {
        // Builds the birth-centre list only when the STP has pregnancy data. The hint string is
        // placed at index 0, so real centres start at index 1.
        if (stpDTO != null && stpDTO.getPregnantDTO() != null) {
            List<String> birthCentreList = stpDTO.getPregnantDTO().getBirthCentre();
            optionsBirthCentre = new ArrayList<>();
            optionsBirthCentre.add(getString(R.string.maternity_unit_hint));
            optionsBirthCentre.addAll(birthCentreList);

            ArrayAdapter<String> ethnicityArrayAdapter = new ArrayAdapter<String>(CreateProfileActivity.this, R.layout.custom_spinner_item, optionsBirthCentre) {
                @NonNull
                @Override
                public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                    View mView = super.getView(position, convertView, parent);
                    // Removes the left padding of the collapsed spinner view so its text lines up
                    // with the other fields.
                    mView.setPadding(0, mView.getPaddingTop(), mView.getPaddingRight(), mView.getPaddingBottom());
                    return mView;
                }

                @Override
                public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                    View mView = super.getView(position, convertView, parent);
                    TextView tv = (TextView) mView;
                    // Row 0 is the hint and is drawn in the hint colour. It also assigns the
                    // typeface field tf, which the other rows reuse.
                    if (position == 0) {
                        tf = Typeface.createFromAsset(getAssets(), "font/montserrat_light.ttf");
                        tv.setTextColor(ContextCompat.getColor(CreateProfileActivity.this, R.color.color_hint));
                        return tv;
                    } else {
                        tv.setTypeface(tf);
                        tv.setTextColor(ContextCompat.getColor(CreateProfileActivity.this, R.color.color_slate_grey));
                        return tv;
                    }
                }
            };

            ethnicityArrayAdapter.setDropDownViewResource(R.layout.custom_spinner_item);
            birthCentreSpinner.setAdapter(ethnicityArrayAdapter);
            birthCentreSpinner.setDropDownHorizontalOffset((int) getResources().getDimension(R.dimen._6ssp));
            birthCentreSpinner.setOnItemSelectedListener(this);
        }
    }

    private void initViews() {

        profileFullName = findViewById(R.id.et_full_name);
        contentContainer = findViewById(R.id.content_container);
        // The practice row is hidden because the practice has already been chosen before this
        // screen.
        findViewById(R.id.rl_gp_container).setVisibility(View.GONE);
        rBtnGirl = findViewById(R.id.radio_girl);
        rgSex = findViewById(R.id.rg_sex);
        rgPregnancy = findViewById(R.id.rg_pregnancy);
        tvAddPhoto = findViewById(R.id.tv_add_photo);
        tvPregnancyError = findViewById(R.id.tv_pregnancy_option_error);
        tvBirthCentreError = findViewById(R.id.tv_birth_centre_error);
        tvNameError = findViewById(R.id.tv_name_error);
        tvDobError = findViewById(R.id.tv_dob_error);
        tvSexError = findViewById(R.id.tv_sex_error);
        ivDobInfo = findViewById(R.id.iv_dob_info);
        mainContainer = findViewById(R.id.main_container);
        breadCrumbs = findViewById(R.id.breadcrums);
        birthCentreSpinner = findViewById(R.id.birth_centre_spinner);
        pregnancyContainer = findViewById(R.id.pregnancy_container);
        birthCentreContainer = findViewById(R.id.birth_centre_container);
        estimatedDobContainer = findViewById(R.id.estimated_date_container);
        estimatedDob = findViewById(R.id.et_estimated_date);
        tvEstimatedDobError = findViewById(R.id.tv_estimated_date_error);

    }

    /**
     * Loads the STP list from the bundled JSON once, finds the age groups the practice's STP
     * supports, and builds the info message. Groups are checked from the widest down, so ["child",
     * "toddler"] gives "12 years".
     */
    private void setDobInfoText() {
        if (stpDTOList == null) {
            String stps = Utilities.getStpFromJsonFile(this);

            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<StpDTO>>() {
            }.getType();
            stpDTOList = gson.fromJson(stps, type);
        }
        if (selectedPractice != null) {
            ageGroups = Utilities.getSupportedAgeGroup(stpDTOList, selectedPractice.getInfo().getStpCode());
        } else {
            // Reached only when selectedPractice is null, and it reads the practice stored on
            // profileDTO.
            ageGroups = Utilities.getSupportedAgeGroup(stpDTOList, profileDTO.getGp().getInfo().getStpCode());
        }

        // If none of the listed groups is present, the {{AGE}} placeholder stays in the message as
        // is.
        dateOfBirthInfoMsg = "Selected Practice only supports less than {{AGE}}";

        if (ageGroups.contains("adult")) {
            dateOfBirthInfoMsg = dateOfBirthInfoMsg.replace("{{AGE}}", "25 years");
        } else if (ageGroups.contains("teenager")) {
            dateOfBirthInfoMsg = dateOfBirthInfoMsg.replace("{{AGE}}", "18 years");
        } else if (ageGroups.contains("child")) {
            dateOfBirthInfoMsg = dateOfBirthInfoMsg.replace("{{AGE}}", "12 years");
        } else if (ageGroups.contains("toddler")) {
            dateOfBirthInfoMsg = dateOfBirthInfoMsg.replace("{{AGE}}", "5 years");
        } else if (ageGroups.contains("infant")) {
            dateOfBirthInfoMsg = dateOfBirthInfoMsg.replace("{{AGE}}", "3 months");
        }

    }

    private void initToolbar() {

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Replaces the default title area with the custom action bar layout, whose title view
            // is set just below.
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(R.layout.action_bar);
        }

        TextView title = findViewById(R.id.action_bar_title);
        title.setText(getResources().getString(R.string.create_a_profile));
    }

    /**
     * Same STP loading and age-group lookup as setDobInfoText, without rebuilding the message. It
     * is called after each birth-date pick.
     */
    private void findSupportedAgeGroups() {
        if (stpDTOList == null) {
            String stpJson = Utilities.getStpFromJsonFile(this);

            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<StpDTO>>() {
            }.getType();
            stpDTOList = gson.fromJson(stpJson, type);
        }
        if (selectedPractice != null) {
            ageGroups = Utilities.getSupportedAgeGroup(stpDTOList, selectedPractice.getInfo().getStpCode());
        } else {
            ageGroups = Utilities.getSupportedAgeGroup(stpDTOList, profileDTO.getGp().getInfo().getStpCode());
        }
    }

    /**
     * Swaps the field's background between the highlighted and normal drawables to show focus.
     */
    private void setFocus(View view, boolean isFocused) {
        if (isFocused) {
            view.setBackground(ContextCompat.getDrawable(CreateProfileActivity.this, R.drawable.editext_background_selected));
        } else {
            view.setBackground(ContextCompat.getDrawable(CreateProfileActivity.this, R.drawable.edittext_backgound));
        }
    }

    /**
     * Launches ProcessingActivity with the practice entity, the profile entity and the selected
     * practice as JSON, and marks the launch so its result reaches onFinishProcessing. Requires
     * profileEntity to have been built by the save handler.
     */
    private void updateRecords(GpPracticeEntity gpEntity) {
        Intent intent = new Intent(CreateProfileActivity.this, ProcessingActivity.class);
        intent.putExtra(_GP_PRACTICE_ENTITY, new Gson().toJson(gpEntity));
        intent.putExtra(_PROFILE_ENTITY, new Gson().toJson(profileEntity));
        intent.putExtra(_SELECTED_PRACTICE, new Gson().toJson(selectedPractice));
        _REQUEST_CODE = _PROCESSING_REQ_CODE;
        launcher.launch(intent);

        // The preference writes below run right after the launch, without waiting for
        // ProcessingActivity's result.
        if (profileEntity.getIsMyself() == ProfileEntry._FOR_MY_CHILD) {
            if (profileEntity.getIsInfant() == 1) {
                // For a child profile flagged as an infant, today's date is saved in dd/MM/yyyy
                // form.
                String currentDate = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
                Constants.getAppPreferences(CreateProfileActivity.this).setLastCreatedInfantProfileDate(currentDate);
            }
        }

        Constants.getAppPreferences(CreateProfileActivity.this).setLastCreatedProfile(profileDTO);
    }

    private void handlePermission() {
        // From API 33 the gallery is opened without a runtime storage permission. Older versions
        // check READ_EXTERNAL_STORAGE first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            openGallery();
        } else {
            try {
                int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // We don't have permission so prompt the user
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                } else {
                    openGallery();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void openGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The gallery result is routed to the copy-and-display branch of the launcher callback.
        _REQUEST_CODE = GALLERY_REQUEST;
        launcher.launch(galleryIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Only the first result, the read permission, is checked before the gallery opens.
                // If it is denied, nothing happens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                }
                break;

            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity closes the keyboard. Returning false leaves the
        // event unconsumed.
        Utilities.closeKeyboard(CreateProfileActivity.this);
        return false;
    }

    /**
     * Set results on navigating back to the calling activity
     */
    private void setResultsBack() {
        // The finished profile DTO goes back to the caller as JSON under "ProfileDTO", with
        // RESULT_OK.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ProfileDTO", new Gson().toJson(profileDTO));
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume. The timer started here is stopped when any screen resumes, and
        // preferences report wasInBackground when the app was left long enough.
        MyApplication.getInstance().startActivityTransitionTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the app flow if the app was judged to have gone to the background, then stops
        // the timer.
        if (Constants.getAppPreferences(getApplicationContext()).wasInBackground()) {
            Utilities.restart(this);
        }
        MyApplication.getInstance().stopActivityTransitionTimer();
    }

    /**
     * Update Response
     *
     * @param returnIntent Intent
     */
    private void onFinishProcessing(Intent returnIntent) {

        // Both flags default to false when absent. Only "GP response true, user response false"
        // keeps the user here with the offline dialog. Every other combination completes the
        // profile.
        boolean isGpResponse = returnIntent.getBooleanExtra(_GP_RESPONSE, false);
        boolean isUserResponse = returnIntent.getBooleanExtra(_USER_RESPONSE, false);

        if (isGpResponse && !isUserResponse) {
            contentContainer.setVisibility(View.VISIBLE);
            // Makes the form and action bar visible again before the dialog, so the user can retry
            // saving.
            if (getSupportActionBar() != null) getSupportActionBar().show();
            displayOfflineDialog();
            return;
        }
        Utilities.setAllUserProperties(MyApplication.getFirebaseAnalytics(), this, "create_profile", profileDTO, "");
        setResultsBack();
    }

    private void displayOfflineDialog() {
        // Clears FLAG_NOT_TOUCHABLE so the window accepts touches again and the dialog can be
        // dismissed.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getString(R.string.alert));
        alertDialog.setMessage(getString(R.string.no_internet_connection_message));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }


    /**
     * Returns both text fields to the normal background and drops their focus.
     */
    private void resetFocus() {
        profileFullName.setBackground(ContextCompat.getDrawable(CreateProfileActivity.this, R.drawable.edittext_backgound));
        profileFullName.clearFocus();

        DOB.setBackground(ContextCompat.getDrawable(CreateProfileActivity.this, R.drawable.edittext_backgound));
        DOB.clearFocus();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedButtonId) {
        tvSexError.setVisibility(View.GONE);
        resetFocus();
        if (checkedButtonId == R.id.radio_boy) {
            profileDTO.setGender(ProfileEntry._GENDER_BOY);
        } else if (checkedButtonId == R.id.radio_girl) {
            profileDTO.setGender(ProfileEntry._GENDER_GIRL);
        } else if (checkedButtonId == R.id.radio_other) {
            profileDTO.setGender(ProfileEntry._GENDER_OTHER);
        }
        checkPregnancyOptionToShow();
        if (profileDTO.getInfant() != 0 && profileDTO.getGender() != 0 && TextUtils.isEmpty(profileDTO.getImagePath())) {
            Glide.with(this)
                    .load(Utilities.getRequiredColorVectorImage(profileDTO, 0))
                    .apply(new RequestOptions().override(160, 160))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(profileImageView);
        }
    }

    private void checkPregnancyOptionToShow() {
        // The maternity section is hidden when there is no STP pregnancy data or week groups, no
        // birth date, or the girl option is not checked.
        if (stpDTO == null || stpDTO.getPregnantDTO().getWeekGroup() == null || DOB.getText().toString().isEmpty() || !rBtnGirl.isChecked()) {
            showHideMaternitySection(View.GONE);
        } else {
            // The calculator's result is parsed as a whole number, and a non-numeric string would
            // throw NumberFormatException. At or above the STP's supported age the section is
            // shown.
            int age = Integer.parseInt(AgeCalculator.calculate(DOB.getText().toString(), true));
            if (age >= stpDTO.getPregnantDTO().getSupportedAge()) {
                showHideMaternitySection(View.VISIBLE);
                // Showing the section reveals all three parts. After a "no" answer the two
                // follow-ups are hidden again, while an unanswered question (-1) leaves them
                // visible.
                if (isPregnant == 0) {
                    estimatedDobContainer.setVisibility(View.GONE);
                    birthCentreContainer.setVisibility(View.GONE);
                }
                // The spinner is rebuilt each time the section is re-shown.
                setupMaternityUnitSpinner();
            } else {
                showHideMaternitySection(View.GONE);
            }
        }
    }

    /**
     * Sets the pregnancy question, birth centre and due date containers to the same visibility.
     */
    private void showHideMaternitySection(int visibility) {
        pregnancyContainer.setVisibility(visibility);
        birthCentreContainer.setVisibility(visibility);
        estimatedDobContainer.setVisibility(visibility);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires only when one character is inserted at position 0 with nothing replaced, as when
        // typing the first letter into an empty field.
        if (start == 0 && before == 0 && count == 1) {

            // The source is identified by comparing hash codes of the changed text and each
            // field's Editable.
            if (s.hashCode() == profileFullName.getText().hashCode()) {
                tvNameError.setVisibility(View.GONE);
                // Uppercases the text and moves the cursor to the end. For example, typing "a"
                // becomes "A". The setText call re-enters this method with before = 1, so the
                // check above fails and there is no loop.
                profileFullName.setText(s.toString().toUpperCase(Locale.UK));
                profileFullName.setSelection(profileFullName.getText().length());
            } else if (s.hashCode() == DOB.getText().hashCode()) {
                tvDobError.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
//Empty implementation
    }

    @Override
    public void afterTextChanged(Editable editable) {
//Empty implementation
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Fields are matched by hash code. A focus change on the birth-date field also
        // re-evaluates the maternity section.
        if (view.hashCode() == profileFullName.hashCode()) {
            setFocus(view, hasFocus);
        } else if (view.hashCode() == DOB.hashCode()) {
            setFocus(view, hasFocus);
            checkPregnancyOptionToShow();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

        // The hint row maps to an empty selection. Any real centre clears the birth-centre error.
        selectedMaternityUnit = optionsBirthCentre.get(pos).equals(getString(R.string.maternity_unit_hint)) ? "" : optionsBirthCentre.get(pos);
        if (!selectedMaternityUnit.isEmpty()) {
            tvBirthCentreError.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
//Empty implementation
    }
}
