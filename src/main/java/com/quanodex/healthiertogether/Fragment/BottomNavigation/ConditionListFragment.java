/*
 * Shows a two-column grid of health conditions for the active profile and opens the matching
 * detail screen when one is picked. onCreateView builds the list from the pregnancy week when
 * pregnantDTO is set, otherwise from the age group, and shows a not-available message when neither
 * is set. A tapped label goes through the listener built in onAttach, which turns it into an
 * intent action; startNewActivity then fills stpDTO, serialises it and launches FeverActivity
 * through the result launcher, whose OK result is handed back to MainActivity. After the view is
 * created, a background task asks MainActivity whether a due-date or birth-date reminder is needed
 * and shows it a second later. The changeDueDate flag on MainActivity stops that check from
 * running again while it is set.
 */
package com.quanodex.healthiertogether.Fragment.BottomNavigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanodex.healthiertogether.Activity.FeverActivity;
import com.quanodex.healthiertogether.Activity.MainActivity;
import com.quanodex.healthiertogether.Adapter.ConditionAdapter;
import com.quanodex.healthiertogether.DatabaseModel.HealthierTogetherContract.ProfileEntry;
import com.quanodex.healthiertogether.Fragment.Dialog.CustomAlertDialogFragment;
import com.quanodex.healthiertogether.Object.AgeGroupDTO;
import com.quanodex.healthiertogether.Object.ConditionsDTO;
import com.quanodex.healthiertogether.Object.PregnantDTO;
import com.quanodex.healthiertogether.Object.StpDTO;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class ConditionListFragment extends Fragment implements CustomAlertDialogFragment.OnDismissListener {
    /**
     * Set in onAttach, cleared in onDetach, and passed to the adapter so that item taps reach the
     * action switch.
     */
    private OnFragmentInteractionListener mListener;
    private TextView           tvSelectCondition;
    private RecyclerView       recyclerView;
    private TextView           tvDescription, tvNotAvailable;
    /**
     * These defaults stay when the no-argument constructor is used, so pregnantDTO is then
     * non-null and onCreateView takes the pregnancy branch.
     */
    private AgeGroupDTO        ageGroupDTO    = new AgeGroupDTO();
    private PregnantDTO        pregnantDTO    = new PregnantDTO();

    /**
     * Shared selection state: startNewActivity overwrites its age-group and pregnancy fields
     * before each launch and serialises it into the intent. Only the three-argument constructor
     * sets it.
     */
    private StpDTO             stpDTO;

    /**
     * Registered in onCreateView, before the fragment starts, which the Activity Result API
     * requires. It stays null on the not-available path, where no items can be tapped.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    public void onResume() {
        super.onResume();
        // The null check guards against a view that was never inflated. The header is shown only
        // when the not-available message is hidden, so the two never appear together.
        if (tvSelectCondition != null) {
            if (tvNotAvailable.getVisibility() != View.VISIBLE)
                tvSelectCondition.setVisibility(View.VISIBLE);
            else
                tvSelectCondition.setVisibility(View.GONE);
        }

        // Logs a home_screen analytics event for the active profile. requireNonNull throws if
        // MainActivity has no active profile value.
        Utilities.setAnalyticsParam(MyApplication.getFirebaseAnalytics(), Objects.requireNonNull(((MainActivity) requireActivity()).getActiveProfile().getValue()), "home_screen", new Bundle(), "");
    }

    @Override
    public void onPause() {
        // Hides the header while the fragment is paused; onResume decides again whether to show
        // it.
        if (tvSelectCondition != null)
            tvSelectCondition.setVisibility(View.GONE);
        super.onPause();
    }

    public ConditionListFragment() {
        // Required empty public constructor
    }

    /**
     * A null pregnantDTO selects the age-group list. A null ageGroupDTO as well gives the
     * not-available state.
     */
    public ConditionListFragment(AgeGroupDTO ageGroupDTO, PregnantDTO pregnantDTO, StpDTO stpDTO) {
        this.ageGroupDTO = ageGroupDTO;
        this.pregnantDTO = pregnantDTO;
        this.stpDTO=stpDTO;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context is only checked against the interface here; the listener actually installed
        // is the lambda below, which works on this fragment.
        if (context instanceof ConditionListFragment.OnFragmentInteractionListener) {
            // Maps each display label to the action string set on the FeverActivity intent. Some
            // labels get a package-qualified action; the rest pass the label itself, as the
            // default branch does. isPregnantCondition on MainActivity decides whether the launch
            // uses pregnancy or age-group data.
            mListener = (condition, intent) -> {
                switch (condition) {
                    // The adapter supplies a ready-made intent for this entry. It is started
                    // directly rather than through the launcher, so its result is never delivered
                    // to handleFeverActivityResult. A null intent does nothing.
                    case "maps":
                        if (intent != null) {
                            intent.putExtra("ProfileDTO", new Gson().toJson(((MainActivity) requireActivity()).getActiveProfile().getValue()));
                            startActivity(intent);
                        }
                        break;
                    case "Fever":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_FEVER", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Excessive Crying":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_EXCESSIVE_CRYING", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Vomit & Diarrhoea":
                        startNewActivity("Vomit & Diarrhoea",((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Diarrhoea & Vomit":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_DIARRHEA_VOMITING", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Leg Injury":
                        startNewActivity("Leg Injury", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Arm Injury":
                        startNewActivity("Arm Injury", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Cuts and Wounds":
                        startNewActivity("Cuts and Wounds", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Burns":
                        startNewActivity("Burns", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Nose Bleeds":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_NOSE_BLEEDS", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Chickenpox":
                        startNewActivity("Chickenpox", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Strep A":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_STREP_A", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Cough & Cold":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_COLD_COUGH", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Bronchiolitis & RSV":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_BRONCHIOLITIS", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Cough":
                        startNewActivity("Cough", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Croup":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_CROUP", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Flu":
                        startNewActivity("Flu", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Breathlessness":
                        startNewActivity("Breathlessness", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Breathing Issues":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_WHEEZE_BREATHING_DIFFICULTIES", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Asthma Attack":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_ASTHMA", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Am I in Labour?":
                        startNewActivity("Am I in Labour?", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Pneumonia":
                        startNewActivity("Pneumonia", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Body Aches":
                        startNewActivity("Body Aches", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Headaches":
                        startNewActivity("Headaches", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Headache":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_HEADACHE", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Tummy Pain":
                        startNewActivity("Tummy Pain", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Tummy Ache":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_TUMMY_ACHE", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Chest Pain":
                        startNewActivity("Chest Pain", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Conjunctivitis":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_CONJUNCTIVITIS", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Sticky Eyes":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_STICKY_EYES", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Eye Injury":
                        startNewActivity("Eye Injury", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Earache":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_EARACHE", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Sore Throat":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_SORE_THROAT", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Rashes":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_RASH", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Itching or Rash":
                        startNewActivity("Itching or Rash", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Allergic Reaction":
                        startNewActivity("Allergic Reaction", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Swallowed Foreign Object":
                        startNewActivity("Swallowed Foreign Object", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Vomiting":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_VOMITING", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Swallowed Object":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_SWALLOWED_OBJECT", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Seizure":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_SEIZURE_FEBRILE_CONVULSION", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Head Injury":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_HEAD_INJURY", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Sepsis":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_SEPSIS", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Bleeding":
                        startNewActivity("Bleeding", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Vaginal Discharge":
                        startNewActivity("Vaginal Discharge", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Baby Movement":
                        startNewActivity("Baby Movement", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Mental Health":
                        startNewActivity("Mental Health", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Waters Broken":
                        startNewActivity("Waters Broken", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Something Else":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_SOMETHING_ELSE", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Other Concerns":
                        startNewActivity("Other Concerns", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "COVID Infection":
                        startNewActivity("COVID Infection", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Meningitis":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_MENINGITIS", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Scarlet Fever":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_SCARLET_FEVER", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Limp":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_LIMP", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Jaundice":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_JAUNDICE", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Feeding Problems":
                        startNewActivity("com.quanodex.healthiertogether.ACTION_FEEDING_PROBLEMS", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;
                    case "Fainting":
                        startNewActivity("Fainting", ((MainActivity) requireActivity()).isPregnantCondition());
                        break;

                    // Any label not listed above becomes the action unchanged, so new conditions
                    // still reach FeverActivity without a case of their own.
                    default:
                        startNewActivity(condition, ((MainActivity) requireActivity()).isPregnantCondition());
                        break;

                }
            };
        } else {
            // Fails fast when the host activity does not implement the interface.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_condition_list, container, false);
        tvSelectCondition = view.findViewById(R.id.tv_condition);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvDescription = view.findViewById(R.id.tv_condition_description);
        tvNotAvailable = view.findViewById(R.id.tv_not_available);
        // Two columns; items fill row by row.
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        List<ConditionsDTO> conditionsList;
        // Pregnancy data takes priority over the age group. If both are set, only pregnantDTO is
        // used.
        if (pregnantDTO == null) {
            if (ageGroupDTO != null)
                conditionsList = ageGroupDTO.getConditions();
            else {
                // With no data at all, the empty state is shown. Returning early skips adapter
                // setup and launcher registration.
                setStatePhysicalHealth();
                return view;
            }
        } else {
                // The active profile's pregnancy week selects which of pregnantDTO's condition
                // sets is shown.
                int pregnancyWeek = Objects.requireNonNull(((MainActivity) requireActivity()).getActiveProfile().getValue()).getPregnancyWeek();
                conditionsList = Utilities.getConditionsByPregnantWeek(pregnancyWeek, pregnantDTO);
                // A week with no matching set yields an empty grid rather than passing null to the
                // adapter.
                if(conditionsList==null)
                    conditionsList=new ArrayList<>();
        }

        // The first-person prompt is used only for a profile recorded as the user themself; other
        // profiles keep the layout's default description text.
        if (Objects.requireNonNull(((MainActivity) requireActivity()).getActiveProfile().getValue()).getIsMyself() == ProfileEntry._FOR_MYSELF) {
            tvDescription.setText(getString(R.string.which_best_describes_your_condition));
        }

        ConditionAdapter conditionAdapter = new ConditionAdapter(requireActivity(), conditionsList, mListener);
        recyclerView.setAdapter(conditionAdapter);
        // The adapter set last is the one the RecyclerView uses.
        ConditionAdapter adapter = new ConditionAdapter(requireActivity(),conditionsList,mListener);
        recyclerView.setAdapter(adapter);
        // Logs the current epoch time in milliseconds as a timing marker for when the dashboard
        // list was ready.
        Log.d("Start Dashboard Timing", String.valueOf(Calendar.getInstance().getTimeInMillis()));
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only RESULT_OK is forwarded; a cancelled or other result is ignored.
                    if (result.getResultCode() == Activity.RESULT_OK)
                        ((MainActivity) requireActivity()).handleFeverActivityResult(result.getData());
                });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Skips the reminder check while the change-due-date dialog flag is set. The flag is set
        // by onDismiss and by the task itself, so after a reminder has been scheduled, later views
        // do not queue another one.
        if (!((MainActivity) requireActivity()).isChangeDueDateDialogVisible()) {
            MyAsyncTask task = new MyAsyncTask((MainActivity) requireActivity());
            task.execute();
        }
    }

    /**
     * Empty state: hides the header, grid and description and shows only the not-available
     * message.
     */
    private void setStatePhysicalHealth() {
        tvSelectCondition.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        tvDescription.setVisibility(View.GONE);
        tvNotAvailable.setVisibility(View.VISIBLE);
    }

    /**
     * action becomes the intent action that FeverActivity receives. isMyPregnancy picks which half
     * of stpDTO is filled and which is cleared, so the serialised object carries either pregnancy
     * or age-group data, never both.
     */
    private void startNewActivity(String action, boolean isMyPregnancy) {
        Intent nextActivity = new Intent(requireActivity(), FeverActivity.class);
        nextActivity.putExtra("ProfileDTO", new Gson().toJson(((MainActivity) requireActivity()).getActiveProfile().getValue()));
        if (isMyPregnancy){
            // Clears both age-group fields so the receiving screen treats this as a pregnancy
            // flow.
            stpDTO.setAgeGroup(null);
            stpDTO.setSelectedAgeGroup(null);
            stpDTO.setPregnantDTO(pregnantDTO);
            // Zero means no maternity condition has been picked before. The first pick records the
            // current time as both the selection time and the usage time, and later picks leave
            // them unchanged.
            if (Constants.getFeedbackPreferences(requireActivity()).getMaternityConditionSelectionTime()==0) {
                Constants.getFeedbackPreferences(requireActivity()).setMaternityConditionSelectionTime(System.currentTimeMillis());
                Constants.getFeedbackPreferences(requireActivity()).setUsageTime(System.currentTimeMillis());
            }
        }
        else {
            // The age-group branch sets only the selected age group. The age-group field cleared
            // in the pregnancy branch is left as it was.
            stpDTO.setSelectedAgeGroup(ageGroupDTO);
            stpDTO.setPregnantDTO(null);
        }
        // Logs a condition_select event; Utilities.getCondition derives the reported condition
        // from the action string.
        Utilities.setAnalyticsParam(MyApplication.getFirebaseAnalytics(), Objects.requireNonNull(((MainActivity) requireActivity()).getActiveProfile().getValue()), "condition_select", new Bundle(),Utilities.getCondition(action));
        // stpDTO is sent as JSON under the key ageGroup whichever branch filled it.
        nextActivity.putExtra("ageGroup", new Gson().toJson(stpDTO));
        nextActivity.putExtra("MY PREGNANCY", isMyPregnancy);
        nextActivity.setAction(action);
        // Goes through the launcher so that an OK result reaches
        // MainActivity.handleFeverActivityResult.
        activityResultLauncher.launch(nextActivity);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment no longer holds the listener after it leaves the activity.
        mListener = null;
    }


    /**
     * Sets the dialog flag when the dialog is dismissed, so onViewCreated does not start the
     * reminder check again.
     */
    @Override
    public void onDismiss() {
        ((MainActivity) requireActivity()).setChangeDueDateDialogVisible(true);
    }

    /**
     * Callback for a condition tap. intent is only read for the maps entry; other labels use the
     * label alone.
     */
    public interface OnFragmentInteractionListener {
        void onConditionSelect(String condition, Intent intent);
    }


    /**
     * Runs MainActivity's reminder checks off the main thread and schedules the dialog on the main
     * thread. The weak reference lets the activity be collected if it is destroyed while the task
     * runs.
     */
    private static class MyAsyncTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Read again in both phases; it may be cleared between doInBackground and onPostExecute.
         */
        private final WeakReference<MainActivity> activityReference;

        MyAsyncTask(MainActivity context) {
            activityReference = new WeakReference<>(context);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Perform background computation here
            MainActivity mainActivity = activityReference.get();
            // A collected activity means there is nothing to check, so the task reports false and
            // no dialog is scheduled.
            if (mainActivity == null) {
                return false;
            }

            // Both checks run before they are combined, so displayBabyDobDialogIfNeeded is called
            // even when isConditionSatisfied returns false. The result is true only when both are
            // true.
            boolean isEdd = mainActivity.isConditionSatisfied();
            boolean isBabyDob = mainActivity.displayBabyDobDialogIfNeeded();

            return isEdd && isBabyDob;
        }

        @Override
        protected void onPostExecute(Boolean show) {
            // Update UI on the UI thread
            MainActivity mainActivity = activityReference.get();
            if (mainActivity == null) {
                return;
            }

            // On true, the flag is set at once so that onViewCreated skips the check. The reminder
            // itself waits 1000 ms.
            if (show) {
                mainActivity.setChangeDueDateDialogVisible(true);

                // Show the reminder dialog after a delay using the Handler
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // Shows the reminder only if the activity's active fragment is still a
                    // ConditionFragment and the activity is not finishing or destroyed after the
                    // delay. Otherwise it is dropped, although the flag stays set.
                    if (mainActivity.getActive() instanceof ConditionFragment && !mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                        mainActivity.displayUpdateDobReminderDialog();
                    }
                }, 1000);
            }
        }
    }

    public interface OnSomeThingElseClickListener {
        void onSomethingElseClickListener();
    }
}
