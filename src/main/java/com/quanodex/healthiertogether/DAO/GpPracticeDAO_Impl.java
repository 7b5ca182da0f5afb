/*
 * Maps rows of the general_practice SQLite table to GpPracticeEntity objects and back,
 * implementing GpPracticeDAO on a Room database. The constructor builds three statement adapters
 * that copy an entity's fields onto numbered placeholders: one for insert, one for delete and one
 * for update. insertTask, deleteTask and updateTask each run one of these adapters inside a
 * transaction. Three readers run SELECT statements and rebuild entities column by column:
 * getAllGpPractices returns LiveData that queries again when the table changes, getAllGpPractice
 * returns a list at once, and findById returns one row or null. Every instance method works
 * through the single RoomDatabase kept in __db.
 */
package com.quanodex.healthiertogether.DAO;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quanodex.healthiertogether.Entity.GpPracticeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Column names, placeholder numbers and entity getters and setters must stay in step across five
 * places: the insert binder, the update binder and the three readers. A new column needs four
 * things. It needs a placeholder in both statement strings and a bind call at the matching index
 * in both binders. It also needs a read block in each reader. If an index is missed, values shift
 * into the wrong columns rather than failing.
 */
public final class GpPracticeDAO_Impl implements GpPracticeDAO {
  /**
   * The database that every statement here runs against. The three adapters are handed this same
   * instance. Writes and reads therefore share its connection pool, its transaction state and its
   * invalidation tracker. The shared tracker is what lets the LiveData from getAllGpPractices
   * notice writes made through insertTask, updateTask and deleteTask.
   */
  private final RoomDatabase __db;

  /**
   * Pairs the INSERT text with its binder. The adapter compiles the statement and reuses it across
   * calls. createQuery and bind must therefore agree exactly on the count and order of
   * placeholders, which is 41 here.
   */
  private final EntityInsertionAdapter<GpPracticeEntity> __insertionAdapterOfGpPracticeEntity;

  /**
   * Runs the DELETE statement. Its binder reads only the entity's id. The other fields of the
   * entity passed in have no effect on which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<GpPracticeEntity> __deletionAdapterOfGpPracticeEntity;

  /**
   * Runs the UPDATE statement. It has 42 placeholders: the 41 column values in insert order, then
   * the key again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<GpPracticeEntity> __updateAdapterOfGpPracticeEntity;

  /**
   * Only builds the three adapters and stores the database. No SQL runs here; each adapter
   * prepares its statement when it is first used.
   */
  public GpPracticeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGpPracticeEntity = new EntityInsertionAdapter<GpPracticeEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement with an exception instead of
        // replacing or skipping the row. An example is a second row whose key is already present,
        // provided nacsCode carries a unique constraint. Placeholder n receives column n of the
        // list. For example, the fourth question mark fills contact_num, and the forty-first fills
        // commRegionName.
        return "INSERT OR ABORT INTO `general_practice` (`nacsCode`,`name`,`address`,`contact_num`,`website`,`is_affiliated`,`city`,`post_code`,`county`,`gpPracticeText`,`inHoursAmberText`,`outHoursAmberText`,`callEnabled`,`ocEnabledChildren`,`ocEnabledAdult`,`ocEnabledPregnant`,`isSomethingElseCondition`,`ocAgeMin`,`ocAgeMax`,`ocEmail`,`ocSuccessText`,`openingHours`,`updateTimestamp`,`ocAmberText`,`datesClosed`,`disable`,`overridePhone`,`overrideLocation`,`overrideOhours`,`isClosed`,`pcnCode`,`pcnName`,`onsCcgCode`,`ccgCode`,`ccgName`,`onsStpCode`,`stpCode`,`stpName`,`commRegionCode`,`onsCommRegionCode`,`commRegionName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 41 placeholders from one entity, in the column order of the INSERT text.
      // Nullable text fields are tested first because bindString rejects a null argument. bindNull
      // stores SQL NULL in that case.
      @Override
      protected void bind(SupportSQLiteStatement stmt, GpPracticeEntity value) {
        // Placeholder 1 is the nacsCode column, and it is filled from getId(). A null id is bound
        // as NULL rather than raising an error here.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        // Placeholder 4, column contact_num, takes getNumber(). Column names and getters are
        // matched by position in this binder, not by spelling. The same holds for is_affiliated
        // and isCustomer() at 6, and post_code and getPostcode() at 8.
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumber());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWebsite());
        }
        // SQLite has no boolean type, so isCustomer() is stored as 1 for true and 0 for false. The
        // readers turn it back with a != 0 test.
        final int _tmp;
        _tmp = value.isCustomer() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCity());
        }
        if (value.getPostcode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPostcode());
        }
        if (value.getCounty() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCounty());
        }
        if (value.getGpPracticeText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGpPracticeText());
        }
        if (value.getInHoursAmberText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInHoursAmberText());
        }
        if (value.getOutHoursAmberText() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOutHoursAmberText());
        }
        // Placeholders 13 to 17 carry five more flags, using the same 1/0 encoding. Unlike the
        // text fields, these are bound without a null test.
        final int _tmp_1;
        _tmp_1 = value.isCallEnabled() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOcEnabledChildren() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isOcEnabledAdult() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isOcEnabledPregnant() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isSomethingElseCondition() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        // Both age bounds are bound directly with bindLong and have no null branch, so the row
        // always gets a number in these columns. An int such as 16 is widened to the long 16.
        stmt.bindLong(18, value.getOcAgeMin());
        stmt.bindLong(19, value.getOcAgeMax());
        if (value.getOcEmail() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOcEmail());
        }
        if (value.getOcSuccessText() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOcSuccessText());
        }
        if (value.getOpeningHours() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOpeningHours());
        }
        // updateTimestamp is the one numeric field tested for null. A null value is stored as SQL
        // NULL, and a non-null one is stored as a long. The readers keep this distinction by
        // mapping NULL back to a null Long.
        if (value.getUpdateTimestamp() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getUpdateTimestamp());
        }
        if (value.getOcAmberText() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOcAmberText());
        }
        if (value.getDatesClosed() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDatesClosed());
        }
        // Placeholders 26 to 30 hold five flags in the 1/0 form, again without a null test. The
        // last of them, isClosed(), feeds the isClosed column.
        final int _tmp_6;
        _tmp_6 = value.isDisable() ? 1 : 0;
        stmt.bindLong(26, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isOverridePhone() ? 1 : 0;
        stmt.bindLong(27, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isOverrideLocation() ? 1 : 0;
        stmt.bindLong(28, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isOverrideOhours() ? 1 : 0;
        stmt.bindLong(29, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isClosed() ? 1 : 0;
        stmt.bindLong(30, _tmp_10);
        // The last eleven placeholders, 31 to 41, are all nullable text columns, bound with the
        // same null-or-string pattern. Keep this block in the same order as the tail of the column
        // list in the INSERT text.
        if (value.getPcnCode() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPcnCode());
        }
        if (value.getPcnName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPcnName());
        }
        if (value.getOnsCcgCode() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getOnsCcgCode());
        }
        if (value.getCcgCode() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCcgCode());
        }
        if (value.getCcgName() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getCcgName());
        }
        if (value.getOnsStpCode() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getOnsStpCode());
        }
        if (value.getStpCode() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getStpCode());
        }
        if (value.getStpName() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getStpName());
        }
        if (value.getCommRegionCode() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getCommRegionCode());
        }
        if (value.getOnsCommRegionCode() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getOnsCommRegionCode());
        }
        if (value.getCommRegionName() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getCommRegionName());
        }
      }
    };
    // Removes a row by key. The adapter's handle method runs the statement once for the given
    // entity and reports how many rows it removed.
    this.__deletionAdapterOfGpPracticeEntity = new EntityDeletionOrUpdateAdapter<GpPracticeEntity>(__db) {
      @Override
      protected String createQuery() {
        // The row is matched on nacsCode alone. An entity that holds only the right id removes the
        // whole stored row, whatever its other fields say.
        return "DELETE FROM `general_practice` WHERE `nacsCode` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GpPracticeEntity value) {
        // A null id binds NULL. In SQL, nacsCode = NULL is never true, so such a call removes
        // nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Rewrites an existing row from an entity, keyed on nacsCode. No row is created when the key
    // is absent.
    this.__updateAdapterOfGpPracticeEntity = new EntityDeletionOrUpdateAdapter<GpPracticeEntity>(__db) {
      @Override
      protected String createQuery() {
        // Every column of the matching row is overwritten, including text columns that become NULL
        // when the entity's field is null. A constraint conflict fails the statement with an
        // exception because of OR ABORT. The SET list uses placeholders 1 to 41 in the insert
        // order, and the WHERE key is placeholder 42.
        return "UPDATE OR ABORT `general_practice` SET `nacsCode` = ?,`name` = ?,`address` = ?,`contact_num` = ?,`website` = ?,`is_affiliated` = ?,`city` = ?,`post_code` = ?,`county` = ?,`gpPracticeText` = ?,`inHoursAmberText` = ?,`outHoursAmberText` = ?,`callEnabled` = ?,`ocEnabledChildren` = ?,`ocEnabledAdult` = ?,`ocEnabledPregnant` = ?,`isSomethingElseCondition` = ?,`ocAgeMin` = ?,`ocAgeMax` = ?,`ocEmail` = ?,`ocSuccessText` = ?,`openingHours` = ?,`updateTimestamp` = ?,`ocAmberText` = ?,`datesClosed` = ?,`disable` = ?,`overridePhone` = ?,`overrideLocation` = ?,`overrideOhours` = ?,`isClosed` = ?,`pcnCode` = ?,`pcnName` = ?,`onsCcgCode` = ?,`ccgCode` = ?,`ccgName` = ?,`onsStpCode` = ?,`stpCode` = ?,`stpName` = ?,`commRegionCode` = ?,`onsCommRegionCode` = ?,`commRegionName` = ? WHERE `nacsCode` = ?";
      }

      // Binds the same 41 values as the insert binder, then the key a second time at placeholder
      // 42. A change to the column list must be made in both binders identically.
      @Override
      protected void bind(SupportSQLiteStatement stmt, GpPracticeEntity value) {
        // SET nacsCode at 1 and the WHERE key at 42 both come from getId(). An update therefore
        // writes the key back unchanged and cannot move a row to a new key.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumber());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWebsite());
        }
        final int _tmp;
        _tmp = value.isCustomer() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCity());
        }
        if (value.getPostcode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPostcode());
        }
        if (value.getCounty() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCounty());
        }
        if (value.getGpPracticeText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGpPracticeText());
        }
        if (value.getInHoursAmberText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInHoursAmberText());
        }
        if (value.getOutHoursAmberText() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOutHoursAmberText());
        }
        final int _tmp_1;
        _tmp_1 = value.isCallEnabled() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOcEnabledChildren() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isOcEnabledAdult() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isOcEnabledPregnant() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isSomethingElseCondition() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        stmt.bindLong(18, value.getOcAgeMin());
        stmt.bindLong(19, value.getOcAgeMax());
        if (value.getOcEmail() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOcEmail());
        }
        if (value.getOcSuccessText() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOcSuccessText());
        }
        if (value.getOpeningHours() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOpeningHours());
        }
        if (value.getUpdateTimestamp() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getUpdateTimestamp());
        }
        if (value.getOcAmberText() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOcAmberText());
        }
        if (value.getDatesClosed() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDatesClosed());
        }
        final int _tmp_6;
        _tmp_6 = value.isDisable() ? 1 : 0;
        stmt.bindLong(26, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isOverridePhone() ? 1 : 0;
        stmt.bindLong(27, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isOverrideLocation() ? 1 : 0;
        stmt.bindLong(28, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isOverrideOhours() ? 1 : 0;
        stmt.bindLong(29, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isClosed() ? 1 : 0;
        stmt.bindLong(30, _tmp_10);
        if (value.getPcnCode() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPcnCode());
        }
        if (value.getPcnName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPcnName());
        }
        if (value.getOnsCcgCode() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getOnsCcgCode());
        }
        if (value.getCcgCode() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCcgCode());
        }
        if (value.getCcgName() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getCcgName());
        }
        if (value.getOnsStpCode() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getOnsStpCode());
        }
        if (value.getStpCode() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getStpCode());
        }
        if (value.getStpName() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getStpName());
        }
        if (value.getCommRegionCode() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getCommRegionCode());
        }
        if (value.getOnsCommRegionCode() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getOnsCommRegionCode());
        }
        if (value.getCommRegionName() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getCommRegionName());
        }
        // Placeholder 42 picks the row to rewrite. If no row has this key, zero rows change and no
        // error is raised. With a null id, nothing matches for the same reason as in the delete
        // binder.
        if (value.getId() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getId());
        }
      }
    };
  }

  /**
   * Inserts one entity and returns the value from insertAndReturnId, which is the SQLite rowid of
   * the new row. It is not the nacsCode text key.
   */
  @Override
  public Long insertTask(GpPracticeEntity gpPracticeEntity) {
    // Room check that throws IllegalStateException instead of running this blocking call while a
    // suspending transaction on this database belongs to another thread. The same check comes
    // first in each write and in the two blocking reads.
    __db.assertNotSuspendingTransaction();
    // The begin, mark-successful, end sequence makes the write all-or-nothing. endTransaction in
    // the finally block commits only if setTransactionSuccessful has already run. If the insert
    // throws, for example on an OR ABORT conflict, the marking is skipped, the work is rolled
    // back, and the exception still reaches the caller.
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfGpPracticeEntity.insertAndReturnId(gpPracticeEntity);
      // Must come after the insert and before endTransaction. Anything that throws between the two
      // lines would still leave the transaction rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose nacsCode equals the entity's id, inside its own transaction. It is a
   * no-op when no such row exists.
   */
  @Override
  public void deleteTask(GpPracticeEntity gpPracticeEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of removed rows, but the count is not kept. The caller gets no
      // signal whether a row actually existed.
      __deletionAdapterOfGpPracticeEntity.handle(gpPracticeEntity);
      __db.setTransactionSuccessful();
    } finally {
      // Always reached, so the transaction is closed on both the normal path and the exception
      // path. Without it the connection would stay inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row for the entity's id with all of the entity's fields, inside its own
   * transaction. It does not insert when the key is missing.
   */
  @Override
  public void updateTask(GpPracticeEntity gpPracticeEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As in deleteTask, the affected-row count from handle is not kept. An update of a key that
      // is not stored completes silently.
      __updateAdapterOfGpPracticeEntity.handle(gpPracticeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns LiveData holding the whole table. It queries again whenever general_practice is
   * changed through this database. The list is built off the calling thread, so observers first
   * receive it asynchronously.
   */
  @Override
  public LiveData<List<GpPracticeEntity>> getAllGpPractices() {
    final String _sql = "SELECT * FROM general_practice";
    // The statement takes zero arguments. It is acquired once here and captured by the callable
    // below, so every later run of the query reuses this one object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker watches the table named in the array. While the LiveData has active
    // observers, the callable runs on a background executor. Any later insert, update or delete on
    // general_practice through this database makes it run again and deliver a new list. The false
    // argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"general_practice"}, false, new Callable<List<GpPracticeEntity>>() {
      @Override
      public List<GpPracticeEntity> call() throws Exception {
        // Each run opens a new cursor over all rows. The false argument means the cursor is not
        // first copied into memory, and null means no cancellation signal is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run, before the row loop, so the code
          // does not rely on the order SELECT * returns. A renamed or missing column makes
          // getColumnIndexOrThrow throw IllegalArgumentException before any row is read. The same
          // lookup block appears in each of the three readers.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "nacsCode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_num");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_affiliated");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "post_code");
          final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
          final int _cursorIndexOfGpPracticeText = CursorUtil.getColumnIndexOrThrow(_cursor, "gpPracticeText");
          final int _cursorIndexOfInHoursAmberText = CursorUtil.getColumnIndexOrThrow(_cursor, "inHoursAmberText");
          final int _cursorIndexOfOutHoursAmberText = CursorUtil.getColumnIndexOrThrow(_cursor, "outHoursAmberText");
          final int _cursorIndexOfCallEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "callEnabled");
          final int _cursorIndexOfOcEnabledChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "ocEnabledChildren");
          final int _cursorIndexOfOcEnabledAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "ocEnabledAdult");
          final int _cursorIndexOfOcEnabledPregnant = CursorUtil.getColumnIndexOrThrow(_cursor, "ocEnabledPregnant");
          final int _cursorIndexOfIsSomethingElseCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "isSomethingElseCondition");
          final int _cursorIndexOfOcAgeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "ocAgeMin");
          final int _cursorIndexOfOcAgeMax = CursorUtil.getColumnIndexOrThrow(_cursor, "ocAgeMax");
          final int _cursorIndexOfOcEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "ocEmail");
          final int _cursorIndexOfOcSuccessText = CursorUtil.getColumnIndexOrThrow(_cursor, "ocSuccessText");
          final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHours");
          final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
          final int _cursorIndexOfOcAmberText = CursorUtil.getColumnIndexOrThrow(_cursor, "ocAmberText");
          final int _cursorIndexOfDatesClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "datesClosed");
          final int _cursorIndexOfDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "disable");
          final int _cursorIndexOfOverridePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "overridePhone");
          final int _cursorIndexOfOverrideLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "overrideLocation");
          final int _cursorIndexOfOverrideOhours = CursorUtil.getColumnIndexOrThrow(_cursor, "overrideOhours");
          final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
          final int _cursorIndexOfPcnCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pcnCode");
          final int _cursorIndexOfPcnName = CursorUtil.getColumnIndexOrThrow(_cursor, "pcnName");
          final int _cursorIndexOfOnsCcgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "onsCcgCode");
          final int _cursorIndexOfCcgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ccgCode");
          final int _cursorIndexOfCcgName = CursorUtil.getColumnIndexOrThrow(_cursor, "ccgName");
          final int _cursorIndexOfOnsStpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "onsStpCode");
          final int _cursorIndexOfStpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stpCode");
          final int _cursorIndexOfStpName = CursorUtil.getColumnIndexOrThrow(_cursor, "stpName");
          final int _cursorIndexOfCommRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "commRegionCode");
          final int _cursorIndexOfOnsCommRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "onsCommRegionCode");
          final int _cursorIndexOfCommRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "commRegionName");
          // Sized from the cursor's row count so the list need not grow. An empty table gives an
          // empty list, never null.
          final List<GpPracticeEntity> _result = new ArrayList<GpPracticeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GpPracticeEntity _item;
            // Each row gets its own new entity, filled through setters one column at a time. No
            // entity object is shared between rows or between runs.
            _item = new GpPracticeEntity();
            final String _tmpId;
            // Text columns are tested with isNull first, so a SQL NULL becomes a Java null
            // explicitly before it reaches the setter.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            _item.setNumber(_tmpNumber);
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            _item.setWebsite(_tmpWebsite);
            // A flag is rebuilt as getInt(...) != 0. A stored 1 reads as true and 0 reads as
            // false. Any other nonzero value, such as 2, also reads as true, so a value read here
            // and written back is normalised to 1.
            final boolean _tmpIsCustomer;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCustomer);
            _tmpIsCustomer = _tmp != 0;
            _item.setCustomer(_tmpIsCustomer);
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _item.setCity(_tmpCity);
            final String _tmpPostcode;
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            _item.setPostcode(_tmpPostcode);
            final String _tmpCounty;
            if (_cursor.isNull(_cursorIndexOfCounty)) {
              _tmpCounty = null;
            } else {
              _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
            }
            _item.setCounty(_tmpCounty);
            final String _tmpGpPracticeText;
            if (_cursor.isNull(_cursorIndexOfGpPracticeText)) {
              _tmpGpPracticeText = null;
            } else {
              _tmpGpPracticeText = _cursor.getString(_cursorIndexOfGpPracticeText);
            }
            _item.setGpPracticeText(_tmpGpPracticeText);
            final String _tmpInHoursAmberText;
            if (_cursor.isNull(_cursorIndexOfInHoursAmberText)) {
              _tmpInHoursAmberText = null;
            } else {
              _tmpInHoursAmberText = _cursor.getString(_cursorIndexOfInHoursAmberText);
            }
            _item.setInHoursAmberText(_tmpInHoursAmberText);
            final String _tmpOutHoursAmberText;
            if (_cursor.isNull(_cursorIndexOfOutHoursAmberText)) {
              _tmpOutHoursAmberText = null;
            } else {
              _tmpOutHoursAmberText = _cursor.getString(_cursorIndexOfOutHoursAmberText);
            }
            _item.setOutHoursAmberText(_tmpOutHoursAmberText);
            // The five flags read here use the same != 0 rule, in the same order as placeholders
            // 13 to 17 in the binders.
            final boolean _tmpCallEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCallEnabled);
            _tmpCallEnabled = _tmp_1 != 0;
            _item.setCallEnabled(_tmpCallEnabled);
            final boolean _tmpOcEnabledChildren;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfOcEnabledChildren);
            _tmpOcEnabledChildren = _tmp_2 != 0;
            _item.setOcEnabledChildren(_tmpOcEnabledChildren);
            final boolean _tmpOcEnabledAdult;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfOcEnabledAdult);
            _tmpOcEnabledAdult = _tmp_3 != 0;
            _item.setOcEnabledAdult(_tmpOcEnabledAdult);
            final boolean _tmpOcEnabledPregnant;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfOcEnabledPregnant);
            _tmpOcEnabledPregnant = _tmp_4 != 0;
            _item.setOcEnabledPregnant(_tmpOcEnabledPregnant);
            final boolean _tmpIsSomethingElseCondition;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSomethingElseCondition);
            _tmpIsSomethingElseCondition = _tmp_5 != 0;
            _item.setSomethingElseCondition(_tmpIsSomethingElseCondition);
            // The age bounds are read with getInt and no isNull test. Unlike the text columns, a
            // NULL here is not kept as null; the setters receive a plain int.
            final int _tmpOcAgeMin;
            _tmpOcAgeMin = _cursor.getInt(_cursorIndexOfOcAgeMin);
            _item.setOcAgeMin(_tmpOcAgeMin);
            final int _tmpOcAgeMax;
            _tmpOcAgeMax = _cursor.getInt(_cursorIndexOfOcAgeMax);
            _item.setOcAgeMax(_tmpOcAgeMax);
            final String _tmpOcEmail;
            if (_cursor.isNull(_cursorIndexOfOcEmail)) {
              _tmpOcEmail = null;
            } else {
              _tmpOcEmail = _cursor.getString(_cursorIndexOfOcEmail);
            }
            _item.setOcEmail(_tmpOcEmail);
            final String _tmpOcSuccessText;
            if (_cursor.isNull(_cursorIndexOfOcSuccessText)) {
              _tmpOcSuccessText = null;
            } else {
              _tmpOcSuccessText = _cursor.getString(_cursorIndexOfOcSuccessText);
            }
            _item.setOcSuccessText(_tmpOcSuccessText);
            final String _tmpOpeningHours;
            if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
              _tmpOpeningHours = null;
            } else {
              _tmpOpeningHours = _cursor.getString(_cursorIndexOfOpeningHours);
            }
            _item.setOpeningHours(_tmpOpeningHours);
            // updateTimestamp is read into a nullable Long, with NULL kept as null. This matches
            // how the binders store a null timestamp.
            final Long _tmpUpdateTimestamp;
            if (_cursor.isNull(_cursorIndexOfUpdateTimestamp)) {
              _tmpUpdateTimestamp = null;
            } else {
              _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
            }
            _item.setUpdateTimestamp(_tmpUpdateTimestamp);
            final String _tmpOcAmberText;
            if (_cursor.isNull(_cursorIndexOfOcAmberText)) {
              _tmpOcAmberText = null;
            } else {
              _tmpOcAmberText = _cursor.getString(_cursorIndexOfOcAmberText);
            }
            _item.setOcAmberText(_tmpOcAmberText);
            final String _tmpDatesClosed;
            if (_cursor.isNull(_cursorIndexOfDatesClosed)) {
              _tmpDatesClosed = null;
            } else {
              _tmpDatesClosed = _cursor.getString(_cursorIndexOfDatesClosed);
            }
            _item.setDatesClosed(_tmpDatesClosed);
            // Placeholders 26 to 30 come back here as five flags through the same != 0 rule.
            final boolean _tmpDisable;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDisable);
            _tmpDisable = _tmp_6 != 0;
            _item.setDisable(_tmpDisable);
            final boolean _tmpOverridePhone;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfOverridePhone);
            _tmpOverridePhone = _tmp_7 != 0;
            _item.setOverridePhone(_tmpOverridePhone);
            final boolean _tmpOverrideLocation;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfOverrideLocation);
            _tmpOverrideLocation = _tmp_8 != 0;
            _item.setOverrideLocation(_tmpOverrideLocation);
            final boolean _tmpOverrideOhours;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfOverrideOhours);
            _tmpOverrideOhours = _tmp_9 != 0;
            _item.setOverrideOhours(_tmpOverrideOhours);
            final boolean _tmpIsClosed;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsClosed);
            _tmpIsClosed = _tmp_10 != 0;
            _item.setClosed(_tmpIsClosed);
            // The eleven trailing text columns are read with the same null-aware pattern and set
            // in the binders' order.
            final String _tmpPcnCode;
            if (_cursor.isNull(_cursorIndexOfPcnCode)) {
              _tmpPcnCode = null;
            } else {
              _tmpPcnCode = _cursor.getString(_cursorIndexOfPcnCode);
            }
            _item.setPcnCode(_tmpPcnCode);
            final String _tmpPcnName;
            if (_cursor.isNull(_cursorIndexOfPcnName)) {
              _tmpPcnName = null;
            } else {
              _tmpPcnName = _cursor.getString(_cursorIndexOfPcnName);
            }
            _item.setPcnName(_tmpPcnName);
            final String _tmpOnsCcgCode;
            if (_cursor.isNull(_cursorIndexOfOnsCcgCode)) {
              _tmpOnsCcgCode = null;
            } else {
              _tmpOnsCcgCode = _cursor.getString(_cursorIndexOfOnsCcgCode);
            }
            _item.setOnsCcgCode(_tmpOnsCcgCode);
            final String _tmpCcgCode;
            if (_cursor.isNull(_cursorIndexOfCcgCode)) {
              _tmpCcgCode = null;
            } else {
              _tmpCcgCode = _cursor.getString(_cursorIndexOfCcgCode);
            }
            _item.setCcgCode(_tmpCcgCode);
            final String _tmpCcgName;
            if (_cursor.isNull(_cursorIndexOfCcgName)) {
              _tmpCcgName = null;
            } else {
              _tmpCcgName = _cursor.getString(_cursorIndexOfCcgName);
            }
            _item.setCcgName(_tmpCcgName);
            final String _tmpOnsStpCode;
            if (_cursor.isNull(_cursorIndexOfOnsStpCode)) {
              _tmpOnsStpCode = null;
            } else {
              _tmpOnsStpCode = _cursor.getString(_cursorIndexOfOnsStpCode);
            }
            _item.setOnsStpCode(_tmpOnsStpCode);
            final String _tmpStpCode;
            if (_cursor.isNull(_cursorIndexOfStpCode)) {
              _tmpStpCode = null;
            } else {
              _tmpStpCode = _cursor.getString(_cursorIndexOfStpCode);
            }
            _item.setStpCode(_tmpStpCode);
            final String _tmpStpName;
            if (_cursor.isNull(_cursorIndexOfStpName)) {
              _tmpStpName = null;
            } else {
              _tmpStpName = _cursor.getString(_cursorIndexOfStpName);
            }
            _item.setStpName(_tmpStpName);
            final String _tmpCommRegionCode;
            if (_cursor.isNull(_cursorIndexOfCommRegionCode)) {
              _tmpCommRegionCode = null;
            } else {
              _tmpCommRegionCode = _cursor.getString(_cursorIndexOfCommRegionCode);
            }
            _item.setCommRegionCode(_tmpCommRegionCode);
            final String _tmpOnsCommRegionCode;
            if (_cursor.isNull(_cursorIndexOfOnsCommRegionCode)) {
              _tmpOnsCommRegionCode = null;
            } else {
              _tmpOnsCommRegionCode = _cursor.getString(_cursorIndexOfOnsCommRegionCode);
            }
            _item.setOnsCommRegionCode(_tmpOnsCommRegionCode);
            final String _tmpCommRegionName;
            if (_cursor.isNull(_cursorIndexOfCommRegionName)) {
              _tmpCommRegionName = null;
            } else {
              _tmpCommRegionName = _cursor.getString(_cursorIndexOfCommRegionName);
            }
            _item.setCommRegionName(_tmpCommRegionName);
            // The row is appended only after all 41 columns are set, so the list never holds a
            // half-filled entity from a row that threw part-way.
            _result.add(_item);
          }
          // Handed to the LiveData, which posts it to observers. Each run produces a separate list
          // object.
          return _result;
        } finally {
          // The cursor is closed after every run, including runs where a lookup or read throws,
          // because the cursor is reopened on the next run anyway.
          _cursor.close();
        }
      }

      // The shared statement goes back to Room's pool only when this callable is finalized by the
      // garbage collector. It cannot be released after a run, because later runs of the LiveData
      // read from it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of the whole-table read. It runs the query once on the calling thread and
   * returns the list directly, with no change tracking. Room's query path rejects the main thread
   * unless the database was built to allow main-thread queries.
   */
  @Override
  public List<GpPracticeEntity> getAllGpPractice() {
    final String _sql = "SELECT * FROM general_practice";
    // Acquired for this one call and released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The same cursor options as the LiveData reader apply: no in-memory copy and no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The name lookups and the per-row copy below match the LiveData reader column for column. A
      // mapping change must be made in both places.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "nacsCode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_num");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_affiliated");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "post_code");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      final int _cursorIndexOfGpPracticeText = CursorUtil.getColumnIndexOrThrow(_cursor, "gpPracticeText");
      final int _cursorIndexOfInHoursAmberText = CursorUtil.getColumnIndexOrThrow(_cursor, "inHoursAmberText");
      final int _cursorIndexOfOutHoursAmberText = CursorUtil.getColumnIndexOrThrow(_cursor, "outHoursAmberText");
      final int _cursorIndexOfCallEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "callEnabled");
      final int _cursorIndexOfOcEnabledChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "ocEnabledChildren");
      final int _cursorIndexOfOcEnabledAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "ocEnabledAdult");
      final int _cursorIndexOfOcEnabledPregnant = CursorUtil.getColumnIndexOrThrow(_cursor, "ocEnabledPregnant");
      final int _cursorIndexOfIsSomethingElseCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "isSomethingElseCondition");
      final int _cursorIndexOfOcAgeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "ocAgeMin");
      final int _cursorIndexOfOcAgeMax = CursorUtil.getColumnIndexOrThrow(_cursor, "ocAgeMax");
      final int _cursorIndexOfOcEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "ocEmail");
      final int _cursorIndexOfOcSuccessText = CursorUtil.getColumnIndexOrThrow(_cursor, "ocSuccessText");
      final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHours");
      final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
      final int _cursorIndexOfOcAmberText = CursorUtil.getColumnIndexOrThrow(_cursor, "ocAmberText");
      final int _cursorIndexOfDatesClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "datesClosed");
      final int _cursorIndexOfDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "disable");
      final int _cursorIndexOfOverridePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "overridePhone");
      final int _cursorIndexOfOverrideLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "overrideLocation");
      final int _cursorIndexOfOverrideOhours = CursorUtil.getColumnIndexOrThrow(_cursor, "overrideOhours");
      final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
      final int _cursorIndexOfPcnCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pcnCode");
      final int _cursorIndexOfPcnName = CursorUtil.getColumnIndexOrThrow(_cursor, "pcnName");
      final int _cursorIndexOfOnsCcgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "onsCcgCode");
      final int _cursorIndexOfCcgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ccgCode");
      final int _cursorIndexOfCcgName = CursorUtil.getColumnIndexOrThrow(_cursor, "ccgName");
      final int _cursorIndexOfOnsStpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "onsStpCode");
      final int _cursorIndexOfStpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stpCode");
      final int _cursorIndexOfStpName = CursorUtil.getColumnIndexOrThrow(_cursor, "stpName");
      final int _cursorIndexOfCommRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "commRegionCode");
      final int _cursorIndexOfOnsCommRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "onsCommRegionCode");
      final int _cursorIndexOfCommRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "commRegionName");
      // An empty table returns an empty list, not null.
      final List<GpPracticeEntity> _result = new ArrayList<GpPracticeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GpPracticeEntity _item;
        _item = new GpPracticeEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpWebsite;
        if (_cursor.isNull(_cursorIndexOfWebsite)) {
          _tmpWebsite = null;
        } else {
          _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        }
        _item.setWebsite(_tmpWebsite);
        final boolean _tmpIsCustomer;
        final int _tmp;
        // Same != 0 flag rule: a stored 2 reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfIsCustomer);
        _tmpIsCustomer = _tmp != 0;
        _item.setCustomer(_tmpIsCustomer);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _item.setCity(_tmpCity);
        final String _tmpPostcode;
        if (_cursor.isNull(_cursorIndexOfPostcode)) {
          _tmpPostcode = null;
        } else {
          _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
        }
        _item.setPostcode(_tmpPostcode);
        final String _tmpCounty;
        if (_cursor.isNull(_cursorIndexOfCounty)) {
          _tmpCounty = null;
        } else {
          _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
        }
        _item.setCounty(_tmpCounty);
        final String _tmpGpPracticeText;
        if (_cursor.isNull(_cursorIndexOfGpPracticeText)) {
          _tmpGpPracticeText = null;
        } else {
          _tmpGpPracticeText = _cursor.getString(_cursorIndexOfGpPracticeText);
        }
        _item.setGpPracticeText(_tmpGpPracticeText);
        final String _tmpInHoursAmberText;
        if (_cursor.isNull(_cursorIndexOfInHoursAmberText)) {
          _tmpInHoursAmberText = null;
        } else {
          _tmpInHoursAmberText = _cursor.getString(_cursorIndexOfInHoursAmberText);
        }
        _item.setInHoursAmberText(_tmpInHoursAmberText);
        final String _tmpOutHoursAmberText;
        if (_cursor.isNull(_cursorIndexOfOutHoursAmberText)) {
          _tmpOutHoursAmberText = null;
        } else {
          _tmpOutHoursAmberText = _cursor.getString(_cursorIndexOfOutHoursAmberText);
        }
        _item.setOutHoursAmberText(_tmpOutHoursAmberText);
        final boolean _tmpCallEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCallEnabled);
        _tmpCallEnabled = _tmp_1 != 0;
        _item.setCallEnabled(_tmpCallEnabled);
        final boolean _tmpOcEnabledChildren;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOcEnabledChildren);
        _tmpOcEnabledChildren = _tmp_2 != 0;
        _item.setOcEnabledChildren(_tmpOcEnabledChildren);
        final boolean _tmpOcEnabledAdult;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfOcEnabledAdult);
        _tmpOcEnabledAdult = _tmp_3 != 0;
        _item.setOcEnabledAdult(_tmpOcEnabledAdult);
        final boolean _tmpOcEnabledPregnant;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfOcEnabledPregnant);
        _tmpOcEnabledPregnant = _tmp_4 != 0;
        _item.setOcEnabledPregnant(_tmpOcEnabledPregnant);
        final boolean _tmpIsSomethingElseCondition;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSomethingElseCondition);
        _tmpIsSomethingElseCondition = _tmp_5 != 0;
        _item.setSomethingElseCondition(_tmpIsSomethingElseCondition);
        // No null test for the ages here either; only the text columns and the timestamp are read
        // as nullable.
        final int _tmpOcAgeMin;
        _tmpOcAgeMin = _cursor.getInt(_cursorIndexOfOcAgeMin);
        _item.setOcAgeMin(_tmpOcAgeMin);
        final int _tmpOcAgeMax;
        _tmpOcAgeMax = _cursor.getInt(_cursorIndexOfOcAgeMax);
        _item.setOcAgeMax(_tmpOcAgeMax);
        final String _tmpOcEmail;
        if (_cursor.isNull(_cursorIndexOfOcEmail)) {
          _tmpOcEmail = null;
        } else {
          _tmpOcEmail = _cursor.getString(_cursorIndexOfOcEmail);
        }
        _item.setOcEmail(_tmpOcEmail);
        final String _tmpOcSuccessText;
        if (_cursor.isNull(_cursorIndexOfOcSuccessText)) {
          _tmpOcSuccessText = null;
        } else {
          _tmpOcSuccessText = _cursor.getString(_cursorIndexOfOcSuccessText);
        }
        _item.setOcSuccessText(_tmpOcSuccessText);
        final String _tmpOpeningHours;
        if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
          _tmpOpeningHours = null;
        } else {
          _tmpOpeningHours = _cursor.getString(_cursorIndexOfOpeningHours);
        }
        _item.setOpeningHours(_tmpOpeningHours);
        final Long _tmpUpdateTimestamp;
        if (_cursor.isNull(_cursorIndexOfUpdateTimestamp)) {
          _tmpUpdateTimestamp = null;
        } else {
          _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
        }
        _item.setUpdateTimestamp(_tmpUpdateTimestamp);
        final String _tmpOcAmberText;
        if (_cursor.isNull(_cursorIndexOfOcAmberText)) {
          _tmpOcAmberText = null;
        } else {
          _tmpOcAmberText = _cursor.getString(_cursorIndexOfOcAmberText);
        }
        _item.setOcAmberText(_tmpOcAmberText);
        final String _tmpDatesClosed;
        if (_cursor.isNull(_cursorIndexOfDatesClosed)) {
          _tmpDatesClosed = null;
        } else {
          _tmpDatesClosed = _cursor.getString(_cursorIndexOfDatesClosed);
        }
        _item.setDatesClosed(_tmpDatesClosed);
        final boolean _tmpDisable;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDisable);
        _tmpDisable = _tmp_6 != 0;
        _item.setDisable(_tmpDisable);
        final boolean _tmpOverridePhone;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfOverridePhone);
        _tmpOverridePhone = _tmp_7 != 0;
        _item.setOverridePhone(_tmpOverridePhone);
        final boolean _tmpOverrideLocation;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfOverrideLocation);
        _tmpOverrideLocation = _tmp_8 != 0;
        _item.setOverrideLocation(_tmpOverrideLocation);
        final boolean _tmpOverrideOhours;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfOverrideOhours);
        _tmpOverrideOhours = _tmp_9 != 0;
        _item.setOverrideOhours(_tmpOverrideOhours);
        final boolean _tmpIsClosed;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsClosed);
        _tmpIsClosed = _tmp_10 != 0;
        _item.setClosed(_tmpIsClosed);
        final String _tmpPcnCode;
        if (_cursor.isNull(_cursorIndexOfPcnCode)) {
          _tmpPcnCode = null;
        } else {
          _tmpPcnCode = _cursor.getString(_cursorIndexOfPcnCode);
        }
        _item.setPcnCode(_tmpPcnCode);
        final String _tmpPcnName;
        if (_cursor.isNull(_cursorIndexOfPcnName)) {
          _tmpPcnName = null;
        } else {
          _tmpPcnName = _cursor.getString(_cursorIndexOfPcnName);
        }
        _item.setPcnName(_tmpPcnName);
        final String _tmpOnsCcgCode;
        if (_cursor.isNull(_cursorIndexOfOnsCcgCode)) {
          _tmpOnsCcgCode = null;
        } else {
          _tmpOnsCcgCode = _cursor.getString(_cursorIndexOfOnsCcgCode);
        }
        _item.setOnsCcgCode(_tmpOnsCcgCode);
        final String _tmpCcgCode;
        if (_cursor.isNull(_cursorIndexOfCcgCode)) {
          _tmpCcgCode = null;
        } else {
          _tmpCcgCode = _cursor.getString(_cursorIndexOfCcgCode);
        }
        _item.setCcgCode(_tmpCcgCode);
        final String _tmpCcgName;
        if (_cursor.isNull(_cursorIndexOfCcgName)) {
          _tmpCcgName = null;
        } else {
          _tmpCcgName = _cursor.getString(_cursorIndexOfCcgName);
        }
        _item.setCcgName(_tmpCcgName);
        final String _tmpOnsStpCode;
        if (_cursor.isNull(_cursorIndexOfOnsStpCode)) {
          _tmpOnsStpCode = null;
        } else {
          _tmpOnsStpCode = _cursor.getString(_cursorIndexOfOnsStpCode);
        }
        _item.setOnsStpCode(_tmpOnsStpCode);
        final String _tmpStpCode;
        if (_cursor.isNull(_cursorIndexOfStpCode)) {
          _tmpStpCode = null;
        } else {
          _tmpStpCode = _cursor.getString(_cursorIndexOfStpCode);
        }
        _item.setStpCode(_tmpStpCode);
        final String _tmpStpName;
        if (_cursor.isNull(_cursorIndexOfStpName)) {
          _tmpStpName = null;
        } else {
          _tmpStpName = _cursor.getString(_cursorIndexOfStpName);
        }
        _item.setStpName(_tmpStpName);
        final String _tmpCommRegionCode;
        if (_cursor.isNull(_cursorIndexOfCommRegionCode)) {
          _tmpCommRegionCode = null;
        } else {
          _tmpCommRegionCode = _cursor.getString(_cursorIndexOfCommRegionCode);
        }
        _item.setCommRegionCode(_tmpCommRegionCode);
        final String _tmpOnsCommRegionCode;
        if (_cursor.isNull(_cursorIndexOfOnsCommRegionCode)) {
          _tmpOnsCommRegionCode = null;
        } else {
          _tmpOnsCommRegionCode = _cursor.getString(_cursorIndexOfOnsCommRegionCode);
        }
        _item.setOnsCommRegionCode(_tmpOnsCommRegionCode);
        final String _tmpCommRegionName;
        if (_cursor.isNull(_cursorIndexOfCommRegionName)) {
          _tmpCommRegionName = null;
        } else {
          _tmpCommRegionName = _cursor.getString(_cursorIndexOfCommRegionName);
        }
        _item.setCommRegionName(_tmpCommRegionName);
        _result.add(_item);
      }
      // The list is returned before the finally block runs. The entities are already detached from
      // the cursor, so closing it afterwards does not affect them.
      return _result;
    } finally {
      // The cursor is closed first and then the pooled statement is released. Both always run,
      // even when a column lookup or read throws. The statement must not be touched after release
      // because the pool may hand it to another query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one practice by its nacsCode. It returns a filled entity for the first matching row,
   * or null when none matches.
   */
  @Override
  public GpPracticeEntity findById(String nacsCode) {
    // The key is passed as a bound argument, not joined into the SQL text. A code containing
    // quotes or other SQL characters is therefore compared literally.
    final String _sql = "SELECT * FROM general_practice WHERE nacsCode= ?";
    // The second argument reserves one bind slot, matching the single question mark in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite numbers placeholders from 1, so the only argument goes in slot 1.
    int _argIndex = 1;
    // A null nacsCode binds NULL. nacsCode = NULL is never true, so findById(null) finds no row
    // and returns null instead of throwing.
    if (nacsCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nacsCode);
    }
    // Same Room transaction check as the writes, made before the blocking query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The lookup and copy code matches the list readers. Only the row handling after it differs.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "nacsCode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_num");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_affiliated");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "post_code");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      final int _cursorIndexOfGpPracticeText = CursorUtil.getColumnIndexOrThrow(_cursor, "gpPracticeText");
      final int _cursorIndexOfInHoursAmberText = CursorUtil.getColumnIndexOrThrow(_cursor, "inHoursAmberText");
      final int _cursorIndexOfOutHoursAmberText = CursorUtil.getColumnIndexOrThrow(_cursor, "outHoursAmberText");
      final int _cursorIndexOfCallEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "callEnabled");
      final int _cursorIndexOfOcEnabledChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "ocEnabledChildren");
      final int _cursorIndexOfOcEnabledAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "ocEnabledAdult");
      final int _cursorIndexOfOcEnabledPregnant = CursorUtil.getColumnIndexOrThrow(_cursor, "ocEnabledPregnant");
      final int _cursorIndexOfIsSomethingElseCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "isSomethingElseCondition");
      final int _cursorIndexOfOcAgeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "ocAgeMin");
      final int _cursorIndexOfOcAgeMax = CursorUtil.getColumnIndexOrThrow(_cursor, "ocAgeMax");
      final int _cursorIndexOfOcEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "ocEmail");
      final int _cursorIndexOfOcSuccessText = CursorUtil.getColumnIndexOrThrow(_cursor, "ocSuccessText");
      final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHours");
      final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
      final int _cursorIndexOfOcAmberText = CursorUtil.getColumnIndexOrThrow(_cursor, "ocAmberText");
      final int _cursorIndexOfDatesClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "datesClosed");
      final int _cursorIndexOfDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "disable");
      final int _cursorIndexOfOverridePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "overridePhone");
      final int _cursorIndexOfOverrideLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "overrideLocation");
      final int _cursorIndexOfOverrideOhours = CursorUtil.getColumnIndexOrThrow(_cursor, "overrideOhours");
      final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
      final int _cursorIndexOfPcnCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pcnCode");
      final int _cursorIndexOfPcnName = CursorUtil.getColumnIndexOrThrow(_cursor, "pcnName");
      final int _cursorIndexOfOnsCcgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "onsCcgCode");
      final int _cursorIndexOfCcgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ccgCode");
      final int _cursorIndexOfCcgName = CursorUtil.getColumnIndexOrThrow(_cursor, "ccgName");
      final int _cursorIndexOfOnsStpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "onsStpCode");
      final int _cursorIndexOfStpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stpCode");
      final int _cursorIndexOfStpName = CursorUtil.getColumnIndexOrThrow(_cursor, "stpName");
      final int _cursorIndexOfCommRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "commRegionCode");
      final int _cursorIndexOfOnsCommRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "onsCommRegionCode");
      final int _cursorIndexOfCommRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "commRegionName");
      final GpPracticeEntity _result;
      // Only the first row is read. If several rows shared a code, the rest would be ignored. For
      // example, with no row for the code, moveToFirst returns false and the result is null.
      if(_cursor.moveToFirst()) {
        _result = new GpPracticeEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final String _tmpWebsite;
        if (_cursor.isNull(_cursorIndexOfWebsite)) {
          _tmpWebsite = null;
        } else {
          _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        }
        _result.setWebsite(_tmpWebsite);
        final boolean _tmpIsCustomer;
        final int _tmp;
        // Same 1/0 decoding as the list readers: any nonzero stored value gives true.
        _tmp = _cursor.getInt(_cursorIndexOfIsCustomer);
        _tmpIsCustomer = _tmp != 0;
        _result.setCustomer(_tmpIsCustomer);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _result.setCity(_tmpCity);
        final String _tmpPostcode;
        if (_cursor.isNull(_cursorIndexOfPostcode)) {
          _tmpPostcode = null;
        } else {
          _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
        }
        _result.setPostcode(_tmpPostcode);
        final String _tmpCounty;
        if (_cursor.isNull(_cursorIndexOfCounty)) {
          _tmpCounty = null;
        } else {
          _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
        }
        _result.setCounty(_tmpCounty);
        final String _tmpGpPracticeText;
        if (_cursor.isNull(_cursorIndexOfGpPracticeText)) {
          _tmpGpPracticeText = null;
        } else {
          _tmpGpPracticeText = _cursor.getString(_cursorIndexOfGpPracticeText);
        }
        _result.setGpPracticeText(_tmpGpPracticeText);
        final String _tmpInHoursAmberText;
        if (_cursor.isNull(_cursorIndexOfInHoursAmberText)) {
          _tmpInHoursAmberText = null;
        } else {
          _tmpInHoursAmberText = _cursor.getString(_cursorIndexOfInHoursAmberText);
        }
        _result.setInHoursAmberText(_tmpInHoursAmberText);
        final String _tmpOutHoursAmberText;
        if (_cursor.isNull(_cursorIndexOfOutHoursAmberText)) {
          _tmpOutHoursAmberText = null;
        } else {
          _tmpOutHoursAmberText = _cursor.getString(_cursorIndexOfOutHoursAmberText);
        }
        _result.setOutHoursAmberText(_tmpOutHoursAmberText);
        final boolean _tmpCallEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCallEnabled);
        _tmpCallEnabled = _tmp_1 != 0;
        _result.setCallEnabled(_tmpCallEnabled);
        final boolean _tmpOcEnabledChildren;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOcEnabledChildren);
        _tmpOcEnabledChildren = _tmp_2 != 0;
        _result.setOcEnabledChildren(_tmpOcEnabledChildren);
        final boolean _tmpOcEnabledAdult;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfOcEnabledAdult);
        _tmpOcEnabledAdult = _tmp_3 != 0;
        _result.setOcEnabledAdult(_tmpOcEnabledAdult);
        final boolean _tmpOcEnabledPregnant;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfOcEnabledPregnant);
        _tmpOcEnabledPregnant = _tmp_4 != 0;
        _result.setOcEnabledPregnant(_tmpOcEnabledPregnant);
        final boolean _tmpIsSomethingElseCondition;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSomethingElseCondition);
        _tmpIsSomethingElseCondition = _tmp_5 != 0;
        _result.setSomethingElseCondition(_tmpIsSomethingElseCondition);
        // Ages are read without a null test, as in the other readers.
        final int _tmpOcAgeMin;
        _tmpOcAgeMin = _cursor.getInt(_cursorIndexOfOcAgeMin);
        _result.setOcAgeMin(_tmpOcAgeMin);
        final int _tmpOcAgeMax;
        _tmpOcAgeMax = _cursor.getInt(_cursorIndexOfOcAgeMax);
        _result.setOcAgeMax(_tmpOcAgeMax);
        final String _tmpOcEmail;
        if (_cursor.isNull(_cursorIndexOfOcEmail)) {
          _tmpOcEmail = null;
        } else {
          _tmpOcEmail = _cursor.getString(_cursorIndexOfOcEmail);
        }
        _result.setOcEmail(_tmpOcEmail);
        final String _tmpOcSuccessText;
        if (_cursor.isNull(_cursorIndexOfOcSuccessText)) {
          _tmpOcSuccessText = null;
        } else {
          _tmpOcSuccessText = _cursor.getString(_cursorIndexOfOcSuccessText);
        }
        _result.setOcSuccessText(_tmpOcSuccessText);
        final String _tmpOpeningHours;
        if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
          _tmpOpeningHours = null;
        } else {
          _tmpOpeningHours = _cursor.getString(_cursorIndexOfOpeningHours);
        }
        _result.setOpeningHours(_tmpOpeningHours);
        // The timestamp keeps NULL as a null Long.
        final Long _tmpUpdateTimestamp;
        if (_cursor.isNull(_cursorIndexOfUpdateTimestamp)) {
          _tmpUpdateTimestamp = null;
        } else {
          _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
        }
        _result.setUpdateTimestamp(_tmpUpdateTimestamp);
        final String _tmpOcAmberText;
        if (_cursor.isNull(_cursorIndexOfOcAmberText)) {
          _tmpOcAmberText = null;
        } else {
          _tmpOcAmberText = _cursor.getString(_cursorIndexOfOcAmberText);
        }
        _result.setOcAmberText(_tmpOcAmberText);
        final String _tmpDatesClosed;
        if (_cursor.isNull(_cursorIndexOfDatesClosed)) {
          _tmpDatesClosed = null;
        } else {
          _tmpDatesClosed = _cursor.getString(_cursorIndexOfDatesClosed);
        }
        _result.setDatesClosed(_tmpDatesClosed);
        final boolean _tmpDisable;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDisable);
        _tmpDisable = _tmp_6 != 0;
        _result.setDisable(_tmpDisable);
        final boolean _tmpOverridePhone;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfOverridePhone);
        _tmpOverridePhone = _tmp_7 != 0;
        _result.setOverridePhone(_tmpOverridePhone);
        final boolean _tmpOverrideLocation;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfOverrideLocation);
        _tmpOverrideLocation = _tmp_8 != 0;
        _result.setOverrideLocation(_tmpOverrideLocation);
        final boolean _tmpOverrideOhours;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfOverrideOhours);
        _tmpOverrideOhours = _tmp_9 != 0;
        _result.setOverrideOhours(_tmpOverrideOhours);
        final boolean _tmpIsClosed;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsClosed);
        _tmpIsClosed = _tmp_10 != 0;
        _result.setClosed(_tmpIsClosed);
        final String _tmpPcnCode;
        if (_cursor.isNull(_cursorIndexOfPcnCode)) {
          _tmpPcnCode = null;
        } else {
          _tmpPcnCode = _cursor.getString(_cursorIndexOfPcnCode);
        }
        _result.setPcnCode(_tmpPcnCode);
        final String _tmpPcnName;
        if (_cursor.isNull(_cursorIndexOfPcnName)) {
          _tmpPcnName = null;
        } else {
          _tmpPcnName = _cursor.getString(_cursorIndexOfPcnName);
        }
        _result.setPcnName(_tmpPcnName);
        final String _tmpOnsCcgCode;
        if (_cursor.isNull(_cursorIndexOfOnsCcgCode)) {
          _tmpOnsCcgCode = null;
        } else {
          _tmpOnsCcgCode = _cursor.getString(_cursorIndexOfOnsCcgCode);
        }
        _result.setOnsCcgCode(_tmpOnsCcgCode);
        final String _tmpCcgCode;
        if (_cursor.isNull(_cursorIndexOfCcgCode)) {
          _tmpCcgCode = null;
        } else {
          _tmpCcgCode = _cursor.getString(_cursorIndexOfCcgCode);
        }
        _result.setCcgCode(_tmpCcgCode);
        final String _tmpCcgName;
        if (_cursor.isNull(_cursorIndexOfCcgName)) {
          _tmpCcgName = null;
        } else {
          _tmpCcgName = _cursor.getString(_cursorIndexOfCcgName);
        }
        _result.setCcgName(_tmpCcgName);
        final String _tmpOnsStpCode;
        if (_cursor.isNull(_cursorIndexOfOnsStpCode)) {
          _tmpOnsStpCode = null;
        } else {
          _tmpOnsStpCode = _cursor.getString(_cursorIndexOfOnsStpCode);
        }
        _result.setOnsStpCode(_tmpOnsStpCode);
        final String _tmpStpCode;
        if (_cursor.isNull(_cursorIndexOfStpCode)) {
          _tmpStpCode = null;
        } else {
          _tmpStpCode = _cursor.getString(_cursorIndexOfStpCode);
        }
        _result.setStpCode(_tmpStpCode);
        final String _tmpStpName;
        if (_cursor.isNull(_cursorIndexOfStpName)) {
          _tmpStpName = null;
        } else {
          _tmpStpName = _cursor.getString(_cursorIndexOfStpName);
        }
        _result.setStpName(_tmpStpName);
        final String _tmpCommRegionCode;
        if (_cursor.isNull(_cursorIndexOfCommRegionCode)) {
          _tmpCommRegionCode = null;
        } else {
          _tmpCommRegionCode = _cursor.getString(_cursorIndexOfCommRegionCode);
        }
        _result.setCommRegionCode(_tmpCommRegionCode);
        final String _tmpOnsCommRegionCode;
        if (_cursor.isNull(_cursorIndexOfOnsCommRegionCode)) {
          _tmpOnsCommRegionCode = null;
        } else {
          _tmpOnsCommRegionCode = _cursor.getString(_cursorIndexOfOnsCommRegionCode);
        }
        _result.setOnsCommRegionCode(_tmpOnsCommRegionCode);
        final String _tmpCommRegionName;
        if (_cursor.isNull(_cursorIndexOfCommRegionName)) {
          _tmpCommRegionName = null;
        } else {
          _tmpCommRegionName = _cursor.getString(_cursorIndexOfCommRegionName);
        }
        _result.setCommRegionName(_tmpCommRegionName);
      } else {
        // A miss is reported by null, not by an exception. Callers must check the result before
        // using it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are released on both the hit path and the miss path.
      // The same happens when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that no type converter classes are needed. Every field here is stored as text, as an
   * integer, or as a 0/1 flag, so each column converts with plain cursor and statement calls. The
   * list is empty, never null.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
