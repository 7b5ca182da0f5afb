/*
 * Asks whether the maternity care was satisfactory through a positive and a negative button, each
 * revealing its own list of reasons in a single-column RecyclerView. answers holds the chosen
 * reaction's label at index 0, followed by the text of each reason ticked through the adapter
 * callback. Continue is enabled only once at least one reason follows the label. Switching
 * reaction resets both answers and the newly shown list's selected flags, while pressing the
 * active reaction again keeps them. Continue and Back both store answers on the shared survey's
 * maternity feedback; Continue then adds MaternityFeedbackThree to the back stack.
 */
package com.quanodex.healthiertogether.Fragment.Feedback.Maternity;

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

public class MaternityFeedbackTwo extends Fragment implements QuestionAdapter.QuestionListInteractionListener {
    public static final String TAG = "MaternityFeedbackTwo";
    private RecyclerView rcvAnswers;
    /**
     * Filled in initVariables from string resources; the selected flags on these AnswersDTO
     * objects carry the ticks between reaction switches.
     */
    private final List<AnswersDTO> positiveReactionAnswers = new ArrayList<>();
    private final List<AnswersDTO> negativeReactionAnswers = new ArrayList<>();
    private QuestionAdapter adapter;
    private Button btnContinue, btnBack, btnPositive, btnNegative;
    private TextView tvReactionText, tvInstructionText;
    /**
     * Id of the reaction last shown; it stays 0 until the first button press, because the empty
     * updateUI call returns before assigning it.
     */
    private int lastBtnClickId;
    /**
     * Index 0 is the reaction label; later entries are the ticked reason texts.
     */
    private List<String> answers;


    static public MaternityFeedbackTwo newInstance() {
        return new MaternityFeedbackTwo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maternity_feedback_two, container, false);
        initViews(view);
        // initVariables needs getString, so it runs once the fragment is attached, and answers
        // must exist before any button or adapter callback fires.
        initVariables();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GridLayoutManager manager = new GridLayoutManager(requireActivity(), 1);
        rcvAnswers.setLayoutManager(manager);
        // Starts with an empty list; a reason list is handed over only when a reaction is chosen.
        adapter = new QuestionAdapter(requireActivity(), new ArrayList<>(), this);
        rcvAnswers.setAdapter(adapter);

        // An empty list hides the reasons and deselects both buttons, so the page opens with
        // nothing chosen.
        updateUI(new ArrayList<>(), -1);


        // Selected flags are cleared before the list is shown, matching answers being reset to
        // just the reaction label; the active reaction keeps its checked reasons.
        btnNegative.setOnClickListener(v -> updateUI(lastBtnClickId == R.id.btn_negative ? negativeReactionAnswers : resetList(negativeReactionAnswers), R.id.btn_negative));

        btnPositive.setOnClickListener(v -> updateUI(lastBtnClickId == R.id.btn_positive ? positiveReactionAnswers : resetList(positiveReactionAnswers), R.id.btn_positive));

        btnContinue.setOnClickListener(v -> {

            ((FeedbackActivity) requireActivity()).getSharedViewModel().getSurveyDto().getMaternityFeedback().setSatisfied(answers);

            MaternityFeedbackThree maternityFeedbackThree = MaternityFeedbackThree.newInstance();
            ((FeedbackActivity) requireActivity()).getFm().beginTransaction()
                    .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                    .add(R.id.fragment_container, maternityFeedbackThree, "2")
                    .show(maternityFeedbackThree)
                    .addToBackStack(TAG)
                    .commit();
        });

        // Back also saves answers, so a partly given answer is on the shared survey even when the
        // user leaves backwards.
        btnBack.setOnClickListener(v -> {
            ((FeedbackActivity) requireActivity()).getSharedViewModel().getSurveyDto().getMaternityFeedback().setSatisfied(answers);
            requireActivity().onBackPressed();
        });


    }

    /**
     * Clears every selected flag in place and returns the same list, so the caller can pass it
     * straight to updateUI.
     */
    private List<AnswersDTO> resetList(List<AnswersDTO> list) {
        for (AnswersDTO answer : list
        ) {
            answer.setSelected(false);
        }
        return list;
    }

    private void updateUI(List<AnswersDTO> answersDTOList, int btnId) {
        if (answersDTOList == null || answersDTOList.isEmpty()) {
            btnPositive.setSelected(false);
            btnNegative.setSelected(false);
            setOptionsVisibility(View.GONE);
            return;

        }
        // Label and list are applied only when the reaction changes; pressing the active button
        // again just refreshes. For example, with the last id btn_negative, pressing positive sets
        // answers to [positive label], disables Continue and shows the positive list.
        if (btnId == R.id.btn_positive && btnId != lastBtnClickId) {
            addOrReplaceValue(btnPositive.getText().toString());
            setStateBtnPositive(answersDTOList);

        } else if (btnId == R.id.btn_negative && btnId != lastBtnClickId) {
            addOrReplaceValue(btnNegative.getText().toString());
            setStateBtnNegative(answersDTOList);

        }

        lastBtnClickId = btnId;
        // Redraws the rows so that flags cleared by resetList show as unticked.
        rcvAnswers.getAdapter().notifyDataSetChanged();


    }

    private void setStateBtnPositive(List<AnswersDTO> answersDTOList) {
        tvReactionText.setText(R.string.satisfied);
        btnPositive.setSelected(true);
        btnNegative.setSelected(false);
        setOptionsVisibility(View.VISIBLE);
        adapter.setData(answersDTOList);
    }

    private void setStateBtnNegative(List<AnswersDTO> answersDTOList) {
        tvReactionText.setText(R.string.not_satisfied);
        btnPositive.setSelected(false);
        btnNegative.setSelected(true);
        setOptionsVisibility(View.VISIBLE);
        adapter.setData(answersDTOList);
    }

    private void addOrReplaceValue(String choice) {
        // Clearing drops reasons ticked under the other reaction, so answers never mixes the two
        // lists.
        answers.clear();
        answers.add(choice);
        // Always false right after the clear, since only the label remains; Continue waits for a
        // reason to be ticked.
        btnContinue.setEnabled(answers.size() > 1);
    }

    private void setOptionsVisibility(int state) {
        tvReactionText.setVisibility(state);
        tvInstructionText.setVisibility(state);
        rcvAnswers.setVisibility(state);
    }

    private void initVariables() {
        // A new answers list is made for each view, while the two reason lists are final fields
        // that are filled here.
        answers = new ArrayList<>();
        positiveReactionAnswers.add(new AnswersDTO(getString(R.string.positive_reaction_maternity_ans_1)));
        positiveReactionAnswers.add(new AnswersDTO(getString(R.string.positive_reaction_maternity_ans_2)));
        positiveReactionAnswers.add(new AnswersDTO(getString(R.string.positive_reaction_maternity_ans_3)));
        positiveReactionAnswers.add(new AnswersDTO(getString(R.string.positive_reaction_maternity_ans_4)));

        negativeReactionAnswers.add(new AnswersDTO(getString(R.string.negative_reaction_maternity_ans_1)));
        negativeReactionAnswers.add(new AnswersDTO(getString(R.string.negative_reaction_maternity_ans_2)));
        negativeReactionAnswers.add(new AnswersDTO(getString(R.string.negative_reaction_maternity_ans_3)));
        negativeReactionAnswers.add(new AnswersDTO(getString(R.string.negative_reaction_maternity_ans_4)));
        negativeReactionAnswers.add(new AnswersDTO(getString(R.string.negative_reaction_maternity_ans_5)));
        negativeReactionAnswers.add(new AnswersDTO(getString(R.string.negative_reaction_maternity_ans_6)));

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


    @Override
    public void onAnswerClick(String string, boolean state) {
        // Ticking appends the reason text, and unticking removes its first equal entry; for
        // example [label, A, B] with A unticked becomes [label, B], and Continue stays enabled.
        if (state) {
            answers.add(string);
        } else {
            answers.remove(string);
        }

        // More than one entry means the label plus at least one reason.
        btnContinue.setEnabled(answers.size() > 1);
    }
}
