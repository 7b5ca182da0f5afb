/*
 * Asks the third maternity question as a single choice and keeps the checked button's text in
 * selectedCondition. Views are looked up in onCreateView. Listeners and the starting screen state
 * are set in onViewCreated, which the framework calls afterwards, so the fields are already bound
 * by then. The options offered depend on the gestation value an earlier page stored on the shared
 * survey. Continue writes the choice to the survey's maternity feedback and adds
 * MaternityFeedbackFour to the back stack.
 */
package com.quanodex.healthiertogether.Fragment.Feedback.Maternity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.FeedbackActivity;
import com.quanodex.healthiertogether.R;

public class MaternityFeedbackThree extends Fragment implements RadioGroup.OnCheckedChangeListener {
    public static final String TAG = "MaternityFeedbackThree";
    private View progressBar;
    private Button btnContinue, btnBack;
    private TextView tvQuestion, tvInstructionText;
    private RadioGroup radioGroup;
    /**
     * Starts empty, and Continue stays disabled until a radio pick replaces it.
     */
    private String selectedCondition = "";

    public static MaternityFeedbackThree newInstance() {
        return new MaternityFeedbackThree();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_maternity_feedback_three, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVariables();
        updateUI(view);

    }

    private void initVariables() {
        radioGroup.setOnCheckedChangeListener(this);
        // The condition is written before navigating, so the next page already finds it on the
        // shared survey object.
        btnContinue.setOnClickListener(view ->
        {
            ((FeedbackActivity) requireActivity()).getSharedViewModel().getSurveyDto().getMaternityFeedback().setCondition(selectedCondition);

            // Added on top of this page with the same slide animations as the sibling pages; Back
            // pops the entry saved under TAG.
            MaternityFeedbackFour maternityFeedbackFour = MaternityFeedbackFour.newInstance();
            ((FeedbackActivity) requireActivity()).getFm().beginTransaction()
                    .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                    .add(R.id.fragment_container, maternityFeedbackFour, "2")
                    .show(maternityFeedbackFour)
                    .addToBackStack(TAG)
                    .commit();

        });

        // Back leaves the survey unchanged.
        btnBack.setOnClickListener(v -> ((FeedbackActivity) requireActivity()).onBackPressed());
    }

    private void updateUI(View view) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) progressBar.getLayoutParams();
        // The bar's width is a fraction of its constraint parent, so 0.33 fills about a third of
        // it for this step.
        params.matchConstraintPercentWidth = 0.33f;
        progressBar.requestLayout();

        tvQuestion.setText(R.string.question3Maternity);
        tvInstructionText.setText(R.string.select_one);

        // Gestation is read from the shared survey, so it must be set before this page shows; a
        // value of 18 hides the rd_aa option, while 20 or more keeps it.
        int gestation = ((FeedbackActivity) requireActivity()).getSharedViewModel().getSurveyDto().getMaternityFeedback().getGestation();
        if (gestation < 20) {
            RadioButton radioAA = view.findViewById(R.id.rd_aa);
            radioAA.setVisibility(View.GONE);
        }

        // Disabled until onCheckedChanged records a selection.
        btnContinue.setEnabled(false);

    }


    private void initViews(View view) {
        progressBar = view.findViewById(R.id.progress_bar);
        tvQuestion = view.findViewById(R.id.tv_question);
        radioGroup = view.findViewById(R.id.rg_options);
        tvInstructionText = view.findViewById(R.id.tv_instruction);
        btnContinue = view.findViewById(R.id.btn_continue);
        btnBack = view.findViewById(R.id.btn_back);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        RadioButton radioButton = radioGroup.findViewById(i);
        selectedCondition = radioButton.getText().toString();
        // Any checked button with non-empty text enables Continue.
        btnContinue.setEnabled(!selectedCondition.isEmpty());
    }

}
