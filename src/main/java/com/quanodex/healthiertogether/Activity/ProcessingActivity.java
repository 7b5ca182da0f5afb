/*
 * Saves a chosen practice and a new profile, then returns success flags to the caller. onCreate
 * decodes three JSON extras with Gson and blocks touches on the window; UpdateUI then creates the
 * repositories and observes the practice list. The first list emission drives updateData, which
 * inserts the practice only if no stored practice has the selected code. updateData then calls
 * updateUserTable, which fetches the messaging token, derives the user id from it and inserts the
 * profile. The activity finishes with RESULT_OK and the extras "gp response" and "user response",
 * both true once this path completes.
 */
package com.quanodex.healthiertogether.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.quanodex.healthiertogether.Entity.GpPracticeEntity;
import com.quanodex.healthiertogether.Entity.ProfileEntity;
import com.quanodex.healthiertogether.Object.GpPracticeDTO;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Repository.GpPracticeRepository;
import com.quanodex.healthiertogether.Repository.ProfileRepository;
import com.quanodex.healthiertogether.Utilities.Utilities;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.List;

public class ProcessingActivity extends AppCompatActivity {
    private static final String TAG = "ProcessingActivity";
    private GpPracticeDTO selectedPractice;
    private GpPracticeEntity updatedPracticeEntity;
    private ProfileEntity profileEntity;
    private GpPracticeRepository gpPracticeRepository;
    private ProfileRepository profileRepository;
    private Boolean isGpSuccess = false, isUserSuccess = false;
    private List<GpPracticeEntity> gpPracticeEntityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.processing_layout);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Ignores all touches while processing, so the user cannot interact with the screen until
        // it finishes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        String practiceEntity = getIntent().getStringExtra("gp_practice_entity");
        updatedPracticeEntity = new Gson().fromJson(practiceEntity, GpPracticeEntity.class);

        String profileJson = getIntent().getStringExtra("profile_entity");
        profileEntity = new Gson().fromJson(profileJson, ProfileEntity.class);

        String selectedPracticeJson = getIntent().getStringExtra("selected practice");
        selectedPractice = new Gson().fromJson(selectedPracticeJson, GpPracticeDTO.class);

        Runnable runnable = new UpdateUI();
        // run() is called directly, so this work runs on the main thread inside onCreate rather
        // than on a separate thread.
        runnable.run();

    }

    class UpdateUI implements Runnable {

        public UpdateUI() {
        }

        @Override
        public void run() {
            gpPracticeRepository = new GpPracticeRepository(getApplication());
            profileRepository = new ProfileRepository(getApplication());
            observeGpPractices();
        }
    }

    private void updateData() {
        GpPracticeEntity practiceEntity = null;

        // Each stored id is compared with the selected practice's getNacsCode(). With an empty
        // list, practiceEntity stays null and the practice is inserted.
        if (gpPracticeEntityList.size() > 0) {
            for (GpPracticeEntity entity : gpPracticeEntityList) {
                if (entity.getId().equals(selectedPractice.getNacsCode())) {
                    practiceEntity = entity;
                    break;
                }
            }
        }

        if (practiceEntity == null) {
            // The insert below saves updatedPracticeEntity with the new timestamp.
            updatedPracticeEntity.setUpdateTimestamp(Calendar.getInstance().getTimeInMillis());

            // Copies the same timestamp into selectedPractice's info, so both objects hold one
            // value.
            selectedPractice.getInfo().setUpdateTimeStamp(updatedPracticeEntity.getUpdateTimestamp());

            gpPracticeRepository.insertOrUpdate(updatedPracticeEntity);
        }

        // Set whether the practice was just inserted or was already stored.
        isGpSuccess = true;

        updateUserTable();
    }

    private void observeGpPractices() {
        LiveData<List<GpPracticeEntity>> practiceEntityLiveData = gpPracticeRepository.getAllPractices();
        practiceEntityLiveData.observe(this, gpPracticeEntityList -> {
            this.gpPracticeEntityList = gpPracticeEntityList;

            updateData();

            // Removing the observers after the first emission stops later changes to the table,
            // including the insert above, from running updateData and the profile insert again.
            practiceEntityLiveData.removeObservers(this);
        });
    }

    private void updateUserTable() {
        // A one-element array so the lambda can assign the token, because locals captured by a
        // lambda must be effectively final.
        final String[] token = {""};

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.d(TAG, "Fetching FCM registration token failed", task.getException());

                        // On failure the id is generated from an empty token, so a profile is
                        // still inserted.
                        profileEntity.setUserId(Utilities.generateUserId(""));
                    } else {
                        // Get new FCM registration token
                        token[0] = task.getResult();

                        profileEntity.setUserId(Utilities.generateUserId(token[0]));
                    }

                    profileRepository.insertTask(profileEntity);

                    isUserSuccess = true;

                    // Logs only whether a token arrived, never its value.
                    Log.d(TAG, "::token:: " + (token[0].isEmpty() ? "none" : "received"));

                    Intent intent = new Intent();
                    intent.putExtra("gp response", isGpSuccess);
                    intent.putExtra("user response", isUserSuccess);
                    setResult(RESULT_OK, intent);
                    finish();
                });
    }
}
