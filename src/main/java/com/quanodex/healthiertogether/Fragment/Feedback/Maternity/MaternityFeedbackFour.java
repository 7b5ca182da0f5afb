/*
 * Question four of the maternity flow: a single-choice radio group whose checked label is kept in
 * advisedOption. That label is saved through setAppAdvisedAction when Continue is pressed, and
 * MaternityFeedbackFive is then added on top with a back-stack entry. onCreateView binds the
 * views, then onViewCreated attaches listeners and sets the question, instruction, progress width
 * and a disabled Continue, so Continue stays off until a choice is made.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.FeedbackActivity;
import com.quanodex.healthiertogether.R;

public class MaternityFeedbackFour extends Fragment implements RadioGroup.OnCheckedChangeListener {

    public static final String TAG = "MaternityFeedbackFour";
    private RadioGroup radioGroup;
    private Button btnContinue;
    /**
     * Empty until a radio button is checked; Continue stays disabled while it is empty.
     */
    private String advisedOption = "";
    private Button btnBack;
    private View progressBar;
    private TextView tvQuestion;
    private TextView tvInstructionText;

    public static MaternityFeedbackFour newInstance() {
        return new MaternityFeedbackFour();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maternity_feedback_six, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initVariables();

        // Runs after the listeners are attached, so the disabled Continue set here is the page's
        // starting state.
        updateUI();
    }

    private void initVariables() {
        radioGroup.setOnCheckedChangeListener(this);

        // The chosen label is stored only on Continue; going back does not save it.
        btnContinue.setOnClickListener(v -> {
            ((FeedbackActivity) requireActivity()).getSharedViewModel().getSurveyDto().getMaternityFeedback().setAppAdvisedAction(advisedOption);
            Fragment fragment = MaternityFeedbackFive.newInstance();

            ((FeedbackActivity) requireActivity()).getFm().beginTransaction()
                    .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right).add(R.id.fragment_container, fragment, "2").show(fragment).
                    addToBackStack(TAG).commit();
        });

        btnBack.setOnClickListener(view -> {
            ((FeedbackActivity) requireActivity()).onBackPressed();
        });
    }

    private void updateUI() {
        ConstraintLayout.LayoutParams params = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) progressBar.getLayoutParams();
        // 0.44 of the constrained width marks this page's progress, slightly less than the 0.5
        // used by page five.
        params.matchConstraintPercentWidth = .44f;
        progressBar.requestLayout();

        tvQuestion.setText(R.string.question4Maternity);
        tvInstructionText.setText("Please select one");
        btnContinue.setEnabled(false);
    }

    private void initViews(View view) {
        progressBar = view.findViewById(R.id.progress_bar);
        tvQuestion = view.findViewById(R.id.tv_question);
        radioGroup = view.findViewById(R.id.rg_answer);
        tvInstructionText = view.findViewById(R.id.tv_instruction);
        btnContinue = view.findViewById(R.id.btn_continue);
        btnBack = view.findViewById(R.id.btn_back);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's current checked id instead of checkedId; after a user selection both
        // name the same button.
        RadioButton rb = group.findViewById(group.getCheckedRadioButtonId());

        advisedOption = rb.getText().toString();

        // Continue is enabled once the checked button's label is non-empty.
        btnContinue.setEnabled(!advisedOption.isEmpty());
    }
}
