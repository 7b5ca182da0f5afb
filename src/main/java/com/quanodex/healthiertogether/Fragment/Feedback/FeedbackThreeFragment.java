/*
 * Asks two linked questions: what the app advised (doctor, emergency or home) and what the user
 * actually did. Both radio groups share one listener, which maps the checked id to a label in
 * advise or reaction, shows the reaction section once advice is chosen and enables Continue only
 * when both labels are set. Continue saves both labels into the pediatric feedback of the
 * activity's shared view model, then branches: matching answers go to FeedbackFiveFragment,
 * differing ones to FeedbackFourFragment. Back defers to the activity.
 */
package com.quanodex.healthiertogether.Fragment.Feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.FeedbackActivity;
import com.quanodex.healthiertogether.R;

/**
 * The third pediatric condition survey question fragment
 */
public class FeedbackThreeFragment extends Fragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /***********************************************************************************************
     *                                          |Constants|                                        *
     **********************************************************************************************/

    public final String TAG = "FeedbackThreeFragment";


    /***********************************************************************************************
     *                                             |Views|                                         *
     **********************************************************************************************/
    // Radio group for the reaction section
    private RadioGroup yourReaction;
    /**
     * Title of the reaction section; setActionSectionVisibility shows and hides it together with
     * yourReaction.
     */
    private TextView tvActionTitle;
    // Continue button
    private Button btnContinue;


    /***********************************************************************************************
     *                                       |Other Variables|                                      *
     **********************************************************************************************/
    private String advise = "";
    /**
     * Both labels start empty, and empty means not yet answered for the visibility and Continue
     * checks.
     */
    private String reaction = "";

    /***********************************************************************************************
     *                           |Constructor and Base Methods|                                   *
     **********************************************************************************************/

    public static FeedbackThreeFragment newInstance() {
        return new FeedbackThreeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_feedback_three_new, container, false);

        initViews(view);
        return view;
    }


    /***********************************************************************************************
     *                               |Functions, Listeners, Callbacks|                            *
     **********************************************************************************************/

    /***
     * Initialize all the fragments View fields
     */
    private void initViews(@NonNull View view) {
        // Kept local because only its listener is needed after setup; its ids are told apart from
        // the reaction ids inside onCheckedChanged.
        RadioGroup appAdvice = view.findViewById(R.id.rg_app_advise);

        yourReaction = view.findViewById(R.id.rg_action);
        tvActionTitle = view.findViewById(R.id.tv_action_title);
        appAdvice.setOnCheckedChangeListener(this);
        yourReaction.setOnCheckedChangeListener(this);
        btnContinue = view.findViewById(R.id.btn_continue);
        Button btnBack = view.findViewById(R.id.btn_back);
        btnContinue.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        // Reading the id from the passed group lets one listener serve both groups: advice ids
        // only set advise, reaction ids only set reaction.
        int checkedId = radioGroup.getCheckedRadioButtonId();

        // Example: picking rd_home then rd_doc_action gives advise "Home" and reaction "Doctor",
        // so Continue becomes enabled.
        switch (checkedId) {
            case R.id.rd_doc:
                advise = "Doctor";
                break;
            case R.id.rd_emergency:
                advise = "Emergency";
                break;
            case R.id.rd_home:
                advise = "Home";
                break;
            case R.id.rd_doc_action:
                reaction = "Doctor";
                break;
            case R.id.rd_emergency_action:
                reaction = "Emergency";
                break;
            case R.id.rd_home_action:
                reaction = "Home";
                break;
        }

        // Make the "your reaction" section visible when the first set is checked
        setActionSectionVisibility(advise.isEmpty() ? View.GONE : View.VISIBLE);
        // Enable continue button if values are checked
        btnContinue.setEnabled(!advise.isEmpty() && !reaction.isEmpty());
    }

    /**
     * Set visibility of the "your reaction" section. The title and radio group
     *
     * @param visibility the visibility to apply to the title and radio group
     */
    private void setActionSectionVisibility(int visibility) {

        // Title and group always change together, so the section never shows a title without its
        // options.
        tvActionTitle.setVisibility(visibility);
        yourReaction.setVisibility(visibility);
    }

    /**
     * Button listener, either go back or continue to the next fragment
     *
     * @param view the event view
     */
    @Override
    public void onClick(View view) {

        // Both answers are written before navigating, so they are already in the shared survey
        // data when the next screen opens.
        if (view.getId() == R.id.btn_continue) {
            ((FeedbackActivity) requireActivity()).getSharedViewModel().getSurveyDto()
                    .getPediatricFeedback().setAppAdvisedAction(advise);
            ((FeedbackActivity) requireActivity()).getSharedViewModel().getSurveyDto()
                    .getPediatricFeedback().setActualAction(reaction);

            // Exact string match: "Home" and "Home" go to FeedbackFiveFragment.newInstance(true),
            // while "Home" and "Doctor" go to FeedbackFourFragment instead.
            if (advise.equals(reaction)) {

                // add keeps this fragment under the new one, and addToBackStack(TAG) lets back pop
                // the new screen to reveal this one again.
                FeedbackFiveFragment nextFragment = FeedbackFiveFragment.newInstance(true);
                ((FeedbackActivity) requireActivity()).getFm().beginTransaction()
                        .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                        .add(R.id.fragment_container, nextFragment, nextFragment.getTag())
                        .show(nextFragment).addToBackStack(TAG).commit();

            } else {
                // if not the same answer, go to question 4
                FeedbackFourFragment nextFragment = FeedbackFourFragment.newInstance();
                ((FeedbackActivity) requireActivity()).getFm().beginTransaction()
                        .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                        .add(R.id.fragment_container, nextFragment, nextFragment.getTag())
                        .show(nextFragment).addToBackStack(TAG).commit();
            }
        } else if (view.getId() == R.id.btn_back) {
            ((FeedbackActivity) requireActivity()).onBackPressed();
        }
    }
}
