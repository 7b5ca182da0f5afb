/*
 * Collects free-text additional details for a consultation email and passes the finished email
 * body on to the next step. The email body template arrives as a fragment argument. On Continue it
 * is re-read from the arguments and its "{{AdditionalInformation}}" placeholder is filled with the
 * typed text. The text is also stored on the host FeverActivity's email DTO, and
 * CheckDetailsFragment replaces this one on the back stack. The typed text is saved to the
 * activity's session in onPause and put back into the field when the view is next created, so the
 * host must be a FeverActivity.
 */
package com.quanodex.healthiertogether.Fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quanodex.healthiertogether.Activity.FeverActivity;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.CustomFont;
import com.quanodex.healthiertogether.Utilities.MyApplication;

import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AddInfoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
@SuppressWarnings("deprecation")
public class AddInfoFragment extends Fragment {
    public static final String TAG = "AddInfoFragment";
    /**
     * Argument key under which newInstance stores the email body template, and under which
     * onCreate and the click handler read it back.
     */
    private static final String EMAIL_BODY = "email_body";
    /**
     * Set from the arguments in onCreate, but rebuilt from the arguments on every Continue click,
     * so replacements from one click never carry into the next.
     */
    private String mEmailBody;

    /**
     * Assigned in onCreateView and read in onPause and the text watcher, so it is null before the
     * view exists.
     */
    private EditText additionalDetail;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param emailBody email body String
     * @return A new instance of fragment AddInfoFragment.
     */
    public static AddInfoFragment newInstance(String emailBody) {
        AddInfoFragment fragment = new AddInfoFragment();
        Bundle args = new Bundle();
        args.putString(EMAIL_BODY, emailBody);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Return EditText additionalDetail
     *
     * @return EditText
     */
    public EditText getAdditionalDetail() {
        return additionalDetail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance; mEmailBody then
        // stays null until the first click.
        if (getArguments() != null) {
            mEmailBody = getArguments().getString(EMAIL_BODY);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_info, container, false);
        Button btnAddToGP = view.findViewById(R.id.btn_continue);
        additionalDetail = view.findViewById(R.id.et_additional_details);
        WebView webView = view.findViewById(R.id.tv_description);

        setupBreadCrumbs();
        // Load description contents
        webView.loadUrl(getString(R.string.HTML_PATH) + "online_consultation_two.html");

        // Custom add info hint
        String addInfoHint = getString(R.string.enter_details_here);
        SpannableString spannableString = new SpannableString(addInfoHint);
        Typeface customFont = getResources().getFont(R.font.montserrat_light);
        // Set custom font
        if (((FeverActivity) requireActivity()).getSessionAddInfo() == null) {
            // When the custom font can't be loaded, the layout's own hint is left in place.
            if (customFont != null) {
                spannableString.setSpan(new CustomFont(customFont),
                        0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                additionalDetail.setHint(spannableString);
            }
        } else {
            additionalDetail.setText(((FeverActivity) requireActivity()).getSessionAddInfo());
        }

        additionalDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matches exactly one character inserted at position 0 with nothing replaced, e.g.
                // typing "a" into the empty field, which then becomes "A"; the whole current text
                // is upper-cased.
                if (start == 0 && before == 0 && count == 1) {
                    // Checks that s is the field's live text before rewriting it.
                    if (s.hashCode() == additionalDetail.getText().hashCode()) {
                        // The setText call re-enters this callback with before equal to the old
                        // length (1), so the condition above fails and the watcher does not loop.
                        additionalDetail.setText(s.toString().toUpperCase(Locale.UK));
                        // setText leaves the cursor at the start; moving it to the end lets typing
                        // continue after the capital letter.
                        additionalDetail.setSelection(additionalDetail.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        btnAddToGP.setOnClickListener(v -> {
            // Re-reading the template means a second click after Back fills a fresh placeholder;
            // without arguments the body starts empty.
            mEmailBody = getArguments() != null ? getArguments().getString(EMAIL_BODY) : "";
            if (additionalDetail.getText().toString().isEmpty()) {
                // With no details entered, the label is removed so it isn't left standing in the
                // body with nothing after it.
                mEmailBody = mEmailBody.replace("Additional Information:", "");
            }
            mEmailBody = mEmailBody.replace("{{AdditionalInformation}}", additionalDetail.getText().toString());
            ((FeverActivity) requireActivity()).getEmailDTO().setAdditionalInfo(additionalDetail.getText().toString());
            CheckDetailsFragment newFragment = CheckDetailsFragment.newInstance(mEmailBody);
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            // Add fragment transaction animation
            transaction.setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right);
            // Replace whatever is current fragment in this container view with new fragment
            transaction.replace(R.id.web_view_container, newFragment, newFragment.getTag());
            // addToBackStack lets Back return here, where the text saved in onPause is restored.
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).addToBackStack(null).commit();
            // Add firebase analytics event
            Bundle bundle = new Bundle();
            MyApplication.getFirebaseAnalytics().logEvent(getString(R.string.check_details_fragment) + TAG, bundle);
            // Inform activity ancestor that fragment is in view
            ((FeverActivity) requireActivity()).setActive(newFragment);
        });
        return view;
    }

    /**
     * Set up bread crumbs
     */
    private void setupBreadCrumbs() {
        // This guard keeps a second breadcrumb fragment from being added when the child fragment
        // manager already holds one, for example after recreation.
        if (getChildFragmentManager().findFragmentById(R.id.frag_breadcrumbs_container) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.frag_breadcrumbs_container, BreadCrumbsFragment.newInstance(((FeverActivity) requireActivity()).getBreadCrumbs(), BreadCrumbsFragment._AMBER_ADDITIONAL_INFO)).commit();
        }
    }

    @Override
    public void onPause() {
        ((FeverActivity) requireActivity()).setSessionAddInfo(additionalDetail.getText().toString());
        super.onPause();
    }
}
