/*
 * Sets up the Room SQLite database for three tables (profiles, conditions and general practices)
 * and hands out one shared DAO per table. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates, drops, validates and opens the schema, and Room calls these hooks when the database
 * file is created, migrated or opened. onOpen stores the live connection and starts invalidation
 * tracking over the same three table names that createInvalidationTracker lists. Each DAO accessor
 * builds its implementation once, using double-checked locking on this instance. clearAllTables
 * empties every table in one transaction, then checkpoints and vacuums the file.
 */
package com.quanodex.healthiertogether.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quanodex.healthiertogether.DAO.ConditionsDAO;
import com.quanodex.healthiertogether.DAO.ConditionsDAO_Impl;
import com.quanodex.healthiertogether.DAO.GpPracticeDAO;
import com.quanodex.healthiertogether.DAO.GpPracticeDAO_Impl;
import com.quanodex.healthiertogether.DAO.ProfileDAO;
import com.quanodex.healthiertogether.DAO.ProfileDAO_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO instance, null until first requested. It is volatile so a thread that reads it
  // without the lock sees an instance that is fully constructed once another thread has assigned
  // it.
  private volatile ProfileDAO _profileDAO;

  private volatile ConditionsDAO _conditionsDAO;

  private volatile GpPracticeDAO _gpPracticeDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries the schema version handed to Room. The first of the two trailing
    // strings is the same identity hash that createAllTables writes into room_master_table, and
    // Room compares the stored hash with it when opening an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(61) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Profile rows use an AUTOINCREMENT integer key, so SQLite does not reuse ids of deleted
        // rows. Primitive fields map to NOT NULL INTEGER columns and text fields stay nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileDTO` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fname` TEXT, `address` TEXT, `number` TEXT, `date_of_birth` TEXT, `isPregnant` INTEGER NOT NULL, `birth_centre` TEXT, `isMyself` INTEGER NOT NULL, `estimated_dob` TEXT, `userId` TEXT, `gender` INTEGER NOT NULL, `is_infant` INTEGER NOT NULL, `practice_code` TEXT, `image_path` TEXT, `lastUpdate` INTEGER NOT NULL)");
        // Condition rows follow the same pattern: an autoincrement id, nullable text columns and a
        // NOT NULL is_infant flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `condition` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tile_image` TEXT, `name` TEXT, `text_image` TEXT, `is_infant` INTEGER NOT NULL)");
        // Practices are keyed by the text column nacsCode rather than a generated id, so a second
        // row with the same code conflicts with the first. updateTimestamp is the only INTEGER
        // column here that allows NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `general_practice` (`nacsCode` TEXT NOT NULL, `name` TEXT, `address` TEXT, `contact_num` TEXT, `website` TEXT, `is_affiliated` INTEGER NOT NULL, `city` TEXT, `post_code` TEXT, `county` TEXT, `gpPracticeText` TEXT, `inHoursAmberText` TEXT, `outHoursAmberText` TEXT, `callEnabled` INTEGER NOT NULL, `ocEnabledChildren` INTEGER NOT NULL, `ocEnabledAdult` INTEGER NOT NULL, `ocEnabledPregnant` INTEGER NOT NULL, `isSomethingElseCondition` INTEGER NOT NULL, `ocAgeMin` INTEGER NOT NULL, `ocAgeMax` INTEGER NOT NULL, `ocEmail` TEXT, `ocSuccessText` TEXT, `openingHours` TEXT, `updateTimestamp` INTEGER, `ocAmberText` TEXT, `datesClosed` TEXT, `disable` INTEGER NOT NULL, `overridePhone` INTEGER NOT NULL, `overrideLocation` INTEGER NOT NULL, `overrideOhours` INTEGER NOT NULL, `isClosed` INTEGER NOT NULL, `pcnCode` TEXT, `pcnName` TEXT, `onsCcgCode` TEXT, `ccgCode` TEXT, `ccgName` TEXT, `onsStpCode` TEXT, `stpCode` TEXT, `stpName` TEXT, `commRegionCode` TEXT, `onsCommRegionCode` TEXT, `commRegionName` TEXT, PRIMARY KEY(`nacsCode`))");
        // The master table keeps the schema identity hash so a later open can tell whether the
        // on-disk schema matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row, so running this again
        // overwrites the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8eb1fa0020273bc2aa6b1900abad0600')");
      }

      // Runs when Room rebuilds the database destructively. Only the three entity tables are
      // dropped, and room_master_table stays.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ProfileDTO`");
        _db.execSQL("DROP TABLE IF EXISTS `condition`");
        _db.execSQL("DROP TABLE IF EXISTS `general_practice`");
        // mCallbacks is null when no callbacks were registered. Otherwise each one is told about
        // the destructive migration, in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is initialised and before callbacks run, so
        // anything they query through this database already has an open handle.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before migration steps run. onPostMigrate has nothing
        // to restore.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsProfileDTO = new HashMap<String, TableInfo.Column>(15);
        // Column arguments are name, type affinity, NOT NULL flag, position in the primary key (1
        // for the sole key column, 0 otherwise) and default value (none here).
        _columnsProfileDTO.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileDTO.put("fname", new TableInfo.Column("fname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileDTO.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileDTO.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileDTO.put("date_of_birth", new TableInfo.Column("date_of_birth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileDTO.put("isPregnant", new TableInfo.Column("isPregnant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileDTO.put("birth_centre", new TableInfo.Column("birth_centre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileDTO.put("isMyself", new TableInfo.Column("isMyself", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileDTO.put("estimated_dob", new TableInfo.Column("estimated_dob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileDTO.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileDTO.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileDTO.put("is_infant", new TableInfo.Column("is_infant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileDTO.put("practice_code", new TableInfo.Column("practice_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileDTO.put("image_path", new TableInfo.Column("image_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileDTO.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the table declares no foreign keys or indices. An index
        // added to the table on disk would make the equality check fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileDTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileDTO = new TableInfo("ProfileDTO", _columnsProfileDTO, _foreignKeysProfileDTO, _indicesProfileDTO);
        final TableInfo _existingProfileDTO = TableInfo.read(_db, "ProfileDTO");
        if (!_infoProfileDTO.equals(_existingProfileDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "ProfileDTO(com.quanodex.healthiertogether.Entity.ProfileEntity).\n"
                  + " Expected:\n" + _infoProfileDTO + "\n"
                  + " Found:\n" + _existingProfileDTO);
        }
        // The same check for the condition table, with 5 columns and only id as key.
        final HashMap<String, TableInfo.Column> _columnsCondition = new HashMap<String, TableInfo.Column>(5);
        _columnsCondition.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCondition.put("tile_image", new TableInfo.Column("tile_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCondition.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCondition.put("text_image", new TableInfo.Column("text_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCondition.put("is_infant", new TableInfo.Column("is_infant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCondition = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCondition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCondition = new TableInfo("condition", _columnsCondition, _foreignKeysCondition, _indicesCondition);
        final TableInfo _existingCondition = TableInfo.read(_db, "condition");
        if (!_infoCondition.equals(_existingCondition)) {
          return new RoomOpenHelper.ValidationResult(false, "condition(com.quanodex.healthiertogether.Entity.ConditionEntity).\n"
                  + " Expected:\n" + _infoCondition + "\n"
                  + " Found:\n" + _existingCondition);
        }
        // The practice table expects 41 columns, with nacsCode as the single text primary key.
        final HashMap<String, TableInfo.Column> _columnsGeneralPractice = new HashMap<String, TableInfo.Column>(41);
        _columnsGeneralPractice.put("nacsCode", new TableInfo.Column("nacsCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("contact_num", new TableInfo.Column("contact_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("is_affiliated", new TableInfo.Column("is_affiliated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("post_code", new TableInfo.Column("post_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("county", new TableInfo.Column("county", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("gpPracticeText", new TableInfo.Column("gpPracticeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("inHoursAmberText", new TableInfo.Column("inHoursAmberText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("outHoursAmberText", new TableInfo.Column("outHoursAmberText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("callEnabled", new TableInfo.Column("callEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("ocEnabledChildren", new TableInfo.Column("ocEnabledChildren", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("ocEnabledAdult", new TableInfo.Column("ocEnabledAdult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("ocEnabledPregnant", new TableInfo.Column("ocEnabledPregnant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("isSomethingElseCondition", new TableInfo.Column("isSomethingElseCondition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("ocAgeMin", new TableInfo.Column("ocAgeMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("ocAgeMax", new TableInfo.Column("ocAgeMax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("ocEmail", new TableInfo.Column("ocEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("ocSuccessText", new TableInfo.Column("ocSuccessText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("openingHours", new TableInfo.Column("openingHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The NOT NULL flag is false here, matching the nullable updateTimestamp column in the
        // CREATE statement.
        _columnsGeneralPractice.put("updateTimestamp", new TableInfo.Column("updateTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("ocAmberText", new TableInfo.Column("ocAmberText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("datesClosed", new TableInfo.Column("datesClosed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("disable", new TableInfo.Column("disable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("overridePhone", new TableInfo.Column("overridePhone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("overrideLocation", new TableInfo.Column("overrideLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("overrideOhours", new TableInfo.Column("overrideOhours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("isClosed", new TableInfo.Column("isClosed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("pcnCode", new TableInfo.Column("pcnCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("pcnName", new TableInfo.Column("pcnName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("onsCcgCode", new TableInfo.Column("onsCcgCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("ccgCode", new TableInfo.Column("ccgCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("ccgName", new TableInfo.Column("ccgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("onsStpCode", new TableInfo.Column("onsStpCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("stpCode", new TableInfo.Column("stpCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("stpName", new TableInfo.Column("stpName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("commRegionCode", new TableInfo.Column("commRegionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("onsCommRegionCode", new TableInfo.Column("onsCommRegionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralPractice.put("commRegionName", new TableInfo.Column("commRegionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeneralPractice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeneralPractice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeneralPractice = new TableInfo("general_practice", _columnsGeneralPractice, _foreignKeysGeneralPractice, _indicesGeneralPractice);
        final TableInfo _existingGeneralPractice = TableInfo.read(_db, "general_practice");
        if (!_infoGeneralPractice.equals(_existingGeneralPractice)) {
          return new RoomOpenHelper.ValidationResult(false, "general_practice(com.quanodex.healthiertogether.Entity.GpPracticeEntity).\n"
                  + " Expected:\n" + _infoGeneralPractice + "\n"
                  + " Found:\n" + _existingGeneralPractice);
        }
        // Reached only when all three tables matched their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8eb1fa0020273bc2aa6b1900abad0600", "540195de1d442eb85e16203761134a22");
    // The helper gets the context, database name and the callback above, so every create, open and
    // migrate event passes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so the SQLite implementation behind the
    // helper is chosen by the builder rather than here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty. The tracker watches the three
    // tables by name, and those names must match the CREATE TABLE statements.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ProfileDTO","condition","general_practice");
  }

  @Override
  public void clearAllTables() {
    // Rejects the call on the main thread, because deleting every row and vacuuming can block for
    // a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes run in one transaction, so on failure no table is left half cleared.
      // Only rows are removed; tables and the stored hash remain.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ProfileDTO`");
      _db.execSQL("DELETE FROM `condition`");
      _db.execSQL("DELETE FROM `general_practice`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws. Ending the transaction commits or rolls back depending on
      // whether setTransactionSuccessful was reached.
      super.endTransaction();
      // A full WAL checkpoint writes the logged changes into the main database file before VACUUM
      // compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so if a caller's outer transaction is still
      // open the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation needs, so Room can
    // check that they were supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ProfileDAO.class, ProfileDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConditionsDAO.class, ConditionsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(GpPracticeDAO.class, GpPracticeDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set stays empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // An empty list means Room applies no automatic migrations for this database.
    return new ArrayList<>();
  }

  @Override
  public ProfileDAO profileDAO() {
    // Fast path: once the DAO exists it is returned without taking the lock.
    if (_profileDAO != null) {
      return _profileDAO;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // unlocked check and entering this block. Without this check two instances could be built.
        if(_profileDAO == null) {
          _profileDAO = new ProfileDAO_Impl(this);
        }
        return _profileDAO;
      }
    }
  }

  @Override
  public ConditionsDAO conditionsDAO() {
    // Same double-checked pattern as profileDAO, guarding the conditions DAO.
    if (_conditionsDAO != null) {
      return _conditionsDAO;
    } else {
      synchronized(this) {
        if(_conditionsDAO == null) {
          _conditionsDAO = new ConditionsDAO_Impl(this);
        }
        return _conditionsDAO;
      }
    }
  }

  @Override
  public GpPracticeDAO gpPracticeDAO() {
    // Same double-checked pattern, guarding the practice DAO. All three accessors lock on this
    // same database instance.
    if (_gpPracticeDAO != null) {
      return _gpPracticeDAO;
    } else {
      synchronized(this) {
        if(_gpPracticeDAO == null) {
          _gpPracticeDAO = new GpPracticeDAO_Impl(this);
        }
        return _gpPracticeDAO;
      }
    }
  }
}
