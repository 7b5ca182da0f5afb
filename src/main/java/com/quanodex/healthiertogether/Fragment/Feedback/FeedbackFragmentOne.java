/*
 * Shows the first pediatric survey question: a positive or negative reaction button, then a
 * checklist of reasons for that reaction. An answers list holds the chosen reaction label first,
 * followed by each reason the user checks through QuestionAdapter's callback. Continue is enabled
 * only when at least one reason follows the label. Continue and Back both save the list as the
 * satisfied answer in the shared survey. Continue then pushes FeedbackFragmentTwo.
 */
package com.quanodex.healthiertogether.Fragment.Feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanodex.healthiertogether.Activity.FeedbackActivity;
import com.quanodex.healthiertogether.Adapter.QuestionAdapter;
import com.quanodex.healthiertogether.Object.AnswersDTO;
import com.quanodex.healthiertogether.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackFragmentOne extends Fragment implements QuestionAdapter.QuestionListInteractionListener {
    public static final String TAG = "FeedbackFragmentOne";
    /**
     * Index 0 is the reaction button's text and later entries are reason strings in the order
     * checked; for example positive, then reasons A and B, gives [positive label, A, B].
     */
    private List<String> answers;
    private final List<AnswersDTO> positiveReactionAnswers = new ArrayList<>();
    private final List<AnswersDTO> negativeReactionAnswers = new ArrayList<>();
    private Button btnPositive;
    private Button btnNegative;
    private Button btnContinue;
    private Button btnBack;
    private TextView tvInstructionText;
    private TextView tvReactionText;
    /**
     * Starts at 0, which matches neither button id, so the first tap on either button is always
     * handled.
     */
    private int lastBtnClickId;
    private RecyclerView rcvAnswers;
    private QuestionAdapter adapter;

    public FeedbackFragmentOne() {
        // Required empty public constructor
    }

    public static FeedbackFragmentOne newInstance() {
        return new FeedbackFragmentOne();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback_one_new, container, false);
        initViews(view);
        initVariables();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 1);
        rcvAnswers.setLayoutManager(gridLayoutManager);
        adapter = new QuestionAdapter(requireActivity(), new ArrayList<>(), FeedbackFragmentOne.this);
        rcvAnswers.setAdapter(adapter);

        // An empty list takes the else branch of updateUI, so the page opens with neither button
        // selected and the reasons hidden.
        updateUI(new ArrayList<>(), -1);

        btnNegative.setOnClickListener(view1 -> {
            // Reasons are unchecked before being shown, matching answers being cleared to just the
            // reaction label; the active reaction keeps its checked reasons.
            updateUI(lastBtnClickId == R.id.btn_negative ? negativeReactionAnswers : resetList(FeedbackFragmentOne.this.negativeReactionAnswers), R.id.btn_negative);
        });
        // Tapping the already active button passes its own list unchanged, and updateUI then
        // ignores the repeat tap.
        btnPositive.setOnClickListener(view1 -> {
            updateUI(lastBtnClickId == R.id.btn_positive ? positiveReactionAnswers : resetList(FeedbackFragmentOne.this.positiveReactionAnswers), R.id.btn_positive);

        });
        // Saves whatever the list holds; the enabled rule guarantees a reaction and at least one
        // reason.
        btnContinue.setOnClickListener(view1 -> {
            ((FeedbackActivity) requireActivity()).getSharedViewModel().getSurveyDto().getPediatricFeedback().setSatisfied(answers);
            FeedbackFragmentTwo feedbackFragmentTwo = FeedbackFragmentTwo.newInstance();
            ((FeedbackActivity) requireActivity()).getFm().beginTransaction()
                    .setCustomAnimations(R.anim.from_right, R.anim.to_left,
                            R.anim.from_left, R.anim.to_right)
                    .add(R.id.fragment_container, feedbackFragmentTwo, "2")
                    .show(feedbackFragmentTwo)
                    .addToBackStack(TAG)
                    .commit();

        });
        // Back also saves the current answers, so a partial choice is kept in the survey before
        // leaving.
        btnBack.setOnClickListener(v -> {
            ((FeedbackActivity) requireActivity()).getSharedViewModel().getSurveyDto().getPediatricFeedback().setSatisfied(answers);
            requireActivity().onBackPressed();
        });
        return view;
    }

    /**
     * Unchecks every reason in place and returns the same list, so the adapter gets fresh,
     * unchecked items when the reaction changes.
     */
    private List<AnswersDTO> resetList(List<AnswersDTO> reactionAnswers) {
        for (AnswersDTO answersDTO : reactionAnswers) {
            answersDTO.setSelected(false);
        }
        return reactionAnswers;
    }

    private void initVariables() {
        answers = new ArrayList<>();
        positiveReactionAnswers.add(new AnswersDTO(getString(R.string.positive_reaction_ans_1)));
        positiveReactionAnswers.add(new AnswersDTO(getString(R.string.positive_reaction_ans_2)));
        positiveReactionAnswers.add(new AnswersDTO(getString(R.string.positive_reaction_ans_3)));
        positiveReactionAnswers.add(new AnswersDTO(getString(R.string.positive_reaction_ans_4)));
        negativeReactionAnswers.add(new AnswersDTO(getString(R.string.negative_reaction_ans_1)));
        negativeReactionAnswers.add(new AnswersDTO(getString(R.string.negative_reaction_ans_2)));
        negativeReactionAnswers.add(new AnswersDTO(getString(R.string.negative_reaction_ans_3)));
        negativeReactionAnswers.add(new AnswersDTO(getString(R.string.negative_reaction_ans_4)));
        negativeReactionAnswers.add(new AnswersDTO(getString(R.string.negative_reaction_ans_5)));
        negativeReactionAnswers.add(new AnswersDTO(getString(R.string.negative_reaction_ans_6)));

    }

    private void initViews(View view) {
        btnPositive = view.findViewById(R.id.btn_positive);
        btnNegative = view.findViewById(R.id.btn_negative);
        tvInstructionText = view.findViewById(R.id.tv_instruction);
        tvReactionText = view.findViewById(R.id.tv_reactive);
        rcvAnswers = view.findViewById(R.id.recyclerView_ans);
        btnContinue = view.findViewById(R.id.btn_continue);
        btnBack = view.findViewById(R.id.btn_back);
    }


    private void updateUI(List<AnswersDTO> optionsList, int id) {
        // Only a non-empty option list with a new button id changes state; a repeat id or an
        // unknown id does nothing.
        if (optionsList != null && optionsList.size() != 0) {
            //Handle positive and negative click to change UI and data(options)
            if (id == R.id.btn_positive && id != lastBtnClickId) {
                addOrReplaceValue(btnPositive.getText().toString());
                setStateBtnPositive(optionsList);
                lastBtnClickId = id;

            } else if (id == R.id.btn_negative && id != lastBtnClickId) {
                addOrReplaceValue(btnNegative.getText().toString());
                setStateBtnNegative(optionsList);
                lastBtnClickId = id;
            }
        } else {
            // Reached with an empty list, as on first display: both buttons are deselected and the
            // reason views are hidden.
            btnPositive.setSelected(false);
            btnNegative.setSelected(false);
            setOptionsVisibility(View.GONE);
        }
    }

    private void addOrReplaceValue(String value) {
        answers.clear();
        answers.add(value);
        // Just the reaction label gives size 1, so Continue stays disabled until a reason is
        // checked.
        btnContinue.setEnabled(answers.size() > 1);
    }

    private void setOptionsVisibility(int visibility) {
        tvReactionText.setVisibility(visibility);
        tvInstructionText.setVisibility(visibility);
        rcvAnswers.setVisibility(visibility);
    }

    private void setStateBtnPositive(List<AnswersDTO> optionsList) {
        tvReactionText.setText(R.string.satisfied);
        btnPositive.setSelected(true);
        btnNegative.setSelected(false);
        setOptionsVisibility(View.VISIBLE);
        adapter.setData(optionsList);

    }

    private void setStateBtnNegative(List<AnswersDTO> optionsList) {
        tvReactionText.setText(R.string.not_satisfied);
        btnPositive.setSelected(false);
        btnNegative.setSelected(true);
        setOptionsVisibility(View.VISIBLE);
        adapter.setData(optionsList);

    }

    /**
     * Called by QuestionAdapter whenever a reason is toggled; checking appends the text and
     * unchecking removes its first matching entry.
     */
    @Override
    public void onAnswerClick(String data, boolean checked) {
        if (checked) {
            answers.add(data);
        } else {
            answers.remove(data);
        }
        // Same threshold as addOrReplaceValue: the label plus one reason gives size 2 and enables
        // Continue, and unchecking the last reason disables it again.
        btnContinue.setEnabled(answers.size() > 1);
    }
}
