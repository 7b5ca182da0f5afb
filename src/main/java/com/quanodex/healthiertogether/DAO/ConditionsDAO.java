/*
 * Declares Room access to the condition table. Insert, delete and update each act on one
 * ConditionEntity, and insert and update abort on a constraint conflict. Three observed queries
 * return every row, the row with a given id, or the rows whose is_infant value equals the
 * argument.
 */
package com.quanodex.healthiertogether.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.quanodex.healthiertogether.Entity.ConditionEntity;

import java.util.List;

@Dao
public interface ConditionsDAO {


    /**
     * Returns the row id of the new row; a conflicting id makes the insert fail instead of
     * replacing the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    Long insertTask(ConditionEntity conditionEntity);

    @Delete
    void deleteTask(ConditionEntity conditionEntity);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateTask(ConditionEntity conditionEntity);

    @Query("SELECT * FROM condition")
    LiveData<List<ConditionEntity>> getAllConditionsTask();

    /**
     * The LiveData holds null when no row has that id.
     */
    @Query("SELECT * FROM condition WHERE id=:taskId")
    LiveData<ConditionEntity> getRecordByIdTask(int taskId);

    /**
     * Matches is_infant as an integer, so only rows stored with exactly the value passed in are
     * returned.
     */
    @Query("SELECT * FROM condition WHERE is_infant= :isInfant")
    LiveData<List<ConditionEntity>> getAllByAgeTask(int isInfant);
}
