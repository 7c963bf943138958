/*
 * Room database implementation for four tables. It creates them, checks that their live schema
 * matches the expected columns, and lazily hands out one shared CuddleDAO_Impl. createOpenHelper
 * wraps an anonymous RoomOpenHelper.Delegate, whose callbacks RoomOpenHelper invokes as the file
 * is created, migrated, validated and opened. onOpen stores the database and starts the
 * invalidation tracker, which watches the same four table names. clearAllTables empties every
 * table in one transaction, then checkpoints and vacuums. Table names, column lists and the
 * identity hash appear in several places and must be kept in step with one another.
 */
package ai.cuddle.data.source.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CuddleDatabase_Impl extends CuddleDatabase {

    /**
     * Lazily created DAO shared by all callers of getCuddleDao. It is null until the first call,
     * and volatile so the unlocked read in getCuddleDao sees a fully constructed instance.
     */
    public volatile CuddleDAO cuddleDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table has shadow tables and no views depend on tables, so the
        // tracker follows only the four named tables.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // Writes to any of these four tables notify the tracker's observers, so a table added to
        // createAllTables needs its name added here too.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "DOWNLOAD_QUEUE", "DOWNLOADED_ANSWERS", "REFRESH_TIME_ENTRY", "CURATED_ANALYSIS_CACHE");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The Delegate is given schema version 2. RoomOpenHelper calls createAllTables and
        // onCreate for a new file, runs migrations otherwise, and calls onValidateSchema after
        // creating or migrating.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Only the id keys and insight_id in CURATED_ANALYSIS_CACHE are declared NOT NULL.
                // These types and nullability flags must equal the TableInfo.Column entries in
                // onValidateSchema, or validation fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DOWNLOAD_QUEUE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `insight_id` TEXT, `trackboard_id` TEXT, `refreshing` INTEGER, `is_grid` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `DOWNLOADED_ANSWERS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `insight_id` TEXT, `trackboard_id` TEXT, `created_at_time` INTEGER, `refresh_time` INTEGER, `is_grid` INTEGER, `refresh_status` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `REFRESH_TIME_ENTRY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `refresh_key` TEXT, `refresh_time` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `CURATED_ANALYSIS_CACHE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `insight_id` TEXT NOT NULL, `data` TEXT)");
                // room_master_table holds the schema identity hash. INSERT OR REPLACE on the fixed
                // primary key keeps it to one row even if creation runs again, and the hash
                // written must equal the first hash passed to RoomOpenHelper.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bd1581190982f8989d325b054992b2d9')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `DOWNLOAD_QUEUE`");
                db.execSQL("DROP TABLE IF EXISTS `DOWNLOADED_ANSWERS`");
                db.execSQL("DROP TABLE IF EXISTS `REFRESH_TIME_ENTRY`");
                db.execSQL("DROP TABLE IF EXISTS `CURATED_ANALYSIS_CACHE`");
                if (mCallbacks != null) {
                    // The size is read once before the loop, and each registered callback gets
                    // onDestructiveMigration with the same database.
                    for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
                        mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
                        mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set first so the base class holds the open database from here on;
                // the tracker is then initialised on db before user onOpen callbacks run, so they
                // see it ready.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before migrations run; the tables created here are
                // plain tables, and onPostMigrate does nothing.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Compares each table's expected shape with what is in the file, in the order
            // DOWNLOAD_QUEUE, DOWNLOADED_ANSWERS, REFRESH_TIME_ENTRY, CURATED_ANALYSIS_CACHE. The
            // first mismatch returns a false result whose message shows Expected and Found, and
            // later tables are then not checked.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsDOWNLOADQUEUE = new HashMap<String, TableInfo.Column>(5);
                // Column arguments are name, SQLite type, not-null flag, primary-key position,
                // default value and origin. Here id is not null and at key position 1, while the
                // other columns of this table have flag false and position 0: nullable and outside
                // the key.
                _columnsDOWNLOADQUEUE.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOWNLOADQUEUE.put("insight_id", new TableInfo.Column("insight_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOWNLOADQUEUE.put("trackboard_id", new TableInfo.Column("trackboard_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOWNLOADQUEUE.put("refreshing", new TableInfo.Column("refreshing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOWNLOADQUEUE.put("is_grid", new TableInfo.Column("is_grid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDOWNLOADQUEUE = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDOWNLOADQUEUE = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDOWNLOADQUEUE = new TableInfo("DOWNLOAD_QUEUE", _columnsDOWNLOADQUEUE, _foreignKeysDOWNLOADQUEUE, _indicesDOWNLOADQUEUE);
                // TableInfo.read reads the live table's columns, foreign keys and indices. equals
                // then compares them with the expected TableInfo, whose foreign-key and index sets
                // are empty.
                final TableInfo _existingDOWNLOADQUEUE = TableInfo.read(db, "DOWNLOAD_QUEUE");
                if (!_infoDOWNLOADQUEUE.equals(_existingDOWNLOADQUEUE)) {
                    return new RoomOpenHelper.ValidationResult(false, "DOWNLOAD_QUEUE(ai.cuddle.data.entities.DownloadQueueItem).\n"
                            + " Expected:\n" + _infoDOWNLOADQUEUE + "\n"
                            + " Found:\n" + _existingDOWNLOADQUEUE);
                }
                final HashMap<String, TableInfo.Column> _columnsDOWNLOADEDANSWERS = new HashMap<String, TableInfo.Column>(7);
                _columnsDOWNLOADEDANSWERS.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOWNLOADEDANSWERS.put("insight_id", new TableInfo.Column("insight_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOWNLOADEDANSWERS.put("trackboard_id", new TableInfo.Column("trackboard_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOWNLOADEDANSWERS.put("created_at_time", new TableInfo.Column("created_at_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOWNLOADEDANSWERS.put("refresh_time", new TableInfo.Column("refresh_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOWNLOADEDANSWERS.put("is_grid", new TableInfo.Column("is_grid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOWNLOADEDANSWERS.put("refresh_status", new TableInfo.Column("refresh_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDOWNLOADEDANSWERS = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDOWNLOADEDANSWERS = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDOWNLOADEDANSWERS = new TableInfo("DOWNLOADED_ANSWERS", _columnsDOWNLOADEDANSWERS, _foreignKeysDOWNLOADEDANSWERS, _indicesDOWNLOADEDANSWERS);
                final TableInfo _existingDOWNLOADEDANSWERS = TableInfo.read(db, "DOWNLOADED_ANSWERS");
                if (!_infoDOWNLOADEDANSWERS.equals(_existingDOWNLOADEDANSWERS)) {
                    return new RoomOpenHelper.ValidationResult(false, "DOWNLOADED_ANSWERS(ai.cuddle.data.entities.DownloadedAnswersData).\n"
                            + " Expected:\n" + _infoDOWNLOADEDANSWERS + "\n"
                            + " Found:\n" + _existingDOWNLOADEDANSWERS);
                }
                final HashMap<String, TableInfo.Column> _columnsREFRESHTIMEENTRY = new HashMap<String, TableInfo.Column>(3);
                _columnsREFRESHTIMEENTRY.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsREFRESHTIMEENTRY.put("refresh_key", new TableInfo.Column("refresh_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsREFRESHTIMEENTRY.put("refresh_time", new TableInfo.Column("refresh_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysREFRESHTIMEENTRY = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesREFRESHTIMEENTRY = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoREFRESHTIMEENTRY = new TableInfo("REFRESH_TIME_ENTRY", _columnsREFRESHTIMEENTRY, _foreignKeysREFRESHTIMEENTRY, _indicesREFRESHTIMEENTRY);
                final TableInfo _existingREFRESHTIMEENTRY = TableInfo.read(db, "REFRESH_TIME_ENTRY");
                if (!_infoREFRESHTIMEENTRY.equals(_existingREFRESHTIMEENTRY)) {
                    return new RoomOpenHelper.ValidationResult(false, "REFRESH_TIME_ENTRY(ai.cuddle.data.entities.RefreshTimeEntity).\n"
                            + " Expected:\n" + _infoREFRESHTIMEENTRY + "\n"
                            + " Found:\n" + _existingREFRESHTIMEENTRY);
                }
                final HashMap<String, TableInfo.Column> _columnsCURATEDANALYSISCACHE = new HashMap<String, TableInfo.Column>(3);
                _columnsCURATEDANALYSISCACHE.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // The only non-key column declared not null, matching TEXT NOT NULL in
                // createAllTables.
                _columnsCURATEDANALYSISCACHE.put("insight_id", new TableInfo.Column("insight_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCURATEDANALYSISCACHE.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCURATEDANALYSISCACHE = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCURATEDANALYSISCACHE = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCURATEDANALYSISCACHE = new TableInfo("CURATED_ANALYSIS_CACHE", _columnsCURATEDANALYSISCACHE, _foreignKeysCURATEDANALYSISCACHE, _indicesCURATEDANALYSISCACHE);
                final TableInfo _existingCURATEDANALYSISCACHE = TableInfo.read(db, "CURATED_ANALYSIS_CACHE");
                if (!_infoCURATEDANALYSISCACHE.equals(_existingCURATEDANALYSISCACHE)) {
                    return new RoomOpenHelper.ValidationResult(false, "CURATED_ANALYSIS_CACHE(ai.cuddle.data.entities.CuratedAnalysisCacheData).\n"
                            + " Expected:\n" + _infoCURATEDANALYSISCACHE + "\n"
                            + " Found:\n" + _existingCURATEDANALYSISCACHE);
                }
                // Reached only when all four tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "bd1581190982f8989d325b054992b2d9", "78e955d881258147529517dc3fcf5995");
        // The open helper gets the context and file name from the configuration, and the
        // RoomOpenHelper as its callback; the configured factory decides the concrete helper.
        final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(_openCallback);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless the database allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `DOWNLOAD_QUEUE`");
            _db.execSQL("DELETE FROM `DOWNLOADED_ANSWERS`");
            _db.execSQL("DELETE FROM `REFRESH_TIME_ENTRY`");
            _db.execSQL("DELETE FROM `CURATED_ANALYSIS_CACHE`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if a DELETE throws; when setTransactionSuccessful was not reached,
            // endTransaction rolls the deletes back.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are declared, so the map of specs is not consulted.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because no auto-migration needs a spec class.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // CuddleDAO is registered with an empty list, meaning it needs no type converter
        // instances.
        _typeConvertersMap.put(CuddleDAO.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public CuddleDAO getCuddleDao() {
        if (cuddleDao != null) {
            return cuddleDao;
        } else {
            synchronized(this) {
                if(cuddleDao == null) {
                    cuddleDao = new CuddleDAO_Impl(this);
                }
                return cuddleDao;
            }
        }
    }
}
