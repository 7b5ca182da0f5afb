/*
 * Shows a contact form with a relationship spinner and a send button, hosted by a MainActivity.
 * onCreateView inflates the layout, binds the views, wires the send button to the host's
 * OnSendClickListener and then builds the spinner. setupSpinner fills a fixed six-entry list, and
 * populateRelationshipSpinner preselects the entry that matches the relationship saved in the
 * "about you" preferences. The current choice is kept in selectedOption, which is written once
 * after preselection and again by onItemSelected. The send callback is resolved in onAttach,
 * before the view exists, so that is where the button's target comes from.
 */
package com.quanodex.healthiertogether.Fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.MainActivity;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;

import java.util.ArrayList;
import java.util.List;

public class ContactUsFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    private Spinner spinnerRelationship;
    private Button mButtonSend;
    private String selectedOption;
    /**
     * Drop-down font, loaded when row 0 of the list is built and then applied to the other rows.
     */
    private Typeface tf;

    private OnSendClickListener onSendClickListener;

    public static ContactUsFragment newInstance() {

        return new ContactUsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        initViews(view);

        // The lambda calls onSendClickListener, which onAttach sets only when the host is a
        // MainActivity whose active fragment is this class; in any other host it stays null.
        mButtonSend.setOnClickListener(view1 -> onSendClickListener.onSendCallBack());
        setupSpinner();

        return view;
    }

    /** To setup Spinner for relationship */
    private void setupSpinner() {

        /** To left align text in Spinner */
        spinnerRelationship.setGravity(Gravity.START);

        // Order matters: each entry's index is the position populateRelationshipSpinner selects
        // for it, and index 0 is the placeholder prompt.
        List<String> relationshipList = new ArrayList<>();

        relationshipList.add("Select an option");
        relationshipList.add("Mother");
        relationshipList.add("Father");
        relationshipList.add("Relative");
        relationshipList.add("Guardian");
        relationshipList.add("Other");

        /** Creating adapter for spinner */
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireActivity(), R.layout.custom_spinner_item, relationshipList) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                View mView = super.getView(position, convertView, parent);

                /** To remove padding from spinner top level view */
                mView.setPadding(
                        0,
                        mView.getPaddingTop(),
                        mView.getPaddingRight(),
                        mView.getPaddingBottom()
                );
                return mView;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                View mView = super.getView(position, convertView, parent);
                TextView tv = (TextView) mView;

                // Row 0 is the placeholder, drawn in the hint colour; it is also where tf is
                // loaded, so the real options reuse that font in slate grey.
                if (position == 0) {
                    tf = Typeface.createFromAsset(requireContext().getAssets(), "font/montserrat_light.ttf");
                    tv.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_hint));
                } else {
                    tv.setTypeface(tf);
                    tv.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_slate_grey));
                }
                return mView;
            }
        };

        adapter.setDropDownViewResource(R.layout.custom_spinner_item);

        // The adapter must be set before populateRelationshipSpinner runs, since setSelection and
        // getSelectedItem work against its list.
        spinnerRelationship.setAdapter(adapter);

        /*Set Drop Down Margin*/
        spinnerRelationship.setDropDownHorizontalOffset((int) getResources().getDimension(R.dimen._6ssp));

        /* Populate Relationship Spinner*/
        populateRelationshipSpinner();

        /** On Selecting a spinner item */
        spinnerRelationship.setOnItemSelectedListener(this);
    }

    private void populateRelationshipSpinner() {

        String relationship = Constants.getAboutYouPreferences(requireActivity()).getRelationship();

        // Maps the stored text to its list index, for example "Guardian" selects 4; any other text
        // falls back to 0, the prompt. A null relationship would make this String switch throw
        // NullPointerException.
        switch (relationship) {
            case "Mother": {
                spinnerRelationship.setSelection(1);
                break;
            }
            case "Father": {
                spinnerRelationship.setSelection(2);
                break;
            }
            case "Relative": {
                spinnerRelationship.setSelection(3);
                break;
            }
            case "Guardian": {
                spinnerRelationship.setSelection(4);
                break;
            }
            case "Other": {
                spinnerRelationship.setSelection(5);
                break;
            }
            default:
                spinnerRelationship.setSelection(0);
                break;
        }
        // Read straight from the spinner because the selection listener is attached only after
        // this method returns.
        selectedOption = spinnerRelationship.getSelectedItem().toString();
    }

    /**
     * To initialize all the views
     */
    private void initViews(View view) {

        spinnerRelationship = view.findViewById(R.id.options);
        mButtonSend = view.findViewById(R.id.btn_send);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

        // Stores the label, not the index: position 2 gives "Father".
        selectedOption = adapterView.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * To attach the interface listener to parent activity
     */
    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // requireActivity works here because super.onAttach has already linked the host; the
        // activity's active fragment must already be this class, or no listener is kept.
        if (context instanceof MainActivity && ((MainActivity) requireActivity()).getActive() instanceof ContactUsFragment) {
            try {
                // A MainActivity that does not implement OnSendClickListener fails this cast, and
                // the exception is rethrown with the host's name in its message.
                onSendClickListener = (OnSendClickListener) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(requireActivity().toString() + " must implement DeleteDialogListener");
            }
        }
    }

    public interface OnSendClickListener {
        void onSendCallBack();
    }
}
