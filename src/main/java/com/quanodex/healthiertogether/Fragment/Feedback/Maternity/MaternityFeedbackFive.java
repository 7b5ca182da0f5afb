/*
 * Yes/no question page of the maternity flow: two buttons act as a toggle, and the pressed
 * button's text becomes answer. Continue stores whether that text equals YES, ignoring case, as
 * appAdviseFollowed. The same answer picks the next page: MaternityFeedbackSix for yes and
 * MaternityFeedbackFiveN otherwise. That page is added on top of this one and put on the back
 * stack. The page inflates a two-button question layout and sets its own question text and
 * progress width.
 */
package com.quanodex.healthiertogether.Fragment.Feedback.Maternity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.FeedbackActivity;
import com.quanodex.healthiertogether.R;

public class MaternityFeedbackFive extends Fragment {
    public static final String TAG = "MaternityFeedbackFive";
    private TextView question;
    private Button btnPositive, btnNegative, btnContinue, btnBack;
    private View progressBar;
    /**
     * Text of the last pressed button; it stays empty until one is pressed, and an empty value
     * never equals YES.
     */
    private String answer = "";

    public static MaternityFeedbackFive newInstance() {
        return new MaternityFeedbackFive();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maternity_feedback_two, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // -1 means no selection, so only the progress width is set and Continue keeps whatever
        // enabled state the layout gives it.
        updateUI(view, -1);

        question.setText(R.string.question5Maternity);

        btnNegative.setOnClickListener(v -> updateUI(view, R.id.btn_negative));

        btnPositive.setOnClickListener(v -> updateUI(view, R.id.btn_positive));

        btnContinue.setOnClickListener(v -> {
            ((FeedbackActivity) requireActivity()).getSharedViewModel().getSurveyDto().getMaternityFeedback().setAppAdviseFollowed(answer.equalsIgnoreCase("YES"));

            // Choosing the fragment first lets both branches share one transaction; add keeps this
            // page underneath, and addToBackStack(TAG) lets Back pop the new page and reveal this
            // one.
            Fragment fragment;
            // For example, a button labelled "Yes" leads to page six, while "No" or any other
            // label opens the follow-up page that asks why.
            if (answer.equalsIgnoreCase("YES")) {
                fragment = MaternityFeedbackSix.newInstance();
            } else {
                fragment = MaternityFeedbackFiveN.newInstance();
            }

            ((FeedbackActivity) requireActivity()).getFm().beginTransaction()
                    .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                    .add(R.id.fragment_container, fragment, "2").show(fragment).
                    addToBackStack(TAG).commit();
        });

        // Back also saves the current answer, so the survey reflects the selection even when the
        // user leaves backwards.
        btnBack.setOnClickListener(view1 -> {
            ((FeedbackActivity) requireActivity()).getSharedViewModel().getSurveyDto().getMaternityFeedback().setAppAdviseFollowed(answer.equalsIgnoreCase("YES"));

            ((FeedbackActivity) requireActivity()).onBackPressed();
        });
    }

    private void updateUI(View view, int id) {
        ConstraintLayout.LayoutParams params = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) progressBar.getLayoutParams();
        // Sets the bar to half of its constrained width to show this page's place in the flow;
        // requestLayout makes the new width take effect.
        params.matchConstraintPercentWidth = .5f;
        progressBar.requestLayout();
        Button button;
        if (id != -1) {
            button = view.findViewById(id);
            // The button label itself is the stored answer, so changing the label text changes
            // what is compared to YES.
            answer = button.getText().toString();
            button.setSelected(true);

            // Setting both buttons explicitly leaves exactly one of them selected after each
            // press.
            if (id == R.id.btn_negative) {
                btnNegative.setSelected(true);
                btnPositive.setSelected(false);
            } else {
                btnNegative.setSelected(false);
                btnPositive.setSelected(true);
            }

            // Continue is enabled only when the pressed button has non-empty text.
            btnContinue.setEnabled(!TextUtils.isEmpty(answer));
        }
    }

    private void initViews(View view) {
        btnPositive = view.findViewById(R.id.btn_positive);
        btnNegative = view.findViewById(R.id.btn_negative);
        progressBar = view.findViewById(R.id.progress_bar);
        btnContinue = view.findViewById(R.id.btn_continue);
        btnBack = view.findViewById(R.id.btn_back);
        question = view.findViewById(R.id.tv_question);
    }
}
