/*
 * Shows the second "About you" profile page and collects the relationship to the profile holder,
 * an ethnic group and its subgroup, how the user heard about the app, and first-language details,
 * with earlier answers restored from Constants.getAboutYouPreferences. onCreate binds views,
 * parses the ProfileEntity passed as JSON in the "ProfileDTO" extra, then builds the spinners and
 * radio groups, with this activity as their listener. The spinner, radio and text callbacks store
 * the current answers in shared fields and set or clear one error flag per question. The save
 * button checks those flags and the radio states, shows every failing error text together, and
 * only when none fail writes the answers back to preferences and finishes with RESULT_OK. onPause
 * and onResume start and stop the application's transition timer, and onResume calls
 * Utilities.restart when the app preferences report the app was in the background.
 */
package com.quanodex.healthiertogether.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.quanodex.healthiertogether.DatabaseModel.HealthierTogetherContract.ProfileEntry;
import com.quanodex.healthiertogether.Entity.ProfileEntity;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance listens to all four spinners, both radio groups and the specific-language field,
 * and tells the sources apart by their view ids.
 */
public class CreateProfile2Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener,
        RadioGroup.OnCheckedChangeListener, TextWatcher {

    /**
     * Placeholder at index 0 of every spinner. Matching this text means the question is
     * unanswered; saveDataToPreference turns it into an empty string only for the relationship.
     */
    public static final String SELECT_AN_OPTION = "Select an option";
    private ProfileEntity profileEntity;
    /**
     * All flags start true, so save stays blocked until a spinner callback reports a real choice.
     * relationshipError is cleared at setup for a profile made for oneself, and subGpError is
     * cleared when "Prefer not to say" is chosen.
     */
    boolean ethnicityError = true, aboutAppError = true, subGpError = true, relationshipError = true;
    /**
     * Current answers as last reported by the callbacks. firstLang stays empty until a button in
     * rgFirstLang is checked, and specificLang mirrors etSpecificLang.
     */
    private String ethnicity = SELECT_AN_OPTION, aboutApp = SELECT_AN_OPTION, subGp = SELECT_AN_OPTION, relationship = SELECT_AN_OPTION, firstLang = "",
            specificLang = "";
    /**
     * Set only by the rgDiffLang branch of onCheckedChanged.
     */
    private boolean preferAppInDiffLang = false;
    /**
     * Shared by all four adapters. It is loaded when a position-0 drop-down row is built, and
     * later rows reuse whatever value was loaded last.
     */
    private Typeface tf;

    private ImageView firstImage, secImage;
    private Spinner spinnerEthnicBg, spinnerAboutApp, spinnerSubGp, spinnerRelationship;
    private TextView tvAboutAppError, tvEthnicityError, tvFirstLangError, tvDiffLangError, tvSpecifyLangError, tvSubGpError,
            tvRelationshipError;
    private EditText etSpecificLang;
    private LinearLayout llSpecificLang, llSubGroupContainer, llPrefLangContainer, llRelationContainer;
    private RadioGroup rgFirstLang, rgDiffLang;
    private RadioButton rBtnEnglish, rBtnOther, rBtnYes, rBtnNo;

    /**
     * Relationship options. Their order must match the indexes used in
     * populateRelationshipSpinner, where index 0 is the placeholder.
     */
    public static final String _MOTHER = "Mother";
    public static final String _FATHER = "Father";
    public static final String _RELATIVE = "Relative";
    public static final String _GUARDIAN = "Guardian";
    public static final String _OTHER = "Other";

    /**
     * "Heard about the app" options, listed in the order of the indexes in
     * populateAboutAppSpinner.
     */
    private static final String GP_PRACTICE = "GP Practice";
    private static final String MIDWIFE_HEALTH_VISITOR = "Midwife or Health Visitor";
    private static final String HOSPITAL = "Hospital";
    private static final String PHARMACY = "Pharmacy";
    private static final String PRE_SCHOOL_NURSERY = "Pre-school/Nursery";
    private static final String SCHOOL = "School";
    private static final String FRIEND_FAMILY = "Friend or Family";
    private static final String PLAY_STORE = "Play Store";
    private static final String SEARCH_ENGINE = "Search Engine";
    private static final String SOCIAL_MEDIA = "Social Media";
    private static final String OTHER = "Other";

    /**
     * Top-level ethnic groups. They drive which subgroup list setupSubGpSpinner builds, and
     * _NOT_TO_SAY also hides the subgroup question.
     */
    private static final String _WHITE = "White";
    private static final String _MIXED_MULTI = "Mixed or Multiple ethnic groups";
    private static final String _ASIAN_ASIAN_BRITISH = "Asian or Asian British";
    private static final String _BLACK_AFRICAN_CARIBBEAN = "Black, African, Caribbean or Black British";
    private static final String _OTHER_ETHNIC_GP = "Other ethnic group";
    private static final String _NOT_TO_SAY = "Prefer not to say";

    /**
     * Subgroups for _WHITE. The blocks that follow are the subgroups for each of the other groups.
     */
    private static final String _ENG_WEL_SCT_NIR = "English, Welsh, Scottish, Northern Irish or British";
    private static final String _IRISH = "Irish";
    private static final String _GYPSY = "Gypsy or Irish Traveller";
    private static final String _OTHER_WHITE = "Any other White background";

    private static final String _WHITE_BLACK_CARI = "White and Black Caribbean";
    private static final String _WHITE_BLACK_AFRICAN = "White and Black African";
    private static final String _WHITE_ASIAN = "White and Asian";
    private static final String _MIXED_MULTI_BG = "Any other Mixed or Multiple ethnic background";

    private static final String _INDIAN = "Indian";
    private static final String _PAK = "Pakistani";
    private static final String _BANGLA = "Bangladeshi";
    private static final String _CHINEASE = "Chinese";
    private static final String _OTHER_ASIAN = "Any other Asian background";

    private static final String _AFRICAN = "African";
    private static final String _CARIBBEAN = "Caribbean";
    private static final String _OTHER_BLACK = "Any other Black, African or Caribbean background";

    private static final String _ARAB = "Arab";
    private static final String _OTHER_ETHNIC_SUB_GP = "Any other ethnic group";

    /**
     * Stored as firstLang when the English button is checked, and compared ignoring case when
     * restoring the saved first language.
     */
    public static final String _ENGLISH = "English";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_profile2);

        // Must run first, because every later step reads the view fields it assigns.
        initViews();
        initToolbar();
        initBanner();
        // Parsed before populateUI because setupRelationshipSpinner reads getIsMyself from it.
        profileEntity = new Gson().fromJson(getIntent().getStringExtra("ProfileDTO"), ProfileEntity.class);
        spinnerEthnicBg.setGravity(Gravity.START);
        spinnerAboutApp.setGravity(Gravity.START);
        spinnerSubGp.setGravity(Gravity.START);
        spinnerRelationship.setGravity(Gravity.START);

        // Builds and restores the widgets. Listeners are wired inside it before saved values are
        // applied, so restoring goes through the same callbacks as user input.
        populateUI();
        setupBtnSave();
        setupDisclaimer();
    }

    private void populateUI() {
        // Registered before populateLanguage checks a saved button, so the check runs
        // onCheckedChanged, which sets firstLang and shows the language containers.
        rgFirstLang.setOnCheckedChangeListener(this);
        rgDiffLang.setOnCheckedChangeListener(this);
        // Added before any setText from preferences, so afterTextChanged copies the restored text
        // into specificLang.
        etSpecificLang.addTextChangedListener(this);
        setupRelationshipSpinner();
        // Must come before setupSubGpSpinner, because populateEthnicBg sets the ethnicity field
        // that picks the subgroup list.
        setupEthnicSpinner();
        setupAboutAppSpinner();
        setupSubGpSpinner();
        populateLanguage();
    }

    private void populateLanguage() {
        // Only a saved "English" or "Other" (any case) checks a button. Any other value leaves
        // both unchecked, so saving shows the first-language error.
        if (!Constants.getAboutYouPreferences(this).getFirstLanguage().isEmpty()) {
            if (Constants.getAboutYouPreferences(this).getFirstLanguage().equalsIgnoreCase(_ENGLISH)) {
                rBtnEnglish.setChecked(true);
            } else if (Constants.getAboutYouPreferences(this).getFirstLanguage().equalsIgnoreCase(_OTHER)) {
                rBtnOther.setChecked(true);
            }
        }
    }

    private void initViews() {
        firstImage = findViewById(R.id.iv_first);
        secImage = findViewById(R.id.iv_second);

        spinnerEthnicBg = findViewById(R.id.spinnerEthnicBg);
        spinnerAboutApp = findViewById(R.id.spinnerAboutApp);
        spinnerSubGp = findViewById(R.id.spinnerSubGp);
        spinnerRelationship = findViewById(R.id.spinnerRelationship);

        tvAboutAppError = findViewById(R.id.tv_question_error1);
        tvEthnicityError = findViewById(R.id.tv_question_error2);
        tvSubGpError = findViewById(R.id.tv_question_error3);
        tvFirstLangError = findViewById(R.id.tv_first_lang_error);
        tvDiffLangError = findViewById(R.id.tv_diff_lang_error);
        tvSpecifyLangError = findViewById(R.id.tv_specific_lang_error);
        tvRelationshipError = findViewById(R.id.tv_relation_error);

        etSpecificLang = findViewById(R.id.et_specific_lang);
        llSpecificLang = findViewById(R.id.ll_spacify_container);
        llSubGroupContainer = findViewById(R.id.dropdown_container3);
        llPrefLangContainer = findViewById(R.id.ll_pref_lang_container);
        llRelationContainer = findViewById(R.id.dropdown_relation_container);

        rgFirstLang = findViewById(R.id.rg_first_lang);
        rBtnEnglish = findViewById(R.id.radio_english);
        rBtnOther = findViewById(R.id.radio_other);

        rgDiffLang = findViewById(R.id.rg_diff_lang);
        rBtnYes = findViewById(R.id.radio_yes);
        rBtnNo = findViewById(R.id.radio_no);
    }

    /**
     * Replaces the toolbar title with the action_bar layout. The title and back views are looked
     * up after setCustomView has inflated them.
     */
    private void initToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(R.layout.action_bar);
        }
        TextView tvToolbarTitle = findViewById(R.id.action_bar_title);
        tvToolbarTitle.setText(R.string.about_you);
        ImageView ivBack = findViewById(R.id.iv_back);
        // Goes back without calling setResult, so the caller gets the activity's default cancelled
        // result.
        ivBack.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Sets the two header images to the drawables for this page.
     */
    private void initBanner() {
        firstImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_tick_blue));
        secImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_two_blue));
    }

    private void setupRelationshipSpinner() {

        // For a profile made for oneself, the question is hidden and counted as answered.
        // Returning here leaves the spinner without an adapter or listener, so relationship stays
        // the placeholder and is saved as an empty string.
        if (profileEntity.getIsMyself() == ProfileEntry._FOR_MYSELF) {
            llRelationContainer.setVisibility(View.GONE);
            relationshipError = false;
            return;
        }

        List<String> options = new ArrayList<>();
        options.add(SELECT_AN_OPTION);
        options.add(_MOTHER);
        options.add(_FATHER);
        options.add(_RELATIVE);
        options.add(_GUARDIAN);
        options.add(_OTHER);

        // Every spinner below uses this adapter pattern. getView removes left padding from the
        // collapsed view, and getDropDownView greys out the placeholder row.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(CreateProfile2Activity.this, R.layout.custom_spinner_item, options) {
            @Override
            public View getView(final int position, final View convertView, final ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                view.setPadding(0, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
                return view;
            }

            @Override
            public View getDropDownView(final int position, View convertView, final ViewGroup parent) {
                // Drop-down rows are built through super.getView, which uses custom_spinner_item,
                // the same layout set as the drop-down resource.
                final TextView view = (TextView) super.getView(position, convertView, parent);

                if (position == 0) {
                    tf = Typeface.createFromAsset(getAssets(), "font/montserrat_light.ttf");
                    view.setTextColor(ContextCompat.getColor(CreateProfile2Activity.this, R.color.color_hint));
                } else {
                    view.setTypeface(tf);
                    view.setTextColor(ContextCompat.getColor(CreateProfile2Activity.this, R.color.color_slate_grey));
                }

                return view;
            }
        };
        adapter.setDropDownViewResource(R.layout.custom_spinner_item);
        spinnerRelationship.setAdapter(adapter);
        // Shifts the drop-down sideways by the _6ssp dimension, truncated to whole pixels.
        spinnerRelationship.setDropDownHorizontalOffset((int) getResources().getDimension(R.dimen._6ssp));
        // The saved selection is applied before the listener is attached. The error flags are
        // cleared only when the spinner later reports that selection through onItemSelected.
        populateRelationshipSpinner();
        spinnerRelationship.setOnItemSelectedListener(this);
    }

    private void populateRelationshipSpinner() {
        // Maps the saved text to its list index. For example, a saved "Guardian" selects index 4,
        // and an unknown or empty value selects the placeholder at 0.
        switch (Constants.getAboutYouPreferences(this).getRelationship()) {
            case _MOTHER:
                spinnerRelationship.setSelection(1);
                break;
            case _FATHER:
                spinnerRelationship.setSelection(2);
                break;
            case _RELATIVE:
                spinnerRelationship.setSelection(3);
                break;
            case _GUARDIAN:
                spinnerRelationship.setSelection(4);
                break;
            case _OTHER:
                spinnerRelationship.setSelection(5);
                break;
            default:
                spinnerRelationship.setSelection(0);
                break;
        }
        // Read back from the spinner, so an unrecognised saved value leaves relationship as the
        // placeholder.
        relationship = spinnerRelationship.getSelectedItem().toString();
    }

    private void setupEthnicSpinner() {
        List<String> options = new ArrayList<>();
        options.add(SELECT_AN_OPTION);
        options.add(_WHITE);
        options.add(_MIXED_MULTI);
        options.add(_ASIAN_ASIAN_BRITISH);
        options.add(_BLACK_AFRICAN_CARIBBEAN);
        options.add(_OTHER_ETHNIC_GP);
        options.add(_NOT_TO_SAY);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(CreateProfile2Activity.this, R.layout.custom_spinner_item, options) {
            @Override
            public View getDropDownView(final int position, View convertView, final ViewGroup parent) {
                final TextView view = (TextView) super.getView(position, convertView, parent);
                if (position == 0) {
                    tf = Typeface.createFromAsset(getAssets(), "font/montserrat_light.ttf");
                    view.setTextColor(ContextCompat.getColor(CreateProfile2Activity.this, R.color.color_hint));
                } else {
                    view.setTypeface(tf);
                    view.setTextColor(ContextCompat.getColor(CreateProfile2Activity.this, R.color.color_slate_grey));
                }
                return view;
            }

            @NonNull
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                view.setPadding(0, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
                return view;
            }
        };
        adapter.setDropDownViewResource(R.layout.custom_spinner_item);
        spinnerEthnicBg.setAdapter(adapter);
        spinnerEthnicBg.setDropDownHorizontalOffset((int) getResources().getDimension(R.dimen._6ssp));
        populateEthnicBg();
        spinnerEthnicBg.setOnItemSelectedListener(this);
    }

    private void populateEthnicBg() {
        // A saved "Prefer not to say" selects index 6, and anything unmatched selects index 0.
        switch (Constants.getAboutYouPreferences(this).getEthnicityGroup()) {
            case _WHITE:
                spinnerEthnicBg.setSelection(1);
                break;
            case _MIXED_MULTI:
                spinnerEthnicBg.setSelection(2);
                break;
            case _ASIAN_ASIAN_BRITISH:
                spinnerEthnicBg.setSelection(3);
                break;
            case _BLACK_AFRICAN_CARIBBEAN:
                spinnerEthnicBg.setSelection(4);
                break;
            case _OTHER_ETHNIC_GP:
                spinnerEthnicBg.setSelection(5);
                break;
            case _NOT_TO_SAY:
                spinnerEthnicBg.setSelection(6);
                break;
            default:
                spinnerEthnicBg.setSelection(0);
                break;
        }
        // setupSubGpSpinner runs right after this and uses this value to build the first subgroup
        // list.
        ethnicity = spinnerEthnicBg.getSelectedItem().toString();
    }

    private void setupAboutAppSpinner() {
        List<String> options = new ArrayList<>();
        options.add(SELECT_AN_OPTION);
        options.add(GP_PRACTICE);
        options.add(MIDWIFE_HEALTH_VISITOR);
        options.add(HOSPITAL);
        options.add(PHARMACY);
        options.add(PRE_SCHOOL_NURSERY);
        options.add(SCHOOL);
        options.add(FRIEND_FAMILY);
        options.add(PLAY_STORE);
        options.add(SEARCH_ENGINE);
        options.add(SOCIAL_MEDIA);
        options.add(OTHER);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(CreateProfile2Activity.this, R.layout.custom_spinner_item, options) {
            @Override
            public View getDropDownView(final int position, View convertView, final ViewGroup parent) {
                final TextView view = (TextView) super.getView(position, convertView, parent);
                if (position == 0) {
                    tf = Typeface.createFromAsset(getAssets(), "font/montserrat_light.ttf");
                    view.setTextColor(ContextCompat.getColor(CreateProfile2Activity.this, R.color.color_hint));
                } else {
                    view.setTypeface(tf);
                    view.setTextColor(ContextCompat.getColor(CreateProfile2Activity.this, R.color.color_slate_grey));
                }
                return view;
            }

            @NonNull
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                view.setPadding(0, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
                return view;
            }
        };
        adapter.setDropDownViewResource(R.layout.custom_spinner_item);
        spinnerAboutApp.setAdapter(adapter);
        spinnerAboutApp.setDropDownHorizontalOffset((int) getResources().getDimension(R.dimen._6ssp));
        populateAboutAppSpinner();
        spinnerAboutApp.setOnItemSelectedListener(this);
    }

    private void populateAboutAppSpinner() {
        // For example, a saved "Play Store" selects index 8 of the twelve entries.
        switch (Constants.getAboutYouPreferences(this).getHearAboutApp()) {
            case GP_PRACTICE:
                spinnerAboutApp.setSelection(1);
                break;
            case MIDWIFE_HEALTH_VISITOR:
                spinnerAboutApp.setSelection(2);
                break;
            case HOSPITAL:
                spinnerAboutApp.setSelection(3);
                break;
            case PHARMACY:
                spinnerAboutApp.setSelection(4);
                break;
            case PRE_SCHOOL_NURSERY:
                spinnerAboutApp.setSelection(5);
                break;
            case SCHOOL:
                spinnerAboutApp.setSelection(6);
                break;
            case FRIEND_FAMILY:
                spinnerAboutApp.setSelection(7);
                break;
            case PLAY_STORE:
                spinnerAboutApp.setSelection(8);
                break;
            case SEARCH_ENGINE:
                spinnerAboutApp.setSelection(9);
                break;
            case SOCIAL_MEDIA:
                spinnerAboutApp.setSelection(10);
                break;
            case OTHER:
                spinnerAboutApp.setSelection(11);
                break;
            default:
                spinnerAboutApp.setSelection(0);
                break;
        }
        aboutApp = spinnerAboutApp.getSelectedItem().toString();
    }

    /**
     * Runs at setup and again whenever onItemSelected reports a new ethnic group. Each run
     * installs a fresh adapter, so the subgroup choice is re-reported through the spinner's own
     * callback.
     */
    private void setupSubGpSpinner() {
        List<String> optionsSubGp = new ArrayList<>();

        if(ethnicity == null) return;
        switch (ethnicity) {
            case _WHITE:
                optionsSubGp.add(SELECT_AN_OPTION);
                optionsSubGp.add(_ENG_WEL_SCT_NIR);
                optionsSubGp.add(_IRISH);
                optionsSubGp.add(_GYPSY);
                optionsSubGp.add(_OTHER_WHITE);
                break;
            case _MIXED_MULTI:
                optionsSubGp.add(SELECT_AN_OPTION);
                optionsSubGp.add(_WHITE_BLACK_CARI);
                optionsSubGp.add(_WHITE_BLACK_AFRICAN);
                optionsSubGp.add(_WHITE_ASIAN);
                optionsSubGp.add(_MIXED_MULTI_BG);
                break;
            case _ASIAN_ASIAN_BRITISH:
                optionsSubGp.add(SELECT_AN_OPTION);
                optionsSubGp.add(_INDIAN);
                optionsSubGp.add(_PAK);
                optionsSubGp.add(_BANGLA);
                optionsSubGp.add(_CHINEASE);
                optionsSubGp.add(_OTHER_ASIAN);
                break;
            case _BLACK_AFRICAN_CARIBBEAN:
                optionsSubGp.add(SELECT_AN_OPTION);
                optionsSubGp.add(_AFRICAN);
                optionsSubGp.add(_CARIBBEAN);
                optionsSubGp.add(_OTHER_BLACK);
                break;
            case _OTHER_ETHNIC_GP:
                optionsSubGp.add(SELECT_AN_OPTION);
                optionsSubGp.add(_ARAB);
                optionsSubGp.add(_OTHER_ETHNIC_SUB_GP);
                break;
            // Covers the placeholder and "Prefer not to say". The list then holds only the
            // placeholder.
            default:
                optionsSubGp.add(SELECT_AN_OPTION);
                break;
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(CreateProfile2Activity.this, R.layout.custom_spinner_item, optionsSubGp) {
            @Override
            public View getDropDownView(final int position, View convertView, final ViewGroup parent) {
                final TextView view = (TextView) super.getView(position, convertView, parent);
                if (position == 0) {
                    tf = Typeface.createFromAsset(getAssets(), "font/montserrat_light.ttf");
                    view.setTextColor(ContextCompat.getColor(CreateProfile2Activity.this, R.color.color_hint));
                } else {
                    view.setTypeface(tf);
                    view.setTextColor(ContextCompat.getColor(CreateProfile2Activity.this, R.color.color_slate_grey));
                }
                return view;
            }

            @NonNull
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                view.setPadding(0, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
                return view;
            }
        };
        adapter.setDropDownViewResource(R.layout.custom_spinner_item);
        spinnerSubGp.setAdapter(adapter);
        spinnerSubGp.setDropDownHorizontalOffset((int) getResources().getDimension(R.dimen._6ssp));
        // Applied before the listener is attached, the same way as for the other spinners.
        populateSubGpSpinner(optionsSubGp);
        spinnerSubGp.setOnItemSelectedListener(this);
    }

    /**
     * Selects the first entry equal, ignoring case, to the saved subgroup. For example, a saved
     * "Irish" under White selects index 2. With no match, for instance after switching to an Asian
     * group, the spinner keeps the adapter's default position and subGp stays unanswered.
     */
    private void populateSubGpSpinner(List<String> optionsSubGp) {
        String ethnicitySubGroup = Constants.getAboutYouPreferences(this).getEthnicitySubGroup();
        if(!ethnicitySubGroup.isEmpty()){
            for (int i = 0; i< optionsSubGp.size(); i++){
                if(ethnicitySubGroup.equalsIgnoreCase(optionsSubGp.get(i))){
                    spinnerSubGp.setSelection(i);
                    return;
                }
            }
        }
    }


    private void setupBtnSave() {
        Button btnSave = findViewById(R.id.btn_save_profile);
        // Every check runs without returning early, so all failing questions show their error text
        // at once.
        btnSave.setOnClickListener(view -> {

            boolean hasError = false;

            if (relationshipError) {
                hasError = true;
                tvRelationshipError.setVisibility(View.VISIBLE);
            }
            if (ethnicityError) {
                hasError = true;
                tvEthnicityError.setVisibility(View.VISIBLE);
            }

            if (subGpError) {
                hasError = true;
                tvSubGpError.setVisibility(View.VISIBLE);
            }

            if (aboutAppError) {
                hasError = true;
                tvAboutAppError.setVisibility(View.VISIBLE);
            }

            // Neither language button checked gives the first-language error. "Other" with an
            // empty specific-language field gives the specify error instead.
            if (rBtnEnglish.isChecked() || rBtnOther.isChecked()) {
                if (rBtnOther.isChecked()) {
                    if (etSpecificLang.getText().toString().isEmpty()) {
                        hasError = true;
                        tvSpecifyLangError.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                hasError = true;
                tvFirstLangError.setVisibility(View.VISIBLE);
            }

            // The yes/no question applies only when the first language is "Other".
            if (rBtnOther.isChecked()) {
                if (!(rBtnYes.isChecked() || rBtnNo.isChecked())) {
                    hasError = true;
                    tvDiffLangError.setVisibility(View.VISIBLE);
                }
            }

            if (hasError) {
                return;
            }

            // Writes the answers to preferences before finishing, so the caller sees the stored
            // values once RESULT_OK arrives.
            saveDataToPreference();

            setResultsBack();
        });
    }

    private void setupDisclaimer() {
        TextView tvFbDisclaimer = findViewById(R.id.disclaimer);
        String startText = "By creating this profile you are agreeing to our ";
        String stopText = "privacy and legal policy.";
        String finalString = startText + stopText;

        // The offsets come from the two strings: the start text is 49 characters, so 0–49 is
        // greyed, and the 25-character link text fills 49–74, the full length.
        SpannableString ss = new SpannableString(finalString);
        int color = ContextCompat.getColor(this, R.color.color_warm_grey);
        ss.setSpan(new ForegroundColorSpan(color), 0, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {

                // Opens the policy screen with the "from_create_profile" action so it can tell
                // where it was opened from.
                Intent intent = new Intent(CreateProfile2Activity.this, PrivacyPolicyActivity.class);
                intent.setAction("from_create_profile");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the bluish colour without the usual underline.
                ds.setColor(ContextCompat.getColor(CreateProfile2Activity.this, R.color.color_bluish));
                ds.setUnderlineText(false);
            }

        };
        ss.setSpan(clickableSpan, 49, 74, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvFbDisclaimer.setText(ss);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tvFbDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void saveDataToPreference() {
        // Only the relationship maps the placeholder to an empty string. Validation has already
        // kept the other spinner answers from being the placeholder.
        if (!relationship.equalsIgnoreCase(SELECT_AN_OPTION))
            Constants.getAboutYouPreferences(this).setRelationship(relationship);
        else
            Constants.getAboutYouPreferences(this).setRelationship("");

        Constants.getAboutYouPreferences(this).setHearAboutApp(aboutApp);
        Constants.getAboutYouPreferences(this).setEthnicityGroup(ethnicity);
        // When the group is "Prefer not to say", the subgroup is stored as the same text rather
        // than the hidden spinner's last value.
        if (ethnicity.equals(_NOT_TO_SAY))
            Constants.getAboutYouPreferences(this).setEthnicitySubGroup(_NOT_TO_SAY);
        else
            Constants.getAboutYouPreferences(this).setEthnicitySubGroup(subGp);
        Constants.getAboutYouPreferences(this).setFirstLanguage(firstLang);
        // The preferred language and app-in-another-language answer are written only when the
        // first language is not English, so earlier stored values stay untouched when English is
        // chosen.
        if (!firstLang.equalsIgnoreCase(_ENGLISH)) {
            Constants.getAboutYouPreferences(this).setPreferredLanguage(specificLang);
            Constants.getAboutYouPreferences(this).setAppInDiffLang(preferAppInDiffLang);
        }
    }

    /**
     * Returns an empty data intent with RESULT_OK and closes the page.
     */
    private void setResultsBack() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Branches on the reporting spinner's id. Each branch stores the chosen text and sets that
        // question's flag. Error texts are hidden with INVISIBLE, so the layout space is kept.
        int spinnerId = adapterView.getId();
        if (spinnerId == R.id.spinnerRelationship) {
            relationship = adapterView.getItemAtPosition(position).toString();
            if (!relationship.equals(SELECT_AN_OPTION)) {
                relationshipError = false;
                tvRelationshipError.setVisibility(View.INVISIBLE);
            } else {
                relationshipError = true;
            }
        } else if (spinnerId == R.id.spinnerAboutApp) {
            aboutApp = adapterView.getItemAtPosition(position).toString();
            if (!aboutApp.equals(SELECT_AN_OPTION)) {
                aboutAppError = false;
                tvAboutAppError.setVisibility(View.INVISIBLE);
            } else {
                aboutAppError = true;
            }
        } else if (spinnerId == R.id.spinnerEthnicBg) {
            ethnicity = adapterView.getItemAtPosition(position).toString();
            if (!ethnicity.equals(SELECT_AN_OPTION)) {
                ethnicityError = false;
                tvEthnicityError.setVisibility(View.INVISIBLE);
                // A real group rebuilds the subgroup list, and its spinner then reports its own
                // selection. "Prefer not to say" hides the subgroup question and counts it as
                // answered.
                if (!ethnicity.equals(_NOT_TO_SAY)) {
                    setupSubGpSpinner();
                    llSubGroupContainer.setVisibility(View.VISIBLE);
                } else {
                    llSubGroupContainer.setVisibility(View.GONE);
                    subGpError = false;
                }
            } else {
                // Choosing the placeholder hides the subgroup question. Save is still blocked by
                // ethnicityError.
                llSubGroupContainer.setVisibility(View.GONE);
                ethnicityError = true;
            }
        } else if (spinnerId == R.id.spinnerSubGp) {
            subGp = adapterView.getItemAtPosition(position).toString();
            if (!subGp.equals(SELECT_AN_OPTION)) {
                subGpError = false;
                tvSubGpError.setVisibility(View.INVISIBLE);
            } else {
                subGpError = true;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        // Any choice in this group hides the first-language error.
        if (radioGroup.getId() == R.id.rg_first_lang) {
            tvFirstLangError.setVisibility(View.INVISIBLE);
            if (checkedId == R.id.radio_english) {
                llSpecificLang.setVisibility(View.GONE);
                llPrefLangContainer.setVisibility(View.GONE);
                firstLang = _ENGLISH;
            } else if (checkedId == R.id.radio_other) {
                // Choosing "Other" shows the language fields and fills them from preferences.
                // populateIsHtInDiffLang checks a yes/no button, which re-enters this method
                // through the rg_diff_lang branch and sets preferAppInDiffLang.
                llSpecificLang.setVisibility(View.VISIBLE);
                llPrefLangContainer.setVisibility(View.VISIBLE);
                populateSpecificPreferredLang();
                populateIsHtInDiffLang();
                firstLang = _OTHER;
            }
        } else if (radioGroup.getId() == R.id.rg_diff_lang) {
            // Yes and No set preferAppInDiffLang to true or false.
            tvDiffLangError.setVisibility(View.INVISIBLE);
            if (checkedId == R.id.radio_yes) {
                preferAppInDiffLang = true;
            } else if (checkedId == R.id.radio_no) {
                preferAppInDiffLang = false;
            }
        }
    }

    /**
     * Always checks one of the two buttons, so the different-language error can only come from a
     * missing check.
     */
    private void populateIsHtInDiffLang() {
        if (Constants.getAboutYouPreferences(this).isAppInDiffLang()) {
            rBtnYes.setChecked(true);
        } else {
            rBtnNo.setChecked(true);
        }
    }

    private void populateSpecificPreferredLang() {
        if (!Constants.getAboutYouPreferences(this).getPreferredLanguage().isEmpty()) {
            // setText fires afterTextChanged, which copies the restored text into specificLang.
            etSpecificLang.setText(Constants.getAboutYouPreferences(this).getPreferredLanguage());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only non-empty text hides the error. Clearing the field does not show it again, but the
        // save check re-tests the text.
        if (!s.toString().isEmpty()) {
            tvSpecifyLangError.setVisibility(View.INVISIBLE);
        }
        specificLang = s.toString();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Starts the application's transition timer when this page leaves the foreground.
        MyApplication.getInstance().startActivityTransitionTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the app preferences mark the app as having been in the background, Utilities.restart
        // runs before the timer is stopped.
        if (Constants.getAppPreferences(getApplicationContext()).wasInBackground()) {
            Utilities.restart(this);
        }
        MyApplication.getInstance().stopActivityTransitionTimer();
    }

}
