/*
 * Shows a row of breadcrumb icons for a step-by-step flow hosted by an activity, and lets the user
 * tap an earlier crumb to go back. The host creates it with newInstance, passing a layout type
 * (compared against FeverActivity constants) and a theme value. onCreate reads both back from the
 * arguments, and onCreateView inflates the matching layout. It then calls initViews to look up the
 * icons and setTheme to highlight the current crumb and make earlier crumbs clickable. Clicks go
 * to the OnClickListener that onAttach takes from the host Context, with a step count saying how
 * far back the crumb lies.
 */
package com.quanodex.healthiertogether.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.FeverActivity;
import com.quanodex.healthiertogether.R;

/**
 * The same fragment class serves every breadcrumb variant: mLayoutType picks which icons exist,
 * and mThemeColor picks which one is active. Add a new variant in three places that must agree:
 * onCreateView (layout), initViews (icon lookups) and setTheme (icons and listeners).
 */
public class BreadCrumbsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Base theme values passed as themeColor. Each one is only matched inside setTheme's
     * per-layout switches, so a value with no case in a given layout leaves that layout's own
     * icons untouched.
     */
    public static final int _RED = 0;
    public static final int _AMBER = 1;
    public static final int _GREEN = 2;

    /**
     * Extra theme values that mark a sub-step inside a layout. Each lives in the same int space as
     * _RED, _AMBER and _GREEN, so any new value must not collide with an existing one.
     */
    public static final int _AMBER_ADDITIONAL_INFO = 22;
    public static final int _AMBER_ONLINE_CONSULTATION = 21;
    public static final int _AMBER_CHECK_DETAILS = 23;
    public static final int _AMBER_MIDWIFE = 11;
    public static final int _AMBER_GUM_CLINIC = 111;
    public static final int _AMBER_PHARMACY = 12;

    public static final int _AMBER_MTL = 1111;

    /**
     * Layout type from the arguments; it is compared against FeverActivity constants in
     * onCreateView, initViews and setTheme.
     */
    private int mLayoutType;
    /**
     * Theme value from the arguments; it only affects setTheme.
     */
    private int mThemeColor;

    /**
     * Only the icons that initViews looks up for the current layout type are non-null; setTheme
     * relies on each of its branches touching only those.
     */
    private ImageView icAmbulance,icDoctor,icHome,icPharmacy,icMtl,icMidwife,icGumClinic;

    /**
     * Set in onAttach and cleared in onDetach. The click lambdas read this field when a click
     * happens, not when the listener is created.
     */
    private OnClickListener onClickListener;


    /**
     * Fragments must keep a public no-argument constructor so the system can recreate them;
     * configuration goes through newInstance and the arguments Bundle instead.
     */
    public BreadCrumbsFragment() {
        // Required empty public constructor
    }

    /**
     * Storing the values in the arguments Bundle, rather than in fields, keeps them across
     * fragment recreation, because onCreate reads them back each time.
     */
    public static BreadCrumbsFragment newInstance(int layoutType, int themeColor) {
        BreadCrumbsFragment fragment = new BreadCrumbsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, layoutType);
        args.putInt(ARG_PARAM2, themeColor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay 0, so the theme behaves as _RED and the layout is
        // whichever FeverActivity constant equals 0, or the fallback layout if none does.
        if (getArguments() != null) {
            mLayoutType = getArguments().getInt(ARG_PARAM1);
            mThemeColor =  getArguments().getInt(ARG_PARAM2);
        }
    }

    /**
     * Steps run in a fixed order: inflate by layout type, bind icon fields from that same view,
     * then apply the theme. setTheme would hit unbound fields if initViews were skipped or run on
     * a different view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        // Each layout type maps to its own layout resource. The chain is checked top-down, so the
        // first matching constant wins.
        if (mLayoutType == FeverActivity._DOCTOR){
            view = inflater.inflate(R.layout.fragment_breadcrumbs_doctor, container, false);
        }else if (mLayoutType == FeverActivity._MIDWIFE){
            view = inflater.inflate(R.layout.fragment_breadcrumbs_midwife, container, false);
        }else if (mLayoutType == FeverActivity._DOCTOR_MIDWIFE_GUMCLINIC){
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.fragment_breadcrumbs_all, container, false);
        }else if (mLayoutType == FeverActivity._DOCTOR_HOME){
            view = inflater.inflate(R.layout.fragment_breadcrumbs_doc_home, container,false);
        } else if (mLayoutType == FeverActivity._DOCTOR_GUM_CLINIC){
            view = inflater.inflate(R.layout.fragment_breadcrumbs_doctor_gum_clinic, container,false);
        }else if (mLayoutType == FeverActivity._MTL){
            view = inflater.inflate(R.layout.fragment_breadcrumbs_mtl, container,false);
        }else if (mLayoutType == FeverActivity._MTL_DOCTOR){
            view = inflater.inflate(R.layout.fragment_breadcrumbs_mtl_doc, container,false);
        }else if (mLayoutType == FeverActivity._DOCTOR_MIDWIFE){
            view = inflater.inflate(R.layout.fragment_breadcrumbs_doc_midwife, container,false);
        }else if (mLayoutType == FeverActivity._MTL_HOME){
            view = inflater.inflate(R.layout.fragment_breadcrumbs_mtl_home, container,false);
        }else if (mLayoutType == FeverActivity._MTLR_MTLA_HOME){
            view = inflater.inflate(R.layout.fragment_breadcrumbs_mtlr_mtla_home, container,false);
        }
        else if (mLayoutType == FeverActivity._DOCTOR_GUM_HOME){
            view = inflater.inflate(R.layout.fragment_breadcrumbs_doc_gum_home, container,false);
        }
        else{
            // An unknown layout type falls back to the full layout here. initViews and setTheme
            // then find no matching case, so no fields are bound and the icons keep the images and
            // state the layout defines.
            view = inflater.inflate(R.layout.fragment_breadcrumbs_all, container, false);
        }

        // initViews must run before setTheme, since setTheme calls setImageResource on the fields
        // bound here.
        initViews(view);
        setTheme();
        return view;
    }

    /**
     * For the current layout, marks which crumb is active by swapping drawables, and attaches a
     * back listener only to crumbs before the active one. Crumbs at or after it get no listener,
     * so tapping them does nothing. The number given to each earlier crumb counts how many steps
     * back it lies. For example, in the combined layout with _GREEN, the gum clinic gets 1,
     * midwife 2, doctor 3 and ambulance 4.
     */
    private void setTheme() {

        // No default case: a layout type not listed here gets no theming or listeners.
        switch (mLayoutType){
            case FeverActivity._DOCTOR: /*doctor breadcrums*/

                // Three-crumb doctor row. With _GREEN the home crumb is active, doctor is one step
                // back and ambulance two. With _AMBER the doctor crumb is active, so only
                // ambulance, one step back, is clickable.
                switch (mThemeColor){
                    case _RED:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_active);
                        icDoctor.setImageResource(R.drawable.ic_doctor_inactive_new);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        break;
                    case _AMBER:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_inactive_new);
                        icDoctor.setImageResource(R.drawable.ic_doctor_active_new);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        setupAmbulanceBackPressListener(icAmbulance,1);
                        break;
                    case _GREEN:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_inactive_new);
                        icDoctor.setImageResource(R.drawable.ic_doctor_inactive_new);
                        icHome.setImageResource(R.drawable.ic_hospital_active_new);
                        setupAmbulanceBackPressListener(icAmbulance,2);
                        setupDoctorBackPressListener(icDoctor,1);
                        break;
                    // The three amber sub-states in the doctor layout swap the crumbs for
                    // drawables named as numbered steps, instead of the ambulance, doctor and
                    // hospital images. Crumbs already passed use the checked drawable.
                    case _AMBER_ONLINE_CONSULTATION:
                        icAmbulance.setImageResource(R.drawable.ic_active_one);
                        icDoctor.setImageResource(R.drawable.ic_two);
                        icHome.setImageResource(R.drawable.ic_three);
                        break;
                    // Second sub-step: the first crumb shows as checked and is one step back.
                    case _AMBER_ADDITIONAL_INFO:
                        icAmbulance.setImageResource(R.drawable.ic_checked_amber);
                        icDoctor.setImageResource(R.drawable.ic_active_two);
                        icHome.setImageResource(R.drawable.ic_three);
                        setupAmbulanceBackPressListener(icAmbulance,1);
                        break;
                    // Third sub-step: the first two crumbs are checked, with the first two steps
                    // back and the second one step back, matching the _GREEN numbering.
                    case _AMBER_CHECK_DETAILS:
                        icAmbulance.setImageResource(R.drawable.ic_checked_amber);
                        icDoctor.setImageResource(R.drawable.ic_checked_amber);
                        icHome.setImageResource(R.drawable.ic_active_three);
                        setupAmbulanceBackPressListener(icAmbulance,2);
                        setupDoctorBackPressListener(icDoctor,1);
                        break;
                }
                break;
            case FeverActivity._MIDWIFE: /*Midwife breadcrums*/

                // Same pattern as the doctor row, with the midwife crumb in the middle position.
                switch (mThemeColor){
                    case _RED:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_active);
                        icMidwife.setImageResource(R.drawable.ic_midwife_inactive);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        break;
                    case _AMBER:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_inactive_new);
                        icMidwife.setImageResource(R.drawable.ic_midwife_active);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        setupAmbulanceBackPressListener(icAmbulance,1);
                        break;
                    case _GREEN:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_inactive_new);
                        icMidwife.setImageResource(R.drawable.ic_midwife_inactive);
                        icHome.setImageResource(R.drawable.ic_hospital_active_new);
                        setupAmbulanceBackPressListener(icAmbulance,2);
                        setupMidwifeBackPressListener(icMidwife,1);

                        break;
                }
                break;
            case FeverActivity._DOCTOR_MIDWIFE_GUMCLINIC: /*ALL breadcrums*/

                // Five-crumb row with doctor, midwife and gum clinic between ambulance and home.
                // The amber sub-values pick which middle crumb is active.
                switch (mThemeColor){
                    case _RED:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_active);
                        icDoctor.setImageResource(R.drawable.ic_doctor_inactive_new);
                        icMidwife.setImageResource(R.drawable.ic_midwife_inactive);
                        icGumClinic.setImageResource(R.drawable.ic_gum_clinic_inactive);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        break;
                    case _AMBER:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_inactive_new);
                        icDoctor.setImageResource(R.drawable.ic_doctor_active_new);
                        icMidwife.setImageResource(R.drawable.ic_midwife_inactive);
                        icGumClinic.setImageResource(R.drawable.ic_gum_clinic_inactive);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        setupAmbulanceBackPressListener(icAmbulance,1);
                        break;
                    case _GREEN:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_inactive_new);
                        icDoctor.setImageResource(R.drawable.ic_doctor_inactive_new);
                        icMidwife.setImageResource(R.drawable.ic_midwife_inactive);
                        icHome.setImageResource(R.drawable.ic_hospital_active_new);
                        icGumClinic.setImageResource(R.drawable.ic_gum_clinic_inactive);
                        // Home is active, so all four earlier crumbs are clickable, numbered 4
                        // down to 1 from ambulance to gum clinic.
                        setupAmbulanceBackPressListener(icAmbulance,4);
                        setupDoctorBackPressListener(icDoctor,3);
                        setupMidwifeBackPressListener(icMidwife,2);
                        setupGumClinicBackPressListener(icGumClinic);
                        break;

                    // Gum clinic is active, so the crumbs before it count 3, 2 and 1. Home gets no
                    // listener because it comes after the active crumb.
                    case _AMBER_GUM_CLINIC:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_inactive_new);
                        icDoctor.setImageResource(R.drawable.ic_doctor_inactive_new);
                        icMidwife.setImageResource(R.drawable.ic_midwife_inactive);
                        icGumClinic.setImageResource(R.drawable.ic_gum_clinic_active);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        setupAmbulanceBackPressListener(icAmbulance,3);
                        setupDoctorBackPressListener(icDoctor,2);
                        setupMidwifeBackPressListener(icMidwife,1);
                        break;
                    // Midwife is active: doctor is one step back and ambulance two. The gum clinic
                    // and home crumbs come later and stay unclickable.
                    case _AMBER_MIDWIFE:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_inactive_new);
                        icDoctor.setImageResource(R.drawable.ic_doctor_inactive_new);
                        icMidwife.setImageResource(R.drawable.ic_midwife_active);
                        icGumClinic.setImageResource(R.drawable.ic_gum_clinic_inactive);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        setupAmbulanceBackPressListener(icAmbulance,2);
                        setupDoctorBackPressListener(icDoctor,1);
                        break;

                }
                break;

            // Two-crumb row with no ambulance icon; there is no _RED case, so a red theme leaves
            // the layout's own images.
            case FeverActivity._DOCTOR_HOME: /*doctor home breadcrums*/
                switch (mThemeColor){
                    case _AMBER:
                        icDoctor.setImageResource(R.drawable.ic_doctor_active_new);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        break;
                    case _GREEN:
                        icDoctor.setImageResource(R.drawable.ic_doctor_inactive_new);
                        icHome.setImageResource(R.drawable.ic_hospital_active_new);
                        setupDoctorBackPressListener(icDoctor,1);
                        break;
                }
                break;

            // Four-crumb row with the MTL crumb between ambulance and doctor. _AMBER here means
            // the doctor crumb is active, so MTL is one step back and ambulance two.
            case FeverActivity._MTL_DOCTOR: /*mtl doctor breadcrums*/

                switch (mThemeColor){
                    case _RED:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_active);
                        icMtl.setImageResource(R.drawable.ic_mtl_inactive);
                        icDoctor.setImageResource(R.drawable.ic_doctor_inactive_new);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        break;
                    case _AMBER:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_inactive_new);
                        icMtl.setImageResource(R.drawable.ic_mtl_inactive);
                        icDoctor.setImageResource(R.drawable.ic_doctor_active_new);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        setupAmbulanceBackPressListener(icAmbulance,2);
                        setupMtlBackPressListener(icMtl,1);
                        break;
                    // MTL is active, so only the ambulance crumb, one step back, is clickable.
                    case _AMBER_MTL:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_inactive_new);
                        icMtl.setImageResource(R.drawable.ic_mtl_active);
                        icDoctor.setImageResource(R.drawable.ic_doctor_inactive_new);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        setupAmbulanceBackPressListener(icAmbulance,1);
                        break;
                    // Home is active: doctor 1, MTL 2, ambulance 3.
                    case _GREEN:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_inactive_new);
                        icMtl.setImageResource(R.drawable.ic_mtl_inactive);
                        icDoctor.setImageResource(R.drawable.ic_doctor_inactive_new);
                        icHome.setImageResource(R.drawable.ic_hospital_active_new);
                        setupAmbulanceBackPressListener(icAmbulance,3);
                        setupMtlBackPressListener(icMtl,2);
                        setupDoctorBackPressListener(icDoctor,1);
                        break;

                }

                break;

            // This row has no plain _AMBER case; the amber state for it is _AMBER_MTL, which
            // activates the MTL crumb.
            case FeverActivity._MTL: /*mtl breadcrums*/

                switch (mThemeColor){
                    case _RED:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_active);
                        icMtl.setImageResource(R.drawable.ic_mtl_inactive);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        break;
                    case _AMBER_MTL:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_inactive_new);
                        icMtl.setImageResource(R.drawable.ic_mtl_active);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        setupAmbulanceBackPressListener(icAmbulance,1);
                        break;
                    case _GREEN:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_inactive_new);
                        icMtl.setImageResource(R.drawable.ic_mtl_inactive);
                        icHome.setImageResource(R.drawable.ic_hospital_active_new);
                        setupAmbulanceBackPressListener(icAmbulance,2);
                        setupMtlBackPressListener(icMtl,1);


                        break;

                }

                break;

            // Two-crumb row of MTL and home only.
            case FeverActivity._MTL_HOME: /*mtl home breadcrums*/
                switch (mThemeColor){
                    // The red case sets nothing, so the icons stay as the layout defines them.
                    case _RED:
                        break;
                    case _AMBER_MTL:
                        icMtl.setImageResource(R.drawable.ic_mtl_active);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        break;
                    case _GREEN:
                        icMtl.setImageResource(R.drawable.ic_mtl_inactive);
                        icHome.setImageResource(R.drawable.ic_hospital_active_new);
                        setupMtlBackPressListener(icMtl,1);
                        break;

                }
                break;

            // Four-crumb row. Depending on which crumb is active, the back numbers count down from
            // ambulance toward the crumb just before the active one.
            case FeverActivity._DOCTOR_MIDWIFE: /*midwife doctor breadcrums*/

                switch (mThemeColor){
                    case _RED:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_active);
                        icDoctor.setImageResource(R.drawable.ic_doctor_inactive_new);
                        icMidwife.setImageResource(R.drawable.ic_midwife_inactive);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        break;
                    case _AMBER:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_inactive_new);
                        icDoctor.setImageResource(R.drawable.ic_doctor_active_new);
                        icMidwife.setImageResource(R.drawable.ic_midwife_inactive);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        setupAmbulanceBackPressListener(icAmbulance,1);
                        break;
                    case _AMBER_MIDWIFE:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_inactive_new);
                        icDoctor.setImageResource(R.drawable.ic_doctor_inactive_new);
                        icMidwife.setImageResource(R.drawable.ic_midwife_active);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        setupAmbulanceBackPressListener(icAmbulance,2);
                        setupDoctorBackPressListener(icDoctor,1);
                        break;
                    case _GREEN:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_inactive_new);
                        icDoctor.setImageResource(R.drawable.ic_doctor_inactive_new);
                        icMidwife.setImageResource(R.drawable.ic_midwife_inactive);
                        icHome.setImageResource(R.drawable.ic_hospital_active_new);
                        setupAmbulanceBackPressListener(icAmbulance,3);
                        setupDoctorBackPressListener(icDoctor,2);
                        setupMidwifeBackPressListener(icMidwife,1);
                        break;

                }

                break;

            // The first and second crumbs both use MTL drawables, and _RED shows the first one in
            // its red form.
            case FeverActivity._MTLR_MTLA_HOME: /*mtl home breadcrums*/

                switch (mThemeColor){
                    case _RED:
                        icAmbulance.setImageResource(R.drawable.ic_mtl_red);
                        icMtl.setImageResource(R.drawable.ic_mtl_inactive);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);

                        break;
                    case _GREEN:
                        icAmbulance.setImageResource(R.drawable.ic_mtl_inactive);
                        icMtl.setImageResource(R.drawable.ic_mtl_inactive);
                        icHome.setImageResource(R.drawable.ic_hospital_active_new);
                        setupAmbulanceBackPressListener(icAmbulance,2);
                        setupDoctorBackPressListener(icMtl,1);
                        break;
                    case _AMBER_MTL:
                        icAmbulance.setImageResource(R.drawable.ic_mtl_inactive);
                        icMtl.setImageResource(R.drawable.ic_mtl_active);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        setupAmbulanceBackPressListener(icAmbulance,1);
                        break;

                }
                break;

            // Three-crumb row without an ambulance icon. In green, gum clinic is one step back
            // through its fixed listener and doctor two.
            case FeverActivity._DOCTOR_GUM_HOME: /*gum doctor home breadcrums*/

                switch (mThemeColor){
                    case _AMBER:
                        icDoctor.setImageResource(R.drawable.ic_doctor_active_new);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        icGumClinic.setImageResource(R.drawable.ic_gum_clinic_inactive);
                        break;

                    case _GREEN:
                        icGumClinic.setImageResource(R.drawable.ic_gum_clinic_inactive);
                        icDoctor.setImageResource(R.drawable.ic_doctor_inactive_new);
                        icHome.setImageResource(R.drawable.ic_hospital_active_new);
                        setupGumClinicBackPressListener(icGumClinic);
                        setupDoctorBackPressListener(icDoctor,2);
                        break;
                    case _AMBER_GUM_CLINIC:
                        icDoctor.setImageResource(R.drawable.ic_doctor_inactive_new);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        icGumClinic.setImageResource(R.drawable.ic_gum_clinic_active);
                        setupDoctorBackPressListener(icDoctor,1);
                        break;

                }
                break;

            // Four-crumb row. _AMBER_GUM_CLINIC makes the gum clinic active, so doctor is one step
            // back and ambulance two. In green all three earlier crumbs are clickable, numbered 3,
            // 2 and 1.
            case FeverActivity._DOCTOR_GUM_CLINIC: /*gum doctor breadcrums*/

                switch (mThemeColor){
                    case _RED:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_active);
                        icDoctor.setImageResource(R.drawable.ic_doctor_inactive_new);
                        icGumClinic.setImageResource(R.drawable.ic_gum_clinic_inactive);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        break;

                    case _AMBER:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_inactive_new);
                        icDoctor.setImageResource(R.drawable.ic_doctor_active_new);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        setupAmbulanceBackPressListener(icAmbulance,1);
                        break;

                    case _GREEN:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_inactive_new);
                        icDoctor.setImageResource(R.drawable.ic_doctor_inactive_new);
                        icGumClinic.setImageResource(R.drawable.ic_gum_clinic_inactive);
                        icHome.setImageResource(R.drawable.ic_hospital_active_new);
                        setupAmbulanceBackPressListener(icAmbulance,3);
                        setupDoctorBackPressListener(icDoctor,2);
                        setupGumClinicBackPressListener(icGumClinic);
                        break;

                    case _AMBER_GUM_CLINIC:
                        icAmbulance.setImageResource(R.drawable.ic_ambulance_inactive_new);
                        icDoctor.setImageResource(R.drawable.ic_doctor_inactive_new);
                        icGumClinic.setImageResource(R.drawable.ic_gum_clinic_active);
                        icHome.setImageResource(R.drawable.ic_hospital_inactive_new);
                        setupAmbulanceBackPressListener(icAmbulance,2);
                        setupDoctorBackPressListener(icDoctor,1);
                        break;

                }
                break;
        }
    }

    /**
     * The number is captured when the listener is set and passed unchanged on every click. Calling
     * this again on the same view replaces the previous listener.
     */
    private void setupAmbulanceBackPressListener(ImageView imageView, final int number) {
        imageView.setOnClickListener((view) -> {
            onClickListener.onAmbulanceClick(number);
        });
    }

    /**
     * Same pattern as the ambulance listener, reporting through onDoctorClick.
     */
    private void setupDoctorBackPressListener(ImageView imageView, final int number) {
        imageView.setOnClickListener((view) -> {
            onClickListener.onDoctorClick(number);
        });
    }

    private void setupPharmacyBackPressListener(ImageView imageView, final int number) {
        imageView.setOnClickListener((view) -> {
            onClickListener.onPharmacyClick(number);
        });
    }
    /**
     * Same pattern, reporting through onMidWifeClick.
     */
    private void setupMidwifeBackPressListener(ImageView imageView, final int number) {
        imageView.setOnClickListener((view) -> {
            onClickListener.onMidWifeClick(number);
        });
    }

    /**
     * Same pattern, reporting through onMtlClick.
     */
    private void setupMtlBackPressListener(ImageView imageView, final int number) {
        imageView.setOnClickListener((view) -> {
            onClickListener.onMtlClick(number);
        });
    }

    /**
     * Takes no number and always reports one step back. Every caller in setTheme uses it only
     * where the gum clinic crumb sits directly before the active one.
     */
    private void setupGumClinicBackPressListener(ImageView imageView) {
        imageView.setOnClickListener((view) -> {
            onClickListener.onGumClinicClick(1);
        });
    }


    /**
     * Binds only the icon fields that the current layout type's layout contains. Fields not listed
     * for a type stay as they were, null on a first pass, so setTheme must not touch them for that
     * type.
     */
    private void initViews(View view) {

        switch (mLayoutType){
            case FeverActivity._DOCTOR: /*doctor breadcrums*/
                icAmbulance = view.findViewById(R.id.iv_ambulance);
                icDoctor = view.findViewById(R.id.iv_doctor);
                icHome = view.findViewById(R.id.iv_home);
                break;

            case FeverActivity._MIDWIFE:
                icAmbulance = view.findViewById(R.id.iv_ambulance);
                icMidwife = view.findViewById(R.id.iv_midwife);
                icHome = view.findViewById(R.id.iv_home);
                break;

            case FeverActivity._DOCTOR_MIDWIFE_GUMCLINIC: /*ALL breadcrums*/
                icAmbulance = view.findViewById(R.id.iv_ambulance);
                icGumClinic = view.findViewById(R.id.iv_gum_clinic);
                icMidwife = view.findViewById(R.id.iv_midwife);
                icDoctor = view.findViewById(R.id.iv_doctor);
                icHome = view.findViewById(R.id.iv_home);
                break;
            case FeverActivity._DOCTOR_HOME: /*doctor home breadcrums*/
                icDoctor = view.findViewById(R.id.iv_doctor);
                icHome = view.findViewById(R.id.iv_home);
                break;

            case FeverActivity._MTL: /*mtl breadcrums*/
                icAmbulance = view.findViewById(R.id.iv_ambulance);
                icMtl = view.findViewById(R.id.iv_mtl);
                icHome = view.findViewById(R.id.iv_home);

            case FeverActivity._MTL_DOCTOR: /*mtld breadcrums*/
                icAmbulance = view.findViewById(R.id.iv_ambulance);
                icMtl = view.findViewById(R.id.iv_mtl);
                icDoctor = view.findViewById(R.id.iv_doctor);
                icHome = view.findViewById(R.id.iv_home);

            case FeverActivity._DOCTOR_MIDWIFE: /*Midwife breadcrums*/
                icAmbulance = view.findViewById(R.id.iv_ambulance);
                icDoctor = view.findViewById(R.id.iv_doctor);
                icMidwife = view.findViewById(R.id.iv_midwife);
                icHome = view.findViewById(R.id.iv_home);
                break;

            case FeverActivity._MTL_HOME: /*MTL home breadcrums*/
                icMtl = view.findViewById(R.id.iv_mtl);
                icHome = view.findViewById(R.id.iv_home);
                break;

            case FeverActivity._MTLR_MTLA_HOME: /*MTL MTL home breadcrums*/
                icAmbulance = view.findViewById(R.id.iv_ambulance);
                icMtl = view.findViewById(R.id.iv_mtl);
                icHome = view.findViewById(R.id.iv_home);
                break;

            case FeverActivity._DOCTOR_GUM_CLINIC: /*gum doctor breadcrums*/
                icAmbulance = view.findViewById(R.id.iv_ambulance);
                icGumClinic = view.findViewById(R.id.iv_gum_clinic);
                icDoctor = view.findViewById(R.id.iv_doctor);
                icHome = view.findViewById(R.id.iv_home);
                break;

            case FeverActivity._DOCTOR_GUM_HOME: /*gum doctor breadcrums*/
                icDoctor = view.findViewById(R.id.iv_doctor);
                icGumClinic = view.findViewById(R.id.iv_gum_clinic);
                icHome = view.findViewById(R.id.iv_home);
                break;

            // An unmatched layout type binds nothing, which matches setTheme doing nothing for it.
            default: break;

        }
    }



    /**
     * The host must implement OnClickListener. A host that does not fails here at attach time,
     * with a ClassCastException that names the context, rather than later on the first crumb
     * click.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try{
            // Assigned before any view is created, so listeners attached in setTheme always have a
            // host to call while the fragment is attached.
            onClickListener = (OnClickListener) context;
        } catch (ClassCastException e){
            throw new ClassCastException(context + "must implement" + OnClickListener.class.getSimpleName());
        }
    }

    /**
     * Dropping the reference means the detached host is not held by this fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        onClickListener = null;
    }

    /**
     * Callbacks the host implements, one per kind of crumb. Each receives how many steps back the
     * tapped crumb lies, as set up in setTheme.
     */
    public interface OnClickListener{
        void onAmbulanceClick(int number); // number of steps clicked back as per breadcrums
        void onDoctorClick(int number);
        void onPharmacyClick(int number);
        void onMidWifeClick(int number);
        void onMtlClick(int number);
        void onGumClinicClick(int number);
    }
}
