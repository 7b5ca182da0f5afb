/*
 * Declares Room access to the gpPractice table: insert, delete and update of one entity, with
 * insert and update aborting on a conflict. Reads return every row either as observed LiveData or
 * as a one-time list, plus a lookup of a single row by id.
 */
package com.quanodex.healthiertogether.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.quanodex.healthiertogether.Entity.GpPracticeEntity;

import java.util.List;

@Dao
public interface GpPracticeDAO {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    Long insertTask(GpPracticeEntity gpPracticeTask);

    @Delete
    void deleteTask(GpPracticeEntity gpPracticeTask);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateTask(GpPracticeEntity gpPracticeTask);

    @Query("SELECT * FROM gpPractice")
    LiveData<List<GpPracticeEntity>> getAllGpPractices();
    /**
     * Runs once at call time and blocks the calling thread; unlike the LiveData version, it does
     * not update when the table changes.
     */
    @Query("SELECT * FROM gpPractice")
    List<GpPracticeEntity> getAllGpPractice();
    /**
     * The id is passed as a String and bound as text; the call returns null when no row matches.
     */
    @Query("SELECT * FROM gpPractice WHERE id=:taskId")
    GpPracticeEntity findById(String taskId);
}
