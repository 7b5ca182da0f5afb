/*
 * First page of the maternity feedback flow, asking how often the app was used. Each radio id maps
 * to a fixed answer string kept in appUsed. Continue writes that string through setAppUsage and
 * then adds MaternityFeedbackTwo on top with a back-stack entry. Views are bound in onCreateView,
 * and onViewCreated attaches the listeners and sets the question text with Continue disabled until
 * a choice is made.
 */
package com.quanodex.healthiertogether.Fragment.Feedback.Maternity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.FeedbackActivity;
import com.quanodex.healthiertogether.R;

public class MaternityFeedbackOne extends Fragment implements RadioGroup.OnCheckedChangeListener {

    public static final String TAG = "MaternityFeedbackOne";

    private RadioGroup radioGroup;
    private Button btnContinue;
    /**
     * Stored answer; it stays empty until one of the four known radio buttons is checked.
     */
    private String appUsed = "";
    private Button btnBack;
    private View progressBar;
    private TextView tvQuestion;


    public static MaternityFeedbackOne newInstance() {
        return new MaternityFeedbackOne();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_maternity_feedback_one, container, false);

        initViews(view);

        return view;
    }

    private void initViews(View view) {
        progressBar = view.findViewById(R.id.progress_bar);
        tvQuestion = view.findViewById(R.id.tv_question);
        radioGroup = view.findViewById(R.id.rg_options);
        btnContinue = view.findViewById(R.id.btn_continue);
        btnBack = view.findViewById(R.id.btn_back);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initVariables();

        updateUI();
    }

    private void initVariables() {
        radioGroup.setOnCheckedChangeListener(this);
        // The value is written only when Continue is pressed, so Back leaves the survey's usage
        // answer unchanged.
        btnContinue.setOnClickListener(v -> {
            ((FeedbackActivity) requireActivity()).getSharedViewModel().getSurveyDto().getMaternityFeedback().setAppUsage(appUsed);
            // The next page is added over this one rather than replacing it, and
            // addToBackStack(TAG) lets Back pop it and show this page again.
            Fragment fragment = MaternityFeedbackTwo.newInstance();

            ((FeedbackActivity) requireActivity()).getFm().beginTransaction()
                    .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                    .add(R.id.fragment_container, fragment, "2").show(fragment).
                    addToBackStack(TAG).commit();
        });

        btnBack.setOnClickListener(view -> {
            ((FeedbackActivity) requireActivity()).onBackPressed();
        });
    }

    private void updateUI() {
        tvQuestion.setText(R.string.question1Maternity);
        btnContinue.setEnabled(false);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Answers are fixed strings, not button labels, so the stored value does not follow the
        // layout's text; for example, checking rd_three stores "Three to five times".
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rd_first:
                appUsed = "First Time";
                break;

            case R.id.rd_twice:
                appUsed = "Twice";
                break;

            case R.id.rd_three:
                appUsed = "Three to five times";
                break;

            case R.id.rd_more_than_five:
                appUsed = "More than five times";
                break;

        }

        // An id outside the four cases leaves appUsed as it was, so Continue reflects the last
        // known choice.
        btnContinue.setEnabled(!appUsed.isEmpty());
    }
}
