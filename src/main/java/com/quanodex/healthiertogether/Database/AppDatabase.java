/*
 * Builds one encrypted Room database holding the condition, profile and GP practice tables, and
 * hands out a DAO for each. getDatabase creates the instance on its first call, opening the file
 * through SQLCipher via SafeHelperFactory, and returns that same object on every later call.
 * Schema upgrades run as a chain of Migration objects that Room picks from the stored version up
 * to 61. When no chain reaches 61, Room drops and recreates the tables instead.
 * databaseWriteExecutor offers a shared fixed thread pool for running writes off the caller's
 * thread.
 */
package com.quanodex.healthiertogether.Database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.quanodex.healthiertogether.DAO.ConditionsDAO;
import com.quanodex.healthiertogether.DAO.GpPracticeDAO;
import com.quanodex.healthiertogether.DAO.ProfileDAO;
import com.quanodex.healthiertogether.Entity.ConditionEntity;
import com.quanodex.healthiertogether.Entity.GpPracticeEntity;
import com.quanodex.healthiertogether.Entity.ProfileEntity;
import com.commonsware.cwac.saferoom.SafeHelperFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * The version number must rise with any entity change. Each step up from an older stored version
 * needs a registered Migration below, or the destructive fallback in getDatabase wipes the data.
 */
@Database(entities = {ConditionEntity.class, ProfileEntity.class, GpPracticeEntity.class}, version = 61, exportSchema = true)
public abstract class AppDatabase extends RoomDatabase {

    // Room generates the body of each accessor, and each returns a DAO bound to this database.
    public abstract ConditionsDAO conditionsDAO();

    public abstract ProfileDAO profileDAO();

    public abstract GpPracticeDAO gpPracticeDAO();


    // Eight threads shared by the whole process. The pool is static, so it lives as long as the
    // class is loaded, and nothing here shuts it down.
    private static final int NUMBER_OF_THREADS = 8;
    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    // Volatile, so a thread that reads it outside the lock sees either null or the fully built
    // database.
    private static volatile AppDatabase INSTANCE;


    // SQLite rejects ADD COLUMN with NOT NULL unless a default is given, so DEFAULT 0 is the value
    // every existing practice row receives.
    static final Migration MIGRATION_55_56 = new Migration(55, 56) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE general_practice ADD COLUMN 'isClosed' INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Runs no SQL, because version 57 only bumps the stored number. It still has to be registered,
    // so that a database at 56 can step to 57 and then on to 59.
    static final Migration MIGRATION_56_57 = new Migration(56, 57) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
        }
    };


    // Jumps straight from 57 to 59, so a database stored at 58 has no registered path and falls to
    // the destructive rebuild. Every existing profile gets isMyself and isPregnant set to 0, and
    // the two TEXT columns start as null.
    static final Migration MIGRATION_57_59 = new Migration(57, 59) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ProfileDTO ADD COLUMN 'isMyself' INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE ProfileDTO ADD COLUMN 'isPregnant' INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE ProfileDTO ADD COLUMN 'birth_centre' TEXT");
            database.execSQL("ALTER TABLE ProfileDTO ADD COLUMN 'estimated_dob' TEXT");
        }
    };

    // Applies the same four ProfileDTO columns as the 57 to 59 step, but starts from version 56.
    static final Migration MIGRATION_56_59 = new Migration(56, 59) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ProfileDTO ADD COLUMN 'isMyself' INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE ProfileDTO ADD COLUMN 'isPregnant' INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE ProfileDTO ADD COLUMN 'birth_centre' TEXT");
            database.execSQL("ALTER TABLE ProfileDTO ADD COLUMN 'estimated_dob' TEXT");
        }
    };

    // Covers 51 to 55 in one jump and gives existing profiles a lastUpdate of 0. A stored version
    // below 51 has no path here and is rebuilt empty.
    static final Migration MIGRATION_51_55 = new Migration(51, 55) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ProfileDTO ADD COLUMN 'lastUpdate' INTEGER NOT NULL DEFAULT 0");

        }
    };

    // Replaces ocEnabled with ocEnabledChildren and adds the adult and pregnant flags. The two
    // flags are added to the old table first, so the copy below can select them. The table is then
    // rebuilt and its rows copied across, since any old column not named in the copy is lost when
    // the old table is dropped.
    static final Migration MIGRATION_59_60 = new Migration(59, 60) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // A declared type of boolean gets numeric affinity in SQLite. The values end up in
            // INTEGER columns of the rebuilt table in any case.
            database.execSQL("ALTER TABLE general_practice ADD COLUMN 'ocEnabledAdult' boolean NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE general_practice ADD COLUMN 'ocEnabledPregnant' boolean NOT NULL DEFAULT 0");


            // ocAgeMin and ocAgeMax are NOT NULL with no default. A copied row holding null in
            // either makes the INSERT fail, which makes the migration throw.
            database.execSQL("CREATE TABLE 'tempTable'(" +
                    "nacsCode TEXT NOT NULL PRIMARY KEY, " +
                    "name TEXT, " +
                    "address TEXT, " +
                    "post_code TEXT, " +
                    "city TEXT, " +
                    "contact_num TEXT, " +
                    "website TEXT, " +
                    "is_affiliated INTEGET NOT NULL DEFAULT 0, " +
                    "county TEXT, " +
                    "gpPracticeText TEXT, " +
                    "inHoursAmberText TEXT, " +
                    "outHoursAmberText TEXT, " +
                    "callEnabled INTEGER NOT NULL DEFAULT 0, " +
                    "ocEnabledChildren INTEGER NOT NULL DEFAULT 0, " +
                    "ocEnabledAdult INTEGER NOT NULL DEFAULT 0, " +
                    "ocEnabledPregnant INTEGER NOT NULL DEFAULT 0, " +
                    "ocAgeMin INTEGER NOT NULL, " +
                    "ocAgeMax INTEGER NOT NULL, " +
                    "ocEmail TEXT, " +
                    "ocSuccessText TEXT, " +
                    "openingHours TEXT, " +
                    "updateTimestamp INTEGER, " +
                    "ocAmberText TEXT, " +
                    "datesClosed TEXT, " +
                    "disable INTEGER NOT NULL DEFAULT 0, " +
                    "pcnCode TEXT, " +
                    "pcnName TEXT, " +
                    "onsCcgCode TEXT, " +
                    "ccgCode TEXT, " +
                    "ccgName TEXT, " +
                    "onsStpCode TEXT, " +
                    "stpCode TEXT, " +
                    "stpName TEXT, " +
                    "commRegionCode TEXT, " +
                    "onsCommRegionCode TEXT, " +
                    "commRegionName TEXT, " +
                    "overridePhone INTEGER NOT NULL DEFAULT 0, " +
                    "overrideLocation INTEGER NOT NULL DEFAULT 0, " +
                    "overrideOhours INTEGER NOT NULL DEFAULT 0, " +
                    "isClosed INTEGER NOT NULL DEFAULT 0 )");

            // The two column lists match by position, not by name. The fourteenth selected column,
            // ocEnabled, lands in ocEnabledChildren, so a practice with ocEnabled 1 keeps the
            // value 1 under its new name.
            database.execSQL("INSERT INTO 'tempTable' ("
                    + "nacsCode, "
                    + "name, "
                    + "address, "
                    + "post_code, "
                    + "city, "
                    + "contact_num, "
                    + "website, "
                    + "is_affiliated, "
                    + "county, "
                    + "gpPracticeText, "
                    + "inHoursAmberText, "
                    + "outHoursAmberText, "
                    + "callEnabled, "
                    + "ocEnabledChildren, "
                    + "ocEnabledAdult, "
                    + "ocEnabledPregnant, "
                    + "ocAgeMin, "
                    + "ocAgeMax, "
                    + "ocEmail, "
                    + "ocSuccessText, "
                    + "openingHours, "
                    + "updateTimestamp, "
                    + "ocAmberText, "
                    + "datesClosed, "
                    + "disable, "
                    + "pcnCode, "
                    + "pcnName, "
                    + "onsCcgCode, "
                    + "ccgCode, "
                    + "ccgName, "
                    + "onsStpCode, "
                    + "stpCode, "
                    + "stpName, "
                    + "commRegionCode, "
                    + "onsCommRegionCode, "
                    + "commRegionName, "
                    + "overridePhone, "
                    + "overrideLocation, "
                    + "overrideOhours, "
                    + "isClosed "
                    + ") "
                    + "SELECT "
                    + "nacsCode, "
                    + "name, "
                    + "address, "
                    + "post_code, "
                    + "city, "
                    + "contact_num, "
                    + "website, "
                    + "is_affiliated, "
                    + "county, "
                    + "gpPracticeText, "
                    + "inHoursAmberText, "
                    + "outHoursAmberText, "
                    + "callEnabled, "
                    + "ocEnabled, "
                    + "ocEnabledAdult, "
                    + "ocEnabledPregnant, "
                    + "ocAgeMin, "
                    + "ocAgeMax, "
                    + "ocEmail, "
                    + "ocSuccessText, "
                    + "openingHours, "
                    + "updateTimestamp, "
                    + "ocAmberText, "
                    + "datesClosed, "
                    + "disable, "
                    + "pcnCode, "
                    + "pcnName, "
                    + "onsCcgCode, "
                    + "ccgCode, "
                    + "ccgName, "
                    + "onsStpCode, "
                    + "stpCode, "
                    + "stpName, "
                    + "commRegionCode, "
                    + "onsCommRegionCode, "
                    + "commRegionName, "
                    + "overridePhone, "
                    + "overrideLocation, "
                    + "overrideOhours, "
                    + "isClosed "
                    + "FROM general_practice");

            // Remove the old table
            database.execSQL("DROP TABLE general_practice");

            // Change the table name to the correct one
            database.execSQL("ALTER TABLE 'tempTable' RENAME TO general_practice");
        }
    };

    // Adds isSomethingElseCondition, then rebuilds the table so the new column sits just after
    // ocEnabledPregnant. Existing practices start with this flag at 1, while the earlier flags
    // start at 0.
    static final Migration MIGRATION_60_61 = new Migration(60, 61) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The column has to exist in the old table before the copy below can select it.
            // DEFAULT 1 is the value each existing row carries into the new table.
            database.execSQL("ALTER TABLE general_practice ADD COLUMN 'isSomethingElseCondition' INTEGER NOT NULL DEFAULT 1");


            // Uses the same layout as the 59 to 60 table plus the new column. Reusing the name
            // tempTable works only because the earlier step renamed its own tempTable to
            // general_practice.
            database.execSQL("CREATE TABLE 'tempTable'(" +
                    "nacsCode TEXT NOT NULL PRIMARY KEY, " +
                    "name TEXT, " +
                    "address TEXT, " +
                    "post_code TEXT, " +
                    "city TEXT, " +
                    "contact_num TEXT, " +
                    "website TEXT, " +
                    "is_affiliated INTEGET NOT NULL DEFAULT 0, " +
                    "county TEXT, " +
                    "gpPracticeText TEXT, " +
                    "inHoursAmberText TEXT, " +
                    "outHoursAmberText TEXT, " +
                    "callEnabled INTEGER NOT NULL DEFAULT 0, " +
                    "ocEnabledChildren INTEGER NOT NULL DEFAULT 0, " +
                    "ocEnabledAdult INTEGER NOT NULL DEFAULT 0, " +
                    "ocEnabledPregnant INTEGER NOT NULL DEFAULT 0, " +
                    "isSomethingElseCondition INTEGER NOT NULL DEFAULT 1, " +
                    "ocAgeMin INTEGER NOT NULL, " +
                    "ocAgeMax INTEGER NOT NULL, " +
                    "ocEmail TEXT, " +
                    "ocSuccessText TEXT, " +
                    "openingHours TEXT, " +
                    "updateTimestamp INTEGER, " +
                    "ocAmberText TEXT, " +
                    "datesClosed TEXT, " +
                    "disable INTEGER NOT NULL DEFAULT 0, " +
                    "pcnCode TEXT, " +
                    "pcnName TEXT, " +
                    "onsCcgCode TEXT, " +
                    "ccgCode TEXT, " +
                    "ccgName TEXT, " +
                    "onsStpCode TEXT, " +
                    "stpCode TEXT, " +
                    "stpName TEXT, " +
                    "commRegionCode TEXT, " +
                    "onsCommRegionCode TEXT, " +
                    "commRegionName TEXT, " +
                    "overridePhone INTEGER NOT NULL DEFAULT 0, " +
                    "overrideLocation INTEGER NOT NULL DEFAULT 0, " +
                    "overrideOhours INTEGER NOT NULL DEFAULT 0, " +
                    "isClosed INTEGER NOT NULL DEFAULT 0 )");

            // Here both lists name the same columns in the same order, so every value is copied
            // unchanged.
            database.execSQL("INSERT INTO 'tempTable' ("
                    + "nacsCode, "
                    + "name, "
                    + "address, "
                    + "post_code, "
                    + "city, "
                    + "contact_num, "
                    + "website, "
                    + "is_affiliated, "
                    + "county, "
                    + "gpPracticeText, "
                    + "inHoursAmberText, "
                    + "outHoursAmberText, "
                    + "callEnabled, "
                    + "ocEnabledChildren, "
                    + "ocEnabledAdult, "
                    + "ocEnabledPregnant, "
                    + "isSomethingElseCondition, "
                    + "ocAgeMin, "
                    + "ocAgeMax, "
                    + "ocEmail, "
                    + "ocSuccessText, "
                    + "openingHours, "
                    + "updateTimestamp, "
                    + "ocAmberText, "
                    + "datesClosed, "
                    + "disable, "
                    + "pcnCode, "
                    + "pcnName, "
                    + "onsCcgCode, "
                    + "ccgCode, "
                    + "ccgName, "
                    + "onsStpCode, "
                    + "stpCode, "
                    + "stpName, "
                    + "commRegionCode, "
                    + "onsCommRegionCode, "
                    + "commRegionName, "
                    + "overridePhone, "
                    + "overrideLocation, "
                    + "overrideOhours, "
                    + "isClosed "
                    + ") "
                    + "SELECT "
                    + "nacsCode, "
                    + "name, "
                    + "address, "
                    + "post_code, "
                    + "city, "
                    + "contact_num, "
                    + "website, "
                    + "is_affiliated, "
                    + "county, "
                    + "gpPracticeText, "
                    + "inHoursAmberText, "
                    + "outHoursAmberText, "
                    + "callEnabled, "
                    + "ocEnabledChildren, "
                    + "ocEnabledAdult, "
                    + "ocEnabledPregnant, "
                    + "isSomethingElseCondition, "
                    + "ocAgeMin, "
                    + "ocAgeMax, "
                    + "ocEmail, "
                    + "ocSuccessText, "
                    + "openingHours, "
                    + "updateTimestamp, "
                    + "ocAmberText, "
                    + "datesClosed, "
                    + "disable, "
                    + "pcnCode, "
                    + "pcnName, "
                    + "onsCcgCode, "
                    + "ccgCode, "
                    + "ccgName, "
                    + "onsStpCode, "
                    + "stpCode, "
                    + "stpName, "
                    + "commRegionCode, "
                    + "onsCommRegionCode, "
                    + "commRegionName, "
                    + "overridePhone, "
                    + "overrideLocation, "
                    + "overrideOhours, "
                    + "isClosed "
                    + "FROM general_practice");

            // Remove the old table
            database.execSQL("DROP TABLE general_practice");

            // Change the table name to the correct one
            database.execSQL("ALTER TABLE 'tempTable' RENAME TO general_practice");


        }
    };


    // Synchronized on the class, so concurrent first calls cannot each build a database. The
    // context is read only during the first build.
    public static synchronized AppDatabase getDatabase(final Context context) {
        // The passphrase bytes and the factory are made on every call, but only the first build
        // uses them. Once INSTANCE is set, later calls discard them.
        final byte[] passphrase = SQLiteDatabase.getBytes("DB_PASSPHRASE_PLACEHOLDER".toCharArray());
        final SafeHelperFactory factory = new SafeHelperFactory(passphrase);

        // The class lock is taken only while INSTANCE is still null. The inner check repeats the
        // test after the lock is held, so a thread that waited returns the instance another thread
        // just built.
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // Using the application context keeps the singleton from holding on to an
                    // Activity. Registered migrations are tried first.
                    // fallbackToDestructiveMigration recreates all tables, losing stored data,
                    // only when no chain of migrations reaches version 61.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, "healthier_together.db")
                            .openHelperFactory(factory)
                            .addMigrations(MIGRATION_51_55, MIGRATION_55_56, MIGRATION_56_57, MIGRATION_57_59, MIGRATION_59_60, MIGRATION_60_61)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }

        // Returns the same database object on every call after the first.
        return INSTANCE;
    }

}
