/*
 * Declares the Room reads and writes on the ProfileDTO table. Each read returns LiveData, which
 * Room re-runs and re-emits whenever the table changes, so callers observe results rather than
 * poll for them.
 */
package com.quanodex.healthiertogether.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.quanodex.healthiertogether.Entity.ProfileAndGp;
import com.quanodex.healthiertogether.Entity.ProfileEntity;

import java.util.List;

@Dao
public interface ProfileDAO {

    @Query("SELECT * from ProfileDTO ORDER BY id DESC")
    LiveData<List<ProfileEntity>> getAllProfiles();

    @Query("SELECT * from ProfileDTO ORDER BY id DESC")
    LiveData<List<ProfileAndGp>> getAllProfilesAndGP();


    /**
     * Gives the profile with the highest id, or null through the LiveData when the table is empty.
     */
    @Query("SELECT * from ProfileDTO ORDER BY id DESC limit 1")
    LiveData<ProfileEntity> getTask();

    /**
     * Yields only the newest profile whose isPregnant flag is 1, not a list.
     */
    @Query("SELECT * from ProfileDTO where isPregnant =1 ORDER BY id DESC limit 1")
    LiveData<ProfileEntity> getPregnantProfiles();
    @Query("SELECT * from ProfileDTO WHERE id = :id  ORDER BY id DESC")
    LiveData<ProfileEntity> getTask(int id);


    /**
     * With REPLACE, a row that clashes on its key is removed and the new one inserted; the Long is
     * the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertTask(ProfileEntity profileDTO);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateTask(ProfileEntity task);


    @Delete
    void deleteTask(ProfileEntity task);

}
