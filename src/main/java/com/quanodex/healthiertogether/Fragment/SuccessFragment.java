/*
 * Shows a confirmation screen after a feedback or contact-us submission. newInstance stores a flag
 * string in the arguments, onCreate reads it back, and onCreateView inflates the layout and, for
 * the contact-us flag, switches the texts and button. Under any other flag the inflated layout's
 * own texts stay. The button sends its click to the host activity through OnButtonClick, which
 * onAttach captures.
 */
package com.quanodex.healthiertogether.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.MainActivity;
import com.quanodex.healthiertogether.R;

public class SuccessFragment extends Fragment {

    /**
     * Argument key under which newInstance stores the flag for onCreate to read.
     */
    private static final String ARG_PARAM1 = "param1";
    private ConstraintLayout mProgressLine;

    public SuccessFragment() {
    }

    /**
     * Passes the flag through arguments, so it is restored along with the fragment rather than
     * held only in a field.
     */
    public static SuccessFragment newInstance(String param1) {
        SuccessFragment fragment = new SuccessFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    private String mFlag;
    private TextView mTvDescription;
    private Button mButton;
    /**
     * Flag values for updateUI; a switch on a String matches them exactly, case included.
     */
    public static final String _FEEDBACK = "feedback";
    public static final String _CONTACT_US = "contact us";
    private OnButtonClick onButtonClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mFlag = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_feedback_success, container, false);
        initView(view);

        // Only the contact-us flag changes the inflated layout here.
        if (mFlag.equals(_CONTACT_US)) {
            updateUI(_CONTACT_US);
        }

        return view;
    }

    private void updateUI(String contactUs) {

        switch (contactUs) {
            case _FEEDBACK: {
                mTvDescription.setText(R.string.response_received_msg);
                mButton.setText(R.string.go_back);
                break;
            }
            // Hides the progress line and makes the button return home through the host's
            // callback.
            case _CONTACT_US: {
                mProgressLine.setVisibility(View.GONE);
                mTvDescription.setText(R.string.response_received_msg);
                mButton.setText(R.string.goto_home);
                mButton.setOnClickListener(view -> onButtonClick.onBackToHomeClick());
                break;
            }
        }

    }

    private void initView(View view) {
        mTvDescription = view.findViewById(R.id.tv_description);
        mButton = view.findViewById(R.id.btn_back_to_home);
        mProgressLine = view.findViewById(R.id.line_container);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is taken only from a MainActivity host, and under any other host
        // onButtonClick stays null.
        if (context instanceof MainActivity) {
            try {
                onButtonClick = (OnButtonClick) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(requireActivity().toString() +
                        " must implement DeleteDialogListener");
            }
        }
    }

    /**
     * Implemented by the host activity to handle the return-home button.
     */
    public interface OnButtonClick {
        void onBackToHomeClick();
    }

}
