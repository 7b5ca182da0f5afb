/*
 * Shows the confirmation screen after an email is sent from a FeverActivity flow, with a
 * what-to-do-next message, a five-star experience rating and a back-to-home button. newInstance
 * packs the message and the profile-changed flag into arguments that onCreate reads back, and
 * onAttach takes the host as the back-home callback. onCreateView binds the views, logs an
 * "oc_complete" analytics event, marks this fragment active, clears the host's session flag, fills
 * the texts from the active profile's practice data and hides the action bar's back and profile
 * icons. The star handlers share resetStar and setFilledStar, and the back button hands the
 * profile-changed flag to the host.
 */
package com.quanodex.healthiertogether.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.FeverActivity;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;

import java.util.Objects;

import org.apache.commons.text.WordUtils;

public class EmailSuccessFragment extends Fragment {

    private static final String TAG = "EmailSuccessFragment";
    /**
     * Argument keys shared by newInstance and onCreate; both sides must use the same key for a
     * value to come through.
     */
    private static final String EMAIL_CONFIRMATION = "email_confirmation";
    private static final String IS_PROFILE_CHANGED = "profile_changed";
    private static final String WHAT_HAPPEN_NEXT = "what_happen_next";

    private String mEmailConfirmationMsg;
    /**
     * Stays false when the fragment has no arguments, so onBackToHome then receives false.
     */
    private boolean mProfileChanged;
    private OnBackToHomeClicked onBackToHomeClickedListener;

    private TextView tvDetails, tvWhatNext, tvColoredWhatNext,tvFeedback;
    private ImageView star1, star2, star3, star4, star5;

    public EmailSuccessFragment() {
        // Required empty public constructor
    }

    /**
     * To get instance of the EmailSuccessFragment
     * @param emailConfirmationMsg - message to be displayed on confirmation screen
     * @param isProfileChanged      to know that about profile data is changed
     * @param whatNext              text for what to do next
     */
    public static EmailSuccessFragment newInstance(String emailConfirmationMsg, boolean isProfileChanged, String whatNext) {
        EmailSuccessFragment fragment = new EmailSuccessFragment();
        Bundle args = new Bundle();
        args.putString(EMAIL_CONFIRMATION, emailConfirmationMsg);
        args.putBoolean(IS_PROFILE_CHANGED, isProfileChanged);
        args.putString(WHAT_HAPPEN_NEXT, whatNext);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEmailConfirmationMsg = getArguments().getString(EMAIL_CONFIRMATION);
            mProfileChanged = getArguments().getBoolean(IS_PROFILE_CHANGED);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnBackToHomeClicked, or this cast throws ClassCastException when
        // the fragment attaches.
        onBackToHomeClickedListener = (OnBackToHomeClicked) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_email_success, container, false);

        star1 = view.findViewById(R.id.star1);
        star2 = view.findViewById(R.id.star2);
        star3 = view.findViewById(R.id.star3);
        star4 = view.findViewById(R.id.star4);
        star5 = view.findViewById(R.id.star5);


        tvDetails = view.findViewById(R.id.tv_detail);
        tvWhatNext = view.findViewById(R.id.tv_next_details);
        tvColoredWhatNext = view.findViewById(R.id.tv_colored_next_details);

        Button backToHome = view.findViewById(R.id.btn_back_to_home);
        tvFeedback=view.findViewById(R.id.tv_feedback);

        //FireBase Analytics
        Bundle bundle = new Bundle();
        // The host must be a FeverActivity; each cast to it in this class throws
        // ClassCastException otherwise.
        bundle.putString("symptoms", ((FeverActivity) requireActivity()).getSymptomStr());
        Utilities.setAnalyticsParam(MyApplication.getFirebaseAnalytics(), ((FeverActivity) requireActivity()).getActiveProfile(), "oc_complete", bundle, Utilities.getCondition(((FeverActivity) requireActivity()).getAction()));

        ((FeverActivity) requireActivity()).setActive(this);
        ((FeverActivity) requireActivity()).setSession(false);
        // Must run after the view lookups above, because it writes into tvDetails, tvWhatNext and
        // tvColoredWhatNext.
        populateUI(); // To initialize email confirmation message and what to next textview

        // Both icons are looked up inside the action bar's custom view; requireNonNull throws if
        // the host has no support action bar.
        Objects.requireNonNull(((FeverActivity) requireActivity()).getSupportActionBar()).getCustomView().findViewById(R.id.iv_back).setVisibility(View.GONE);
        Objects.requireNonNull(((FeverActivity) requireActivity()).getSupportActionBar()).getCustomView().findViewById(R.id.action_bar_profile_img).setVisibility(View.GONE);

        // Each star handler first clears all five stars, then fills stars one to n, so a lower
        // rating after a higher one shrinks the display: tapping star 3 after star 5 leaves stars
        // 1 to 3 filled with the "average" label.
        star1.setOnClickListener(view1 -> {
            resetStar();
            setFilledStar(star1);
            tvFeedback.setVisibility(View.VISIBLE);
            tvFeedback.setText(R.string.very_poor);

        });

        star2.setOnClickListener(view2 -> {
            resetStar();
            setFilledStar(star1);
            setFilledStar(star2);
            tvFeedback.setVisibility(View.VISIBLE);
            tvFeedback.setText(R.string.poor);

        });
        star3.setOnClickListener(view3 -> {
            resetStar();
            setFilledStar(star1);
            setFilledStar(star2);
            setFilledStar(star3);
            tvFeedback.setVisibility(View.VISIBLE);
            tvFeedback.setText(R.string.average);

        });
        // Only ratings of four and five also ask the host to show the in-app review.
        star4.setOnClickListener(view4 -> {
            resetStar();
            setFilledStar(star1);
            setFilledStar(star2);
            setFilledStar(star3);
            setFilledStar(star4);
            tvFeedback.setVisibility(View.VISIBLE);
            tvFeedback.setText(R.string.good);
            ((FeverActivity) requireActivity()).showInAppReview();

        });
        star5.setOnClickListener(view4 -> {
            resetStar();
            setFilledStar(star1);
            setFilledStar(star2);
            setFilledStar(star3);
            setFilledStar(star4);
            setFilledStar(star5);
            tvFeedback.setVisibility(View.VISIBLE);
            tvFeedback.setText(R.string.excellent);
            ((FeverActivity) requireActivity()).showInAppReview();

        });
        backToHome.setOnClickListener(v -> {

            // Passes on the flag received in the arguments so the host can react to changed
            // profile data.
            onBackToHomeClickedListener.onBackToHome(mProfileChanged);
        });

        return view;
    }
    /**
     * Changes only the image; returning a star to empty is left to resetStar.
     */
    private void setFilledStar(ImageView star) {
        star.setImageResource(R.drawable.ic_filled_star);
        Log.i(TAG, "setFilledStar() called");
    }

    /**
     * Called by every star tap, so each tap also records one "exp_rating" analytics event through
     * the host.
     */
    private void resetStar() {
        star1.setImageResource(R.drawable.ic_empty_star);
        star2.setImageResource( R.drawable.ic_empty_star);
        star3.setImageResource(R.drawable.ic_empty_star);
        star4.setImageResource(R.drawable.ic_empty_star);
        star5.setImageResource(R.drawable.ic_empty_star);
        Log.i(TAG, "resetStar() called");
        ((FeverActivity) requireActivity()).setAnalytics("exp_rating");

    }
    /**
     * To populate email confirmation message and what to do next text view in the email confirmation screen
     */
    private void populateUI() {

        String WhatNextDataConverted;
        /** To set the email confirmation message text on the screen. */
        tvDetails.setText(mEmailConfirmationMsg);
        // The practice-specific next steps come from the active profile's GP info.
        tvWhatNext.setText(((FeverActivity) requireActivity()).getActiveProfile().getGp().getInfo().getOcSuccessText());

        // Fills the two placeholders: the practice title goes through WordUtils.capitalizeFully,
        // so "ELM ROAD SURGERY" becomes "Elm Road Surgery", while the phone number is inserted as
        // stored. String.replace throws NullPointerException if either value is null.
        WhatNextDataConverted = "If your child's condition gets worse while you are waiting for a response, call {{PracticeName}} on {{PracticePhoneNumber}} as soon as possible. If the practice is closed, call NHS 111. For immediate, life-threatening emergencies, call 999.".replace("{{PracticeName}}", WordUtils.capitalizeFully(((FeverActivity) requireActivity()).getActiveProfile().getGp().getInfo().getTitle())).replace("{{PracticePhoneNumber}}", ((FeverActivity) requireActivity()).getActiveProfile().getGp().getInfo().getPhone());
        tvColoredWhatNext.setText(WhatNextDataConverted);
    }

    /**
     * Call back interface to notify the Activity to navigate to Home page
     */
    public interface OnBackToHomeClicked {
        void onBackToHome(boolean mProfileChanged);
    }
}
