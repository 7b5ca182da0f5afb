/*
 * Bottom sheet that lets the user pick who a new profile is for, sending "MYSELF" or "MY CHILD"
 * back to the hosting AddProfileActivity. onAttach stores the host as both context and callback
 * and lays a semi-transparent white foreground over its main layout, and onDetach removes that
 * overlay again, so the two calls bracket the sheet's life. onStart sets the dialog's own dim to
 * zero, which leaves the host overlay as the only tint. On resume, a stored was-in-background flag
 * makes it restart the current foreground activity.
 */
package com.quanodex.healthiertogether.PopUp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.quanodex.healthiertogether.Activity.AddProfileActivity;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class ProfileChoicePopUp extends BottomSheetDialogFragment {
    public static final String TAG = ProfileChoicePopUp.class.getSimpleName();
    private AddProfileActivity addProfileActivityCallBack;
    private Context context;

    public ProfileChoicePopUp() {
    }

    /**
     * Whatever is passed here is replaced in onAttach, which always reassigns context to the
     * attached host.
     */
    public ProfileChoicePopUp(Context context) {
        this.context = context;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.profile_choice_popup, container, false);
        Button adult = v.findViewById(R.id.btn_myself);
        Button infant = v.findViewById(R.id.btn_my_child);

        // Both listeners use the callback set in onAttach, which runs before onCreateView in the
        // fragment lifecycle, so it is set by the time a button can be tapped.
        adult.setOnClickListener(view -> addProfileActivityCallBack.onProfileChoicePopUpClick("MYSELF"));
        infant.setOnClickListener(view -> addProfileActivityCallBack.onProfileChoicePopUpClick("MY CHILD"));

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() == null)
            return;
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams params = Objects.requireNonNull(window).getAttributes();
        // FLAG_DIM_BEHIND stays set, but with a dim of 0.0 the window behind is not darkened; the
        // foreground drawable from setForegroundLayout supplies the tint instead.
        params.dimAmount = 0.0f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
    }

    @Override
    public void onResume() {
        // When the stored was-in-background flag is true, the activity currently in the foreground
        // is restarted; a sheet with no dialog skips the check entirely.
        if (getDialog() != null && Constants.getAppPreferences(getDialog().getContext()).wasInBackground()) {
            Utilities.restart(MyApplication.getInstance().getForegroundActivity());
        }
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Reverses setForegroundLayout: alpha is zeroed and the foreground cleared only if one is
        // present, so a layout without an overlay is left untouched.
        if (((AddProfileActivity) context).getMainLayout().getForeground() != null) {
            ((AddProfileActivity) context).getMainLayout().getForeground().setAlpha(0);
            ((AddProfileActivity) context).getMainLayout().setForeground(null);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;

        setForegroundLayout(context);
        try {
            addProfileActivityCallBack = (AddProfileActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement BottomSheetListener");
        }
    }

    private void setForegroundLayout(Context context) {
        AddProfileActivity addProfileActivity = (AddProfileActivity) context;
        if (addProfileActivity.getMainLayout() != null) {
            addProfileActivity.getMainLayout().setForeground(AppCompatResources.getDrawable(context, R.drawable.whitish_drawable));
            // Alpha runs from 0 to 255, so 150 gives about 59% opacity (150 / 255 ≈ 0.59).
            addProfileActivity.getMainLayout().getForeground().setAlpha(150); // semi-transparent overlay
        }
    }


    public interface BottomSheetListener {
        void onProfileChoicePopUpClick(String value);
    }
}
