/*
 * Lets the user edit a saved profile: name, date of birth, sex, photo, GP practice and, for a
 * profile of the user themself, pregnancy details with a due date and a birth centre. UpdateUI
 * reads the profile JSON from the launching intent, keeps it as existingProfileDTO and fills the
 * form and a working copy, editedProfileDTO, which the listeners then update. Photo picks and
 * practice picks share one activity-result launcher, told apart by _REQUEST_CODE. The STP entry
 * for the chosen practice, taken from the JSON list returned by Utilities.getStpFromJsonFile, sets
 * the age hint and decides whether the maternity section shows. Saving checks the visible fields
 * and, only when something changed, stores the practice and profile through the repositories,
 * sends a PUT to the user API and returns the edited profile. Deleting sends a DELETE, removes the
 * local row and returns a delete result.
 */
package com.quanodex.healthiertogether.Activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.quanodex.healthiertogether.DatabaseModel.HealthierTogetherContract.ProfileEntry;
import com.quanodex.healthiertogether.Entity.GpPracticeEntity;
import com.quanodex.healthiertogether.Entity.ProfileEntity;
import com.quanodex.healthiertogether.Fragment.Dialog.DeleteDialogFragment;
import com.quanodex.healthiertogether.Object.GpPracticeDTO;
import com.quanodex.healthiertogether.Object.ProfileDTO;
import com.quanodex.healthiertogether.Object.StpDTO;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Repository.GpPracticeRepository;
import com.quanodex.healthiertogether.Repository.ProfileRepository;
import com.quanodex.healthiertogether.Utilities.AgeCalculator;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.CustomFont;
import com.quanodex.healthiertogether.Utilities.DateInputMask;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jacksonandroidnetworking.JacksonParserFactory;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.srodrigo.androidhintspinner.HintAdapter;
import me.srodrigo.androidhintspinner.HintSpinner;

import okhttp3.OkHttpClient;

import org.apache.commons.text.WordUtils;
import org.json.JSONObject;

/**
 * The activity itself is the listener for the delete dialog buttons, text changes in the name
 * field, the sex radio group and focus changes on the name and DOB fields.
 */
public class EditProfileActivity extends AppCompatActivity implements DeleteDialogFragment.DeleteDialogListener, TextWatcher, RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener {

    private static final int CAMERA_REQUEST = 2;
    /**
     * Used as the _REQUEST_CODE value for a gallery pick and, through the literal 1 in
     * handlePermission, as the request code for the storage permission.
     */
    public static final int GALLERY_REQUEST = 1;
    private static final String TAG = EditProfileActivity.class.getSimpleName();
    /**
     * Static, so one value is shared by every instance. It is set just before each launcher.launch
     * call and read in the launcher callback to tell a photo pick (GALLERY_REQUEST) from a
     * practice pick (Constants.EDIT_PROFILE).
     */
    private static int _REQUEST_CODE;
    /**
     * Whether the edited profile shows a photo. Its observer swaps the add/remove label. It holds
     * null until UpdateUI sets it.
     */
    private final MutableLiveData<Boolean> hasImage = new MutableLiveData<>();
    /**
     * Set to false when the delete dialog opens and to true by either callback in deleteUserItem.
     * Only true triggers the local delete and the delete result.
     */
    private final MutableLiveData<Boolean> isUserDeletedFromRemote = new MutableLiveData<>();
    private RelativeLayout rlGpPractice;
    private LinearLayout mainContainer;
    private EditText etPracticeName;
    private EditText profileFName;
    private EditText DOB;
    private RadioButton rBtnBoy;
    private RadioButton rBtnGirl;
    private RadioButton rBtnOther;
    private RadioGroup rgSex;
    private ImageView profileImageView;
    private TextView tvAddPhoto;
    private ProgressBar progressBar;
    private TextView tvNameError;
    private TextView tvDobError;
    private RadioButton rBtnPregnantYes;
    private RadioButton rBtnPregnantNo;
    private TextView tvPregnancyError;
    private TextView tvBirthCentreError;
    private LinearLayoutCompat pregnancyContainer;
    private LinearLayoutCompat birthCentreContainer;
    private RadioGroup rgPregnancy;
    private RelativeLayout estimatedDobContainer;
    private Spinner birthCentreSpinner;
    private EditText estimatedDob;
    private TextView tvEstimatedDobError;
    private DeleteDialogFragment deleteDialogFragment;
    /**
     * STP entry for the current practice, found by findStpDto. It is null until
     * findMaternitySupport runs, or when neither the practice's code nor a DEFAULT entry matches,
     * and null keeps the maternity section hidden.
     */
    private StpDTO stpDTO;
    private List<StpDTO> stpDTOList;
    private ActivityResultLauncher<Intent> launcher;
    /**
     * True after a practice comes back through the launcher. The save handler then stores
     * selectedPractice and clears the flag.
     */
    private boolean isActivityResult = false;
    private String selectedPosition;
    /**
     * Profile as received from the intent. On save it is compared with editedProfileDTO to decide
     * whether anything is written.
     */
    private ProfileDTO existingProfileDTO;
    private ProfileDTO editedProfileDTO;
    private GpPracticeRepository practiceRepository;
    /**
     * Filled by the practice LiveData observer in UpdateUI. DbTask searches it to choose between
     * inserting and updating the practice row.
     */
    private List<GpPracticeEntity> allGpPracticeEntities;
    private ProfileRepository profileRepository;
    /**
     * Photo file replaced by a newer pick. It is deleted only when a changed profile is saved.
     */
    private String imagePathToDelete;
    /**
     * Shared by both date pickers. Each OnDateSetListener writes the chosen date here, and each
     * picker opens on this date when its own field is empty.
     */
    private Calendar myCalendar;
    private GpPracticeDTO selectedPractice;
    /**
     * Text of the DOB info alert. findSupportedAgeGroups overwrites it with an age limit for the
     * current practice.
     */
    private String dateOfBirthInfoMsg = "Date of Birth depends on your selection GP Practice. Different practice supports different age groups.";
    private ImageView ivDobInfo;
    /**
     * Restores the plain DOB background when the date picker closes, whether or not a date was
     * set.
     */
    private final DialogInterface.OnDismissListener mOnDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            setFocus(DOB, false);
        }
    };
    /**
     * -1 means not answered, 1 yes, 0 no. Saving fails while the pregnancy section is visible and
     * this is still -1.
     */
    private int isPregnant = -1;

    /**
     * Starts the app-wide transition timer; onResume stops it again unless the app reports that it
     * was in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.getInstance().startActivityTransitionTimer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_profile);

        initViews();

        initActivityLauncher();

        hasImage.observe(this, hasPhoto -> {
            if (hasPhoto) {
                tvAddPhoto.setText(R.string.remove_photo);
            } else {
                tvAddPhoto.setText(R.string.add_photo);
            }
        });

        rgSex.setOnCheckedChangeListener(this);
        // Yes shows the due date and birth centre fields, and any other choice hides them. The
        // answer is written straight into editedProfileDTO, so this listener needs UpdateUI to
        // have created that object before any button is checked.
        rgPregnancy.setOnCheckedChangeListener((group, checkedId) -> {

            if (checkedId == R.id.radio_pregnancy_yes) {
                isPregnant = 1;
                estimatedDobContainer.setVisibility(View.VISIBLE);
                birthCentreContainer.setVisibility(View.VISIBLE);
            } else {
                isPregnant = 0;
                estimatedDobContainer.setVisibility(View.GONE);
                birthCentreContainer.setVisibility(View.GONE);
            }

            editedProfileDTO.setIsPregnant(isPregnant);
            tvPregnancyError.setVisibility(View.GONE);
        });

        ImageView imageViewBack = findViewById(R.id.iv_back);
        imageViewBack.setOnClickListener(v -> {
            onBackPressed();
        });

        Utilities.setWindowBarColor(getWindow(), ContextCompat.getColor(this, R.color.color_bluish));

        // The hint is wrapped in a CustomFont span built from the Montserrat Light typeface,
        // covering the whole hint text.
        SpannableString ss = new SpannableString(getString(R.string.enter_first_name));
        Typeface typeface = getResources().getFont(R.font.montserrat_light);

        CustomFont customFont = new CustomFont(typeface);
        ss.setSpan(customFont, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        profileFName.setHint(ss);

        String hint = getString(R.string.dob_hint);
        SpannableString s = new SpannableString(hint);
        s.setSpan(customFont, 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        estimatedDob.setHint(s);

        // Shows the cursor again after a photo tap or the delete button has hidden it.
        profileFName.setOnClickListener(v -> {
            profileFName.setCursorVisible(true);
        });

        profileFName.addTextChangedListener(this);
        profileFName.setOnFocusChangeListener(this);

        // Shows dateOfBirthInfoMsg as it stands at tap time, so the alert carries the result of
        // the last findSupportedAgeGroups call.
        ivDobInfo.setOnClickListener(v -> {
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle(getString(R.string.alert));
            dialog.setMessage(dateOfBirthInfoMsg);

            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), (di, which) -> di.dismiss());
            dialog.show();

        });

        // Typed DOB text goes through DateInputMask. onFocusChange re-checks the maternity section
        // because a typed date never reaches the picker listener below.
        DOB.addTextChangedListener(new DateInputMask(DOB));
        DOB.setOnFocusChangeListener(this);

        myCalendar = Calendar.getInstance();
        // After a date is picked, stores it as day/month/year without zero padding. The month
        // arrives zero-based, so index 2 is written as 3. Then it refreshes the age hint and the
        // default avatar and re-checks the maternity section.
        DatePickerDialog.OnDateSetListener date = (view, year, month, dayOfMonth) -> {

            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            setFocus(DOB, false);
            Utilities.updateLabel(DOB, myCalendar);
            tvDobError.setVisibility(View.GONE);

            try {
                editedProfileDTO.setDob(dayOfMonth + "/" + (month + 1) + "/" + year);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            findSupportedAgeGroups();
            // Only the default avatar is redrawn; a chosen photo is left in place.
            if (editedProfileDTO.getImagePath() == null) {
                Glide.with(this).load(Utilities.getRequiredColorVectorImage(editedProfileDTO, 0)).apply(new RequestOptions().override(160, 160))
                        .dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(profileImageView);

            }
            checkPregnancyOptionToShow();
        };

        // Hides the keyboard, highlights the field and opens a spinner date picker. When the field
        // has text in the dd/MM/yyyy form, the picker starts on it: the day comes from the first
        // two characters, the month from the text between the first and last slash, minus one, and
        // the year from the last four characters.
        DOB.setOnClickListener(v -> {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(profileFName.getWindowToken(), 0);
            resetFocus();
            setFocus(v, true);
            DatePickerDialog dialog = new DatePickerDialog(EditProfileActivity.this, R.style.AppTheme_SpinnerDatePickerDialogTheme, date, myCalendar.get(Calendar.YEAR), myCalendar
                    .get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

            dialog.setOnDismissListener(mOnDismissListener);

            int pYear = myCalendar.get(Calendar.YEAR);
            int pMonth = myCalendar.get(Calendar.MONTH);
            int pDay = myCalendar.get(Calendar.DAY_OF_MONTH);

            final String date1 = DOB.getText().toString();
            String day = null, month = null, year = null;
            if (!date1.isEmpty()) {
                day = date1.substring(0, 2);
                month = date1.substring(date1.indexOf("/") + 1, date1.lastIndexOf("/"));
                year = date1.substring(date1.length() - 4);
            }

            if (year != null) {
                pYear = Integer.parseInt(year);
            }
            if (month != null) {
                pMonth = Integer.parseInt(month) - 1;
            }
            if (day != null) {
                pDay = Integer.parseInt(day);
            }

            // The maximum is the current time, so future birth dates cannot be picked.
            final Calendar cYear = Calendar.getInstance();
            dialog.getDatePicker().setMaxDate(cYear.getTimeInMillis());
            dialog.show();
            // getButton returns the dialog's buttons only after show(), so the tinting has to come
            // after it.
            dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.color_bluish));
            dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.color_bluish));
            // Overrides the myCalendar date given to the constructor with the date parsed from the
            // field, if there was one.
            dialog.updateDate(pYear, pMonth, pDay);

        });

        // Only writes the field. editedProfileDTO gets the due date when the user saves. For a
        // profile already at 14 or more weeks of pregnancy, the baby DOB dialog flag is switched
        // on if it is not already on.
        DatePickerDialog.OnDateSetListener dueDatePicker = (view, year, month, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            Utilities.updateLabel(estimatedDob, myCalendar);
            tvEstimatedDobError.setVisibility(View.GONE);

            if (existingProfileDTO.getPregnancyWeek() >= 14 && !Constants.getAppPreferences(this).isShowBabyDobDialog()) {
                Constants.getAppPreferences(this).setShowBabyDobDialog(true);
            }
        };

        // Opens a due date picker limited to the span from now to ten months ahead. It starts on
        // the field's date when the field is filled, using the same dd/MM/yyyy split as the DOB
        // picker.
        estimatedDob.setOnClickListener(v -> {
            mainContainer.clearFocus();
            DatePickerDialog dialog = new DatePickerDialog(EditProfileActivity.this, R.style.AppTheme_SpinnerDatePickerDialogTheme, dueDatePicker, myCalendar.get(Calendar.YEAR), myCalendar
                    .get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

            final String date1 = estimatedDob.getText().toString();
            dialog.getDatePicker().setMinDate(System.currentTimeMillis());

            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, 10);
            dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

            if (!date1.isEmpty()) {
                String day = date1.substring(0, 2);
                String month = date1.substring(date1.indexOf("/") + 1, date1.lastIndexOf("/"));
                String year = date1.substring(date1.length() - 4);

                dialog.show();
                dialog.updateDate(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
            } else {
                dialog.show();
            }

            dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.color_bluish));
            dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.color_bluish));

        });


        // Tapping the photo hides the keyboard and cursor, then starts the permission and gallery
        // flow.
        profileImageView.setOnClickListener(view -> {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(profileFName.getWindowToken(), 0);
            profileFName.setCursorVisible(false);
            handlePermission();
        });


        // Goes to EnableLocSerActivity when fine location is not granted or GPS is off. With the
        // permission granted and GPS on, or no LocationManager at all, it opens SelectGpPractice
        // with both location flags set to true.
        rlGpPractice.setOnClickListener(v -> {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            Intent intent;
            if (ContextCompat.checkSelfPermission(EditProfileActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                intent = new Intent(EditProfileActivity.this, EnableLocSerActivity.class);
            } else {
                if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    intent = new Intent(EditProfileActivity.this, EnableLocSerActivity.class);
                } else {
                    intent = new Intent(this, SelectGpPractice.class);
                    intent.putExtra("locationPermission", true);
                    intent.putExtra("isGPS", true);
                }
            }

            // The extras tell the next screen whether the edited profile is the user's own or a
            // child's.
            intent.putExtra("Profile Choice", existingProfileDTO.getIsMyself() == ProfileEntry._FOR_MYSELF ? "MYSELF" : "MY CHILD");
            intent.putExtra("Flag", "Edit ProfileDTO");
            // Marks the pending result as a practice pick for the shared launcher callback.
            _REQUEST_CODE = Constants.EDIT_PROFILE;
            launcher.launch(intent);
        });

        Button deleteBtn = findViewById(R.id.btn_delete);
        deleteBtn.setOnClickListener(v -> {

            profileFName.setCursorVisible(false);

            // Resets the flag so that only the next deleteUserItem callback can trigger the local
            // delete; the false value itself does nothing in the observer.
            isUserDeletedFromRemote.setValue(false);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.delete_dialog));
            if (prev != null) {
                ft.remove(prev);
            }

            // The dialog's answer comes back through onDialogYesClick or onDialogNoClick.
            deleteDialogFragment = DeleteDialogFragment.newInstance("com.quanodex.healthiertogether.DELETE");
            deleteDialogFragment.show(getSupportFragmentManager(), getString(R.string.delete_dialog));
        });

        // Runs once the remote delete has answered. It deletes the local row, resets the stored
        // maternity condition selection time to 0, hides the progress bar and returns the delete
        // result.
        isUserDeletedFromRemote.observe(this, result -> {
            if (result) {
                deleteProfileFromLocal();
                Constants.getFeedbackPreferences(this).setMaternityConditionSelectionTime(0L);
                progressBar.setVisibility(View.GONE);
                setResultsBack();
            }
        });

        Button btnSaveProfile = findViewById(R.id.btn_save_profile);
        // Validates the visible fields, copies the form into editedProfileDTO and either saves a
        // changed profile or returns at once when nothing changed.
        btnSaveProfile.setOnClickListener(view -> {

            profileFName.clearFocus();
            Utilities.closeKeyboard(this);
            boolean nameError = false;
            boolean dobError = false;

            // An empty name or DOB only raises an error flag; the DTO keeps its old value for that
            // field.
            if (profileFName.getText().toString().equals("")) {
                nameError = true;
            } else {
                editedProfileDTO.setfName(profileFName.getText().toString());
            }

            if (DOB.getText().toString().equals("")) {
                dobError = true;
            } else {
                // setDob and setEstimatedDob can throw ParseException, which is only printed, so
                // the handler carries on.
                try {
                    editedProfileDTO.setDob(DOB.getText().toString());
                    editedProfileDTO.setEstimatedDob(estimatedDob.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // A practice picked in this session replaces the saved one; otherwise the saved
            // practice is kept.
            if (isActivityResult) {
                editedProfileDTO.setGp(selectedPractice);
                isActivityResult = false;
            } else {
                editedProfileDTO.setGp(existingProfileDTO.getGp());
            }

            boolean errorPregnancy = false;
            boolean errorBirthCentre = false;
            boolean estimatedDobError = false;

            // Pregnancy, birth centre and due date are required only while their containers are
            // visible.
            if (pregnancyContainer.getVisibility() == View.VISIBLE) {
                if (isPregnant == -1) {
                    errorPregnancy = true;
                }
            }

            if (birthCentreContainer.getVisibility() == View.VISIBLE) {
                if (editedProfileDTO.getBirthCentre().isEmpty()) {
                    errorBirthCentre = true;
                }
            }

            // When the due date field is hidden, or visible and filled, its text is copied as it
            // is.
            if (estimatedDobContainer.getVisibility() == View.VISIBLE && estimatedDob.getText().toString().isEmpty()) {
                estimatedDobError = true;
            } else {
                editedProfileDTO.setEstimatedDob(estimatedDob.getText().toString());
            }

            if (nameError) {
                tvNameError.setVisibility(View.VISIBLE);
            }
            if (dobError) {
                tvDobError.setVisibility(View.VISIBLE);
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

            // Every error label is set before returning, so all missing fields show at once.
            if (nameError || dobError || errorPregnancy || errorBirthCentre || estimatedDobError) {
                return;
            }

            final Intent intent = new Intent();
            // When the maternity section does not apply, pregnancy is stored as not applicable and
            // the due date and birth centre are cleared, whatever was entered before.
            if (pregnancyContainer.getVisibility() == View.GONE) {
                editedProfileDTO.setIsPregnant(ProfileEntry._PREGNANCY_NOT_APPLICABLE);
                editedProfileDTO.setBirthCentre("");
                editedProfileDTO.setEstimatedDob("");
            }

            // Only a changed profile is written: the replaced photo file is deleted and DbTask
            // saves in the background. An unchanged profile finishes with RESULT_OK and an empty
            // ProfileDTO extra.
            if (!editedProfileDTO.isEquals(existingProfileDTO)) {
                if (!TextUtils.isEmpty(imagePathToDelete)) {
                    Utilities.deleteProfileImage(imagePathToDelete);
                }
                // THREAD_POOL_EXECUTOR runs the task alongside other AsyncTasks instead of
                // queueing it on the serial default executor.
                new DbTask(editedProfileDTO.getGp(), editedProfileDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                intent.putExtra("ProfileDTO", "");
                EditProfileActivity.this.setResult(RESULT_OK, intent);
                EditProfileActivity.this.finish();
            }
        });

        TextView textView = findViewById(R.id.disclaimer);
        String text = this.getString(R.string.create_profile_disclaimer);
        SpannableString messageToUser = new SpannableString(text);

        int deactivated = ContextCompat.getColor(this, R.color.color_warm_grey);
        // These offsets are tied to the exact text of create_profile_disclaimer. The first 48
        // characters, up to "our", are greyed, and the link covers index 49 to the end. If the
        // string gets shorter than 49 characters, setSpan throws.
        messageToUser.setSpan(new ForegroundColorSpan(deactivated), 0, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan selectMedication = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(EditProfileActivity.this, R.color.color_bluish)); // specific color for this link
                ds.setUnderlineText(false); // to set underline
            }

            @Override
            public void onClick(@NonNull View textView) {
                Intent webIntent = new Intent(EditProfileActivity.this, PrivacyPolicyActivity.class);
                webIntent.setAction("from_create_profile");
                EditProfileActivity.this.startActivity(webIntent);
            }
        };

        // The link starts after the space at index 48. Both offsets must move together if the
        // wording changes.
        messageToUser.setSpan(selectMedication, 49, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(messageToUser);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // Runs synchronously on the main thread. It fills existingProfileDTO and editedProfileDTO,
        // which the listeners registered above read when they fire.
        new UpdateUI().run();
    }

    /**
     * Looks up the views and sets the custom action bar title. The layout is
     * activity_create_profile, with iv_container hidden on this screen.
     */
    private void initViews() {
        mainContainer = findViewById(R.id.content_container);
        Toolbar toolBar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(R.layout.action_bar);
        }
        TextView title = findViewById(R.id.action_bar_title);
        title.setText(getResources().getString(R.string.menu_edit_profile));

        progressBar = findViewById(R.id.progressBarProfile);
        findViewById(R.id.iv_container).setVisibility(View.GONE);

        profileFName = findViewById(R.id.et_full_name);

        rlGpPractice = findViewById(R.id.rl_gp_container);
        etPracticeName = findViewById(R.id.et_practice_name);

        rBtnBoy = findViewById(R.id.radio_boy);
        rBtnGirl = findViewById(R.id.radio_girl);
        rBtnOther = findViewById(R.id.radio_other);
        rgSex = findViewById(R.id.rg_sex);

        tvAddPhoto = findViewById(R.id.tv_add_photo);
        ivDobInfo = findViewById(R.id.iv_dob_info);

        // When a photo is shown, a tap removes it: imagePath becomes null and the default avatar
        // is drawn. With no photo, the tap starts the same gallery flow as tapping the image.
        tvAddPhoto.setOnClickListener(view -> {
            if (hasImage.getValue()) {
                editedProfileDTO.setImagePath(null);
                Glide.with(this).load(Utilities.getRequiredColorVectorImage(editedProfileDTO, 0)).apply(new RequestOptions().override(160, 160))
                        .dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(profileImageView);
                tvAddPhoto.setText(getString(R.string.add_photo));
                hasImage.setValue(false);
            } else {
                Utilities.closeKeyboard(EditProfileActivity.this);
                handlePermission();
            }
        });

        tvNameError = findViewById(R.id.tv_name_error);
        tvDobError = findViewById(R.id.tv_dob_error);

        DOB = findViewById(R.id.et_dob);
        profileImageView = findViewById(R.id.profileImage);

        rgPregnancy = findViewById(R.id.rg_pregnancy);

        rBtnPregnantYes = findViewById(R.id.radio_pregnancy_yes);
        rBtnPregnantNo = findViewById(R.id.radio_pregnancy_no);
        tvPregnancyError = findViewById(R.id.tv_pregnancy_option_error);
        tvBirthCentreError = findViewById(R.id.tv_birth_centre_error);

        birthCentreSpinner = findViewById(R.id.birth_centre_spinner);

        pregnancyContainer = findViewById(R.id.pregnancy_container);
        birthCentreContainer = findViewById(R.id.birth_centre_container);
        estimatedDobContainer = findViewById(R.id.estimated_date_container);

        estimatedDob = findViewById(R.id.et_estimated_date);
        tvEstimatedDobError = findViewById(R.id.tv_estimated_date_error);

    }

    /**
     * Reads and parses the STP JSON list again on each call and keeps it in stpDTOList for
     * findStpDto. It then builds the DOB hint from the practice's supported age groups. Labels are
     * checked in the order adult, teenager, child, toddler, infant, and the first one found sets
     * the limit, so a list holding child and infant gives "less than 12 years".
     */
    private void findSupportedAgeGroups() {
        String jsonFile = Utilities.getStpFromJsonFile(EditProfileActivity.this);
        Type type = new TypeToken<ArrayList<StpDTO>>() {
        }.getType();
        stpDTOList = new Gson().fromJson(jsonFile, type);

        List<String> ageGroups = null;

        // A practice picked in this session takes precedence over the saved one.
        if (selectedPractice != null) {
            ageGroups = Utilities.getSupportedAgeGroup(stpDTOList, selectedPractice.getInfo().getStpCode());
        } else {
            ageGroups = Utilities.getSupportedAgeGroup(stpDTOList, existingProfileDTO.getGp().getInfo().getStpCode());
        }

        // If none of the five labels is present, the {{AGE}} placeholder is left in the message.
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

    /**
     * Signals focus by swapping between the selected and plain edit-text backgrounds.
     */
    private void setFocus(View view, boolean hasFocus) {
        if (hasFocus) {
            view.setBackground(ContextCompat.getDrawable(this, R.drawable.editext_background_selected));
        } else {
            view.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_backgound));
        }
    }

    /**
     * Removes the highlight and focus from both the name and DOB fields before the date picker
     * opens.
     */
    private void resetFocus() {
        profileFName.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_backgound));
        profileFName.clearFocus();
        DOB.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_backgound));
        DOB.clearFocus();
    }

    /**
     * The row is built from the profile as received, not from the edited copy.
     */
    private void deleteProfileFromLocal() {
        ProfileEntity entity = new ProfileEntity(existingProfileDTO);
        profileRepository.deleteTask(entity);
    }

    /**
     * If the app reports that it was in the background, the delete dialog is removed and
     * Utilities.restart is called. Otherwise the timer started in onPause is stopped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Constants.getAppPreferences(getApplicationContext()).wasInBackground()) {
            if (deleteDialogFragment != null && deleteDialogFragment.isAdded()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(deleteDialogFragment).commit();
            }
            Utilities.restart(this);
        } else {
            MyApplication.getInstance().stopActivityTransitionTimer();
        }
    }

    /**
     * From Android 13 (TIRAMISU) the gallery opens without a storage permission request. Below
     * that, read and write storage are requested with code 1, which equals GALLERY_REQUEST, so
     * onRequestPermissionsResult opens the gallery once access is granted.
     */
    private void handlePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            openGallery();
        } else {
            try {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    openGallery();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * ACTION_PICK on external image media. _REQUEST_CODE tells the shared callback to treat the
     * result as a photo.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        _REQUEST_CODE = GALLERY_REQUEST;
        launcher.launch(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result, for READ_EXTERNAL_STORAGE, is checked; a denial leaves the screen
        // as it is.
        if (requestCode == GALLERY_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Uses Constants.DELETE_PROFILE as the result code and sends the list position and the JSON of
     * the profile as it was received.
     */
    private void setResultsBack() {
        Intent intent = new Intent();
        intent.putExtra("com.quanodex.healthiertogether.POSITION", selectedPosition);
        intent.putExtra("ProfileDTO", new Gson().toJson(existingProfileDTO));
        setResult(Constants.DELETE_PROFILE, intent);
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.radio_boy) {
            editedProfileDTO.setGender(ProfileEntry._GENDER_BOY);
        } else if (checkedId == R.id.radio_girl) {
            editedProfileDTO.setGender(ProfileEntry._GENDER_GIRL);
        } else {
            editedProfileDTO.setGender(ProfileEntry._GENDER_OTHER);
        }

        // Only girl can make the maternity section apply, so every change of sex re-checks it.
        checkPregnancyOptionToShow();

        // Null before UpdateUI sets hasImage. Once it is set, the avatar is redrawn for the edited
        // profile, with the default image as the placeholder behind a photo.
        if (hasImage.getValue() != null) {
            int colorVectorImage = Utilities.getRequiredColorVectorImage(editedProfileDTO, 0);
            if (hasImage.getValue()) {
                Glide.with(this).load(editedProfileDTO.getImagePath()).apply(new RequestOptions().override(160, 160))
                        .placeholder(colorVectorImage).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(profileImageView);
            } else {
                Glide.with(this).load(colorVectorImage).apply(new RequestOptions().override(160, 160))
                        .dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(profileImageView);
            }
        }
    }

    /**
     * Resets the baby DOB dialog flag, its last shown date and its count, shows the progress bar
     * and starts the remote delete. The local delete waits for isUserDeletedFromRemote.
     */
    @Override
    public void onDialogYesClick() {
        Constants.getAppPreferences(this).setShowBabyDobDialog(false);
        Constants.getAppPreferences(this).setBabyDobDialogLastShownDate("");
        Constants.getAppPreferences(this).setBabyDobDialogCount(0);
        deleteDialogFragment.dismiss();
        progressBar.setVisibility(View.VISIBLE);
        deleteUserItem();
    }

    @Override
    public void onDialogNoClick() {
        deleteDialogFragment.dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    /**
     * Acts only when one character is inserted at index 0 with nothing replaced, as when typing
     * into an empty field. The whole text is then upper-cased with the UK locale and the cursor
     * moves to the end. The setText call re-enters this method with before equal to the old
     * length, not 0, so the condition fails and the method does not loop.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (start == 0 && before == 0 && count == 1) {
            if (charSequence.hashCode() == profileFName.getText().hashCode()) {
                tvNameError.setVisibility(View.GONE);
                profileFName.setText(charSequence.toString().toUpperCase(Locale.UK));
                profileFName.setSelection((profileFName.getText().length()));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Registers the one launcher used for photo and practice picks. registerForActivityResult must
     * be called before the activity starts, which is why this runs in onCreate. Results other than
     * RESULT_OK are ignored.
     */
    private void initActivityLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                switch (_REQUEST_CODE) {
                    case GALLERY_REQUEST:
                        Uri uri = null;
                        Intent data = result.getData();
                        if (data != null) {
                            uri = data.getData();
                        }

                        // With no uri the path stays empty. Otherwise
                        // Utilities.copyImageToPrivateFolder copies the picked image and its
                        // returned path is used.
                        String imagePath = "";
                        if (uri != null) {
                            imagePath = Utilities.copyImageToPrivateFolder(EditProfileActivity.this, uri);
                        }

                        Glide.with(this).load(imagePath).apply(new RequestOptions().override(160, 160))
                                .placeholder(Utilities.getRequiredColorVectorImage(editedProfileDTO, 0)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(profileImageView);

                        // The previous path is queued for deletion only when it differs from the
                        // new one, so picking the same file again keeps it.
                        if (!TextUtils.isEmpty(editedProfileDTO.getImagePath())) {
                            if (!editedProfileDTO.getImagePath().equals(imagePath)) {
                                imagePathToDelete = editedProfileDTO.getImagePath();
                            }
                        }

                        editedProfileDTO.setImagePath(imagePath);
                        hasImage.setValue(true);
                        break;
                    // The picked practice arrives as JSON in the "GP Practice" extra. Its title is
                    // shown through capitalizeFully, which turns an all-caps title into words with
                    // only their first letters capitalised. The age hint and maternity support are
                    // then recomputed for its STP.
                    case Constants.EDIT_PROFILE:
                        Intent practiceData = result.getData();
                        // Without result data the callback returns and changes nothing.
                        if (practiceData == null) return;
                        String jsonPractice = practiceData.getStringExtra("GP Practice");
                        selectedPractice = new Gson().fromJson(jsonPractice, GpPracticeDTO.class);
                        etPracticeName.setText(WordUtils.capitalizeFully(selectedPractice.getInfo().getTitle()));
                        editedProfileDTO.setGp(selectedPractice);
                        isActivityResult = true;

                        if (editedProfileDTO.getGp() != null) {
                            findSupportedAgeGroups();
                        }

                        findMaternitySupport();

                        break;
                }
            }
        });
    }

    /**
     * Views are told apart by hashCode. Both fields get the focus highlight, and a focus change on
     * DOB also re-checks the maternity section, since a typed date bypasses the picker listener.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (view.hashCode() == profileFName.hashCode()) {
            setFocus(view, hasFocus);
        } else if (view.hashCode() == DOB.hashCode()) {
            setFocus(view, hasFocus);
            checkPregnancyOptionToShow();
        }
    }

    /**
     * Sends a DELETE to the user API with the profile's userId and 20-second connect, read and
     * write timeouts. Both onResponse and onError post true to isUserDeletedFromRemote, so the
     * local delete and the delete result follow either way; the error body is only logged.
     */
    private void deleteUserItem() {
        OkHttpClient okClient = new OkHttpClient().newBuilder().connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS).build();

        AndroidNetworking.delete(getString(R.string.ht_user_api_url))
                .addQueryParameter("userId", existingProfileDTO.getUserId())
                .addHeaders("Content-Type", "Content-Type")
                .setPriority(Priority.MEDIUM)
                .setOkHttpClient(okClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        isUserDeletedFromRemote.setValue(true);
                    }

                    @Override
                    public void onError(ANError error) {
                        Log.d(TAG, String.valueOf(error.getErrorBody()));
                        isUserDeletedFromRemote.setValue(true);
                    }
                });
    }

    private void updateUserItem() {
        // Profiles without a remote user id are not sent to the user api
        if (editedProfileDTO.getUserId() == null) {
            return;
        }

        // PUTs the body from Utilities.createUserRequestBody for the edited userId. The reply is
        // only logged and nothing waits for it. This method is called from DbTask.doInBackground.
        JSONObject requestBody = Utilities.createUserRequestBody(editedProfileDTO, null);
        OkHttpClient okClient = new OkHttpClient().newBuilder().connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS).build();

        // setParserFactory applies to AndroidNetworking as a whole, not only to this request.
        AndroidNetworking.setParserFactory(new JacksonParserFactory());
        AndroidNetworking.put(getString(R.string.ht_user_api_url)).
                addQueryParameter("userId", editedProfileDTO.getUserId()).
                addHeaders("Content-Type", "Content-Type")
                .addJSONObjectBody(requestBody)
                .setPriority(Priority.MEDIUM)
                .setOkHttpClient(okClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                    }

                    @Override
                    public void onError(ANError error) {
                        Log.d(TAG, error.toString());
                    }
                });
    }

    /**
     * Does nothing unless the STP has pregnancy data. The centre held in editedProfileDTO, the saved
     * one until the user picks another, is preselected.
     */
    private void populateBirthCentreSpinner() {
        // checkPregnancyOptionToShow calls this each time it shows the section, so the adapter and
        // HintSpinner are rebuilt on every call.
        if (stpDTO != null && stpDTO.getPregnantDTO() != null) {
            List<String> birthCentreList = stpDTO.getPregnantDTO().getBirthCentre();

            Spanned s = Html.fromHtml("<font color=\"#d8d8d8\" face=\"montserrat_light\" >" + "Select Birth Centre " + "</font>", Html.FROM_HTML_MODE_LEGACY);

            SpannableString ss = new SpannableString(s);
            Typeface typeface = getResources().getFont(R.font.montserrat_light);
            CustomFont customFont = new CustomFont(typeface);
            ss.setSpan(customFont, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // HintAdapter shows the grey "Select Birth Centre" hint until a centre is chosen. Each
            // row inflates the dropdown layout and shows one centre name.
            HintAdapter adapter = new HintAdapter<String>(EditProfileActivity.this, R.layout.spinner_dropdown_layout,
                    String.valueOf(Html.fromHtml("<font color=\"#d8d8d8\" face=\"montserrat_light\" >" + "Select Birth Centre " + "</font>", Html.FROM_HTML_MODE_LEGACY)), birthCentreList) {
                @Override
                protected View getCustomView(int position, View convertView, ViewGroup parent) {
                    String spinnerTitle = getItem(position);
                    View view = inflateLayout(parent, false);
                    TextView tvSpinnerName = (TextView) view;
                    tvSpinnerName.setText(spinnerTitle);


                    return view;
                }
            };

            // Choosing a centre stores it in editedProfileDTO and hides its error label.
            HintSpinner<String> birthCentreHintSpinner = new HintSpinner<>(
                    birthCentreSpinner,
                    adapter, (position, itemAtPosition) -> {
                editedProfileDTO.setBirthCentre(itemAtPosition);
                tvBirthCentreError.setVisibility(View.GONE);
            });


            birthCentreHintSpinner.init();

            if (editedProfileDTO.getBirthCentre() != null && !editedProfileDTO.getBirthCentre().isEmpty()) {
                // indexOf gives -1 when the chosen centre is absent from this STP's list.
                birthCentreSpinner.setSelection(stpDTO.getPregnantDTO().getBirthCentre().indexOf(editedProfileDTO.getBirthCentre()));
            }

        }
    }

    /**
     * Refreshes stpDTO for the current practice and re-applies the maternity rules. stpDTOList
     * must already have been loaded by findSupportedAgeGroups.
     */
    private void findMaternitySupport() {
        stpDTO = findStpDto();
        checkPregnancyOptionToShow();
    }

    /**
     * Matches the practice's STP code ignoring case. With no match it falls back to the entry
     * coded DEFAULT, and otherwise returns null. The argument to orElse is evaluated eagerly, so
     * the DEFAULT search runs on every call.
     */
    private StpDTO findStpDto() {
        GpPracticeDTO practice = selectedPractice == null ? existingProfileDTO.getGp() : selectedPractice;

        return stpDTOList.stream().filter(stpDTO -> stpDTO.getStpCode().equalsIgnoreCase
                (practice.getInfo().getStpCode())).findAny().orElse(stpDTOList.stream()
                .filter(stpDTO -> stpDTO.getStpCode().equalsIgnoreCase("DEFAULT")).findFirst().orElse(null));

    }

    private void checkPregnancyOptionToShow() {
        // For profiles not for the user themself it returns at once and leaves the section as it
        // is.
        if (existingProfileDTO.getIsMyself() != ProfileEntry._FOR_MYSELF) return;
        if (stpDTO != null && stpDTO.getPregnantDTO().getWeekGroup() != null) {
            // The section shows only when DOB is filled, girl is selected and the age from
            // AgeCalculator, parsed as whole years, is at least the STP's supported age. With a
            // supported age of 16, an age of 15 hides it and 16 shows it.
            if (!DOB.getText().toString().isEmpty() && rBtnGirl.isChecked()) {
                String years = AgeCalculator.calculate(DOB.getText().toString(), true);
                if (Integer.parseInt(years) >= stpDTO.getPregnantDTO().getSupportedAge()) {
                    showHideMaternitySection(View.VISIBLE);
                    populateBirthCentreSpinner();
                } else {
                    showHideMaternitySection(View.GONE);
                }
            } else {
                showHideMaternitySection(View.GONE);
            }
        } else {
            showHideMaternitySection(View.GONE);
        }
    }

    /**
     * GONE hides all three containers. VISIBLE shows the pregnancy question, and shows the due
     * date and birth centre only when Yes is checked; otherwise those two keep their current
     * visibility.
     */
    private void showHideMaternitySection(int visibility) {
        pregnancyContainer.setVisibility(visibility);

        if (visibility == View.GONE) {
            birthCentreContainer.setVisibility(visibility);
            estimatedDobContainer.setVisibility(visibility);
        } else if (visibility == View.VISIBLE && rBtnPregnantYes.isChecked()) {
            birthCentreContainer.setVisibility(visibility);
            estimatedDobContainer.setVisibility(visibility);
        }
    }

    /**
     * Saves in three steps. onPreExecute shows the progress bar. doInBackground, off the main
     * thread, inserts or updates the GP practice row and starts the user PUT. onPostExecute, back
     * on the main thread, updates the profile row and finishes with RESULT_OK, the edited profile
     * JSON and the list position.
     */
    public class DbTask extends AsyncTask<Void, Void, Void> {
        private final String TAG = EditProfileActivity.TAG + ":" + DbTask.class.getSimpleName();

        private final GpPracticeDTO gpPracticeDTO;
        private final ProfileDTO profileDTO;

        private DbTask(GpPracticeDTO gpPracticeDTO, ProfileDTO profileDTO) {
            this.gpPracticeDTO = gpPracticeDTO;
            this.profileDTO = profileDTO;
        }

        @Override
        protected Void doInBackground(Void... nothing) {

            GpPracticeEntity entity = null;
            // If the practice list has not yet arrived from LiveData, entity stays null and the
            // insert branch is taken.
            if (allGpPracticeEntities != null && !allGpPracticeEntities.isEmpty()) {
                // Cached rows are matched by id against the practice's NACS code, ignoring case.
                entity = allGpPracticeEntities.stream().filter(gpPracticeEntity -> gpPracticeEntity.getId().equalsIgnoreCase(gpPracticeDTO.getNacsCode())).findFirst().orElse(null);
            }

            if (entity == null) {
                practiceRepository.insertTask(new GpPracticeEntity(gpPracticeDTO));
            } else {
                practiceRepository.updateTask(new GpPracticeEntity(gpPracticeDTO));
            }

            updateUserItem();
            return null;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.i(TAG, "Entered onPreExecute");
            progressBar.setVisibility(View.VISIBLE);
            Log.i(TAG, "Status dialog shown");
        }

        @Override
        protected void onPostExecute(Void nothing) {
            super.onPostExecute(nothing);
            // The profile row is updated on the main thread through ProfileRepository, after the
            // practice row was handled in the background.
            profileRepository.updateTask(new ProfileEntity(editedProfileDTO));
            final Intent intent = new Intent();
            intent.putExtra("ProfileDTO", new Gson().toJson(editedProfileDTO));
            intent.putExtra("com.quanodex.healthiertogether.POSITION", selectedPosition);
            EditProfileActivity.this.setResult(RESULT_OK, intent);
            finish();
        }
    }

    class UpdateUI implements Runnable {
        public UpdateUI() {
        }

        @Override
        public void run() {

            Intent intent1 = getIntent();
            existingProfileDTO = new ProfileDTO();
            String profileJson = intent1.getStringExtra("ProfileDTO");
            selectedPosition = intent1.getStringExtra("com.quanodex.healthiertogether.POSITION");
            existingProfileDTO = new Gson().fromJson(profileJson, ProfileDTO.class);
            // editedProfileDTO is built from existingProfileDTO and receives every edit; the save
            // handler compares the two with isEquals.
            editedProfileDTO = new ProfileDTO(existingProfileDTO);

            profileFName.setText(existingProfileDTO.getfName());
            rlGpPractice.setVisibility(View.VISIBLE);
            // Checking a pregnancy button fires the rgPregnancy listener, which writes isPregnant
            // into editedProfileDTO, so that object has to be created first.
            if (existingProfileDTO.getIsPregnant() == ProfileEntry._PREGNANT_YES) {
                rBtnPregnantYes.setChecked(true);
            } else if (existingProfileDTO.getIsPregnant() == ProfileEntry._PREGNANT_NO) {
                rBtnPregnantNo.setChecked(true);
            }

            etPracticeName.setText(WordUtils.capitalizeFully(existingProfileDTO.getGp().getInfo().getTitle()));
            DOB.setText(existingProfileDTO.getDob());
            estimatedDob.setText(existingProfileDTO.getEstimatedDob());
            if (!TextUtils.isEmpty(existingProfileDTO.getImagePath())) {
                Glide.with(EditProfileActivity.this).load(existingProfileDTO.getImagePath())
                        .apply(new RequestOptions().override(160, 160))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Both callbacks return false, leaving Glide to handle a failure
                                // or set the image in its usual way.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(profileImageView);
                hasImage.setValue(true);
            } else {
                Glide.with(EditProfileActivity.this).load(Utilities.getRequiredColorVectorImage(existingProfileDTO, 0)).apply(new RequestOptions().override(160, 160))
                        .dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(profileImageView);
                hasImage.setValue(false);
            }

            // Loads stpDTOList and the age hint before findMaternitySupport needs the list.
            findSupportedAgeGroups();

            // Setting sex fires onCheckedChanged. On first creation stpDTO is still null here, so
            // the maternity section stays hidden until findMaternitySupport runs below.
            if (existingProfileDTO.getGender() == ProfileEntry._GENDER_GIRL) {
                rBtnGirl.setChecked(true);
            } else if (existingProfileDTO.getGender() == ProfileEntry._GENDER_BOY) {
                rBtnBoy.setChecked(true);
            } else {
                rBtnOther.setChecked(true);
            }

            // The repositories exist only after this point, so saving and deleting depend on
            // UpdateUI having run.
            practiceRepository = new GpPracticeRepository(getApplication());
            profileRepository = new ProfileRepository(getApplication());

            findMaternitySupport();

            // Each emission replaces the cached practice list that DbTask searches.
            practiceRepository.getAllPractices().observe(EditProfileActivity.this, pEntity -> {
                allGpPracticeEntities = new ArrayList<>();
                allGpPracticeEntities.addAll(pEntity);
            });
        }
    }
}
