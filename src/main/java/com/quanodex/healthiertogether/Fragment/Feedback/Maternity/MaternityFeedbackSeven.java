/*
 * Recommendation question of the maternity flow: the checked radio button's label becomes answer.
 * Continue writes that label through setRecommend and adds MaternityFeedbackEight, the final page,
 * on top with a back-stack entry, while Back returns to the previous page. Continue is enabled
 * once a non-empty label has been chosen.
 */
package com.quanodex.healthiertogether.Fragment.Feedback.Maternity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.FeedbackActivity;
import com.quanodex.healthiertogether.R;

public class MaternityFeedbackSeven extends Fragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    public final String TAG = "MaternityFeedbackSeven";
    private Button btnContinue;
    /**
     * Holds the last checked label; it is empty before any choice.
     */
    private String answer = "";

    public static MaternityFeedbackSeven newInstance() {
        return new MaternityFeedbackSeven();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_maternity_feedback_seven, container, false);

        initView(view);
        return view;
    }

    private void initView(View view) {
        RadioGroup radioGroup = view.findViewById(R.id.rg_answer);
        btnContinue = view.findViewById(R.id.btn_continue);
        Button btnBack = view.findViewById(R.id.btn_back);
        radioGroup.setOnCheckedChangeListener(this);
        btnContinue.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Continue and Back share this handler and are told apart by view id.
        if (v.getId() == R.id.btn_continue) {
            ((FeedbackActivity) requireActivity()).getSharedViewModel().getSurveyDto().getMaternityFeedback().setRecommend(answer);

            // The final page is added over this one with animations for both the forward move and
            // the later pop, so Back from page eight slides back to this page.
            MaternityFeedbackEight fragment = MaternityFeedbackEight.newInstance();

            ((FeedbackActivity) requireActivity()).getFm().beginTransaction().setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                    .add(R.id.fragment_container, fragment, "FeedbackFiveFragment").show(fragment).
                    addToBackStack(TAG).commit();
        } else if (v.getId() == R.id.btn_back) {
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton rd = group.findViewById(checkedId);
        String value = rd.getText().toString();
        addOrReplaceValue(value);
        btnContinue.setEnabled(!answer.isEmpty());
    }

    /**
     * Each new choice simply replaces the previous one.
     */
    private void addOrReplaceValue(String value) {
        answer = value;
    }
}
