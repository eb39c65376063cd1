/*
 * Implements DevicesDatabase on SQLite through Room's open helper. createOpenHelper builds the
 * callback Room runs when the file opens. On a fresh install it creates all three tables;
 * otherwise it chains the six auto migrations up to version 7. It then switches on foreign keys
 * and compares the live schema with what the entities expect, refusing to open on any difference.
 * The class also registers the tables for change tracking, empties them on request and creates
 * each DAO once, on first use.
 */
package ca.evratec.wlednativeandroid.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DevicesDatabase_Impl extends DevicesDatabase {
  // volatile, so a DAO created by one thread is seen fully built by every other thread that reads
  // the field.
  private volatile DeviceDao _deviceDao;

  private volatile VersionDao _versionDao;

  private volatile AssetDao _assetDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 7 is the schema version. Room compares it with the version stored in the file to choose
    // between creating tables and migrating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column order, types, NOT NULL and defaults here must match both the Device entity and
        // the checks in onValidateSchema. Booleans are stored as INTEGER, and branch is stored as
        // TEXT through Converters.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`address` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL DEFAULT '__unknown__', `isCustomName` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `macAddress` TEXT NOT NULL DEFAULT '__unknown__', `brightness` INTEGER NOT NULL, `color` INTEGER NOT NULL, `isPoweredOn` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `isRefreshing` INTEGER NOT NULL, `isSyncing` INTEGER NOT NULL DEFAULT false, `networkBssid` TEXT NOT NULL DEFAULT '__unknown__', `networkRssi` INTEGER NOT NULL DEFAULT __unknown__, `networkSignal` INTEGER NOT NULL DEFAULT 0, `networkChannel` INTEGER NOT NULL DEFAULT 0, `isEthernet` INTEGER NOT NULL DEFAULT 0, `platformName` TEXT NOT NULL DEFAULT '__unknown__', `version` TEXT NOT NULL DEFAULT '__unknown__', `newUpdateVersionTagAvailable` TEXT NOT NULL DEFAULT '', `skipUpdateTag` TEXT NOT NULL DEFAULT '', `branch` TEXT NOT NULL DEFAULT 'UNKNOWN', `brand` TEXT NOT NULL DEFAULT '__unknown__', `productName` TEXT NOT NULL DEFAULT '__unknown__', `release` TEXT NOT NULL DEFAULT '__unknown__', `batteryPercentage` REAL NOT NULL DEFAULT 0.0, `hasBattery` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`address`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Version` (`tagName` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `isPrerelease` INTEGER NOT NULL, `publishedDate` TEXT NOT NULL, `htmlUrl` TEXT NOT NULL, PRIMARY KEY(`tagName`))");
        // Assets cascade away with their Version row. NO ACTION on update makes changing a
        // referenced tagName fail once foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Asset` (`versionTagName` TEXT NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `downloadUrl` TEXT NOT NULL, `assetId` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`versionTagName`, `name`), FOREIGN KEY(`versionTagName`) REFERENCES `Version`(`tagName`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The index name must equal the one onValidateSchema expects.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Asset_versionTagName` ON `Asset` (`versionTagName`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same string that is passed to RoomOpenHelper below, so a later open can tell
        // whether the file was created for this schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a1f3c9e2b7d4e8a0c5f1b3d9e7a2c4f')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Room calls this only when it rebuilds the file instead of migrating; registered
        // callbacks then receive onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `Device`");
        db.execSQL("DROP TABLE IF EXISTS `Version`");
        db.execSQL("DROP TABLE IF EXISTS `Asset`");
        // The builder in AppContainer adds no callbacks, so these loops call nothing.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        // SQLite leaves foreign keys off on each new connection. Without this, the Asset cascade
        // and the tagName check would not apply.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Starts change tracking on this connection, which the Flow queries in DeviceDao rely on
        // to emit again after writes.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops the triggers of full-text tables before migrating. None of the three entities is a
        // full-text table, so nothing is dropped.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Rebuilds the Device table the entity expects; 27 is its column count, one per field of
        // Device.
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(27);
        // The arguments are the column name, the type affinity, NOT NULL, the position in the
        // primary key (1 for the first key column, 0 for none) and the default as SQL text.
        _columnsDevice.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Defaults compare as written, quotes included, so '__unknown__' here must match the
        // DEFAULT in the table as created or migrated.
        _columnsDevice.put("type", new TableInfo.Column("type", "TEXT", true, 0, "'__unknown__'", TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("isCustomName", new TableInfo.Column("isCustomName", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 0, "'__unknown__'", TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("brightness", new TableInfo.Column("brightness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("isPoweredOn", new TableInfo.Column("isPoweredOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("isRefreshing", new TableInfo.Column("isRefreshing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("isSyncing", new TableInfo.Column("isSyncing", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("networkBssid", new TableInfo.Column("networkBssid", "TEXT", true, 0, "'__unknown__'", TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("networkRssi", new TableInfo.Column("networkRssi", "INTEGER", true, 0, "__unknown__", TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("networkSignal", new TableInfo.Column("networkSignal", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("networkChannel", new TableInfo.Column("networkChannel", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("isEthernet", new TableInfo.Column("isEthernet", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("platformName", new TableInfo.Column("platformName", "TEXT", true, 0, "'__unknown__'", TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("version", new TableInfo.Column("version", "TEXT", true, 0, "'__unknown__'", TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("newUpdateVersionTagAvailable", new TableInfo.Column("newUpdateVersionTagAvailable", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("skipUpdateTag", new TableInfo.Column("skipUpdateTag", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("branch", new TableInfo.Column("branch", "TEXT", true, 0, "'UNKNOWN'", TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, "'__unknown__'", TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("productName", new TableInfo.Column("productName", "TEXT", true, 0, "'__unknown__'", TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("release", new TableInfo.Column("release", "TEXT", true, 0, "'__unknown__'", TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("batteryPercentage", new TableInfo.Column("batteryPercentage", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("hasBattery", new TableInfo.Column("hasBattery", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevice = new TableInfo("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        // Reads the table as it exists in the file. equals compares columns, foreign keys and
        // indices, and the first table that differs ends the check.
        final TableInfo _existingDevice = TableInfo.read(db, "Device");
        if (!_infoDevice.equals(_existingDevice)) {
          // RoomOpenHelper turns a false result into an exception carrying this message, so a
          // mismatched file stops the database from opening.
          return new RoomOpenHelper.ValidationResult(false, "Device(ca.evratec.wlednativeandroid.model.Device).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        // Six columns, one per Version field, with tagName alone as the key.
        final HashMap<String, TableInfo.Column> _columnsVersion = new HashMap<String, TableInfo.Column>(6);
        _columnsVersion.put("tagName", new TableInfo.Column("tagName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("isPrerelease", new TableInfo.Column("isPrerelease", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("publishedDate", new TableInfo.Column("publishedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("htmlUrl", new TableInfo.Column("htmlUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVersion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVersion = new TableInfo("Version", _columnsVersion, _foreignKeysVersion, _indicesVersion);
        final TableInfo _existingVersion = TableInfo.read(db, "Version");
        if (!_infoVersion.equals(_existingVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "Version(ca.evratec.wlednativeandroid.model.Version).\n"
                  + " Expected:\n" + _infoVersion + "\n"
                  + " Found:\n" + _existingVersion);
        }
        final HashMap<String, TableInfo.Column> _columnsAsset = new HashMap<String, TableInfo.Column>(5);
        _columnsAsset.put("versionTagName", new TableInfo.Column("versionTagName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Key positions 1 and 2 make the composite key versionTagName first, then name, as in the
        // CREATE TABLE above.
        _columnsAsset.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("assetId", new TableInfo.Column("assetId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAsset = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the parent table, the delete and update actions, then the child and
        // parent columns. All of them must match the FOREIGN KEY clause in createAllTables.
        _foreignKeysAsset.add(new TableInfo.ForeignKey("Version", "CASCADE", "NO ACTION", Arrays.asList("versionTagName"), Arrays.asList("tagName")));
        final HashSet<TableInfo.Index> _indicesAsset = new HashSet<TableInfo.Index>(1);
        // Not unique and ascending, matching the CREATE INDEX above.
        _indicesAsset.add(new TableInfo.Index("index_Asset_versionTagName", false, Arrays.asList("versionTagName"), Arrays.asList("ASC")));
        final TableInfo _infoAsset = new TableInfo("Asset", _columnsAsset, _foreignKeysAsset, _indicesAsset);
        final TableInfo _existingAsset = TableInfo.read(db, "Asset");
        if (!_infoAsset.equals(_existingAsset)) {
          return new RoomOpenHelper.ValidationResult(false, "Asset(ca.evratec.wlednativeandroid.model.Asset).\n"
                  + " Expected:\n" + _infoAsset + "\n"
                  + " Found:\n" + _existingAsset);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6a1f3c9e2b7d4e8a0c5f1b3d9e7a2c4f", "b0e9d8c7a6f5e4d3c2b1a09f8e7d6c5b");
    // Opens the file named in the builder, devices_database from AppContainer, with the callback
    // above. It goes through whatever helper factory the configuration holds.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no full-text shadow tables or views. The tracker
    // watches the three tables, so queries over them run again after writes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Device","Version","Asset");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign key checks wait until commit, so the order of the three deletes does not matter as
      // long as all of them run.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Device`");
      _db.execSQL("DELETE FROM `Version`");
      _db.execSQL("DELETE FROM `Asset`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the changes into the main file before VACUUM shrinks it.
      // VACUUM cannot run inside a transaction, so when this call sits in an outer transaction the
      // file is left as it is.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converters it needs; for AssetDao the list is empty.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VersionDao.class, VersionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AssetDao.class, AssetDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because none of the six AutoMigration entries names a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // One migration per step, which Room chains: a version-4 file runs 4 to 5, 5 to 6 and 6 to 7,
    // in that order.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new DevicesDatabase_AutoMigration_1_2_Impl());
    _autoMigrations.add(new DevicesDatabase_AutoMigration_2_3_Impl());
    _autoMigrations.add(new DevicesDatabase_AutoMigration_3_4_Impl());
    _autoMigrations.add(new DevicesDatabase_AutoMigration_4_5_Impl());
    _autoMigrations.add(new DevicesDatabase_AutoMigration_5_6_Impl());
    _autoMigrations.add(new DevicesDatabase_AutoMigration_6_7_Impl());
    return _autoMigrations;
  }

  @Override
  public DeviceDao deviceDao() {
    // Once the DAO exists, this fast path skips locking. The second check inside the lock keeps
    // two first callers from building two DAOs.
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  @Override
  public VersionDao versionDao() {
    // Same double-checked creation as deviceDao.
    if (_versionDao != null) {
      return _versionDao;
    } else {
      synchronized(this) {
        if(_versionDao == null) {
          _versionDao = new VersionDao_Impl(this);
        }
        return _versionDao;
      }
    }
  }

  @Override
  public AssetDao assetDao() {
    // Same pattern again, for the Asset table.
    if (_assetDao != null) {
      return _assetDao;
    } else {
      synchronized(this) {
        if(_assetDao == null) {
          _assetDao = new AssetDao_Impl(this);
        }
        return _assetDao;
      }
    }
  }
}
