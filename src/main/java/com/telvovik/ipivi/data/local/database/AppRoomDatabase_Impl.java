/*
 * Defines the app's Room SQLite database with eight entity tables and hands out one data access
 * object per interface. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and
 * validates the tables and forwards create and open events to registered callbacks. The
 * invalidation tracker watches the same eight tables that clearAllTables empties in one
 * transaction before it checkpoints and vacuums the file. Each getter builds its implementation on
 * first use, passing this database to it, and caches it in a volatile field guarded by
 * double-checked locking, so every caller of a getter shares one instance.
 */
package com.telvovik.ipivi.data.local.database;

import com.telvovik.ipivi.data.local.database.dao.CacheInfoDao;
import com.telvovik.ipivi.data.local.database.dao.CacheInfoDaoImpl;
import com.telvovik.ipivi.data.local.database.dao.CategoryDao;
import com.telvovik.ipivi.data.local.database.dao.CategoryDaoImpl;
import com.telvovik.ipivi.data.local.database.dao.ComplaintDao;
import com.telvovik.ipivi.data.local.database.dao.ComplaintDaoImpl;
import com.telvovik.ipivi.data.local.database.dao.RecordDao;
import com.telvovik.ipivi.data.local.database.dao.LocationDaoImpl;
import com.telvovik.ipivi.data.local.database.dao.AdDao;
import com.telvovik.ipivi.data.local.database.dao.NewAdDaoImpl;
import com.telvovik.ipivi.data.local.database.dao.PageDao;
import com.telvovik.ipivi.data.local.database.dao.PageDaoImpl;
import com.telvovik.ipivi.data.local.database.dao.NewAdSummaryDao;
import com.telvovik.ipivi.data.local.database.dao.IdLocationDaoImpl;
import com.telvovik.ipivi.data.local.database.dao.SpecificationDao;
import com.telvovik.ipivi.data.local.database.dao.SpecificationDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete subclass of AppRoomDatabase; each overridden getter returns an implementation bound to
 * this instance, so all of them share its open helper and transactions.
 */
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
    /**
     * Cached result of getAdDao, a SpecificationDaoImpl; volatile so a thread taking the unlocked
     * fast path sees a fully constructed object, never a partly built one.
     */
    private volatile SpecificationDao adDao1;

    /**
     * Cached result of getNewAddDao, an IdLocationDaoImpl, published through the same volatile
     * double-checked pattern.
     */
    private volatile NewAdSummaryDao pageDao1;

    /**
     * Cached result of getProfileDao, a NewAdDaoImpl.
     */
    private volatile AdDao profileDao;

    /**
     * Cached result of getSpecificationDao, a CacheInfoDaoImpl.
     */
    private volatile CacheInfoDao specificationDao1;

    /**
     * Cached result of getSearchHistoryDao, a ComplaintDaoImpl.
     */
    private volatile ComplaintDao searchHistoryDao;

    /**
     * Cached result of getCategoryDao, a CategoryDaoImpl.
     */
    private volatile CategoryDao categoryDao;

    /**
     * Cached result of getIdLocationsDao, a LocationDaoImpl.
     */
    private volatile RecordDao idLocationsDao;

    /**
     * Cached result of getLocationDao, a PageDaoImpl.
     */
    private volatile PageDao locationDao;

    /**
     * Builds the SQLite helper in two layers: a RoomOpenHelper carrying the schema delegate is
     * installed as the callback of a helper configuration, and the configured factory creates the
     * real helper, so every create, open and version check goes through the delegate below.
     */
    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // The delegate is built with schema version 13; of the two strings after it, the first
        // equals the value createAllTables stores in room_master_table, and RoomOpenHelper
        // compares the stored value against it on open to detect a schema that does not match.
        final androidx.room.RoomOpenHelper _openHelper = new androidx.room.RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(13) {
            // Creates the eight entity tables and room_master_table; IF NOT EXISTS makes each
            // statement a no-op for a table that is already there, so a repeated call neither
            // fails nor drops rows.
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Every category column except freePrice accepts NULL, including id; because id is
                // the single INTEGER primary key it aliases the rowid, so inserting a null id
                // makes SQLite assign one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER, `parent_id` INTEGER, `name` TEXT, "
                        + "`photo` TEXT, `image` TEXT, `position` INTEGER, `ad_count` INTEGER, `fb_event` TEXT, "
                        + "`freePrice` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Every location column is NOT NULL, so an insert missing any field fails instead
                // of storing NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `name` TEXT "
                        + "NOT NULL, `position` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // cache_info is keyed by the text name, so at most one row exists per name and a
                // second insert with the same name conflicts unless it replaces.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cache_info` (`name` TEXT NOT NULL, `date_time` TEXT NOT NULL, `lang` TEXT "
                        + "NOT NULL, PRIMARY KEY(`name`))");
                // All three complaint columns are nullable; id is the key and, like category,
                // aliases the rowid.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `complaint` (`id` INTEGER, `name` TEXT, `language` TEXT, PRIMARY KEY(`id`))");
                // AUTOINCREMENT stops SQLite from reusing ids of deleted specification rows;
                // server_id is a separate NOT NULL column with no uniqueness constraint, so
                // duplicates of it are allowed.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `specification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT "
                        + "NULL, `parent_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` "
                        + "INTEGER NOT NULL, `required` INTEGER NOT NULL, `has_children` INTEGER NOT NULL, `level` INTEGER NOT "
                        + "NULL)");
                // page rows are keyed by id with name and url both required.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `page` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY"
                        + "(`id`))");
                // Two-column table keyed by id; id_location has no uniqueness constraint, so
                // several rows may share one value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `id_locations_entity` (`id` INTEGER NOT NULL, `id_location` INTEGER NOT NULL, PRIMARY KEY"
                        + "(`id`))");
                // new_add holds 25 columns keyed by idNewAd; the trailing id through freePrice
                // columns repeat category's column set under camelCase names, with id through
                // adCount nullable but fbEvent and freePrice NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `new_add` (`idNewAd` INTEGER NOT NULL, `title` TEXT NOT NULL, `phone` TEXT NOT "
                        + "NULL, `description` TEXT NOT NULL, `price` TEXT NOT NULL, `vin` TEXT NOT NULL, `vinVerified` "
                        + "INTEGER NOT NULL, `address` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `photos` "
                        + "TEXT NOT NULL, `specification` TEXT NOT NULL, `confirmRights` INTEGER NOT NULL, "
                        + "`client_form_completed` INTEGER NOT NULL, `contact` TEXT NOT NULL, `onSwapixPublish` INTEGER NOT "
                        + "NULL, `id` INTEGER, `parentId` INTEGER, `name` TEXT, `photo` TEXT, `image` TEXT, `position` "
                        + "INTEGER, `adCount` INTEGER, `fbEvent` TEXT NOT NULL, `freePrice` INTEGER NOT NULL, PRIMARY KEY"
                        + "(`idNewAd`))");
                // Bookkeeping table that holds the schema identity hash next to the entity tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                        + "identity_hash TEXT)");
                // The fixed key with INSERT OR REPLACE keeps exactly one row: running this again
                // overwrites the hash rather than adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                        + " VALUES(42, \"3df2760dc64b60376722e7c1ed3a6815\")");
            }

            // Drops the eight entity tables but leaves room_master_table in place; IF EXISTS keeps
            // a table that is already gone from raising an error.
            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `category`");
                _db.execSQL("DROP TABLE IF EXISTS `location`");
                _db.execSQL("DROP TABLE IF EXISTS `cache_info`");
                _db.execSQL("DROP TABLE IF EXISTS `complaint`");
                _db.execSQL("DROP TABLE IF EXISTS `specification`");
                _db.execSQL("DROP TABLE IF EXISTS `page`");
                _db.execSQL("DROP TABLE IF EXISTS `id_locations_entity`");
                _db.execSQL("DROP TABLE IF EXISTS `new_add`");
            }

            // Runs after createAllTables when the file is first created; forwards the event to
            // each registered callback in list order and does nothing when no callback list was
            // set.
            @Override
            protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                if (AppRoomDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((androidx.room.RoomDatabase.Callback) AppRoomDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            // Runs each time the database is opened, before any DAO query can reach it.
            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The open handle is stored and the invalidation tracker initialised before
                // callbacks run, so a callback that queries through this database finds both
                // ready.
                AppRoomDatabase_Impl.this.mDatabase = _db;
                AppRoomDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppRoomDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((androidx.room.RoomDatabase.Callback) AppRoomDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            // For each of the eight tables, builds the expected TableInfo and compares it with one
            // read from the live schema; the first mismatch throws IllegalStateException with both
            // descriptions, so tables after it are not checked.
            @Override
            protected void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Capacity 9 equals the number of category columns put below.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCategory = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
                // Column arguments are name, declared type, NOT NULL flag and position in the
                // primary key; id gets position 1 and false because the CREATE TABLE gives it no
                // NOT NULL, while other columns get position 0.
                _columnsCategory.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1));
                _columnsCategory.put("parent_id", new androidx.room.util.TableInfo.Column("parent_id", "INTEGER", false, 0));
                _columnsCategory.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0));
                _columnsCategory.put("photo", new androidx.room.util.TableInfo.Column("photo", "TEXT", false, 0));
                _columnsCategory.put("image", new androidx.room.util.TableInfo.Column("image", "TEXT", false, 0));
                _columnsCategory.put("position", new androidx.room.util.TableInfo.Column("position", "INTEGER", false, 0));
                _columnsCategory.put("ad_count", new androidx.room.util.TableInfo.Column("ad_count", "INTEGER", false, 0));
                _columnsCategory.put("fb_event", new androidx.room.util.TableInfo.Column("fb_event", "TEXT", false, 0));
                // freePrice is the one category column declared NOT NULL, hence true here.
                _columnsCategory.put("freePrice", new androidx.room.util.TableInfo.Column("freePrice", "INTEGER", true, 0));
                // Empty foreign key and index sets, since none of the tables declares either.
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesCategory = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoCategory = new androidx.room.util.TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                // Reads the columns, keys and indices the existing file actually has for category.
                final androidx.room.util.TableInfo _existingCategory = androidx.room.util.TableInfo.read(_db, "category");
                // Any difference in a column's type, nullability or key position makes equals
                // false and aborts the open.
                if (!_infoCategory.equals(_existingCategory)) {
                    throw new IllegalStateException("Migration didn't properly handle category(com.telvovik.ipivi.data.local.database.entity.CategoryEntity).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
                // location expects NOT NULL on all five columns, matching its CREATE TABLE; a file
                // where any of them is nullable fails here.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsLocation = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
                _columnsLocation.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
                _columnsLocation.put("parent_id", new androidx.room.util.TableInfo.Column("parent_id", "INTEGER", true, 0));
                _columnsLocation.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0));
                _columnsLocation.put("position", new androidx.room.util.TableInfo.Column("position", "INTEGER", true, 0));
                _columnsLocation.put("sort", new androidx.room.util.TableInfo.Column("sort", "INTEGER", true, 0));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesLocation = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoLocation = new androidx.room.util.TableInfo("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
                final androidx.room.util.TableInfo _existingLocation = androidx.room.util.TableInfo.read(_db, "location");
                if (!_infoLocation.equals(_existingLocation)) {
                    throw new IllegalStateException("Migration didn't properly handle location(com.telvovik.ipivi.data.local.database.entity.LocationEntity).\n"
                            + " Expected:\n" + _infoLocation + "\n"
                            + " Found:\n" + _existingLocation);
                }
                // In cache_info the TEXT name column is the key, so name gets key position 1 and
                // every other column 0.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCacheInfo = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
                _columnsCacheInfo.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 1));
                _columnsCacheInfo.put("date_time", new androidx.room.util.TableInfo.Column("date_time", "TEXT", true, 0));
                _columnsCacheInfo.put("lang", new androidx.room.util.TableInfo.Column("lang", "TEXT", true, 0));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCacheInfo = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesCacheInfo = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoCacheInfo = new androidx.room.util.TableInfo("cache_info", _columnsCacheInfo, _foreignKeysCacheInfo, _indicesCacheInfo);
                final androidx.room.util.TableInfo _existingCacheInfo = androidx.room.util.TableInfo.read(_db, "cache_info");
                if (!_infoCacheInfo.equals(_existingCacheInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle cache_info(com.telvovik.ipivi.data.local.database.entity.CacheInfoEntity).\n"
                            + " Expected:\n" + _infoCacheInfo + "\n"
                            + " Found:\n" + _existingCacheInfo);
                }
                // complaint expects all three columns nullable, id at key position 1.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsComplaint = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
                _columnsComplaint.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1));
                _columnsComplaint.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0));
                _columnsComplaint.put("language", new androidx.room.util.TableInfo.Column("language", "TEXT", false, 0));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysComplaint = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesComplaint = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoComplaint = new androidx.room.util.TableInfo("complaint", _columnsComplaint, _foreignKeysComplaint, _indicesComplaint);
                final androidx.room.util.TableInfo _existingComplaint = androidx.room.util.TableInfo.read(_db, "complaint");
                if (!_infoComplaint.equals(_existingComplaint)) {
                    throw new IllegalStateException("Migration didn't properly handle complaint(com.telvovik.ipivi.data.local.database.entity.ComplaintEntity).\n"
                            + " Expected:\n" + _infoComplaint + "\n"
                            + " Found:\n" + _existingComplaint);
                }
                // specification expects all nine columns NOT NULL, with the AUTOINCREMENT id as
                // key position 1.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSpecification = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
                _columnsSpecification.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSpecification.put("server_id", new androidx.room.util.TableInfo.Column("server_id", "INTEGER", true, 0));
                _columnsSpecification.put("parent_id", new androidx.room.util.TableInfo.Column("parent_id", "INTEGER", true, 0));
                _columnsSpecification.put("category_id", new androidx.room.util.TableInfo.Column("category_id", "INTEGER", true, 0));
                _columnsSpecification.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0));
                _columnsSpecification.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", true, 0));
                _columnsSpecification.put("required", new androidx.room.util.TableInfo.Column("required", "INTEGER", true, 0));
                _columnsSpecification.put("has_children", new androidx.room.util.TableInfo.Column("has_children", "INTEGER", true, 0));
                _columnsSpecification.put("level", new androidx.room.util.TableInfo.Column("level", "INTEGER", true, 0));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSpecification = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesSpecification = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoSpecification = new androidx.room.util.TableInfo("specification", _columnsSpecification, _foreignKeysSpecification, _indicesSpecification);
                final androidx.room.util.TableInfo _existingSpecification = androidx.room.util.TableInfo.read(_db, "specification");
                if (!_infoSpecification.equals(_existingSpecification)) {
                    throw new IllegalStateException("Migration didn't properly handle specification(com.telvovik.ipivi.data.local.database.entity.SpecificationEntity).\n"
                            + " Expected:\n" + _infoSpecification + "\n"
                            + " Found:\n" + _existingSpecification);
                }
                // page expects three NOT NULL columns with id as the key.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPage = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
                _columnsPage.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
                _columnsPage.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0));
                _columnsPage.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 0));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPage = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesPage = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoPage = new androidx.room.util.TableInfo("page", _columnsPage, _foreignKeysPage, _indicesPage);
                final androidx.room.util.TableInfo _existingPage = androidx.room.util.TableInfo.read(_db, "page");
                if (!_infoPage.equals(_existingPage)) {
                    throw new IllegalStateException("Migration didn't properly handle page(com.telvovik.ipivi.data.local.database.entity.PageEntity).\n"
                            + " Expected:\n" + _infoPage + "\n"
                            + " Found:\n" + _existingPage);
                }
                // Capacity 2 for the two columns of id_locations_entity.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsIdLocations = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
                _columnsIdLocations.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
                _columnsIdLocations.put("id_location", new androidx.room.util.TableInfo.Column("id_location", "INTEGER", true, 0));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysIdLocations = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesIdLocations = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoIdLocations = new androidx.room.util.TableInfo("id_locations_entity", _columnsIdLocations, _foreignKeysIdLocations, _indicesIdLocations);
                final androidx.room.util.TableInfo _existingIdLocations = androidx.room.util.TableInfo.read(_db, "id_locations_entity");
                if (!_infoIdLocations.equals(_existingIdLocations)) {
                    throw new IllegalStateException("Migration didn't properly handle id_locations_entity(com.telvovik.ipivi.data.local.database.entity.SelectedIdLocationsEntity).\n"
                            + " Expected:\n" + _infoIdLocations + "\n"
                            + " Found:\n" + _existingIdLocations);
                }
                // Capacity 25 equals the number of new_add columns checked below; idNewAd is key
                // position 1.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsNewAdd = new HashMap<String, androidx.room.util.TableInfo.Column>(25);
                _columnsNewAdd.put("idNewAd", new androidx.room.util.TableInfo.Column("idNewAd", "INTEGER", true, 1));
                _columnsNewAdd.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0));
                _columnsNewAdd.put("phone", new androidx.room.util.TableInfo.Column("phone", "TEXT", true, 0));
                _columnsNewAdd.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", true, 0));
                _columnsNewAdd.put("price", new androidx.room.util.TableInfo.Column("price", "TEXT", true, 0));
                _columnsNewAdd.put("vin", new androidx.room.util.TableInfo.Column("vin", "TEXT", true, 0));
                _columnsNewAdd.put("vinVerified", new androidx.room.util.TableInfo.Column("vinVerified", "INTEGER", true, 0));
                _columnsNewAdd.put("address", new androidx.room.util.TableInfo.Column("address", "TEXT", true, 0));
                _columnsNewAdd.put("lat", new androidx.room.util.TableInfo.Column("lat", "REAL", true, 0));
                _columnsNewAdd.put("lon", new androidx.room.util.TableInfo.Column("lon", "REAL", true, 0));
                _columnsNewAdd.put("photos", new androidx.room.util.TableInfo.Column("photos", "TEXT", true, 0));
                _columnsNewAdd.put("specification", new androidx.room.util.TableInfo.Column("specification", "TEXT", true, 0));
                _columnsNewAdd.put("confirmRights", new androidx.room.util.TableInfo.Column("confirmRights", "INTEGER", true, 0));
                _columnsNewAdd.put("client_form_completed", new androidx.room.util.TableInfo.Column("client_form_completed", "INTEGER", true, 0));
                _columnsNewAdd.put("contact", new androidx.room.util.TableInfo.Column("contact", "TEXT", true, 0));
                _columnsNewAdd.put("onSwapixPublish", new androidx.room.util.TableInfo.Column("onSwapixPublish", "INTEGER", true, 0));
                // id through adCount are expected nullable (false), matching the columns declared
                // without NOT NULL in new_add.
                _columnsNewAdd.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 0));
                _columnsNewAdd.put("parentId", new androidx.room.util.TableInfo.Column("parentId", "INTEGER", false, 0));
                _columnsNewAdd.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0));
                _columnsNewAdd.put("photo", new androidx.room.util.TableInfo.Column("photo", "TEXT", false, 0));
                _columnsNewAdd.put("image", new androidx.room.util.TableInfo.Column("image", "TEXT", false, 0));
                _columnsNewAdd.put("position", new androidx.room.util.TableInfo.Column("position", "INTEGER", false, 0));
                _columnsNewAdd.put("adCount", new androidx.room.util.TableInfo.Column("adCount", "INTEGER", false, 0));
                // fbEvent is expected NOT NULL here although category's fb_event is nullable; each
                // check must match its own table's CREATE TABLE exactly.
                _columnsNewAdd.put("fbEvent", new androidx.room.util.TableInfo.Column("fbEvent", "TEXT", true, 0));
                _columnsNewAdd.put("freePrice", new androidx.room.util.TableInfo.Column("freePrice", "INTEGER", true, 0));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysNewAdd = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesNewAdd = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoNewAdd = new androidx.room.util.TableInfo("new_add", _columnsNewAdd, _foreignKeysNewAdd, _indicesNewAdd);
                final androidx.room.util.TableInfo _existingNewAdd = androidx.room.util.TableInfo.read(_db, "new_add");
                if (!_infoNewAdd.equals(_existingNewAdd)) {
                    throw new IllegalStateException("Migration didn't properly handle new_add(com.telvovik.ipivi.data.local.database.entity.NewAdEntity).\n"
                            + " Expected:\n" + _infoNewAdd + "\n"
                            + " Found:\n" + _existingNewAdd);
                }
            }
        }, "3df2760dc64b60376722e7c1ed3a6815", "90b383d6c3f2ad5412ff5ddabb25ca11");
        // Copies the context and database name from the Room configuration so the helper opens the
        // same file.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        // Installing the RoomOpenHelper as callback is what routes SQLite's create, upgrade and
        // open events into the delegate.
        _sqliteConfigBuilder.callback(_openHelper);
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        // The factory supplied in the configuration decides which helper implementation is built.
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Tracks the same eight table names the schema creates, so observers of these tables are
     * notified of writes made through Room; room_master_table is not tracked.
     */
    @Override
    protected androidx.room.InvalidationTracker createInvalidationTracker() {
        return new androidx.room.InvalidationTracker(this, "category", "location", "cache_info", "complaint", "specification", "page", "id_locations_entity", "new_add");
    }

    /**
     * Deletes every row of the eight tables while keeping the tables themselves.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the deletes, checkpoint and VACUUM all
        // block.
        super.assertNotMainThread();
        // The writable handle is also needed after the transaction, for the checkpoint and VACUUM.
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // One transaction makes the eight deletes all-or-nothing: a failure midway rolls back
            // the tables already emptied.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `category`");
            _db.execSQL("DELETE FROM `location`");
            _db.execSQL("DELETE FROM `cache_info`");
            _db.execSQL("DELETE FROM `complaint`");
            _db.execSQL("DELETE FROM `specification`");
            _db.execSQL("DELETE FROM `page`");
            _db.execSQL("DELETE FROM `id_locations_entity`");
            _db.execSQL("DELETE FROM `new_add`");
            // Reached only if every delete succeeded; skipping it lets endTransaction roll back
            // instead of commit.
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete threw, so the transaction is always closed before the
            // exception propagates.
            super.endTransaction();
            // A FULL checkpoint copies write-ahead log contents into the main file; the returned
            // cursor is closed at once since only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when an enclosing
            // transaction is still open, for example when this call was nested in another one.
            if (!_db.inTransaction()) {
                // Rebuilds the file, reclaiming pages freed by the deletes.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Returns the shared CacheInfoDao, built as a CacheInfoDaoImpl on first call.
     */
    @Override
    public CacheInfoDao getSpecificationDao() {
        // Fast path with no lock once the instance exists, which covers every call after the
        // first.
        if (specificationDao1 != null) {
            return specificationDao1;
        } else {
            // Locks on this database, shared with the other getters, so creation of any DAO is
            // serialised.
            synchronized (this) {
                // Re-checks inside the lock: if two threads both saw null, only the first
                // constructs and the second returns that same instance.
                if(specificationDao1 == null) {
                    specificationDao1 = new CacheInfoDaoImpl(this);
                }
                return specificationDao1;
            }
        }
    }

    /**
     * Returns the shared CategoryDao, built as a CategoryDaoImpl on first call with the same
     * double-checked locking.
     */
    @Override
    public CategoryDao getCategoryDao() {
        if (categoryDao != null) {
            return categoryDao;
        } else {
            synchronized (this) {
                if(categoryDao == null) {
                    categoryDao = new CategoryDaoImpl(this);
                }
                return categoryDao;
            }
        }
    }

    /**
     * Returns the shared ComplaintDao, built as a ComplaintDaoImpl on first call.
     */
    @Override
    public ComplaintDao getSearchHistoryDao() {
        if (searchHistoryDao != null) {
            return searchHistoryDao;
        } else {
            synchronized (this) {
                if(searchHistoryDao == null) {
                    searchHistoryDao = new ComplaintDaoImpl(this);
                }
                return searchHistoryDao;
            }
        }
    }

    /**
     * Returns the shared RecordDao, built as a LocationDaoImpl on first call.
     */
    @Override
    public RecordDao getIdLocationsDao() {
        if (idLocationsDao != null) {
            return idLocationsDao;
        } else {
            synchronized (this) {
                if(idLocationsDao == null) {
                    idLocationsDao = new LocationDaoImpl(this);
                }
                return idLocationsDao;
            }
        }
    }

    /**
     * Returns the shared PageDao, built as a PageDaoImpl on first call.
     */
    @Override
    public PageDao getLocationDao() {
        if (locationDao != null) {
            return locationDao;
        } else {
            synchronized (this) {
                if(locationDao == null) {
                    locationDao = new PageDaoImpl(this);
                }
                return locationDao;
            }
        }
    }

    /**
     * Returns the shared NewAdSummaryDao, built as an IdLocationDaoImpl on first call.
     */
    @Override
    public NewAdSummaryDao getNewAddDao() {
        if (pageDao1 != null) {
            return pageDao1;
        } else {
            synchronized (this) {
                if(pageDao1 == null) {
                    pageDao1 = new IdLocationDaoImpl(this);
                }
                return pageDao1;
            }
        }
    }

    /**
     * Returns the shared SpecificationDao, built as a SpecificationDaoImpl on first call.
     */
    @Override
    public SpecificationDao getAdDao() {
        if (adDao1 != null) {
            return adDao1;
        } else {
            synchronized (this) {
                if(adDao1 == null) {
                    adDao1 = new SpecificationDaoImpl(this);
                }
                return adDao1;
            }
        }
    }

    /**
     * Returns the shared AdDao, built as a NewAdDaoImpl on first call; like the other getters, it
     * returns the same object on every later call.
     */
    @Override
    public AdDao getProfileDao() {
        if (profileDao != null) {
            return profileDao;
        } else {
            synchronized (this) {
                if(profileDao == null) {
                    profileDao = new NewAdDaoImpl(this);
                }
                return profileDao;
            }
        }
    }
}
