/*
 * Shows one of several informational pop-ups chosen by an action string: a baby due date update, a
 * prompt to create a newborn's child profile, a maintenance notice built from a JSON config, or an
 * adult profile prompt for any other action. newInstance packs the action, the config JSON and a
 * flag into the arguments. onCreateView picks and fills the layout and caches the checkbox, button
 * and close icon, which onViewCreated then wires up. onAttach keeps the context, picks up a
 * dismiss listener and darkens the host's main layout, and onDetach removes that darkening.
 */
package com.quanodex.healthiertogether.Fragment.Dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.quanodex.healthiertogether.Activity.AddProfileActivity;
import com.quanodex.healthiertogether.Activity.MainActivity;
import com.quanodex.healthiertogether.Object.ApiResponse.syncResponse.StpConfigDTO;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.google.gson.Gson;

import java.util.Objects;

public class CustomAlertDialogFragment extends DialogFragment {

    private static final String ARG_ACTION = "action";
    private static final String ARG_STP_CONFIG_DTO = "stpConfig";
    private static final String ARG_FLAG = "flag";
    /**
     * Cached in onCreateView and given listeners in onViewCreated, so every layout this dialog
     * inflates must contain these ids.
     */
    private CheckBox dontShowAgain;
    private Button btnGotIt;
    private ImageView ivClose;

    /**
     * Set through setOnDismissListener, or taken from the host in onAttach when the host
     * implements the interface, in which case the host replaces any earlier value.
     */
    private OnDismissListener onDismissListener;

    /**
     * Saved in onAttach and used for drawables and preferences, so it is only valid after attach.
     */
    private Context context;

    /**
     * An empty public constructor lets the framework re-create the fragment, with its state coming
     * from the arguments.
     */
    public CustomAlertDialogFragment() {
    }

    /**
     * The config JSON and the flag are read only for the maintenance action; the other actions
     * ignore them.
     */
    public static CustomAlertDialogFragment newInstance(String action, String strJsonStpConfig, String flag) {
        Log.v("CustomDialogNewInstance", ":: Called");
        CustomAlertDialogFragment fragment = new CustomAlertDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_ACTION, action);
        bundle.putString(ARG_STP_CONFIG_DTO, strJsonStpConfig);
        bundle.putString(ARG_FLAG, flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;

        // requireArguments throws when no bundle was set, so the check below only guards against a
        // missing action.
        requireArguments();
        if (getArguments() != null && getArguments().getString(ARG_ACTION) != null) {
            String action = getArguments().getString(ARG_ACTION);
            // Both baby actions share the due-date layout. The newborn case then swaps in its own
            // image, title and description.
            if (action.equals("update baby due data") || (action.equals("create newly born baby profile"))) {
                view = inflater.inflate(R.layout.popup_update_baby_due_date, container, false);
                if (action.equals("create newly born baby profile")) {
                    ImageView newBornImageView = view.findViewById(R.id.iv_title_image);
                    newBornImageView.setImageResource(R.drawable.ic_new_born);
                    TextView titleTextView = view.findViewById(R.id.tv_title);
                    titleTextView.setText("Support for children");
                    TextView descriptionTextView = view.findViewById(R.id.tv_description);
                    descriptionTextView.setText("Healthier Together can continue to support child health from birth to 18 years. You will need to create a child profile to access this support.");
                }
            } else if (action.equals("maintenance")) {
                // Maintenance reuses the same layout and fills it from the config.
                view = inflater.inflate(R.layout.popup_update_baby_due_date, container, false);
                setDialogForMaintenanceMode(view, getArguments().getString(ARG_STP_CONFIG_DTO), getArguments().getString(ARG_FLAG));
            } else {
                // Any other action, including an unrecognized string, gets the adult profile
                // layout.
                view = inflater.inflate(R.layout.create_adult_profile, container, false);
            }
            setCancelable(false);
            dontShowAgain = view.findViewById(R.id.dont_show_checkbox);
            btnGotIt = view.findViewById(R.id.btn_got_it);
            ivClose = view.findViewById(R.id.iv_cross);
            Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return view;
        }
        // Without an action no view is returned, and the framework then skips onViewCreated, so no
        // listeners are wired.
        return null;
    }

    /**
     * Turns the shared layout into a maintenance notice: a caution icon, a hidden checkbox, and
     * the title and message parsed from the config JSON.
     */
    private void setDialogForMaintenanceMode(View view, String stpConfigDtoString, String flag) {
        ImageView imageView = view.findViewById(R.id.iv_title_image);
        imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_caution));
        view.findViewById(R.id.dont_show_checkbox).setVisibility(View.GONE);
        StpConfigDTO stpConfigDTO = new Gson().fromJson(stpConfigDtoString, StpConfigDTO.class);
        TextView titleTextView = view.findViewById(R.id.tv_title);
        titleTextView.setText(stpConfigDTO.getMaintenancePopUpTitle());
        // The message template carries a placeholder for the flag value
        String message = stpConfigDTO.getMaintenancePopUpMessage().replace("{{variable}}", flag);
        TextView textView = view.findViewById(R.id.tv_description);
        textView.setText(message);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both controls simply dismiss, and onDismiss then notifies the listener.
        btnGotIt.setOnClickListener(v -> dismiss());
        ivClose.setOnClickListener(v -> dismiss());
        // Each toggle writes the checked state straight to the preference for the current action:
        // due date, newborn, or adult for everything else. The maintenance action would fall into
        // the adult branch, but its checkbox is hidden.
        dontShowAgain.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String action = getArguments().getString(ARG_ACTION);
            if (action.equals("update baby due data")) {
                Constants.getAppPreferences(context).setShowBabyDobDialog(isChecked);
            } else if (action.equals("create newly born baby profile")) {
                Constants.getAppPreferences(context).setShowBabyProfileDialog(isChecked);
            } else {
                Constants.getAppPreferences(context).setShowAdultDialog(isChecked);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Spans the full screen width, with the height following the content.
        WindowManager.LayoutParams params = Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).getAttributes();
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = width;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = height;
        Objects.requireNonNull(getDialog().getWindow()).setAttributes(params);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof OnDismissListener) {
            onDismissListener = (OnDismissListener) context;
        }

        // Only these two host types get the dark foreground; any other host is left as it is.
        if (context instanceof AddProfileActivity) {
            setForeground(((AddProfileActivity) context).getMainLayout());
        } else if (context instanceof MainActivity) {
            setForeground(((MainActivity) context).getMainLayout());
        }

    }

    /**
     * Applies the dark drawable at alpha 200 of 255, about 78 percent opacity, and does nothing
     * when the layout is null.
     */
    private void setForeground(View mainLayout) {
        if (mainLayout != null) {
            mainLayout.setForeground(AppCompatResources.getDrawable(context, R.drawable.blackish_drawable));
            mainLayout.getForeground().setAlpha(200);
        }
    }

    @Override
    public void onDetach() {
        // A host that is not an AddProfileActivity is cast to MainActivity here, so detaching
        // requires one of those two hosts.
        if (context instanceof AddProfileActivity) {
            if (((AddProfileActivity) requireActivity()).getMainLayout().getForeground() != null) {
                ((AddProfileActivity) requireActivity()).getMainLayout().getForeground().setAlpha(0);
                ((AddProfileActivity) requireActivity()).getMainLayout().setForeground(null);
            }
        } else {
            if (((MainActivity) requireActivity()).getMainLayout().getForeground() != null) {
                ((MainActivity) requireActivity()).getMainLayout().getForeground().setAlpha(0);
                ((MainActivity) requireActivity()).getMainLayout().setForeground(null);
            }
        }
        // Called last, so requireActivity can still reach the host while the foreground is
        // cleared.
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        WindowManager.LayoutParams windowParams = Objects.requireNonNull(window).getAttributes();
        // A zero dim amount leaves the dim flag with no effect, so the darkening comes from the
        // host foreground.
        windowParams.dimAmount = 0f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs for any dismissal, including the button and the close icon, and forwards it when a
        // listener is present.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    /**
     * Lets a host or caller react after the pop-up closes.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

}
