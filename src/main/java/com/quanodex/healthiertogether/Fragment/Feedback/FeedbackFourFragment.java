/*
 * Shows the survey page that records a single radio answer plus a free-text comment. The chosen
 * button's label goes into index 0 of a list and the comment into index 1. On Continue the list is
 * stored as the why-different-action answer in the pediatric part of the shared survey.
 * FeedbackFiveFragment is then pushed with false, so it shows its Q5 label.
 */
package com.quanodex.healthiertogether.Fragment.Feedback;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.FeedbackActivity;
import com.quanodex.healthiertogether.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackFourFragment extends Fragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, TextWatcher {

    public final String TAG = "FeedbackFourFragment";
    private Button btnContinue;
    /**
     * Index 0 is the selected radio label and index 1 the comment, written only when Continue is
     * pressed.
     */
    private final List<String> answerQuestionFour = new ArrayList<>();
    private EditText edtComments;

    public FeedbackFourFragment() {
        // Required empty public constructor
    }

    public static FeedbackFourFragment newInstance() {
        FeedbackFourFragment fragment = new FeedbackFourFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback_four_new, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        RadioGroup rgAnswers = view.findViewById(R.id.rg_answer);
        btnContinue = view.findViewById(R.id.btn_continue);
        Button btnBack = view.findViewById(R.id.btn_back);
        rgAnswers.setOnCheckedChangeListener(this);
        edtComments = view.findViewById(R.id.et_additional_details);
        edtComments.addTextChangedListener(this);
        btnContinue.setOnClickListener(this);
        btnBack.setOnClickListener(this);

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Uses the checked id passed in to read the button's visible text, so the stored answer is
        // the label the user saw.
        RadioButton radioButton = radioGroup.findViewById(i);
        String answer = radioButton.getText().toString();
        addOrReplaceValue(answer);
        // After any selection the list holds one entry, which is what enables Continue.
        btnContinue.setEnabled(answerQuestionFour.size() > 0);
    }
    private void addOrReplaceValue(String value) {
        // Replaces rather than appends, so switching options never leaves an older label in the
        // list.
        if (answerQuestionFour.size() > 0) {
            answerQuestionFour.set(0, value);
        } else {
            answerQuestionFour.add(value);
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_continue) {
            // An empty box is stored as an empty string, so index 1 always exists after Continue.
            String comments = !TextUtils.isEmpty(edtComments.getText().toString()) ? edtComments.getText().toString() : "";
            // Overwrites the comment if Continue was pressed before and the user came back;
            // otherwise inserts it, which requires the choice at index 0 to be present.
            if (answerQuestionFour.size() >= 2) {
                answerQuestionFour.set(1, comments);
            } else {
                answerQuestionFour.add(1, comments);
            }
            ((FeedbackActivity) requireActivity()).getSharedViewModel().getSurveyDto().getPediatricFeedback().setWhyDiffAction(answerQuestionFour);
            // False keeps the next page labelled Q5 and leaves this page's stored answer in place.
            FeedbackFiveFragment fiveFragment = FeedbackFiveFragment.newInstance(false);
            ((FeedbackActivity) requireActivity()).getFm().beginTransaction()
                    .setCustomAnimations(R.anim.from_right, R.anim.to_left,
                            R.anim.from_left, R.anim.to_right)
                    .add(R.id.fragment_container, fiveFragment, "FeedbackFiveFragment")
                    .show(fiveFragment)
                    .addToBackStack(TAG)
                    .commit();

        } else if (view.getId() == R.id.btn_back) {
            // Returns through the activity's back handling, which undoes the transaction that
            // showed this page.
            requireActivity().onBackPressed();
        }

    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
