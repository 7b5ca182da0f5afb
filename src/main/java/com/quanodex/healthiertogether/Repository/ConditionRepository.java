/*
 * Exposes condition records from the Room database as LiveData and sends writes to a background
 * executor. The three LiveData queries are created once in the constructor and shared by every
 * caller. Writes return at once, and their results reach observers through those same LiveData
 * objects.
 */
package com.quanodex.healthiertogether.Repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.quanodex.healthiertogether.DAO.ConditionsDAO;
import com.quanodex.healthiertogether.Database.AppDatabase;
import com.quanodex.healthiertogether.Entity.ConditionEntity;

import java.util.List;

public class ConditionRepository {
    private final ConditionsDAO mConditionDao;
    /**
     * Query made with argument 1, handed out by getAllConditionsByAge(1); mChildConditions uses
     * argument 2.
     */
    private final LiveData<List<ConditionEntity>> mInfantConditions;
    private final LiveData<List<ConditionEntity>> mChildConditions;
    private final LiveData<List<ConditionEntity>> mAllConditions;

    public ConditionRepository(Application application) {
        AppDatabase db = AppDatabase.getDatabase(application);
        mConditionDao = db.conditionsDAO();
        mInfantConditions = mConditionDao.getAllByAgeTask(1);
        mChildConditions = mConditionDao.getAllByAgeTask(2);
        mAllConditions = mConditionDao.getAllConditionsTask();

    }

    public LiveData<List<ConditionEntity>> getAllConditions() {
        return mAllConditions;
    }

    /**
     * Only the value 1 selects the first list, and any other value, including 0, returns
     * mChildConditions.
     */
    public LiveData<List<ConditionEntity>> getAllConditionsByAge(int isInfant) {
        if (isInfant == 1) {
            return mInfantConditions;
        } else {
            return mChildConditions;
        }
    }

    public void insertTask(ConditionEntity conditionEntity) {
        AppDatabase.databaseWriteExecutor.execute(() -> mConditionDao.insertTask(conditionEntity));
    }

    public void updateTask(ConditionEntity conditionEntity) {
        AppDatabase.databaseWriteExecutor.execute(() -> mConditionDao.updateTask(conditionEntity));
    }

    public void deleteTask(ConditionEntity conditionEntity) {
        AppDatabase.databaseWriteExecutor.execute(() -> mConditionDao.deleteTask(conditionEntity));
    }
}
