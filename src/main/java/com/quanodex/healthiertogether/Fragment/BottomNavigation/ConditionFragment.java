/*
 * Shows the health conditions that apply to the active profile, as one or two tabs of condition
 * lists. onCreateView inflates the tab bar and pager, and once those views exist, each onResume
 * calls updateUI. updateUI parses the STP list from a bundled JSON file, setConditions picks the
 * STP entry and age group for the profile, and setupViewPager builds the child list fragments from
 * them. The fields stpDTO, ageGroupDTO and pregnantDTO carry those choices between the steps, so
 * setConditions must run before setupViewPager.
 */
package com.quanodex.healthiertogether.Fragment.BottomNavigation;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.Activity.MainActivity;
import com.quanodex.healthiertogether.Adapter.NavigationViewPagerAdapter;
import com.quanodex.healthiertogether.Adapter.ViewPagerAdapter;
import com.quanodex.healthiertogether.DatabaseModel.HealthierTogetherContract.ProfileEntry;
import com.quanodex.healthiertogether.Object.AgeGroupDTO;
import com.quanodex.healthiertogether.Object.ConditionsDTO;
import com.quanodex.healthiertogether.Object.PregnantDTO;
import com.quanodex.healthiertogether.Object.ProfileDTO;
import com.quanodex.healthiertogether.Object.StpDTO;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.CustomViewPager;
import com.quanodex.healthiertogether.Utilities.Utilities;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

public class ConditionFragment extends Fragment {

    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    private ProgressBar progressBar;
    /**
     * Replaced by setConditions when the profile's STP or the DEFAULT entry is found; until then
     * these start as empty objects.
     */
    private StpDTO stpDTO = new StpDTO();
    private AgeGroupDTO ageGroupDTO = new AgeGroupDTO();
    private PregnantDTO pregnantDTO = new PregnantDTO();


    public ConditionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_condition, container, false);

        initViews(view);

        // A placeholder two-page adapter so the pager has pages before updateUI replaces it with
        // the real list fragments.
        int[] layouts = {R.layout.fragment_condition_list, R.layout.fragment_condition_list};
        ViewPagerAdapter adapter = new ViewPagerAdapter(requireContext(), layouts);
        viewPager.setAdapter(adapter);

        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(requireContext(), R.color.color_bluish));
        tabLayout.setTabTextColors(ContextCompat.getColor(requireContext(), R.color.color_graish), ContextCompat.getColor(requireContext(), R.color.color_bluish));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager in step with the tab and tells the activity whether the
                // pregnancy list is showing, which is true only for the first tab.
                viewPager.setCurrentItem(tab.getPosition());
                ((MainActivity) requireActivity()).setPregnantCondition(tab.getPosition() == 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Syncs the other way, so swiping the pager moves the selected tab.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        return view;
    }

    private void initViews(View view) {
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        progressBar = view.findViewById(R.id.progressBar_conditions);
    }

    private void setupViewPager() {
        MainActivity mainActivity = (MainActivity) requireActivity();
        // Returns without changing the pager when no profile is active yet.
        ProfileDTO profileDTO = mainActivity.getActiveProfile().getValue();
        if (profileDTO == null) {
            return;
        }
        int isMyself = profileDTO.getIsMyself();
        int gender = profileDTO.getGender();
        int isPregnant = profileDTO.getIsPregnant();
        NavigationViewPagerAdapter adapter = new NavigationViewPagerAdapter(getChildFragmentManager());

        // The pregnancy list is used only for a pregnant girl profile created for the user's own
        // use whose STP has pregnancy week groups; every other profile gets just the age-group
        // list.
        if (isMyself == ProfileEntry._FOR_MYSELF && gender == ProfileEntry._GENDER_GIRL && isPregnant == ProfileEntry._PREGNANT_YES && pregnantDTO.getWeekGroup() != null) {
            adapter.addFragment(new ConditionListFragment(null, pregnantDTO, stpDTO));
            mainActivity.setTab(MainActivity._PREGNANT_CONDITION);
            // A second, physical tab is added only when an age group matched and the STP allows
            // two tabs.
            if (ageGroupDTO != null && isDoubleTabStp(profileDTO)) {
                adapter.addFragment(new ConditionListFragment(ageGroupDTO, null, stpDTO));
                mainActivity.setTab(MainActivity._PREGNANT_PHYSICAL_CONDITION);
            }
        } else {
            adapter.addFragment(new ConditionListFragment(ageGroupDTO, null, stpDTO));
            mainActivity.setTab(MainActivity._PHYSICAL_CONDITION);
        }

        // Only the pregnant branch can add a second fragment, and it calls setTab with
        // _PREGNANT_PHYSICAL_CONDITION last, so the value read back here decides the initial
        // pregnant flag for the two-tab case.
        if (adapter.getCount() == 2) {
            switch (((MainActivity) requireActivity()).getTab()) {
                case MainActivity._PREGNANT_CONDITION:
                    mainActivity.setPregnantCondition(true);
                    break;
                case MainActivity._PHYSICAL_CONDITION:
                    mainActivity.setPregnantCondition(false);
                    break;
                case MainActivity._PREGNANT_PHYSICAL_CONDITION:
                    mainActivity.setPregnantCondition(true);
                    break;
            }
        }
        // A single list needs no tab bar, so the bar is hidden unless there are two pages.
        tabLayout.setVisibility(adapter.getCount() < 2 ? View.GONE : View.VISIBLE);
        viewPager.setAdapter(adapter);
    }

    /**
     * Case-sensitive check: any STP code except "QRL" allows the two-tab layout.
     */
    private boolean isDoubleTabStp(ProfileDTO profileDTO) {
        return !profileDTO.getGp().getInfo().getStpCode().equals("QRL");
    }


    public void updateUI() {

        // Runs the reload on the UI thread because it touches views. If this is already the UI
        // thread, the runnable runs at once.
        requireActivity().runOnUiThread(() -> {
            progressBar.setVisibility(View.VISIBLE);

            String json = Utilities.getStpFromJsonFile(requireContext());
            Type listType = new TypeToken<ArrayList<StpDTO>>() {
            }.getType();
            // Gson maps the JSON array into StpDTO objects through the captured generic list type.
            List<StpDTO> list = new Gson().fromJson(json, listType);

            Log.d("Start Dashboard Timing", list.toString());

            setConditions(list);
            setupViewPager();
            // Rebuilds the tab titles from the adapter just set, so it must follow setupViewPager.
            tabLayout.setupWithViewPager(viewPager);
            progressBar.setVisibility(View.GONE);
        });

    }

    /**
     * Removes every condition named "Something Else" (ignoring case) from each STP's age groups
     * and, when present, its pregnancy week groups. Each group gets a new filtered list, and the
     * same outer list is returned, so callers see the change in their own objects.
     */
    public static List<StpDTO> removeSomethingElseConditions(List<StpDTO> listConditionDTO) {
        for (StpDTO stpDTO : listConditionDTO) {
            List<AgeGroupDTO> ageGroupDTOS = stpDTO.getAgeGroup();
            for (AgeGroupDTO ageGroupDTO : ageGroupDTOS) {
                List<ConditionsDTO> modifiedConditionList2 = new ArrayList<>();
                for (ConditionsDTO conditionDTO : ageGroupDTO.getConditions()) {
                    if (!"Something Else".equalsIgnoreCase(conditionDTO.getName())) {
                        modifiedConditionList2.add(conditionDTO);
                    }
                }
                ageGroupDTO.setConditions(modifiedConditionList2);
            }
            if (stpDTO.getPregnant().getWeekGroup() != null) {
                ageGroupDTOS = stpDTO.getPregnant().getWeekGroup();
                for (AgeGroupDTO ageGroupDTO : ageGroupDTOS) {
                    List<ConditionsDTO> modifiedConditionList1 = new ArrayList<>();
                    for (ConditionsDTO conditionDTO : ageGroupDTO.getConditions()) {
                        if (!"Something Else".equalsIgnoreCase(conditionDTO.getName())) {
                            modifiedConditionList1.add(conditionDTO);
                        }
                    }
                    ageGroupDTO.setConditions(modifiedConditionList1);
                }
            }
        }
        return listConditionDTO;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both views are set only after onCreateView, so this stops a reload from running before
        // the layout exists.
        if (tabLayout != null && progressBar != null)
            updateUI();
    }

    private void setConditions(List<StpDTO> listConditionDTO) {
        // Indexes STP entries by code; if two entries share a code, the merge function keeps the
        // first one.
        Map<String, StpDTO> map = listConditionDTO.stream()
                .collect(Collectors.toMap(StpDTO::getStpCode, Function.identity(), (u, u1) -> u));

        // Uses the active profile's GP STP code, falling back to the "DEFAULT" entry. If neither
        // exists, stpDTO becomes null and the earlier age group and pregnancy data stay. A missing
        // active profile throws from requireNonNull.
        stpDTO = map.getOrDefault(Objects.requireNonNull(((MainActivity) requireActivity()).getActiveProfile().getValue()).getGp().getInfo().getStpCode(), map.get("DEFAULT"));

        if (stpDTO != null) {
            setAgeGroupDTO(stpDTO);
            pregnantDTO = stpDTO.getPregnantDTO();
        }
    }

    private void setAgeGroupDTO(StpDTO stpDTO) {
        // Translates the profile's numeric age value into the group name used in the JSON.
        Map<Integer, String> ageGroupMap = new HashMap<Integer, String>() {{
            put(1, "infant");
            put(2, "child");
            put(3, "toddler");
            put(4, "teenager");
            put(5, "adult");
        }};

        int infant = Objects.requireNonNull(((MainActivity) requireActivity()).getActiveProfile().getValue()).getInfant();
        // Example: an infant value of 3 maps to "toddler" and picks the first age group named
        // "toddler". A value outside 1 to 5 maps to null, no group matches, and ageGroupDTO
        // becomes null.
        ageGroupDTO = stpDTO.getAgeGroup().stream().filter(ageGroup -> ageGroup.getGroup().equals(ageGroupMap.get(infant))).findFirst().orElse(null);

    }
}
