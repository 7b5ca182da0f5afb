/*
 * Provides the database access object for profile records: inserts, updates and deletes of
 * ProfileEntity rows in the ProfileDTO table, plus observable reads returned as LiveData. Each
 * write runs its prebuilt statement adapter inside its own transaction. Each read wraps a Callable
 * in the invalidation tracker, so the query runs again whenever a listed table changes while the
 * LiveData is observed. getAllProfilesAndGP reads profiles first, collects their distinct practice
 * codes, and fills a map through one batched lookup on general_practice. Each profile is then
 * paired with the GpPracticeEntity found for its code.
 */
package com.quanodex.healthiertogether.DAO;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quanodex.healthiertogether.Entity.GpPracticeEntity;
import com.quanodex.healthiertogether.Entity.ProfileAndGp;
import com.quanodex.healthiertogether.Entity.ProfileEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDAO_Impl implements ProfileDAO {
  // Database that every adapter, transaction and query in this class runs against; the constructor
  // sets it and it is never reassigned.
  private final RoomDatabase __db;

  // Reusable insert statement whose createQuery and bind pair are set up once in the constructor
  // and used by insertTask.
  private final EntityInsertionAdapter<ProfileEntity> __insertionAdapterOfProfileEntity;

  // Reusable delete statement that matches rows on id alone; deleteTask uses it.
  private final EntityDeletionOrUpdateAdapter<ProfileEntity> __deletionAdapterOfProfileEntity;

  // Reusable update statement that rewrites every column of the row whose id matches; updateTask
  // uses it.
  private final EntityDeletionOrUpdateAdapter<ProfileEntity> __updateAdapterOfProfileEntity;

  // Builds the three statement adapters once so each write reuses prepared SQL instead of
  // rebuilding it on every call.
  public ProfileDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind order below must follow the column list in createQuery exactly, because
    // placeholders are filled by position, 1 through 15.
    this.__insertionAdapterOfProfileEntity = new EntityInsertionAdapter<ProfileEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity left with id 0 is written with
        // a NULL id rather than the literal 0. OR ABORT makes a constraint conflict fail the
        // statement instead of replacing the row.
        return "INSERT OR ABORT INTO `ProfileDTO` (`id`,`fname`,`address`,`number`,`date_of_birth`,`isPregnant`,`birth_centre`,`isMyself`,`estimated_dob`,`userId`,`gender`,`is_infant`,`practice_code`,`image_path`,`lastUpdate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
        // The primitive getters (id, isPregnant, isMyself, gender, isInfant, lastUpdate) are bound
        // directly with bindLong; only the String fields need the null branch, because bindString
        // does not take null.
        stmt.bindLong(1, value.getId());
        if (value.getFName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        if (value.getPNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPNumber());
        }
        if (value.getDob() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDob());
        }
        stmt.bindLong(6, value.getIsPregnant());
        if (value.getBirthCentre() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBirthCentre());
        }
        stmt.bindLong(8, value.getIsMyself());
        if (value.getEstimatedDob() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEstimatedDob());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserId());
        }
        stmt.bindLong(11, value.getGender());
        stmt.bindLong(12, value.getIsInfant());
        if (value.getGpId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGpId());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImagePath());
        }
        stmt.bindLong(15, value.getLastUpdate());
      }
    };
    // Delete needs only the key, so just the id is bound; the other fields of the passed entity
    // are ignored.
    this.__deletionAdapterOfProfileEntity = new EntityDeletionOrUpdateAdapter<ProfileEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `ProfileDTO` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Shares the insert adapter's field order for placeholders 1 to 15 and adds a 16th for the
    // WHERE clause.
    this.__updateAdapterOfProfileEntity = new EntityDeletionOrUpdateAdapter<ProfileEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `ProfileDTO` SET `id` = ?,`fname` = ?,`address` = ?,`number` = ?,`date_of_birth` = ?,`isPregnant` = ?,`birth_centre` = ?,`isMyself` = ?,`estimated_dob` = ?,`userId` = ?,`gender` = ?,`is_infant` = ?,`practice_code` = ?,`image_path` = ?,`lastUpdate` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
        // The first placeholder sets id to the entity's own id, so the SET keeps the key
        // unchanged; the row is located by the same id bound again at 16.
        stmt.bindLong(1, value.getId());
        if (value.getFName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        if (value.getPNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPNumber());
        }
        if (value.getDob() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDob());
        }
        stmt.bindLong(6, value.getIsPregnant());
        if (value.getBirthCentre() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBirthCentre());
        }
        stmt.bindLong(8, value.getIsMyself());
        if (value.getEstimatedDob() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEstimatedDob());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserId());
        }
        stmt.bindLong(11, value.getGender());
        stmt.bindLong(12, value.getIsInfant());
        if (value.getGpId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGpId());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImagePath());
        }
        stmt.bindLong(15, value.getLastUpdate());
        // Binds the id a second time for WHERE `id` = ?. If no row has this id, the update changes
        // nothing and no error is raised.
        stmt.bindLong(16, value.getId());
      }
    };
  }

  // Inserts one profile and returns the row id the database reports for the new row.
  @Override
  public Long insertTask(final ProfileEntity task) {
    // Fails fast if called from inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws (for example on a constraint conflict under OR ABORT),
      // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
      // insert back.
      Long _result = __insertionAdapterOfProfileEntity.insertAndReturnId(task);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals task's id; a task whose id matches no row leaves the table
  // unchanged.
  @Override
  public void deleteTask(final ProfileEntity task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, but this method discards it, so callers cannot
      // tell whether a row was removed.
      __deletionAdapterOfProfileEntity.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every stored column of the row with the same id as task; fields left null on the
  // entity are written as NULL.
  @Override
  public void updateTask(final ProfileEntity task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count from handle is dropped; the transaction commits
      // even when zero rows matched.
      __updateAdapterOfProfileEntity.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Emits the full list of profiles and emits a fresh list each time ProfileDTO changes while the
  // LiveData is observed.
  @Override
  public LiveData<List<ProfileEntity>> getAllProfiles() {
    final String _sql = "SELECT * FROM ProfileDTO";
    // acquire takes a statement with zero arguments from the library's shared pool; finalize below
    // hands it back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true argument tells the tracker to run the Callable inside a transaction, which is why
    // call begins and ends one itself.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProfileDTO"}, true, new Callable<List<ProfileEntity>>() {
      @Override
      public List<ProfileEntity> call() throws Exception {
        // The read runs inside a transaction so the whole result comes from one consistent
        // snapshot of the table.
        __db.beginTransaction();
        try {
          // The false argument to DBUtil.query asks for no in-memory copy of the cursor, unlike
          // the relation query in getAllProfilesAndGP.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "fname");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfPNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
            final int _cursorIndexOfIsPregnant = CursorUtil.getColumnIndexOrThrow(_cursor, "isPregnant");
            final int _cursorIndexOfBirthCentre = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_centre");
            final int _cursorIndexOfIsMyself = CursorUtil.getColumnIndexOrThrow(_cursor, "isMyself");
            final int _cursorIndexOfEstimatedDob = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_dob");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfIsInfant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_infant");
            final int _cursorIndexOfGpId = CursorUtil.getColumnIndexOrThrow(_cursor, "practice_code");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
            final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
            // Column indexes are looked up by name once before the loop; getColumnIndexOrThrow
            // throws if a column is missing, so a schema change shows up as an exception rather
            // than silently wrong fields.
            final List<ProfileEntity> _result = new ArrayList<ProfileEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ProfileEntity _item;
              _item = new ProfileEntity();
              // Integer columns are read with getInt without a null check, while String columns go
              // through isNull first so NULL stays null rather than being read as text.
              _item.setId(_cursor.getInt(_cursorIndexOfId));
              _item.setFName(_cursor.isNull(_cursorIndexOfFName) ? null : _cursor.getString(_cursorIndexOfFName));
              _item.setAddress(_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress));
              _item.setPNumber(_cursor.isNull(_cursorIndexOfPNumber) ? null : _cursor.getString(_cursorIndexOfPNumber));
              _item.setDob(_cursor.isNull(_cursorIndexOfDob) ? null : _cursor.getString(_cursorIndexOfDob));
              _item.setIsPregnant(_cursor.getInt(_cursorIndexOfIsPregnant));
              _item.setBirthCentre(_cursor.isNull(_cursorIndexOfBirthCentre) ? null : _cursor.getString(_cursorIndexOfBirthCentre));
              _item.setIsMyself(_cursor.getInt(_cursorIndexOfIsMyself));
              _item.setEstimatedDob(_cursor.isNull(_cursorIndexOfEstimatedDob) ? null : _cursor.getString(_cursorIndexOfEstimatedDob));
              _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
              _item.setGender(_cursor.getInt(_cursorIndexOfGender));
              _item.setIsInfant(_cursor.getInt(_cursorIndexOfIsInfant));
              _item.setGpId(_cursor.isNull(_cursorIndexOfGpId) ? null : _cursor.getString(_cursorIndexOfGpId));
              _item.setImagePath(_cursor.isNull(_cursorIndexOfImagePath) ? null : _cursor.getString(_cursorIndexOfImagePath));
              _item.setLastUpdate(_cursor.getInt(_cursorIndexOfLastUpdate));
              _result.add(_item);
            }
            // Marked successful only after every row has been read; if mapping throws,
            // endTransaction ends the read-only transaction without commit.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed in the inner finally so it is released before the transaction
            // ends in the outer finally.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled statement when the Callable is garbage-collected, since the same
      // statement is reused for every rerun while the LiveData lives.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits one ProfileAndGp per profile row, each pairing the profile with the practice whose
  // nacsCode equals the profile's practice_code.
  @Override
  public LiveData<List<ProfileAndGp>> getAllProfilesAndGP() {
    final String _sql = "SELECT * FROM ProfileDTO";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are observed, so editing a practice also triggers a rerun and not only changes
    // to profiles.
    return __db.getInvalidationTracker().createLiveData(new String[]{"general_practice",
        "ProfileDTO"}, true, new Callable<List<ProfileAndGp>>() {
      @Override
      public List<ProfileAndGp> call() throws Exception {
        __db.beginTransaction();
        try {
          // This is the only query here that passes true for the copy argument, before the cursor
          // is walked twice and a second query runs in between.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "fname");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfPNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
            final int _cursorIndexOfIsPregnant = CursorUtil.getColumnIndexOrThrow(_cursor, "isPregnant");
            final int _cursorIndexOfBirthCentre = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_centre");
            final int _cursorIndexOfIsMyself = CursorUtil.getColumnIndexOrThrow(_cursor, "isMyself");
            final int _cursorIndexOfEstimatedDob = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_dob");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfIsInfant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_infant");
            final int _cursorIndexOfGpId = CursorUtil.getColumnIndexOrThrow(_cursor, "practice_code");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
            final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
            // Keys are practice codes, values start as null placeholders and are filled by the
            // relation fetch. Using a map removes duplicates: three profiles with codes A, A and B
            // give just two keys and two bound parameters.
            final ArrayMap<String, GpPracticeEntity> _collectionGpPracticeEntity = new ArrayMap<String, GpPracticeEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              // First pass: collect only the practice codes; profiles with a NULL code add no key
              // and later get a null practice.
              _tmpKey = _cursor.isNull(_cursorIndexOfGpId) ? null : _cursor.getString(_cursorIndexOfGpId);
              if (_tmpKey != null) {
                _collectionGpPracticeEntity.put(_tmpKey, null);
              }
            }
            // Rewinds to before the first row so the second pass's moveToNext starts at row 0
            // again; without this the second loop would read nothing.
            _cursor.moveToPosition(-1);
            // Must run after the keys are collected and before the second pass, because the second
            // pass only reads from the now-filled map.
            __fetchRelationshipgeneralPracticeAscomQuanodexHealthiertogetherEntityGpPracticeEntity(_collectionGpPracticeEntity);
            // Sized to the row count because the second pass adds exactly one ProfileAndGp per
            // row, even when the profile part is null.
            final List<ProfileAndGp> _result = new ArrayList<ProfileAndGp>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ProfileEntity _item;
              // A profile object is built only if at least one of its 15 columns is non-NULL; a
              // row where every column is NULL yields a null profileEntity but still gets a pair
              // in the result.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFName) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfPNumber) && _cursor.isNull(_cursorIndexOfDob) && _cursor.isNull(_cursorIndexOfIsPregnant) && _cursor.isNull(_cursorIndexOfBirthCentre) && _cursor.isNull(_cursorIndexOfIsMyself) && _cursor.isNull(_cursorIndexOfEstimatedDob) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfIsInfant) && _cursor.isNull(_cursorIndexOfGpId) && _cursor.isNull(_cursorIndexOfImagePath) && _cursor.isNull(_cursorIndexOfLastUpdate))) {
                _item = new ProfileEntity();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setFName(_cursor.isNull(_cursorIndexOfFName) ? null : _cursor.getString(_cursorIndexOfFName));
                _item.setAddress(_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress));
                _item.setPNumber(_cursor.isNull(_cursorIndexOfPNumber) ? null : _cursor.getString(_cursorIndexOfPNumber));
                _item.setDob(_cursor.isNull(_cursorIndexOfDob) ? null : _cursor.getString(_cursorIndexOfDob));
                _item.setIsPregnant(_cursor.getInt(_cursorIndexOfIsPregnant));
                _item.setBirthCentre(_cursor.isNull(_cursorIndexOfBirthCentre) ? null : _cursor.getString(_cursorIndexOfBirthCentre));
                _item.setIsMyself(_cursor.getInt(_cursorIndexOfIsMyself));
                _item.setEstimatedDob(_cursor.isNull(_cursorIndexOfEstimatedDob) ? null : _cursor.getString(_cursorIndexOfEstimatedDob));
                _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
                _item.setGender(_cursor.getInt(_cursorIndexOfGender));
                _item.setIsInfant(_cursor.getInt(_cursorIndexOfIsInfant));
                _item.setGpId(_cursor.isNull(_cursorIndexOfGpId) ? null : _cursor.getString(_cursorIndexOfGpId));
                _item.setImagePath(_cursor.isNull(_cursorIndexOfImagePath) ? null : _cursor.getString(_cursorIndexOfImagePath));
                _item.setLastUpdate(_cursor.getInt(_cursorIndexOfLastUpdate));
              } else {
                _item = null;
              }
              final String _tmpKey_1;
              // The practice code is read again from the current row because the first pass kept
              // codes only as map keys, without row positions.
              _tmpKey_1 = _cursor.isNull(_cursorIndexOfGpId) ? null : _cursor.getString(_cursorIndexOfGpId);
              final GpPracticeEntity _tmpGeneralPracticeEntity;
              if (_tmpKey_1 != null) {
                _tmpGeneralPracticeEntity = _collectionGpPracticeEntity.get(_tmpKey_1);
              } else {
                _tmpGeneralPracticeEntity = null;
              }
              // Profiles that share a code receive the same GpPracticeEntity instance from the
              // map, so changing it through one pair changes it for all of them.
              final ProfileAndGp _tmpObject = new ProfileAndGp();
              _tmpObject.profileEntity = _item;
              // Stays null when the profile has no code or when no general_practice row with that
              // nacsCode was found, since the placeholder was never replaced.
              _tmpObject.gpPracticeEntity = _tmpGeneralPracticeEntity;
              _result.add(_tmpObject);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the profile with the given id, or null when no such row exists, and refreshes when
  // ProfileDTO changes.
  @Override
  public LiveData<ProfileEntity> getTask(final int taskId) {
    final String _sql = "SELECT * FROM ProfileDTO WHERE id=?";
    // One placeholder is reserved for the id argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, so this LiveData always tracks the same id; watching another id
    // needs a new call.
    _statement.bindLong(_argIndex, taskId);
    // The false argument means no transaction is opened around this single-row read, so call has
    // no begin or end.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProfileDTO"}, false, new Callable<ProfileEntity>() {
      @Override
      public ProfileEntity call() throws Exception {
        // The cursor is closed in finally even when a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "fname");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
          final int _cursorIndexOfIsPregnant = CursorUtil.getColumnIndexOrThrow(_cursor, "isPregnant");
          final int _cursorIndexOfBirthCentre = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_centre");
          final int _cursorIndexOfIsMyself = CursorUtil.getColumnIndexOrThrow(_cursor, "isMyself");
          final int _cursorIndexOfEstimatedDob = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_dob");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfIsInfant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_infant");
          final int _cursorIndexOfGpId = CursorUtil.getColumnIndexOrThrow(_cursor, "practice_code");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
          final ProfileEntity _result;
          // moveToFirst is false on an empty result, which gives the null branch; with one
          // matching row, its columns fill a new entity.
          if (_cursor.moveToFirst()) {
            _result = new ProfileEntity();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setFName(_cursor.isNull(_cursorIndexOfFName) ? null : _cursor.getString(_cursorIndexOfFName));
            _result.setAddress(_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress));
            _result.setPNumber(_cursor.isNull(_cursorIndexOfPNumber) ? null : _cursor.getString(_cursorIndexOfPNumber));
            _result.setDob(_cursor.isNull(_cursorIndexOfDob) ? null : _cursor.getString(_cursorIndexOfDob));
            _result.setIsPregnant(_cursor.getInt(_cursorIndexOfIsPregnant));
            _result.setBirthCentre(_cursor.isNull(_cursorIndexOfBirthCentre) ? null : _cursor.getString(_cursorIndexOfBirthCentre));
            _result.setIsMyself(_cursor.getInt(_cursorIndexOfIsMyself));
            _result.setEstimatedDob(_cursor.isNull(_cursorIndexOfEstimatedDob) ? null : _cursor.getString(_cursorIndexOfEstimatedDob));
            _result.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
            _result.setGender(_cursor.getInt(_cursorIndexOfGender));
            _result.setIsInfant(_cursor.getInt(_cursorIndexOfIsInfant));
            _result.setGpId(_cursor.isNull(_cursorIndexOfGpId) ? null : _cursor.getString(_cursorIndexOfGpId));
            _result.setImagePath(_cursor.isNull(_cursorIndexOfImagePath) ? null : _cursor.getString(_cursorIndexOfImagePath));
            _result.setLastUpdate(_cursor.getInt(_cursorIndexOfLastUpdate));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same mapping as getTask(int) but with no WHERE clause: the value is whichever row the query
  // returns first, or null when the table is empty.
  @Override
  public LiveData<ProfileEntity> getTask() {
    // No ORDER BY is given, so which row comes first depends on how SQLite scans the table.
    final String _sql = "SELECT * FROM ProfileDTO";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProfileDTO"}, false, new Callable<ProfileEntity>() {
      @Override
      public ProfileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "fname");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
          final int _cursorIndexOfIsPregnant = CursorUtil.getColumnIndexOrThrow(_cursor, "isPregnant");
          final int _cursorIndexOfBirthCentre = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_centre");
          final int _cursorIndexOfIsMyself = CursorUtil.getColumnIndexOrThrow(_cursor, "isMyself");
          final int _cursorIndexOfEstimatedDob = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_dob");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfIsInfant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_infant");
          final int _cursorIndexOfGpId = CursorUtil.getColumnIndexOrThrow(_cursor, "practice_code");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
          final ProfileEntity _result;
          // Only the first row is read; any further rows in the result are ignored.
          if (_cursor.moveToFirst()) {
            _result = new ProfileEntity();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setFName(_cursor.isNull(_cursorIndexOfFName) ? null : _cursor.getString(_cursorIndexOfFName));
            _result.setAddress(_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress));
            _result.setPNumber(_cursor.isNull(_cursorIndexOfPNumber) ? null : _cursor.getString(_cursorIndexOfPNumber));
            _result.setDob(_cursor.isNull(_cursorIndexOfDob) ? null : _cursor.getString(_cursorIndexOfDob));
            _result.setIsPregnant(_cursor.getInt(_cursorIndexOfIsPregnant));
            _result.setBirthCentre(_cursor.isNull(_cursorIndexOfBirthCentre) ? null : _cursor.getString(_cursorIndexOfBirthCentre));
            _result.setIsMyself(_cursor.getInt(_cursorIndexOfIsMyself));
            _result.setEstimatedDob(_cursor.isNull(_cursorIndexOfEstimatedDob) ? null : _cursor.getString(_cursorIndexOfEstimatedDob));
            _result.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
            _result.setGender(_cursor.getInt(_cursorIndexOfGender));
            _result.setIsInfant(_cursor.getInt(_cursorIndexOfIsInfant));
            _result.setGpId(_cursor.isNull(_cursorIndexOfGpId) ? null : _cursor.getString(_cursorIndexOfGpId));
            _result.setImagePath(_cursor.isNull(_cursorIndexOfImagePath) ? null : _cursor.getString(_cursorIndexOfImagePath));
            _result.setLastUpdate(_cursor.getInt(_cursorIndexOfLastUpdate));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits only the first profile whose isPregnant column equals 1, or null when none does; other
  // values of isPregnant do not match.
  @Override
  public LiveData<ProfileEntity> getPregnantProfiles() {
    // The filter compares with the literal 1, so the statement has no arguments to bind.
    final String _sql = "SELECT * FROM ProfileDTO WHERE isPregnant=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProfileDTO"}, false, new Callable<ProfileEntity>() {
      @Override
      public ProfileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "fname");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
          final int _cursorIndexOfIsPregnant = CursorUtil.getColumnIndexOrThrow(_cursor, "isPregnant");
          final int _cursorIndexOfBirthCentre = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_centre");
          final int _cursorIndexOfIsMyself = CursorUtil.getColumnIndexOrThrow(_cursor, "isMyself");
          final int _cursorIndexOfEstimatedDob = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_dob");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfIsInfant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_infant");
          final int _cursorIndexOfGpId = CursorUtil.getColumnIndexOrThrow(_cursor, "practice_code");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
          final ProfileEntity _result;
          // Any further matching rows after the first are skipped.
          if (_cursor.moveToFirst()) {
            _result = new ProfileEntity();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setFName(_cursor.isNull(_cursorIndexOfFName) ? null : _cursor.getString(_cursorIndexOfFName));
            _result.setAddress(_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress));
            _result.setPNumber(_cursor.isNull(_cursorIndexOfPNumber) ? null : _cursor.getString(_cursorIndexOfPNumber));
            _result.setDob(_cursor.isNull(_cursorIndexOfDob) ? null : _cursor.getString(_cursorIndexOfDob));
            _result.setIsPregnant(_cursor.getInt(_cursorIndexOfIsPregnant));
            _result.setBirthCentre(_cursor.isNull(_cursorIndexOfBirthCentre) ? null : _cursor.getString(_cursorIndexOfBirthCentre));
            _result.setIsMyself(_cursor.getInt(_cursorIndexOfIsMyself));
            _result.setEstimatedDob(_cursor.isNull(_cursorIndexOfEstimatedDob) ? null : _cursor.getString(_cursorIndexOfEstimatedDob));
            _result.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
            _result.setGender(_cursor.getInt(_cursorIndexOfGender));
            _result.setIsInfant(_cursor.getInt(_cursorIndexOfIsInfant));
            _result.setGpId(_cursor.isNull(_cursorIndexOfGpId) ? null : _cursor.getString(_cursorIndexOfGpId));
            _result.setImagePath(_cursor.isNull(_cursorIndexOfImagePath) ? null : _cursor.getString(_cursorIndexOfImagePath));
            _result.setLastUpdate(_cursor.getInt(_cursorIndexOfLastUpdate));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column here maps to a String, integer, boolean or Long
  // without any custom type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the values of _map in place: for each key present as a nacsCode in general_practice, the
  // null placeholder is replaced with a full GpPracticeEntity. Keys with no match keep their null
  // value.
  private void __fetchRelationshipgeneralPracticeAscomQuanodexHealthiertogetherEntityGpPracticeEntity(
      final ArrayMap<String, GpPracticeEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no profile had a practice code; returning early avoids building an IN ()
    // clause with no placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys would exceed the bind-parameter limit of one statement, so the map is
    // processed in batches instead.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursiveFetchArrayMap splits the map into sub-maps no larger than the limit, calls this
      // method on each, and copies the filled values back. For instance, twice the limit in keys
      // gives two sub-maps, each of which then passes this size check.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipgeneralPracticeAscomQuanodexHealthiertogetherEntityGpPracticeEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The SQL is built at run time because the number of placeholders in the IN list equals the
    // number of keys.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order in this SELECT list fixes the numeric indexes used below; adding, removing
    // or reordering a column here means those indexes must change too.
    _stringBuilder.append("SELECT `nacsCode`,`name`,`address`,`contact_num`,`website`,`is_affiliated`,`city`,`post_code`,`county`,`gpPracticeText`,`inHoursAmberText`,`outHoursAmberText`,`callEnabled`,`ocEnabledChildren`,`ocEnabledAdult`,`ocEnabledPregnant`,`isSomethingElseCondition`,`ocAgeMin`,`ocAgeMax`,`ocEmail`,`ocSuccessText`,`openingHours`,`updateTimestamp`,`ocAmberText`,`datesClosed`,`disable`,`overridePhone`,`overrideLocation`,`overrideOhours`,`isClosed`,`pcnCode`,`pcnName`,`onsCcgCode`,`ccgCode`,`ccgName`,`onsStpCode`,`stpCode`,`stpName`,`commRegionCode`,`onsCommRegionCode`,`commRegionName` FROM `general_practice` WHERE `nacsCode` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one ? per key separated by commas; with 3 keys this gives ?,?,? and the closing
    // parenthesis follows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The only arguments are the keys, so the count is just their number.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the set's iteration order, starting at index 1; order does not matter for IN,
    // only the count must match the placeholders.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs directly on the calling thread, inside the transaction the caller opened.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Name lookup is used for the key column; if it is absent the method returns with every
      // placeholder still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "nacsCode");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes rather than name lookups: each matches the position of its column in the
      // SELECT list above, counting from 0.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfAddress = 2;
      final int _cursorIndexOfNumber = 3;
      final int _cursorIndexOfWebsite = 4;
      final int _cursorIndexOfCustomer = 5;
      final int _cursorIndexOfCity = 6;
      final int _cursorIndexOfPostcode = 7;
      final int _cursorIndexOfCounty = 8;
      final int _cursorIndexOfGpPracticeText = 9;
      final int _cursorIndexOfInHoursAmberText = 10;
      final int _cursorIndexOfOutHoursAmberText = 11;
      final int _cursorIndexOfCallEnabled = 12;
      final int _cursorIndexOfOcEnabledChildren = 13;
      final int _cursorIndexOfOcEnabledAdult = 14;
      final int _cursorIndexOfOcEnabledPregnant = 15;
      final int _cursorIndexOfSomethingElseCondition = 16;
      final int _cursorIndexOfOcAgeMin = 17;
      final int _cursorIndexOfOcAgeMax = 18;
      final int _cursorIndexOfOcEmail = 19;
      final int _cursorIndexOfOcSuccessText = 20;
      final int _cursorIndexOfOpeningHours = 21;
      final int _cursorIndexOfUpdateTimestamp = 22;
      final int _cursorIndexOfOcAmberText = 23;
      final int _cursorIndexOfDatesClosed = 24;
      final int _cursorIndexOfDisable = 25;
      final int _cursorIndexOfOverridePhone = 26;
      final int _cursorIndexOfOverrideLocation = 27;
      final int _cursorIndexOfOverrideOhours = 28;
      final int _cursorIndexOfClosed = 29;
      final int _cursorIndexOfPcnCode = 30;
      final int _cursorIndexOfPcnName = 31;
      final int _cursorIndexOfOnsCcgCode = 32;
      final int _cursorIndexOfCcgCode = 33;
      final int _cursorIndexOfCcgName = 34;
      final int _cursorIndexOfOnsStpCode = 35;
      final int _cursorIndexOfStpCode = 36;
      final int _cursorIndexOfStpName = 37;
      final int _cursorIndexOfCommRegionCode = 38;
      final int _cursorIndexOfOnsCommRegionCode = 39;
      final int _cursorIndexOfCommRegionName = 40;
      // Each returned practice row replaces its placeholder; the loop reads every row once.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.isNull(_itemKeyIndex) ? null : _cursor.getString(_itemKeyIndex);
        // Only rows whose code is already a key in the map are stored, so the map never gains keys
        // beyond those requested.
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final GpPracticeEntity _item_1;
          _item_1 = new GpPracticeEntity();
          _item_1.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
          _item_1.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
          _item_1.setAddress(_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress));
          _item_1.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
          _item_1.setWebsite(_cursor.isNull(_cursorIndexOfWebsite) ? null : _cursor.getString(_cursorIndexOfWebsite));
          final boolean _tmpCustomer;
          // Boolean columns are stored as integers, and any value other than 0 reads as true.
          _tmpCustomer = _cursor.getInt(_cursorIndexOfCustomer) != 0;
          _item_1.setCustomer(_tmpCustomer);
          _item_1.setCity(_cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity));
          _item_1.setPostcode(_cursor.isNull(_cursorIndexOfPostcode) ? null : _cursor.getString(_cursorIndexOfPostcode));
          _item_1.setCounty(_cursor.isNull(_cursorIndexOfCounty) ? null : _cursor.getString(_cursorIndexOfCounty));
          _item_1.setGpPracticeText(_cursor.isNull(_cursorIndexOfGpPracticeText) ? null : _cursor.getString(_cursorIndexOfGpPracticeText));
          _item_1.setInHoursAmberText(_cursor.isNull(_cursorIndexOfInHoursAmberText) ? null : _cursor.getString(_cursorIndexOfInHoursAmberText));
          _item_1.setOutHoursAmberText(_cursor.isNull(_cursorIndexOfOutHoursAmberText) ? null : _cursor.getString(_cursorIndexOfOutHoursAmberText));
          final boolean _tmpCallEnabled;
          _tmpCallEnabled = _cursor.getInt(_cursorIndexOfCallEnabled) != 0;
          _item_1.setCallEnabled(_tmpCallEnabled);
          final boolean _tmpOcEnabledChildren;
          _tmpOcEnabledChildren = _cursor.getInt(_cursorIndexOfOcEnabledChildren) != 0;
          _item_1.setOcEnabledChildren(_tmpOcEnabledChildren);
          final boolean _tmpOcEnabledAdult;
          _tmpOcEnabledAdult = _cursor.getInt(_cursorIndexOfOcEnabledAdult) != 0;
          _item_1.setOcEnabledAdult(_tmpOcEnabledAdult);
          final boolean _tmpOcEnabledPregnant;
          _tmpOcEnabledPregnant = _cursor.getInt(_cursorIndexOfOcEnabledPregnant) != 0;
          _item_1.setOcEnabledPregnant(_tmpOcEnabledPregnant);
          final boolean _tmpSomethingElseCondition;
          _tmpSomethingElseCondition = _cursor.getInt(_cursorIndexOfSomethingElseCondition) != 0;
          _item_1.setSomethingElseCondition(_tmpSomethingElseCondition);
          _item_1.setOcAgeMin(_cursor.getInt(_cursorIndexOfOcAgeMin));
          _item_1.setOcAgeMax(_cursor.getInt(_cursorIndexOfOcAgeMax));
          _item_1.setOcEmail(_cursor.isNull(_cursorIndexOfOcEmail) ? null : _cursor.getString(_cursorIndexOfOcEmail));
          _item_1.setOcSuccessText(_cursor.isNull(_cursorIndexOfOcSuccessText) ? null : _cursor.getString(_cursorIndexOfOcSuccessText));
          _item_1.setOpeningHours(_cursor.isNull(_cursorIndexOfOpeningHours) ? null : _cursor.getString(_cursorIndexOfOpeningHours));
          // The timestamp is nullable, so it is read through isNull to keep NULL as null instead
          // of turning it into 0.
          final Long _tmpUpdateTimestamp;
          if (_cursor.isNull(_cursorIndexOfUpdateTimestamp)) {
            _tmpUpdateTimestamp = null;
          } else {
            _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
          }
          _item_1.setUpdateTimestamp(_tmpUpdateTimestamp);
          _item_1.setOcAmberText(_cursor.isNull(_cursorIndexOfOcAmberText) ? null : _cursor.getString(_cursorIndexOfOcAmberText));
          _item_1.setDatesClosed(_cursor.isNull(_cursorIndexOfDatesClosed) ? null : _cursor.getString(_cursorIndexOfDatesClosed));
          final boolean _tmpDisable;
          _tmpDisable = _cursor.getInt(_cursorIndexOfDisable) != 0;
          _item_1.setDisable(_tmpDisable);
          final boolean _tmpOverridePhone;
          _tmpOverridePhone = _cursor.getInt(_cursorIndexOfOverridePhone) != 0;
          _item_1.setOverridePhone(_tmpOverridePhone);
          final boolean _tmpOverrideLocation;
          _tmpOverrideLocation = _cursor.getInt(_cursorIndexOfOverrideLocation) != 0;
          _item_1.setOverrideLocation(_tmpOverrideLocation);
          final boolean _tmpOverrideOhours;
          _tmpOverrideOhours = _cursor.getInt(_cursorIndexOfOverrideOhours) != 0;
          _item_1.setOverrideOhours(_tmpOverrideOhours);
          final boolean _tmpClosed;
          _tmpClosed = _cursor.getInt(_cursorIndexOfClosed) != 0;
          _item_1.setClosed(_tmpClosed);
          _item_1.setPcnCode(_cursor.isNull(_cursorIndexOfPcnCode) ? null : _cursor.getString(_cursorIndexOfPcnCode));
          _item_1.setPcnName(_cursor.isNull(_cursorIndexOfPcnName) ? null : _cursor.getString(_cursorIndexOfPcnName));
          _item_1.setOnsCcgCode(_cursor.isNull(_cursorIndexOfOnsCcgCode) ? null : _cursor.getString(_cursorIndexOfOnsCcgCode));
          _item_1.setCcgCode(_cursor.isNull(_cursorIndexOfCcgCode) ? null : _cursor.getString(_cursorIndexOfCcgCode));
          _item_1.setCcgName(_cursor.isNull(_cursorIndexOfCcgName) ? null : _cursor.getString(_cursorIndexOfCcgName));
          _item_1.setOnsStpCode(_cursor.isNull(_cursorIndexOfOnsStpCode) ? null : _cursor.getString(_cursorIndexOfOnsStpCode));
          _item_1.setStpCode(_cursor.isNull(_cursorIndexOfStpCode) ? null : _cursor.getString(_cursorIndexOfStpCode));
          _item_1.setStpName(_cursor.isNull(_cursorIndexOfStpName) ? null : _cursor.getString(_cursorIndexOfStpName));
          _item_1.setCommRegionCode(_cursor.isNull(_cursorIndexOfCommRegionCode) ? null : _cursor.getString(_cursorIndexOfCommRegionCode));
          _item_1.setOnsCommRegionCode(_cursor.isNull(_cursorIndexOfOnsCommRegionCode) ? null : _cursor.getString(_cursorIndexOfOnsCommRegionCode));
          _item_1.setCommRegionName(_cursor.isNull(_cursorIndexOfCommRegionName) ? null : _cursor.getString(_cursorIndexOfCommRegionName));
          // Overwrites the null placeholder for this key; the caller sees the change because it
          // holds the same map object.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
