/*
 * Serves as the survey's entry screen, with one button to start and one to leave. Starting checks
 * the shared view model's maternity flag and pushes either the first maternity page or
 * FeedbackFragmentOne into the activity's fragment container, with slide animations. Declining
 * closes FeedbackActivity.
 */
package com.quanodex.healthiertogether.Fragment.Feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.FeedbackActivity;
import com.quanodex.healthiertogether.Fragment.Feedback.Maternity.MaternityFeedbackOne;
import com.quanodex.healthiertogether.R;

public class FeedbackFragment extends Fragment {

    public static final String TAG = "FeedbackFragment";

    public static FeedbackFragment newInstance() {
        FeedbackFragment fragment = new FeedbackFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        Button btnPositive = view.findViewById(R.id.btn_positive);
        btnPositive.setOnClickListener(view1 -> {
            // The maternity flag, read from the activity's shared view model, picks which
            // questionnaire the user continues into.
            if (((FeedbackActivity) requireActivity()).getSharedViewModel().isMaternityFeedback()) {
                MaternityFeedbackOne feedbackOne = MaternityFeedbackOne.newInstance();
                ((FeedbackActivity) requireActivity()).getFm().beginTransaction()
                        .setCustomAnimations(R.anim.from_right, R.anim.to_left,
                                R.anim.from_left, R.anim.to_right)
                        .add(R.id.fragment_container, feedbackOne, "2")
                        .show(feedbackOne)
                        .addToBackStack(TAG)
                        .commit();
            } else {
                // This branch records the transaction without a back-stack name and tells the
                // activity this fragment is the active one.
                FeedbackFragmentOne feedbackFragmentOne = FeedbackFragmentOne.newInstance();
                ((FeedbackActivity) requireActivity()).getFm().beginTransaction()
                        .setCustomAnimations(R.anim.from_right, R.anim.to_left,
                                R.anim.from_left, R.anim.to_right)
                        .add(R.id.fragment_container, feedbackFragmentOne, "2")
                        .show(feedbackFragmentOne)
                        .addToBackStack(null)
                        .commit();
                ((FeedbackActivity) requireActivity()).setActive(FeedbackFragment.this);
            }

        });
        Button btnNegative = view.findViewById(R.id.btn_negative);
        // Finishing the activity ends the survey without saving any answers.
        btnNegative.setOnClickListener(view1 -> {
            ((FeedbackActivity) requireActivity()).finish();
        });
        return view;

    }
}
