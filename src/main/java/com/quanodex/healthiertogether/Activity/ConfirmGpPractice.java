/*
 * Shows one GP practice, passed in as JSON, for the user to confirm, then either hands it back to
 * an editing caller or starts the next profile step and relays that step's successful result.
 * onCreate reads the extras, builds the views, registers the result launcher and fills the screen
 * through updateUI. The confirm button's listener then picks a path from the "Flag" extra. The
 * parsed practice lives in dynamoGp and is turned back into JSON for every outgoing Intent. The
 * "Profile Choice" extra both changes the service list and is forwarded onward.
 */
package com.quanodex.healthiertogether.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanodex.healthiertogether.Adapter.DataAdapter;
import com.quanodex.healthiertogether.Object.GpPracticeDTO;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.quanodex.healthiertogether.Utilities.Utilities;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.text.WordUtils;

public class ConfirmGpPractice extends AppCompatActivity {

    private TextView mGpName, mGpAddress, mGpDescription;
    private ImageView mAffiliated, mIvTitle;
    private RecyclerView rvSupportedServ;
    private Button mConfirmGp;
    /**
     * Practice parsed from the "GP Practice" extra in onCreate; later methods dereference it
     * without a null check, so that extra must hold a GpPracticeDTO JSON object.
     */
    private GpPracticeDTO dynamoGp;
    private String profileChoice;
    /**
     * Points to the same object as dynamoGp, so updateUI's branch for a practice without a NACS
     * code reads the same data under this name.
     */
    private GpPracticeDTO nhsApiGp;
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Labels shown in the supported-services list; getSupportedServices supplies seven of them and
     * updateUI appends CONSULT_PRACTICE_ONLINE only in one case.
     */
    private static final String NHS_111_ONLINE = "NHS 111 Online";
    private static final String SELF_CARE = "Self-care advice";
    private static final String LOCATE_PHARMACY = "Locate nearest pharmacy";
    private static final String LOCATE_AE = "Locate nearest A&E department";
    private static final String CALL_GP_NHS = "Call your GP practice or NHS 111";
    private static final String CONSULT_PRACTICE_ONLINE = "Consult with your GP practice online";
    private static final String COMMON_ILLNESS = "Information on common illnesses";
    private static final String CALL_999 = "When to visit A&E or call 999";

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.getInstance().startActivityTransitionTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When preferences report the app was in the background, Utilities.restart is called
        // before the transition timer started in onPause is stopped.
        if (Constants.getAppPreferences(getApplicationContext()).wasInBackground())
            Utilities.restart(this);
        MyApplication.getInstance().stopActivityTransitionTimer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.registered_gp_practice);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            profileChoice = extras.getString("Profile Choice");
        }

        initToolbar();
        initViews();
        // Registration must happen here in onCreate, because the Activity Result API rejects
        // registering once the activity has started; activityLauncher relies on launcher being
        // set.
        registerNewProfileActivityResult();
        String gpSelect = getIntent().getStringExtra("GP Practice");

        // Gson returns null for a null string, and updateUI dereferences dynamoGp straight away,
        // so a missing "GP Practice" extra throws here.
        dynamoGp = new Gson().fromJson(gpSelect, GpPracticeDTO.class);
        nhsApiGp = dynamoGp;
        updateUI();
        mConfirmGp.setOnClickListener(v -> {
            // Extras are read again at click time; requireNonNull throws if the intent has none,
            // while a missing or different "Flag" falls through to the new-profile path.
            String flag = Objects.requireNonNull(getIntent().getExtras()).getString("Flag");
            if (flag != null && flag.equals("Edit ProfileDTO")) {
                Intent intent = new Intent();
                intent.putExtra("GP Practice", new Gson().toJson(dynamoGp));
                intent.putExtra("REQUEST CODE", Constants.EDIT_PROFILE);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Traced: a customer practice with online consultation for children goes to
                // CreateProfileActivity, a customer without it goes to OnlineConsultation, and a
                // non-customer goes to CreateProfileActivity.
                activityLauncher(dynamoGp.getInfo().isCustomer()
                        ? dynamoGp.getInfo().isOcEnabledChildren() ? new Intent(this, CreateProfileActivity.class) : new Intent(this, OnlineConsultation.class)
                        : new Intent(this, CreateProfileActivity.class));
            }

        });

    }

    private void registerNewProfileActivityResult() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only RESULT_OK is relayed: the child's data, or an empty Intent if it sent
                    // none, is tagged CREATE_NEW_PROFILE and returned to this screen's caller
                    // before finishing; any other result leaves this screen open.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data == null) data = new Intent();
                        data.putExtra("REQUEST CODE", Constants.CREATE_NEW_PROFILE);
                        setResult(result.getResultCode(), data);
                        finish();
                    }
                });
    }

    private void activityLauncher(Intent intent) {
        intent.putExtra("Flag", "New ProfileDTO");//intending that we are creating new ProfileDTO instead of editing
        // A null or empty choice is left out rather than forwarded as an empty extra.
        if (!TextUtils.isEmpty(profileChoice))
            intent.putExtra("Profile Choice", profileChoice);
        intent.putExtra("GP Practice", new Gson().toJson(dynamoGp));
        intent.putExtra("REQUEST CODE", Constants.CREATE_NEW_PROFILE);
        launcher.launch(intent);
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(R.layout.action_bar);

        }
        // The title view belongs to the custom action bar layout and is found through the activity
        // only after setCustomView has inflated it.
        TextView title = findViewById(R.id.action_bar_title);
        title.setText(getResources().getString(R.string.registered_practice));
    }

    private void initViews() {
        mIvTitle = findViewById(R.id.img_view_grid_profile_img);
        mGpName = findViewById(R.id.tv_gp_name);
        mGpAddress = findViewById(R.id.tv_gp_address);
        mGpDescription = findViewById(R.id.tv_description);
        mAffiliated = findViewById(R.id.img_view_affiliation);
        rvSupportedServ = findViewById(R.id.rv_supported_srv);
        mConfirmGp = findViewById(R.id.btn_confirm_gp);

        ImageView mBack = findViewById(R.id.iv_back);
        mBack.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    private void updateUI() {

        List<String> listSupportedServ = getSupportedServices();
        // With a NACS code, the title is capitalised and a fixed registered or not-registered
        // message comes from resources. Without one, the title and description come straight from
        // the DTO, and only the badge and background change.
        if (dynamoGp.getNacsCode() != null) {
            // capitalizeFully lowercases the rest of each word, so "HIGH STREET SURGERY" becomes
            // "High Street Surgery".
            mGpName.setText(WordUtils.capitalizeFully(dynamoGp.getInfo().getTitle()));
            mGpAddress.setText(getFullAddress(dynamoGp));
            if (!dynamoGp.getInfo().isCustomer()) {
                mAffiliated.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_gp_not_affiliated));
                mIvTitle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_practice_default));
                mGpDescription.setBackgroundColor(ContextCompat.getColor(this, R.color.color_pink));
                mGpDescription.setText(R.string.practice_not_registered_message);
                mGpDescription.setTextColor(ContextCompat.getColor(this, R.color.orangey_red));
            } else {
                // Online consultation is appended only for a customer practice with children's
                // consultation enabled and the exact profile choice "MY CHILD", giving eight
                // entries instead of seven.
                if (dynamoGp.getInfo().isOcEnabledChildren() && "MY CHILD".equals(profileChoice)) {
                    listSupportedServ.add(CONSULT_PRACTICE_ONLINE);
                }
                mAffiliated.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_gp_affiliated));
                mIvTitle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_registered_practice));
                mGpDescription.setBackgroundColor(ContextCompat.getColor(this, R.color.light_sage));
                mGpDescription.setText(R.string.practice_registered_message);
                mGpDescription.setTextColor(ContextCompat.getColor(this, R.color.color_emerald_green));
            }
        } else {
            mGpName.setText(nhsApiGp.getInfo().getTitle());
            mGpAddress.setText(getFullAddress(nhsApiGp));
            mGpDescription.setText(nhsApiGp.getInfo().getGpPracticeText());
            if (!dynamoGp.getInfo().isCustomer()) {
                mAffiliated.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_gp_not_affiliated));
                mGpDescription.setBackgroundColor(ContextCompat.getColor(this, R.color.color_pink));
            } else {
                if (dynamoGp.getInfo().isOcEnabledChildren() && "MY CHILD".equals(profileChoice)) {
                    listSupportedServ.add(CONSULT_PRACTICE_ONLINE);
                }
                mAffiliated.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_gp_affiliated));
                mGpDescription.setBackgroundColor(ContextCompat.getColor(this, R.color.light_sage));
            }
        }
        // The adapter is built after every possible append, since it receives this list as it
        // stands.
        DataAdapter gpSupportedAdapter = new DataAdapter(listSupportedServ);
        rvSupportedServ.setLayoutManager(new LinearLayoutManager(this));
        rvSupportedServ.setAdapter(gpSupportedAdapter);
    }

    /**
     * Joins address, city, county and postcode with single spaces and trims only the ends, so an
     * empty county gives "1 High St Leeds  LS1 1AA" with a double space; a null part appears as
     * the text "null" through string concatenation.
     */
    private String getFullAddress(GpPracticeDTO dynamoGp) {
        return (dynamoGp.getInfo().getAddress() + " "
                + dynamoGp.getInfo().getCity() + " "
                + dynamoGp.getInfo().getCounty() + " "
                + dynamoGp.getInfo().getPostcode()).trim();
    }

    private List<String> getSupportedServices() {
        // A new list on each call keeps updateUI's append from building up across calls.
        List<String> listSupportedServ = new ArrayList<>();
        listSupportedServ.add(COMMON_ILLNESS);
        listSupportedServ.add(CALL_999);
        listSupportedServ.add(CALL_GP_NHS);
        listSupportedServ.add(NHS_111_ONLINE);
        listSupportedServ.add(SELF_CARE);
        listSupportedServ.add(LOCATE_PHARMACY);
        listSupportedServ.add(LOCATE_AE);
        return listSupportedServ;
    }
}
