/*
 * Shows one survey question as a radio group of health conditions and records which one the user
 * picks before moving on. onCreateView inflates the layout and binds the views, then onViewCreated
 * attaches the listeners and sets the starting UI, so the view fields must be bound before either
 * of those runs. Each check change maps the selected radio id to a text label in selectedCondition
 * and enables Continue once a label exists. Continue copies that label into the pediatric feedback
 * held by the activity's shared view model and stacks FeedbackThreeFragment on top, while Back
 * hands control to the activity's back handling.
 */
package com.quanodex.healthiertogether.Fragment.Feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.FeedbackActivity;
import com.quanodex.healthiertogether.R;

/**
 * This fragment contains the details about the user's health condition
 */
public class FeedbackFragmentTwo extends Fragment implements RadioGroup.OnCheckedChangeListener {
    /***********************************************************************************************
     *                                    |Constants|                                            *
     **********************************************************************************************/
    public static final String TAG = "FeedbackFragmentTwo";


    /***********************************************************************************************
     *                                   |Other Variables|                                        *
     **********************************************************************************************/
    private String selectedCondition = "";


    // Views
    private View progressBar;
    /**
     * Question text and the instruction line under it; both are set in code by updateUI.
     */
    private TextView tvQuestion, tvInstructionText;
    /**
     * Holds every condition option; its check changes drive onCheckedChanged, which reads the
     * selected id from it.
     */
    private RadioGroup radioGroup;
    /**
     * Disabled in updateUI and enabled again only once onCheckedChanged has produced a non-empty
     * condition label.
     */
    private Button btnContinue;
    private Button btnBack;


    /***********************************************************************************************
     *                             |Constructors and Base Methods|                                *
     **********************************************************************************************/

    public static FeedbackFragmentTwo newInstance() {
        // No arguments are passed, so each new instance starts with an empty selectedCondition and
        // a disabled Continue.
        return new FeedbackFragmentTwo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // to the container itself.
        View view = inflater.inflate(R.layout.fragment_feedback_two_new, container, false);
        // Binding happens here so every view field is set before onViewCreated wires listeners and
        // updates the UI.
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached before updateUI, but updateUI then disables Continue, so Continue
        // always starts off when the view is created.
        initVariables();
        updateUI();
    }

    /***********************************************************************************************
     *                                    |Lifecycle Methods|                                     *
     **********************************************************************************************/

    /**
     * At the resume lifecycle hook
     * set this fragment to be the active fragment in the main activity for reference.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((FeedbackActivity) requireActivity()).setActive(this);
    }

    /***********************************************************************************************
     *                                 |Functions, Listeners, Callbacks|                           *
     **********************************************************************************************/

    private void updateUI(){

        // The cast requires progress_bar to sit inside a ConstraintLayout; its width is set as a
        // fraction of the constrained space rather than in pixels.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) progressBar.getLayoutParams();
        // 0.34f makes the bar span 34% of the width available between its constraints.
        layoutParams.matchConstraintPercentWidth = 0.34f;
        // Changing the layout params object in place does not relayout the view on its own, so a
        // layout pass is requested here.
        progressBar.requestLayout();

        // Both texts come from string resources, so wording changes belong in the resources rather
        // than here.
        tvQuestion.setText(R.string.question2Pediatric);
        tvInstructionText.setText(R.string.select_one);
        btnContinue.setEnabled(false);
    }

    /**
     * Initialize variables like listeners
     */
    private void initVariables() {
        // Check change listeners
        radioGroup.setOnCheckedChangeListener(this);

        // Button listeners
        btnContinue.setOnClickListener(view -> {
            ((FeedbackActivity) requireActivity())
                    .getSharedViewModel().getSurveyDto().getPediatricFeedback()
                    .setCondition(selectedCondition);

            // The answer reaches the next screen through the shared view model set just above, not
            // through arguments. The transaction uses add rather than replace, so this fragment
            // stays in the container underneath, and the back stack entry named TAG lets back pop
            // FeedbackThreeFragment to show this one again.
            FeedbackThreeFragment fragment = FeedbackThreeFragment.newInstance();

            ((FeedbackActivity) requireActivity())
                    .getFm().beginTransaction()
                    .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                    .add(R.id.fragment_container, fragment, "2")
                    .show(fragment).addToBackStack(TAG).commit();
        });
        // Delegated to the activity so this button goes through the same onBackPressed handling as
        // the system back key.
        btnBack.setOnClickListener(view -> {
            ((FeedbackActivity) requireActivity()).onBackPressed();
        });

    }

    /**
     * Initiate the XML elements
     *
     * @param view the inflated fragment layout
     */
    private void initViews(@NonNull View view) {

        // Each id must exist in fragment_feedback_two_new; a missing one leaves its field null and
        // fails later when updateUI or initVariables uses it.
        progressBar = view.findViewById(R.id.progress_bar);
        tvQuestion = view.findViewById(R.id.tv_question);
        radioGroup = view.findViewById(R.id.rg_options);
        tvInstructionText = view.findViewById(R.id.tv_instruction);
        btnContinue = view.findViewById(R.id.btn_continue);
        btnBack  = view.findViewById(R.id.btn_back);
    }

    /**
     * OnCheckChange listener for all the condition options
     *
     * @param radioGroup The Radio group being observed
     * @param i          The id of the selected radio button
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        // The id is read from the group rather than taken from the parameter. Ids that match no
        // case, including -1 when the group is cleared, leave the previous label in
        // selectedCondition unchanged.
        int checkedId = radioGroup.getCheckedRadioButtonId();
        // Example: tapping rd_croup sets selectedCondition to "Croup", the exact string later
        // stored as the condition.
        switch (checkedId) {
            case R.id.rd_aa:
                selectedCondition = "Asthma Attack";
                break;
            case R.id.rd_bi:
                selectedCondition = "Breathing Issues";
                break;
            case R.id.rd_brsv:
                selectedCondition = "Bronchiolitis & RSV";
                break;
            case R.id.rd_cc:
                selectedCondition = "Cough & Cold";
                break;
            case R.id.rd_conj:
                selectedCondition = "Conjunctivitis";
                break;
            case R.id.rd_croup:
                selectedCondition = "Croup";
                break;
            case R.id.rd_dv:
                selectedCondition = "Diarrhoea & Vomit";
                break;
            case R.id.rd_ec:
                selectedCondition = "Excessive Crying";
                break;
            case R.id.rd_er:
                selectedCondition = "Earache";
                break;
            case R.id.rd_fever:
                selectedCondition = "Fever";
                break;
            case R.id.rd_fp:
                selectedCondition = "Feeding Problems";
                break;
            case R.id.rd_hdh:
                selectedCondition = "Headache";
                break;
            case R.id.rd_hi:
                selectedCondition = "Head Injury";
                break;
            case R.id.rd_jaundice:
                selectedCondition = "Jaundice";
                break;
            case R.id.rd_lmp:
                selectedCondition = "Limp";
                break;
            case R.id.rd_mng:
                selectedCondition = "Meningitis";
                break;
            case R.id.rd_nb:
                selectedCondition = "Nose Bleeds";
                break;
            case R.id.rd_rash:
                selectedCondition = "Rashes";
                break;
            case R.id.rd_sa:
                selectedCondition = "Strep A";
                break;
            case R.id.rd_se:
                selectedCondition = "Sticky Eyes";
                break;
            case R.id.rd_so:
                selectedCondition = "Swallowed Object";
                break;
            // This option is stored as the literal "Something Else"; this screen collects no
            // further text for it.
            case R.id.rd_something_else:
                selectedCondition = "Something Else";
                break;
            case R.id.rd_sps:
                selectedCondition = "Sepsis";
                break;
            case R.id.rd_st:
                selectedCondition = "Sore Throat";
                break;
            case R.id.rd_sz:
                selectedCondition = "Seizure";
                break;
            case R.id.rd_ta:
                selectedCondition = "Tummy Ache";
                break;
        }


        // Enable continue button if a value is selected
        btnContinue.setEnabled(!selectedCondition.isEmpty());
    }
}
