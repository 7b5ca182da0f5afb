/*
 * Shows a five-slide onboarding pager with a row of dot indicators that follows the selected page.
 * Start (shown only on the last slide) logs an analytics event and, like Skip, opens the privacy
 * policy screen tagged with the action "from_splash". Back does not leave directly but shows a
 * confirmation dialog whose yes and no callbacks come back through the DeleteDialogListener
 * methods. The pause and resume hooks share the application's transition timer to detect a return
 * from the background.
 */
package com.quanodex.healthiertogether.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.quanodex.healthiertogether.Adapter.ViewPagerAdapter;
import com.quanodex.healthiertogether.Fragment.Dialog.DeleteDialogFragment;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GetStartedActivity extends AppCompatActivity implements DeleteDialogFragment.DeleteDialogListener,
        ViewPager.OnPageChangeListener {
    /**
     * Must equal the length of layouts, because addDots and selectDot build and index exactly this
     * many dots.
     */
    private static final int NUM_PAGES = 5;
    private static final String TAG = "GetStartedActivity";
    private ConstraintLayout mainLayout;
    /**
     * Held so the dialog callbacks can dismiss it and so onResume can remove it before a restart.
     */
    private DeleteDialogFragment deleteDialogFragment;
    private ViewPager mViewPager;
    private List<ImageView> dots;
    private LinearLayout dotsLayout;
    private Button btnSkip, btnStart;
    private int[] layouts;
    private ViewPagerAdapter myViewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        initView();
        initVariables();
        btnStart.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The click time in milliseconds, as a string, goes with the "get_started_click"
            // analytics event.
            bundle.putString("getStart_Timestamp", String.valueOf(System.currentTimeMillis()));
            MyApplication.getFirebaseAnalytics().logEvent("get_started_click", bundle);
            callPrivacyPolicy();
        });
        btnSkip.setOnClickListener(view -> callPrivacyPolicy());

        addDots();
        mViewPager.setAdapter(myViewPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
    }

    private void callPrivacyPolicy() {
        Intent intent = new Intent(GetStartedActivity.this, PrivacyPolicyActivity.class);
        // The action marks where the privacy policy screen was opened from, so that screen can
        // read it.
        intent.setAction("from_splash");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {
        mViewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        btnSkip = findViewById(R.id.btn_skip);
        mainLayout = findViewById(R.id.parent);
        btnStart = findViewById(R.id.btn_get_started);
    }

    private void initVariables() {
        layouts = new int[]{
                R.layout.slide_childhood_illness,
                R.layout.slide_emergency,
                R.layout.slide_gp_practice,
                R.layout.slide_care_home,
                R.layout.slide_pharmacy};
        myViewPagerAdapter = new ViewPagerAdapter(this, layouts);
        dots = new ArrayList<>();
    }

    public ConstraintLayout getMainLayout() {
        return mainLayout;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.getInstance().startActivityTransitionTimer();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A return from the background restarts the app unless this activity was itself started
        // with the "from_splash" action.
        if (Constants.getAppPreferences(getApplicationContext()).wasInBackground()
                && !Objects.equals(getIntent().getAction(), "from_splash")) {
            // An open exit dialog is removed first so it is not left behind by the restart.
            if (deleteDialogFragment != null && deleteDialogFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(deleteDialogFragment).commit();
            }
            Utilities.restart(this);
            // Returning skips stopping the timer, since the restart replaces this screen.
            return;
        }
        MyApplication.getInstance().stopActivityTransitionTimer();
    }

    public void addDots() {

        // the counter is advanced inside the loop body
        for (int i = 0; i < NUM_PAGES; ) {
            ImageView dot = new ImageView(this);
            // The first dot starts selected because the pager opens on page 0.
            if (i == 0) {
                dot.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.tab_indicator_selected));
            } else {
                dot.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.tab_indicator_default));
            }
            // Dimensions are converted to pixels, giving each dot a 20sdp by 5sdp size.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen._20sdp),
                    (int) getResources().getDimension(R.dimen._5sdp)
            );

            if (++i != NUM_PAGES) {
                layoutParams.rightMargin = (int) getResources().getDimension(R.dimen._5sdp);
            }
            dotsLayout.addView(dot, layoutParams);

            dots.add(dot);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectDot(position);

        // On the last slide (index 4 of five) Skip and the dots give way to the Start button; any
        // other slide restores them.
        if (position == layouts.length - 1) {
            btnSkip.setVisibility(View.GONE);
            dotsLayout.setVisibility(View.GONE);
            btnStart.setVisibility(View.VISIBLE);
        } else {
            btnSkip.setVisibility(View.VISIBLE);
            dotsLayout.setVisibility(View.VISIBLE);
            btnStart.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void selectDot(int idx) {
        for (int i = 0; i < NUM_PAGES; i++) {
            // Every dot is reset on each change so exactly one, the one at idx, shows the selected
            // drawable.
            Drawable drawableSelected = ContextCompat.getDrawable(this, i == idx ? R.drawable.tab_indicator_selected : R.drawable.tab_indicator_default);
            dots.get(i).setImageDrawable(drawableSelected);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.delete_dialog));
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }
        // A new dialog is created on each back press, replacing the reference the callbacks use.
        deleteDialogFragment = DeleteDialogFragment.newInstance("com.quanodex.healthiertogether.EXIT");
        deleteDialogFragment.show(getSupportFragmentManager(), getString(R.string.delete_dialog));
    }

    @Override
    public void onDialogYesClick() {
        deleteDialogFragment.dismiss();
        // Confirming exit both dismisses the dialog and closes the activity.
        finish();
    }

    @Override
    public void onDialogNoClick() {
        deleteDialogFragment.dismiss();
    }
}
