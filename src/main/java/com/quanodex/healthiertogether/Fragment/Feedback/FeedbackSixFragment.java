/*
 * Final rating question: it collects a star rating and optional comments, stores them in the
 * shared survey data and triggers the activity's feedback submission. A boolean passed to
 * newInstance decides whether the question is numbered Q5 or Q6. ratingExperience keeps answers in
 * fixed slots: onRatingChanged writes the rating as a string at index 0, and the Submit click
 * writes the comment at index 1, so a rating must be set before submitting. The progress bar is
 * shown on submit and can also be toggled by the activity through the OnProgressBar callbacks.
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
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.FeedbackActivity;
import com.quanodex.healthiertogether.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Acts as its own listener for the buttons, rating changes and comment edits, and lets the
 * activity show or hide its progress bar through OnProgressBar.
 */
public class FeedbackSixFragment extends Fragment implements View.OnClickListener, RatingBar.OnRatingBarChangeListener, TextWatcher, FeedbackActivity.OnProgressBar {

    /***********************************************************************************************
     *                                       |Constants|                                          *
     **********************************************************************************************/

    private static final String ARG_PARAM1 = "param1";
    /**
     * Numbered Q6 by default; onCreateView rewrites the prefix to Q5 when isFifth is set.
     */
    private static final String question = "Q6. How would you rate your overall experience of using Healthier Together?";
    public static final String TAG = "FeedbackSixFragment";


    /***********************************************************************************************
     *                                    |Other Variables|                                       *
     **********************************************************************************************/
    private boolean isFifth;
    /**
     * Two slots, [rating, comment], e.g. ["4.0", "Quick answers"], or ["4.0", ""] when the comment
     * box is empty.
     */
    private List<String> ratingExperience;

    /***********************************************************************************************
     *                                    |Views|                                                  *
     **********************************************************************************************/

    private Button btnContinue;
    private EditText edtComments;
    /**
     * Bound in initView and used by onClick and by the show and hide callbacks.
     */
    private ProgressBar progressBar;

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * onClick and the show and hide callbacks use whichever bar is set at the time they run.
     */
    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /*********************************************************************************************
     *                                     |TextView|                                          *
     ********************************************************************************************/

    private TextView tvQuestion;


    /***********************************************************************************************
     *                                |Constructor and Base Methods|                             *
     **********************************************************************************************/

    public static FeedbackSixFragment newInstance(boolean isFifth) {
        FeedbackSixFragment fragment = new FeedbackSixFragment();
        Bundle args = new Bundle();
        // The flag travels in the arguments Bundle so it is still available if the system
        // recreates the fragment.
        args.putBoolean(ARG_PARAM1, isFifth);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments isFifth keeps its default false and the question reads as Q6.
        if (getArguments() != null) {

            isFifth = getArguments().getBoolean(ARG_PARAM1);

        }


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_feedback_six_new, container, false);
        ((FeedbackActivity) requireActivity()).setActive(this);
        // initView must run before the question text and the text watcher are set, since both use
        // fields it binds.
        initView(view);

        if (isFifth) {

            // question holds one "Q6.", so the result begins "Q5. How would you rate...".
            tvQuestion.setText(question.replace("Q6.", "Q5."));

        } else {


            tvQuestion.setText(question);
        }

        // The watcher callbacks are empty; the comment text is read directly when Submit is
        // pressed.
        edtComments.addTextChangedListener(this);

        return view;
    }

    private void initView(View view) {

        tvQuestion = view.findViewById(R.id.tv_question);

        RatingBar rating_bar = view.findViewById(R.id.rating_bar);

        btnContinue = view.findViewById(R.id.btn_continue);

        Button btnBack = view.findViewById(R.id.btn_back);
        edtComments = view.findViewById(R.id.et_additional_details);

        rating_bar.setOnRatingBarChangeListener(this);

        // A fresh empty list is made each time the view is created, so index 0 exists only after
        // onRatingChanged has run.
        ratingExperience = new ArrayList<>();

        // The continue button is relabelled Submit because its click sends the feedback through
        // the activity.
        btnContinue.setText(R.string.submit);

        btnContinue.setOnClickListener(this);

        btnBack.setOnClickListener(this);
        progressBar = view.findViewById(R.id.progressBar);

    }


    /***********************************************************************************************
     *                                    |Listeners and Callbacks|                                *
     **********************************************************************************************/


    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btn_continue) {
            progressBar.setVisibility(View.VISIBLE);

            // With a comment slot already present it is overwritten, so pressing Submit twice
            // keeps one comment rather than two.
            if (ratingExperience.size() >= 2) {
                ratingExperience.set(1, !TextUtils.isEmpty(edtComments.getText().toString()) ? edtComments.getText().toString() : "");
            } else {
                // add at index 1 requires index 0 to exist; onRatingChanged fills it and enables
                // Submit only for a positive rating.
                ratingExperience.add(1, !TextUtils.isEmpty(edtComments.getText().toString()) ? edtComments.getText().toString() : "");

            }

            ((FeedbackActivity) requireActivity()).getSharedViewModel().getSurveyDto().getPediatricFeedback().setRateExperience(ratingExperience);

            ((FeedbackActivity) requireActivity()).getSharedViewModel().getSurveyDto().getPediatricFeedback().setFeedback(System.currentTimeMillis());

            // The survey object is fully updated, including a millisecond timestamp from
            // System.currentTimeMillis, before the activity is asked to send it.
            try {
                progressBar.setVisibility(View.VISIBLE);
                ((FeedbackActivity) requireActivity()).callFeedbackAPI();
            } catch (JSONException e) {

                // A JSON error is only printed; the progress bar is not hidden here.
                e.printStackTrace();

            }


        } else if (view.getId() == R.id.btn_back) {
            requireActivity().onBackPressed();
        }

    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

        // Slot 0 is replaced once it exists, so repeated rating changes keep a single value; e.g.
        // 3.5 is stored as "3.5".
        if (ratingExperience.size() > 0) {
            ratingExperience.set(0, String.valueOf(rating));
        } else {
            ratingExperience.add(0, String.valueOf(rating));
        }

        // Moving the rating back to 0 disables Submit again.
        btnContinue.setEnabled(rating > 0);


    }

    @Override
    public void showProgressBar() {

        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {

        // INVISIBLE keeps the bar's space in the layout, so hiding it does not shift the
        // surrounding views.
        progressBar.setVisibility(View.INVISIBLE);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int after, int before) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
