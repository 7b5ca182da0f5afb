/*
 * Runs one survey page that asks what the user would have done without the app, collecting a
 * single radio choice plus an optional free-text comment. Radio selection and comment typing both
 * write into one list: the choice at index 0 and the comment at index 1. Both paths also decide
 * whether Continue is enabled. Continue copies the list into the pediatric section of the survey
 * held by FeedbackActivity's shared view model, then pushes FeedbackSixFragment. The isFourth
 * argument relabels the question as Q4 and is passed on to the next page.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.FeedbackActivity;
import com.quanodex.healthiertogether.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to its own radio group, buttons and comment field, so all three interfaces act on the
 * same answer list.
 */
public class FeedbackFiveFragment extends Fragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, TextWatcher {
    private TextView tvQuestion;
    private Button btnContinue;
    private LinearLayoutCompat commentsContainer;
    private EditText edtComments;
    private static final String question = "Q5. If the Healthier Together app had not been available, what would you have done instead?";
    /**
     * Read from the arguments in onCreate, before onCreateView uses it, and forwarded unchanged to
     * FeedbackSixFragment.
     */
    private boolean isFourth;
    /**
     * Index 0 holds the chosen option's string and index 1 the comment, present only while the
     * last option is checked; for example radio6 checked with "walk-in" typed gives [q5_opt_7
     * text, "walk-in"].
     */
    private final List<String> answerQuestionFive = new ArrayList<>();
    public static final String TAG = "FeedbackSixFragment";
    private static final String ARG_PARAM = "param1";


    public FeedbackFiveFragment() {
    }


    /**
     * Stores the flag in the arguments Bundle rather than a field, so it is read back in onCreate.
     */
    public static FeedbackFiveFragment newInstance(boolean param) {
        FeedbackFiveFragment fragment = new FeedbackFiveFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments the flag keeps its default false, and the page shows the Q5 label.
            isFourth = getArguments().getBoolean(ARG_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback_five_new, container, false);
        initView(view);
        // In the isFourth flow this page stands in as question 4, so the label is rewritten and
        // the why-different-action answer in the shared survey is cleared to an empty list.
        if (isFourth) {
            tvQuestion.setText(question.replace("Q5.", "Q4."));
            ((FeedbackActivity) requireActivity()).getSharedViewModel().getSurveyDto().getPediatricFeedback().setWhyDiffAction(new ArrayList<>());
        } else {
            tvQuestion.setText(question);
        }
        return view;
    }

    private void initView(View view) {
        tvQuestion = view.findViewById(R.id.tv_question);
        RadioGroup rgAnswers = view.findViewById(R.id.rg_answer);
        btnContinue = view.findViewById(R.id.btn_continue);
        Button btnBack = view.findViewById(R.id.btn_back);
        commentsContainer = view.findViewById(R.id.ll_additional_comments);
        rgAnswers.setOnCheckedChangeListener(this);
        edtComments = view.findViewById(R.id.et_additional_details);
        edtComments.addTextChangedListener(this);
        btnContinue.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Each option overwrites index 0 if a choice already exists and inserts it otherwise, so
        // index 0 always holds only the latest choice.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.radio0:
                if (answerQuestionFive.size() > 0) {
                    answerQuestionFive.set(0, getString(R.string.q5_opt_1));
                } else {
                    answerQuestionFive.add(0, getString(R.string.q5_opt_1));
                }
                break;
            case R.id.radio1:
                if (answerQuestionFive.size() > 0) {
                    answerQuestionFive.set(0, getString(R.string.q5_opt_2));
                } else {
                    answerQuestionFive.add(0, getString(R.string.q5_opt_2));
                }
                break;
            case R.id.radio2:
                if (answerQuestionFive.size() > 0) {
                    answerQuestionFive.set(0, getString(R.string.q5_opt_3));
                } else {
                    answerQuestionFive.add(0, getString(R.string.q5_opt_3));
                }
                break;
            case R.id.radio3:
                if (answerQuestionFive.size() > 0) {
                    answerQuestionFive.set(0, getString(R.string.q5_opt_4));
                } else {
                    answerQuestionFive.add(0, getString(R.string.q5_opt_4));
                }
                break;
            case R.id.radio4:
                if (answerQuestionFive.size() > 0) {
                    answerQuestionFive.set(0, getString(R.string.q5_opt_5));
                } else {
                    answerQuestionFive.add(0, getString(R.string.q5_opt_5));
                }
                break;
            case R.id.radio5:
                if (answerQuestionFive.size() > 0) {
                    answerQuestionFive.set(0, getString(R.string.q5_opt_6));
                } else {
                    answerQuestionFive.add(0, getString(R.string.q5_opt_6));
                }
                break;
            case R.id.radio6:
                if (answerQuestionFive.size() > 0) {
                    answerQuestionFive.set(0, getString(R.string.q5_opt_7));
                } else {
                    answerQuestionFive.add(0, getString(R.string.q5_opt_7));
                }
                // The seventh option is the one that reveals the comment box; any typed comment is
                // inserted after the choice.
                commentsContainer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(edtComments.getText().toString())) {
                    answerQuestionFive.add(1, edtComments.getText().toString());
                }
                btnContinue.setEnabled(answerQuestionFive.size()>0);
                break;
            // Any other checked id hides the comment box and drops index 1, leaving only the
            // choice.
            default:
                commentsContainer.setVisibility(View.GONE);
                if (answerQuestionFive.size() > 1) {
                    answerQuestionFive.remove(1);
                }
                btnContinue.setEnabled(true);
                break;
        }

        // Re-applies the comment rule after the switch, so this block's visibility, index 1
        // content and Continue state are the final ones for every selection.
        if (radioGroup.getCheckedRadioButtonId() == R.id.radio6) {
            commentsContainer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(edtComments.getText().toString())) {
                if (answerQuestionFive.size() >= 2) {
                    answerQuestionFive.set(1, edtComments.getText().toString());
                } else {
                    answerQuestionFive.add(1, edtComments.getText().toString());
                }
            }
            // With the comment option checked, Continue needs both a choice and non-empty text; an
            // empty box keeps it disabled.
            btnContinue.setEnabled(answerQuestionFive.size()>0 && !TextUtils.isEmpty(edtComments.getText().toString()));
        } else {
            commentsContainer.setVisibility(View.GONE);
            if (answerQuestionFive.size() > 1) {
                answerQuestionFive.remove(1);
            }
            // Options without a comment need no text, so Continue is enabled as soon as one is
            // checked.
            btnContinue.setEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_continue) {
            // Store the latest comment typed for the "other" option
            String comments = edtComments.getText().toString();
            // Captures text typed after the option was selected; a hidden box or empty text leaves
            // the list as it is, and nothing is inserted when no choice exists.
            if (commentsContainer.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(comments)) {
                if (answerQuestionFive.size() >= 2) {
                    answerQuestionFive.set(1, comments);
                } else if (answerQuestionFive.size() == 1) {
                    answerQuestionFive.add(1, comments);
                }
            }
            ((FeedbackActivity) requireActivity()).getSharedViewModel().getSurveyDto().getPediatricFeedback().setHtNotAvailable(answerQuestionFive);
            // Passes isFourth on so the next page can keep the same numbering.
            FeedbackSixFragment sixFragment = FeedbackSixFragment.newInstance(isFourth);
            ((FeedbackActivity) requireActivity()).getFm().beginTransaction()
                    .setCustomAnimations(R.anim.from_right, R.anim.to_left,
                            R.anim.from_left, R.anim.to_right)
                    .add(R.id.fragment_container, sixFragment,"2")
                    .show(sixFragment)
                    .addToBackStack(TAG)
                    .commit();


        } else if (view.getId() == R.id.btn_back) {
            // Delegates to the activity, which pops the last fragment transaction off the back
            // stack.
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit re-evaluates Continue with the same rule as the comment option, so clearing
        // the box disables it again.
        btnContinue.setEnabled(answerQuestionFive.size()>0 && !TextUtils.isEmpty(edtComments.getText().toString()));
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
