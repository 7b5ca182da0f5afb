/*
 * Gives access to profile records in Room, both alone and joined with their GP, through LiveData
 * queries created once in the constructor. Writes run on the shared database executor.
 * getPregnantProfile reads the joined LiveData's current value on the spot instead of running a
 * new query.
 */
package com.quanodex.healthiertogether.Repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.quanodex.healthiertogether.DAO.ProfileDAO;
import com.quanodex.healthiertogether.Database.AppDatabase;
import com.quanodex.healthiertogether.DatabaseModel.HealthierTogetherContract.ProfileEntry;
import com.quanodex.healthiertogether.Entity.ProfileAndGp;
import com.quanodex.healthiertogether.Entity.ProfileEntity;

import java.util.List;
import java.util.Objects;

public class ProfileRepository {
    private final ProfileDAO mProfileDao;
    private LiveData<List<ProfileAndGp>> mAllProfilesAndGp;
    private LiveData<List<ProfileEntity>> mAllProfiles;

    public ProfileRepository(Application application) {
        AppDatabase db = AppDatabase.getDatabase(application);
        this.mProfileDao = db.profileDAO();
        mAllProfilesAndGp = this.mProfileDao.getAllProfilesAndGP();
        mAllProfiles = this.mProfileDao.getAllProfiles();
    }

    public LiveData<List<ProfileAndGp>> getAllProfilesAndGp() {
        return mAllProfilesAndGp;
    }

    public LiveData<List<ProfileEntity>> getAllProfiles() {
        return mAllProfiles;
    }

    /**
     * Needs the joined LiveData to already hold a value, otherwise requireNonNull throws
     * NullPointerException. Returns the first profile marked pregnant, or null when none is.
     */
    public ProfileEntity getPregnantProfile() {
        for (ProfileAndGp item : Objects.requireNonNull(mAllProfilesAndGp.getValue())) {
            if (item.profileEntity.getIsPregnant() == ProfileEntry._PREGNANT_YES) {
                return item.profileEntity;
            }
        }
        return null;
    }

    /**
     * This and the update and delete methods return at once; the change shows up later through the
     * LiveData queries.
     */
    public void insertTask(ProfileEntity profile) {
        AppDatabase.databaseWriteExecutor.execute(() -> mProfileDao.insertTask(profile));
    }

    public void updateTask(ProfileEntity profile) {
        AppDatabase.databaseWriteExecutor.execute(() -> mProfileDao.updateTask(profile));
    }

    public void deleteTask(ProfileEntity profile) {
        AppDatabase.databaseWriteExecutor.execute(() -> mProfileDao.deleteTask(profile));
    }

    public interface LoadDataCallback {
        void onDataLoaded(List<ProfileAndGp> profiles);

        void onDataNotAvailable();
    }
}
