/*
 * Follow-up page opened from MaternityFeedbackFive when the answer was not YES. It takes one radio
 * choice and an optional comment and writes them as a two-entry list through setWhyDifferent on
 * the shared survey. It then adds MaternityFeedbackSix on top with a back-stack entry. The radio
 * choice sits at index 0 and the comment at index 1, and Continue becomes enabled as soon as a
 * choice exists.
 */
package com.quanodex.healthiertogether.Fragment.Feedback.Maternity;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.FeedbackActivity;
import com.quanodex.healthiertogether.R;

import java.util.ArrayList;
import java.util.List;

public class MaternityFeedbackFiveN extends Fragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, TextWatcher {
    public final String TAG = "FeedbackFourFragment";
    /**
     * Index 0 holds the checked radio button's text and index 1 holds the comment or an empty
     * string.
     */
    private final List<String> answers = new ArrayList<>();
    private EditText edtComments;
    private Button btnContinue;


    public static MaternityFeedbackFiveN newInstance() {
        return new MaternityFeedbackFiveN();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_maternity_feedback_five_n, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        RadioGroup radioGroup = view.findViewById(R.id.rg_answer);
        btnContinue = view.findViewById(R.id.btn_continue);
        Button btnBack = view.findViewById(R.id.btn_back);
        radioGroup.setOnCheckedChangeListener(this);
        edtComments = view.findViewById(R.id.et_additional_details);
        edtComments.addTextChangedListener(this);
        btnContinue.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_continue) {
            // After a first Continue the list already has two entries, so a second press
            // overwrites the comment instead of adding a third; add at index 1 relies on a radio
            // choice already at index 0.
            if (answers.size() >= 2) {
                answers.set(1, !TextUtils.isEmpty(edtComments.getText().toString()) ? edtComments.getText().toString() : "");
            } else {
                answers.add(1, !TextUtils.isEmpty(edtComments.getText().toString()) ? edtComments.getText().toString() : "");
            }

            ((FeedbackActivity) requireActivity()).getSharedViewModel().getSurveyDto().getMaternityFeedback().setWhyDifferent(answers);

            // Unlike page five, this page always continues to page six, which joins it back to the
            // yes branch.
            Fragment fragment = MaternityFeedbackSix.newInstance();

            ((FeedbackActivity) requireActivity()).getFm().beginTransaction().setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                    .add(R.id.fragment_container, fragment, "FeedbackFiveFragment").show(fragment).
                    addToBackStack(TAG).commit();
        } else if (v.getId() == R.id.btn_back) {
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId names the newly checked button, and its label becomes the answer.
        RadioButton rd = group.findViewById(checkedId);
        String value = rd.getText().toString();
        addOrReplaceValue(value);
        // Once a choice is stored the list is never empty, so Continue stays enabled from the
        // first selection on.
        btnContinue.setEnabled(answers.size() > 0);
    }

    private void addOrReplaceValue(String value) {
        // Replacing slot 0 keeps a changed choice from pushing the comment out of index 1.
        if (answers.size() > 0) {
            answers.set(0, value);
        } else {
            answers.add(value);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
