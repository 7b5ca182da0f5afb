/*
 * Last page of the maternity feedback flow: it collects a star rating and an optional comment,
 * writes them with the stored usage time into the shared survey's maternity feedback, and asks the
 * activity to submit. onRatingChanged keeps the rating at index 0 of ratingExperience and onClick
 * puts the comment at index 1, so a rating has to arrive before Submit for the list to be built in
 * that order. The fragment also passes itself to the activity's setActive and offers show and hide
 * methods for its progress bar.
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
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.FeedbackActivity;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;

import java.util.ArrayList;
import java.util.List;

public class MaternityFeedbackEight extends Fragment implements View.OnClickListener, RatingBar.OnRatingBarChangeListener, TextWatcher, FeedbackActivity.OnProgressBar {

    public static final String TAG = "MaternityFeedbackEight";
    private EditText edtComments;
    private ProgressBar progressBar;
    private Button btnContinue;
    /**
     * Two-slot answer list handed to setRateExperience: index 0 is the rating as text and index 1
     * is the comment or an empty string.
     */
    private List<String> ratingExperience;

    public static MaternityFeedbackEight newInstance() {
        return new MaternityFeedbackEight();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_maternity_feedback_eight, container, false);
        initView(view);
        ((FeedbackActivity) requireActivity()).setActive(this);
        edtComments.addTextChangedListener(this);

        return view;
    }

    private void initView(View view) {
        RatingBar ratingBar = view.findViewById(R.id.rating_bar);
        btnContinue = view.findViewById(R.id.btn_continue);
        Button btnBack = view.findViewById(R.id.btn_back);
        edtComments = view.findViewById(R.id.et_additional_details);
        ratingBar.setOnRatingBarChangeListener(this);
        ratingExperience = new ArrayList<>();
        // The continue button is relabelled Submit because this page ends the flow instead of
        // moving on to another page.
        btnContinue.setText(R.string.submit);
        btnContinue.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        progressBar = view.findViewById(R.id.progressBar);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_continue) {
            progressBar.setVisibility(View.VISIBLE);
            // After an earlier Submit the list already has two entries, so the comment is
            // overwritten rather than added a third time; add at index 1 needs the rating already
            // at index 0, because ArrayList rejects an index past its size.
            if (ratingExperience.size() >= 2) {
                ratingExperience.set(1, !TextUtils.isEmpty(edtComments.getText().toString()) ? edtComments.getText().toString() : "");
            } else {
                ratingExperience.add(1, !TextUtils.isEmpty(edtComments.getText().toString()) ? edtComments.getText().toString() : "");
            }
            ((FeedbackActivity) requireActivity()).getSharedViewModel().getSurveyDto().getMaternityFeedback().setRateExperience(ratingExperience);// add the additional info
            ((FeedbackActivity) requireActivity()).getSharedViewModel().getSurveyDto().getMaternityFeedback().setUsage(Constants.getFeedbackPreferences(requireActivity()).getUsageTime());
            progressBar.setVisibility(View.VISIBLE);
            ((FeedbackActivity) requireActivity()).callMaternityFeedbackAPI();
        } else if (v.getId() == R.id.btn_back) {
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Slot 0 is overwritten on each change, for example 3.5 stars stored as "3.5", so rating
        // changes alone never grow the list past one entry.
        if (ratingExperience.size() > 0) {
            ratingExperience.set(0, String.valueOf(rating));
        } else {
            ratingExperience.add(0, String.valueOf(rating));
        }

        // A rating of 0 still leaves "0.0" in slot 0 but disables Submit.
        btnContinue.setEnabled(rating > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        // INVISIBLE keeps the bar's layout space, so hiding it does not shift the other views.
        progressBar.setVisibility(View.INVISIBLE);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
