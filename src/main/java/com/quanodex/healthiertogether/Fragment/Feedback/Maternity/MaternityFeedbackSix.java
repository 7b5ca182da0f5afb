/*
 * Shows a single-choice question whose answer is kept in answerQuestionSix, with the radio choice
 * at index 0 and a free-text comment at index 1. Picking the option whose text matches
 * R.string.something_else reveals the comment box, and Continue then needs that box to hold text.
 * Any other pick hides the box and drops the comment slot. The radio listener, the text watcher
 * and the Continue handler all read and write that one list. Continue fills index 1, stores the
 * list on the activity's shared survey object, then pushes MaternityFeedbackSeven onto the back
 * stack.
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

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.FeedbackActivity;
import com.quanodex.healthiertogether.R;

import java.util.ArrayList;
import java.util.List;

public class MaternityFeedbackSix extends Fragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, TextWatcher {
    public final String TAG = "MaternityFeedbackSix";
    private EditText edtComments;
    private Button btnContinue;
    /**
     * Never longer than two entries: addOrReplaceValue keeps index 0 filled, and every write to
     * index 1 is either set or add(1, …) made after index 0 exists.
     */
    private final List<String> answerQuestionSix = new ArrayList<>();
    private LinearLayoutCompat commentsContainer;


    public static MaternityFeedbackSix newInstance() {
        return new MaternityFeedbackSix();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_maternity_feedback_six, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        RadioGroup radioGroup = view.findViewById(R.id.rg_answer);
        btnContinue = view.findViewById(R.id.btn_continue);
        Button btnBack = view.findViewById(R.id.btn_back);
        commentsContainer = view.findViewById(R.id.ll_additional_comments);
        // Hidden until the something-else option is chosen; onClick reads this visibility to
        // decide whether the typed comment counts.
        commentsContainer.setVisibility(View.GONE);  // default is gone


        radioGroup.setOnCheckedChangeListener(this);

        edtComments = view.findViewById(R.id.et_additional_details);
        edtComments.addTextChangedListener(this);

        btnContinue.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        RadioButton radioButton = radioGroup.findViewById(i);
        String choice = radioButton.getText().toString();
        // The choice always overwrites index 0, so switching options never pushes the comment out
        // of index 1.
        addOrReplaceValue(choice);

        // Matching is done on the button's visible text against the string resource, so the layout
        // label and R.string.something_else must agree for the comment box to appear.
        if (!answerQuestionSix.isEmpty() && answerQuestionSix.contains(getString(R.string.something_else))) {
            commentsContainer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(edtComments.getText().toString())) {
                // Text typed earlier is put back into the list when something else is picked
                // again; for example [something else] with "x" in the box becomes [something else,
                // x].
                if (answerQuestionSix.size() >= 2) {
                    answerQuestionSix.set(1, edtComments.getText().toString());
                } else {
                    answerQuestionSix.add(1, edtComments.getText().toString());
                }
            }

            // The list always holds the choice at this point, so Continue depends only on the box
            // holding text.
            btnContinue.setEnabled(answerQuestionSix.size() > 0 && !TextUtils.isEmpty(edtComments.getText().toString()));
        } else {
            commentsContainer.setVisibility(View.GONE);
            // Drops a comment left over from an earlier something-else pick so it is not saved
            // with an ordinary choice; the text in the box itself is kept.
            if (answerQuestionSix.size() > 1) answerQuestionSix.remove(1);
            btnContinue.setEnabled(true);
        }
    }

    private void addOrReplaceValue(String choice) {
        if (answerQuestionSix.size() > 0) {
            answerQuestionSix.set(0, choice);
        } else {
            answerQuestionSix.add(choice);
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
        // Runs after every edit and only toggles Continue; the text is not copied into the list
        // here, because onClick writes index 1 when the answer is saved.
        btnContinue.setEnabled(answerQuestionSix.size() > 0 && !TextUtils.isEmpty(edtComments.getText().toString()));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_continue) {
            // Index 1 is always filled before saving, with an empty string when there is no
            // comment or its box is hidden. add(1, …) relies on a choice already sitting at index 0.
            if (answerQuestionSix.size() >= 2) {
                answerQuestionSix.set(1, commentsContainer.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(edtComments.getText().toString()) ? edtComments.getText().toString() : "");
            } else {
                answerQuestionSix.add(1, commentsContainer.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(edtComments.getText().toString()) ? edtComments.getText().toString() : "");
            }

            ((FeedbackActivity) requireActivity()).getSharedViewModel().getSurveyDto().getMaternityFeedback().setHtNotAvailable(answerQuestionSix);

            // The next page is added over this one instead of replacing it, and the transaction
            // goes on the back stack under TAG, so Back pops it and shows this page again.
            MaternityFeedbackSeven maternityFeedbackSeven = MaternityFeedbackSeven.newInstance();
            ((FeedbackActivity) requireActivity()).getFm().beginTransaction()
                    .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                    .add(R.id.fragment_container, maternityFeedbackSeven, "FeedbackFiveFragment")
                    .show(maternityFeedbackSeven)
                    .addToBackStack(TAG)
                    .commit();


        } else if (view.getId() == R.id.btn_back) {
            // Back stores nothing; only Continue writes this answer to the survey.
            requireActivity().onBackPressed();
        }

    }
}
