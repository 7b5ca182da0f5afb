/*
 * Shows a non-cancelable confirmation dialog for one chosen GP practice and hands that practice
 * back to the host activity when the user confirms. The caller creates the dialog with
 * newInstance, passing a profile type that picks the adult or child message. The caller must also
 * call setPractice before the view is built, because onCreateView reads the stored practice to
 * fill in the title, the joined address and the rounded distance. onAttach casts the host to the
 * listener and to SelectGpPractice and darkens its main container, and onDetach removes that
 * darkening. onStart and onResume size and style the dialog window.
 */
package com.quanodex.healthiertogether.Fragment.Dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.quanodex.healthiertogether.Activity.SelectGpPractice;
import com.quanodex.healthiertogether.Object.ApiResponse.serviceSearchResponse.ValueDTO;
import com.quanodex.healthiertogether.Object.GpPracticeDTO;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

import org.apache.commons.text.WordUtils;

public class ConfirmGpDialogFragment extends DialogFragment {

    public static final String _TAG = ConfirmGpDialogFragment.class.getSimpleName();

    private static final String ARG_PROFILE_TYPE = "profileType";
    /**
     * Kept only in memory, not in the arguments bundle, so it must be set by setPractice on this
     * instance before onCreateView runs.
     */
    private ValueDTO mPractice;

    /**
     * Host activity cast in onAttach; it receives the confirmed practice.
     */
    private OnDialogInteractionListener listener;

    /**
     * The profile type goes into the arguments. onCreateView shows the adult message when it
     * equals MYSELF, ignoring case, and the child message for any other value.
     */
    public static ConfirmGpDialogFragment newInstance(String profileType) {
        ConfirmGpDialogFragment fragment = new ConfirmGpDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PROFILE_TYPE, profileType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setPractice(ValueDTO practice) {
        mPractice = practice;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_custom_dialog, container, false);

        // Back presses and outside touches do not close the dialog, so only the close icon or the
        // confirm button can dismiss it.
        setCancelable(false);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        TextView tvAddress = view.findViewById(R.id.tv_address);
        TextView tvDistance = view.findViewById(R.id.tv_distance);

        ImageView ivClose = view.findViewById(R.id.iv_close);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);

        // A transparent window background lets the layout's own shape show. requireNonNull throws
        // if the dialog or its window is missing.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // With no profile type, the view is returned with its layout defaults, and neither button
        // gets a click handler.
        if (getArguments() != null && getArguments().getString(ARG_PROFILE_TYPE) != null) {
            if (getArguments().getString(ARG_PROFILE_TYPE).equalsIgnoreCase("MYSELF"))
                tvMsg.setText(getString(R.string.custom_dialog_msg_adult));
            else
                tvMsg.setText(getString(R.string.custom_dialog_msg_child));

            try {
                // The name is trimmed, then each word is lowercased and capitalized, so "THE HIGH
                // STREET SURGERY " becomes "The High Street Surgery".
                tvTitle.setText(WordUtils.capitalizeFully(mPractice.getOrganisationName().trim()));
                // Join the non-empty address parts with single spaces
                tvAddress.setText(
                        (
                                ((mPractice.getAddress1() != null && !mPractice.getAddress1().isEmpty()) ? mPractice.getAddress1() + " " : "") +
                                ((mPractice.getAddress2() != null && !mPractice.getAddress2().isEmpty()) ? mPractice.getAddress2() + " " : "") +
                                ((mPractice.getAddress3() != null && !mPractice.getAddress3().isEmpty()) ? mPractice.getAddress3() + " " : "") +
                                ((mPractice.getCity() != null && !mPractice.getCity().isEmpty()) ? mPractice.getCity() + " " : "") +
                                ((mPractice.getCounty() != null && !mPractice.getCounty().isEmpty()) ? mPractice.getCounty() + " " : "") +
                                ((mPractice.getPostcode() != null && !mPractice.getPostcode().isEmpty()) ? mPractice.getPostcode() : "")
                        ).trim()
                );

                // Rounds to two places with half-even rounding, so 1.225 gives 1.22 and 1.235
                // gives 1.24.
                BigDecimal bigDecimalDistance = BigDecimal.valueOf(mPractice.getDistanceMiles())
                        .setScale(2, RoundingMode.HALF_EVEN);
                // A distance that rounds to zero shows as "0 mi" rather than "0.00 mi". For
                // example, 0.004 rounds to 0.00 and is replaced by 0.
                if (bigDecimalDistance.toPlainString().equals("0.00")) {
                    bigDecimalDistance = BigDecimal.valueOf(0);
                }
                tvDistance.setText(bigDecimalDistance.toPlainString() + " mi");


            } catch (Exception e) {
                // A failure while filling the fields, such as a null practice or name, is reported
                // instead of crashing. The practice as JSON, its code and its name are attached as
                // custom keys, with the text NULL where a value is absent. Fields set before the
                // failure keep their text.
                FirebaseCrashlytics.getInstance().recordException(e);
                CustomKeysAndValues keysValues = new CustomKeysAndValues.Builder()
                        .putString("Practice", new Gson().toJson(mPractice))
                        .putString("NacsCode", mPractice != null && mPractice.getNACSCode() != null ? mPractice.getNACSCode() : "NULL")
                        .putString("PracticeName", mPractice != null && mPractice.getOrganisationName() != null ? mPractice.getOrganisationName() : "NULL")
                        .build();
                FirebaseCrashlytics.getInstance().setCustomKeys(keysValues);
            }

            // Confirm wraps the practice in a GpPracticeDTO for the listener and then closes the
            // dialog. The close icon only dismisses and sends nothing.
            btnConfirm.setOnClickListener(v -> {
                listener.onConfirmClick(new GpPracticeDTO(mPractice));
                dismiss();
            });

            ivClose.setOnClickListener(v -> dismiss());
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Spans the full screen width and lets the height follow the content. This runs each time
        // the dialog resumes.
        WindowManager.LayoutParams params = Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).getAttributes();
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = width;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = height;
        Objects.requireNonNull(getDialog().getWindow()).setAttributes(params);
        MyApplication.getInstance().stopActivityTransitionTimer();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the listener, the cast throws, and the exception is
            // caught below.
            listener = (OnDialogInteractionListener) context;
            // The host must also be a SelectGpPractice. Its main container gets a dark foreground
            // at alpha 200 of 255 while the dialog is attached.
            if (((SelectGpPractice) requireActivity()).getMainContainer() != null) {
                ((SelectGpPractice) requireActivity()).getMainContainer()
                        .setForeground(ContextCompat.getDrawable(context, R.drawable.blackish_drawable));
                ((SelectGpPractice) requireActivity()).getMainContainer().getForeground().setAlpha(200);
            }
        } catch (ClassCastException e) {
            // Rethrown with the host's description, which also covers a host that is not a
            // SelectGpPractice.
            throw new ClassCastException(requireActivity().toString()
                    + " must implement DeleteDialogListener");
        }
    }

    @Override
    public void onDetach() {
        // Undoes the darkening from onAttach. This runs before super.onDetach, while
        // requireActivity can still reach the host.
        if (((SelectGpPractice) requireActivity()).getMainContainer() != null &&
                ((SelectGpPractice) requireActivity()).getMainContainer().getForeground() != null) {
            ((SelectGpPractice) requireActivity()).getMainContainer().getForeground().setAlpha(0);
            ((SelectGpPractice) requireActivity()).getMainContainer().setForeground(null);
        }
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        WindowManager.LayoutParams windowParams = Objects.requireNonNull(window).getAttributes();
        // With a dim amount of zero, the dim-behind flag darkens nothing. The visible darkening
        // comes only from the container foreground set in onAttach.
        windowParams.dimAmount = 0f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
    }

    /**
     * Implemented by the host activity to receive the practice the user confirmed.
     */
    public interface OnDialogInteractionListener {
        void onConfirmClick(GpPracticeDTO practice);
    }

}
