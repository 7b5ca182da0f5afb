/*
 * Shows a yes/no dialog whose message depends on an action key given to newInstance, covering
 * delete, exit, email request, email error, session end and a one-button "no options selected"
 * notice. The key is stored in a static field, written both in setArguments and in onCreateView,
 * and setupDialogContent picks the text and button labels from it. Button taps go to the host
 * activity, which onAttach requires to implement DeleteDialogListener. The dialog does not dismiss
 * itself on either tap. While the dialog is attached, the activity's content view carries a dark
 * foreground, which onDetach removes.
 */
package com.quanodex.healthiertogether.Fragment.Dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.quanodex.healthiertogether.R;

import java.util.Objects;

public class DeleteDialogFragment extends DialogFragment {

    /**
     * Static, so every instance shares it, and the most recently set key wins.
     */
    private static String ACTION;
    private DeleteDialogListener listener;

    /**
     * The key is stored under the same name that setArguments and onCreateView read back.
     */
    public static DeleteDialogFragment newInstance(String action) {
        DeleteDialogFragment fragment = new DeleteDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("com.quanodex.healthiertogether.ACTION", action);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog, container, false);

        // Removes the title area so only the inflated layout shows.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        view.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_white));
        TextView tvDescription = view.findViewById(R.id.dialog_description);
        Button btnYes = view.findViewById(R.id.btn_yes);
        Button btnNo = view.findViewById(R.id.btn_no);

        ACTION = requireArguments().getString("com.quanodex.healthiertogether.ACTION");

        // With no key the dialog dismisses itself, but the button handlers below are still
        // attached to the view.
        if (ACTION != null) {
            setupDialogContent(tvDescription, btnYes, btnNo, ACTION);
            setForegroundAlphaAndDrawable(200, R.drawable.blackish_drawable);
        } else {
            dismiss();
        }

        // Each tap only notifies the host, which decides whether to close the dialog.
        btnYes.setOnClickListener(v -> listener.onDialogYesClick());
        btnNo.setOnClickListener(v -> listener.onDialogNoClick());

        return view;
    }

    /**
     * Maps the key to message text and button labels. An unrecognized key keeps the layout's
     * defaults.
     */
    private void setupDialogContent(TextView textView, Button btnYes, Button btnNo, String action) {
        switch (action) {
            case "com.quanodex.healthiertogether.DELETE":
                textView.setText(R.string.delete_dialog_message);
                break;
            case "com.quanodex.healthiertogether.EXIT":
                // The exit text is the exit message, a space, the app name and a closing period.
                textView.setText(getString(R.string.exit_message) + " " + getResources().getString(R.string.app_name) + ".");
                break;
            case "com.quanodex.healthiertogether.EMAIL_REQUEST":
                textView.setText(R.string.email_request);
                break;
            case "com.quanodex.healthiertogether.EMAIL_ERROR":
                textView.setText(R.string.internet_error_message);
                // The labels change to retry and exit, while the callbacks stay the same: yes
                // means retry and no means exit.
                btnYes.setText(R.string.retry);
                btnNo.setText(R.string.exit);
                break;
            case "com.quanodex.healthiertogether.SESSION":
                textView.setText(R.string.session_end_caution_message);
                break;
            // Yes is hidden and No is relabelled OK, so acknowledging the notice arrives through
            // onDialogNoClick.
            case "NO_OPTIONS_SELECTED":
                textView.setText(R.string.dialog_no_symptom_select_message);
                btnYes.setVisibility(View.GONE);
                btnNo.setText(R.string.ok);

                // Center the only remaining button
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnNo.getLayoutParams();
                // A rule value of 0 removes the end alignment so that the centering rule takes
                // effect. The cast assumes the button sits in a RelativeLayout.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                btnNo.setLayoutParams(layoutParams);
                break;
            default:

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).getAttributes();
        // A fixed width from a dimension resource is used instead of the full screen width.
        params.width = (int) requireActivity().getResources().getDimension(R.dimen._275sdp);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        Objects.requireNonNull(getDialog().getWindow()).setAttributes(params);
    }

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);
        // Reads the key as soon as newInstance attaches the bundle. requireArguments throws if a
        // null bundle is passed.
        ACTION = requireArguments().getString("com.quanodex.healthiertogether.ACTION");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the listener, the cast throws, and the exception is
            // rethrown with the host's description.
            listener = (DeleteDialogListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(requireActivity().toString()
                    + " must implement DeleteDialogListener");
        }
    }

    /**
     * Runs only while the fragment is added, and applies the drawable to the activity's root
     * content view at the given alpha.
     */
    private void setForegroundAlphaAndDrawable(int alpha, int drawableResId) {
        if (isAdded()) {
            View view = requireActivity().findViewById(android.R.id.content);
            if (view != null) {
                Drawable drawable = ContextCompat.getDrawable(requireContext(), drawableResId);
                if (drawable != null) {
                    view.setForeground(drawable);
                    view.getForeground().setAlpha(alpha);
                }
            }
        }
    }

    @Override
    public void onDetach() {
        // Clears the foreground before super.onDetach, while requireActivity still works.
        resetForegroundAlpha();
        super.onDetach();
    }

    /**
     * Sets the alpha to zero and drops the drawable, and does nothing when no foreground is
     * present.
     */
    private void resetForegroundAlpha() {
        View view = requireActivity().findViewById(android.R.id.content);
        if (view != null && view.getForeground() != null) {
            view.getForeground().setAlpha(0);
            view.setForeground(null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        // A missing window skips the styling instead of throwing.
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // A zero dim amount makes the dim flag have no effect; the darkening comes from the
            // content foreground.
            windowParams.dimAmount = 0f;
            windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(windowParams);
        }
    }

    /**
     * Implemented by the host activity to handle the two button taps.
     */
    public interface DeleteDialogListener {
        void onDialogYesClick();

        void onDialogNoClick();
    }
}
