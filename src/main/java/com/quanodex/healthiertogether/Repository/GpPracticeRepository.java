/*
 * Holds GP practice records from Room and mirrors the DAO's LiveData into its own MutableLiveData.
 * insertOrUpdate uses that mirrored list to choose between an insert and an update. Writes run on
 * the shared database executor. Callers also get a lazily created "last selected" entity that is
 * kept in memory only.
 */
package com.quanodex.healthiertogether.Repository;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.quanodex.healthiertogether.DAO.GpPracticeDAO;
import com.quanodex.healthiertogether.Database.AppDatabase;
import com.quanodex.healthiertogether.Entity.GpPracticeEntity;
import com.quanodex.healthiertogether.Object.GpPracticeDTO;
import com.quanodex.healthiertogether.Utilities.Utilities;

import java.util.List;

public class GpPracticeRepository {

    private final GpPracticeDAO mGpPracticeDao;

    private final MutableLiveData<List<GpPracticeEntity>> mAllGpPractices = new MutableLiveData<>();

    private GpPracticeEntity lastSelectedEntity;


    public GpPracticeRepository(Application application) {
        AppDatabase db = AppDatabase.getDatabase(application);
        mGpPracticeDao = db.gpPracticeDAO();

        // observeForever and setValue must be called on the main thread, so the repository has to
        // be built there. The list updates whenever the table changes.
        mGpPracticeDao.getAllGpPractices().observeForever(practices -> {
            mAllGpPractices.setValue(practices);
        });
    }


    public MutableLiveData<List<GpPracticeEntity>> getAllPractices() {
        return mAllGpPractices;
    }

    public GpPracticeEntity findOneById(String practiceId) {
        return mGpPracticeDao.findById(practiceId);
    }

    /**
     * Never returns null: an empty entity is created on first use, and the same instance is
     * returned after that.
     */
    public GpPracticeEntity getLastSelectedEntity() {
        if (lastSelectedEntity == null)
            lastSelectedEntity = new GpPracticeEntity();
        return lastSelectedEntity;
    }

    public void insertTask(GpPracticeEntity gpPracticeEntity) {
        AppDatabase.databaseWriteExecutor.execute(() -> mGpPracticeDao.insertTask(gpPracticeEntity));
    }

    public void updateTask(GpPracticeEntity gpPracticeEntity) {
        AppDatabase.databaseWriteExecutor.execute(() -> mGpPracticeDao.updateTask(gpPracticeEntity));
    }

    public void deleteTask(GpPracticeEntity gpPracticeEntity) {
        AppDatabase.databaseWriteExecutor.execute(() -> mGpPracticeDao.deleteTask(gpPracticeEntity));
    }

    public void insertOrUpdate(GpPracticeEntity gpPracticeEntity) {
        AppDatabase.databaseWriteExecutor.execute(() -> {
            Log.d("GpPracticeEntitiy:: ", gpPracticeEntity.toString());
            GpPracticeEntity entityInDb = null;
            // The match is made against the in-memory mirror and not the database, comparing ids
            // ignoring case. While the mirror is still null, every call inserts.
            if (mAllGpPractices.getValue() != null)
                for (GpPracticeEntity e : mAllGpPractices.getValue()) {
                    if (e.getId().equalsIgnoreCase(gpPracticeEntity.getId())) {
                        entityInDb = e;
                        break;
                    }
                }
            if (entityInDb == null)
                mGpPracticeDao.insertTask(gpPracticeEntity);
            else
                mGpPracticeDao.updateTask(gpPracticeEntity);

        });

    }

    /**
     * Runs on the executor, and each item queues one more update task through updateTask, so the
     * items are written as separate later tasks.
     */
    public void updateAll(List<GpPracticeDTO> dynamoDtoList) {
        AppDatabase.databaseWriteExecutor.execute(() -> {
            for (GpPracticeDTO item : dynamoDtoList)
                updateSingleEntity(item);

        });
    }

    /**
     * Normalises the opening-hours list with Utilities.processStringList before the DTO is turned
     * into an entity. Only an update is issued, never an insert.
     */
    private void updateSingleEntity(GpPracticeDTO dynamo) {
        dynamo.getInfo().setOpeningHours(Utilities.processStringList(dynamo.getInfo().getOpeningHours()));
        updateTask(new GpPracticeEntity(dynamo));
    }
}
