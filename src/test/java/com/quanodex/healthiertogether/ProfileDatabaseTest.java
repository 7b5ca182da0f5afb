/*
 * Saves a GP practice and a profile that points at it by id through their two repositories. It
 * then reads the joined profile-and-practice rows back through the database's profile DAO and
 * checks both names.
 */
package com.quanodex.healthiertogether;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.quanodex.healthiertogether.Database.AppDatabase;
import com.quanodex.healthiertogether.Entity.GpPracticeEntity;
import com.quanodex.healthiertogether.Entity.ProfileAndGp;
import com.quanodex.healthiertogether.Entity.ProfileEntity;
import com.quanodex.healthiertogether.Repository.GpPracticeRepository;
import com.quanodex.healthiertogether.Repository.ProfileRepository;

import org.junit.Test;

import java.util.List;

public class ProfileDatabaseTest extends AppTestBase {

    @Test
    public void profileAndPracticeSavedThroughRepositoriesAreReadBackTogether() {
        Application app = RuntimeEnvironment.getApplication();
        GpPracticeEntity practice = new GpPracticeEntity();
        practice.setId("P81001");
        practice.setName("Riverside Surgery");
        practice.setOcAgeMin(0);
        practice.setOcAgeMax(18);
        new GpPracticeRepository(app).insertTask(practice);

        ProfileEntity profile = new ProfileEntity();
        profile.setFName("Amelia");
        profile.setDob("01/02/2020");
        // The profile's gpId is set to the practice's id, which links the two in the joined read.
        profile.setGpId("P81001");
        new ProfileRepository(app).insertTask(profile);

        // await is given a condition that holds only once a single row has its practice attached,
        // so a row read before the practice is linked does not count.
        List<ProfileAndGp> rows = await(AppDatabase.getDatabase(app).profileDAO().getAllProfilesAndGP(),
                list -> list.size() == 1 && list.get(0).gpPracticeEntity != null);
        assertEquals("Amelia", rows.get(0).profileEntity.getFName());
        assertEquals("Riverside Surgery", rows.get(0).gpPracticeEntity.getName());
    }
}
