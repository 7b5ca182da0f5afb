/*
 * Confirmation screen shown after feedback is sent: it hides the activity's back icon and gives
 * one button that asks the activity to return results through setResultsBack.
 */
package com.quanodex.healthiertogether.Fragment.Feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.FeedbackActivity;
import com.quanodex.healthiertogether.R;

public class FeedbackSuccessFragment extends Fragment {
    /***********************************************************************************************
     *                                |Constructor and Base Methods|                             *
     **********************************************************************************************/

    public static FeedbackSuccessFragment newInstance(){
        return new FeedbackSuccessFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_feedback_success, container, false);
        ((FeedbackActivity) requireActivity()).getIvBack().setVisibility(View.INVISIBLE);

        // The click is handed to the activity, which decides how to finish; this fragment keeps no
        // state of its own.
        view.findViewById(R.id.btn_back_to_home).setOnClickListener( view1 -> {
            ((FeedbackActivity) requireActivity()).setResultsBack();
        });

        return view;
    }
}
