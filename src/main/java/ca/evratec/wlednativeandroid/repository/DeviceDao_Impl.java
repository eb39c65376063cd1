/*
 * Stores and reads Device rows in a SQLite table through the Room library, implementing DeviceDao.
 * The constructor prepares three entity adapters (insert-or-replace, delete by address, full-row
 * update by address) and three reusable statements (bulk delete, targeted brightness update,
 * targeted power update); each write method runs one of them inside its own transaction via
 * CoroutinesRoom.execute. Reads come in three forms: one-shot suspending lookups, blocking calls
 * for a count and the full list, and Flows that re-run their query whenever the Device table
 * changes. Row-returning reads turn cursor rows into Device objects column by column. Booleans are
 * stored as 0/1 integers, and the branch is stored as text through one shared Converters instance.
 */
package ca.evratec.wlednativeandroid.repository;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import ca.evratec.wlednativeandroid.model.Branch;
import ca.evratec.wlednativeandroid.model.Device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Warnings for unchecked and deprecated API use are silenced for the whole class. Each DAO method
 * pairs a fixed SQL string with code that binds parameters by 1-based position and reads columns
 * by name. Any column added to Device must therefore be added to the insert and update SQL, to
 * both bind methods, to every column lookup and to every Device constructor call below, in the
 * same order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl implements DeviceDao {
  // Single Converters instance used for the branch column in both directions. fromBranch turns a
  // Branch into the string bound at index 22 by both write adapters, and toBranch turns the stored
  // string back into a Branch in every mapping path below.
  private final Converters __converters = new Converters();

  // Database that every statement, transaction and query in this class runs against. It also
  // tracks table changes, and those changes drive the Flow-returning methods.
  private final RoomDatabase __db;

  // Adapter behind insert(Device). It writes all 27 columns with INSERT OR REPLACE.
  private final EntityInsertionAdapter<Device> __insertionAdapterOfDevice;

  // Adapter behind delete(Device). It binds only the entity's address, so the other fields of the
  // Device passed in have no effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<Device> __deletionAdapterOfDevice;

  // Adapter behind update(Device). It rewrites every column of the row whose address equals the
  // entity's address.
  private final EntityDeletionOrUpdateAdapter<Device> __updateAdapterOfDevice;

  // Reusable statement for deleteAll. A SharedSQLiteStatement hands out a compiled statement on
  // acquire and expects it back through release, so each use below pairs acquire with release in a
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement for updateBrightness. It is rebound with new values on every call before it
  // runs.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBrightness;

  // Reusable statement for updateIsPoweredOn. It is bound and released the same way as the
  // brightness statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsPoweredOn;

  // Builds every adapter and shared statement up front from the given database. Here each object
  // only supplies its SQL through createQuery and its binding logic; the library compiles the
  // statement when it is first acquired.
  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDevice = new EntityInsertionAdapter<Device>(__db) {
      @Override
      protected String createQuery() {
        // The column list and the 27 placeholders must stay in the same order as the bind indexes
        // below: position 1 is address and position 27 is hasBattery. OR REPLACE means that when
        // the new row conflicts with an existing row on a unique or primary key constraint, the
        // old row is removed and the new one is written. Inserting a device that is already stored
        // therefore overwrites all of its fields instead of failing.
        return "INSERT OR REPLACE INTO `Device` (`address`,`name`,`type`,`isCustomName`,`isHidden`,`macAddress`,`brightness`,`color`,`isPoweredOn`,`isOnline`,`isRefreshing`,`isSyncing`,`networkBssid`,`networkRssi`,`networkSignal`,`networkChannel`,`isEthernet`,`platformName`,`version`,`newUpdateVersionTagAvailable`,`skipUpdateTag`,`branch`,`brand`,`productName`,`release`,`batteryPercentage`,`hasBattery`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Device entity) {
        statement.bindString(1, entity.getAddress());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getType());
        final int _tmp;
        // This 0/1 encoding is what the reads reverse with != 0, and what countHiddenDevices
        // relies on when it matches isHidden = 1.
        _tmp = entity.isCustomName() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isHidden() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        statement.bindString(6, entity.getMacAddress());
        // Brightness and color are written as SQLite integers with bindLong. An int widens to long
        // without loss, and the reads get the values back with getInt.
        statement.bindLong(7, entity.getBrightness());
        statement.bindLong(8, entity.getColor());
        final int _tmp_2;
        _tmp_2 = entity.isPoweredOn() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isOnline() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.isRefreshing() ? 1 : 0;
        statement.bindLong(11, _tmp_4);
        final int _tmp_5;
        _tmp_5 = entity.isSyncing() ? 1 : 0;
        statement.bindLong(12, _tmp_5);
        statement.bindString(13, entity.getNetworkBssid());
        statement.bindLong(14, entity.getNetworkRssi());
        statement.bindLong(15, entity.getNetworkSignal());
        statement.bindLong(16, entity.getNetworkChannel());
        final int _tmp_6;
        _tmp_6 = entity.isEthernet() ? 1 : 0;
        statement.bindLong(17, _tmp_6);
        statement.bindString(18, entity.getPlatformName());
        statement.bindString(19, entity.getVersion());
        statement.bindString(20, entity.getNewUpdateVersionTagAvailable());
        statement.bindString(21, entity.getSkipUpdateTag());
        // Branch is not a SQLite type, so it is stored as the string the shared converter
        // produces. The reads undo this with toBranch.
        final String _tmp_7 = __converters.fromBranch(entity.getBranch());
        statement.bindString(22, _tmp_7);
        statement.bindString(23, entity.getBrand());
        statement.bindString(24, entity.getProductName());
        statement.bindString(25, entity.getRelease());
        // Battery percentage is stored as a REAL, so a fractional value such as 87.5 keeps its
        // decimals and is read back with getDouble.
        statement.bindDouble(26, entity.getBatteryPercentage());
        final int _tmp_8;
        _tmp_8 = entity.getHasBattery() ? 1 : 0;
        statement.bindLong(27, _tmp_8);
      }
    };
    this.__deletionAdapterOfDevice = new EntityDeletionOrUpdateAdapter<Device>(__db) {
      @Override
      protected String createQuery() {
        // Removes the rows whose address equals the entity's. If none match, nothing changes and
        // no error is raised.
        return "DELETE FROM `Device` WHERE `address` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Device entity) {
        // Only the key is bound, because the statement has a single placeholder.
        statement.bindString(1, entity.getAddress());
      }
    };
    this.__updateAdapterOfDevice = new EntityDeletionOrUpdateAdapter<Device>(__db) {
      @Override
      protected String createQuery() {
        // There are 27 SET placeholders followed by the WHERE key at position 28. OR ABORT makes a
        // constraint violation throw and undo this statement instead of replacing rows. Both
        // address placeholders are filled from the same entity, so this statement cannot move a
        // row to a new address. A Device whose address is not stored updates nothing and is not
        // inserted.
        return "UPDATE OR ABORT `Device` SET `address` = ?,`name` = ?,`type` = ?,`isCustomName` = ?,`isHidden` = ?,`macAddress` = ?,`brightness` = ?,`color` = ?,`isPoweredOn` = ?,`isOnline` = ?,`isRefreshing` = ?,`isSyncing` = ?,`networkBssid` = ?,`networkRssi` = ?,`networkSignal` = ?,`networkChannel` = ?,`isEthernet` = ?,`platformName` = ?,`version` = ?,`newUpdateVersionTagAvailable` = ?,`skipUpdateTag` = ?,`branch` = ?,`brand` = ?,`productName` = ?,`release` = ?,`batteryPercentage` = ?,`hasBattery` = ? WHERE `address` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Device entity) {
        // Indexes 1 to 27 mirror the insertion binding exactly, so the two bind methods must be
        // changed together.
        statement.bindString(1, entity.getAddress());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getType());
        final int _tmp;
        _tmp = entity.isCustomName() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isHidden() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        statement.bindString(6, entity.getMacAddress());
        statement.bindLong(7, entity.getBrightness());
        statement.bindLong(8, entity.getColor());
        final int _tmp_2;
        _tmp_2 = entity.isPoweredOn() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isOnline() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.isRefreshing() ? 1 : 0;
        statement.bindLong(11, _tmp_4);
        final int _tmp_5;
        _tmp_5 = entity.isSyncing() ? 1 : 0;
        statement.bindLong(12, _tmp_5);
        statement.bindString(13, entity.getNetworkBssid());
        statement.bindLong(14, entity.getNetworkRssi());
        statement.bindLong(15, entity.getNetworkSignal());
        statement.bindLong(16, entity.getNetworkChannel());
        final int _tmp_6;
        _tmp_6 = entity.isEthernet() ? 1 : 0;
        statement.bindLong(17, _tmp_6);
        statement.bindString(18, entity.getPlatformName());
        statement.bindString(19, entity.getVersion());
        statement.bindString(20, entity.getNewUpdateVersionTagAvailable());
        statement.bindString(21, entity.getSkipUpdateTag());
        final String _tmp_7 = __converters.fromBranch(entity.getBranch());
        statement.bindString(22, _tmp_7);
        statement.bindString(23, entity.getBrand());
        statement.bindString(24, entity.getProductName());
        statement.bindString(25, entity.getRelease());
        statement.bindDouble(26, entity.getBatteryPercentage());
        final int _tmp_8;
        _tmp_8 = entity.getHasBattery() ? 1 : 0;
        statement.bindLong(27, _tmp_8);
        // Position 28 is the WHERE key, the same address value bound at position 1.
        statement.bindString(28, entity.getAddress());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the table. SQLite matches table names without regard to case, so
        // device and Device name the same table here and in the queries below.
        final String _query = "DELETE FROM device";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBrightness = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches a row only when the MAC address is exactly equal and the names agree ignoring
        // case; a stored name Kitchen Lamp, for example, matches kitchen lamp. SQLite's built-in
        // LOWER folds only ASCII letters. The update can change several rows that share MAC and
        // name, or none, and it sets only brightness.
        final String _query = "UPDATE device SET brightness = ? WHERE macAddress = ? AND LOWER(name) = LOWER(?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsPoweredOn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses the same matching rule as the brightness update. The new state is bound as 1 or 0,
        // which agrees with how the entity adapters write booleans.
        final String _query = "UPDATE device SET isPoweredOn = ? WHERE macAddress = ? AND LOWER(name) = LOWER(?)";
        return _query;
      }
    };
  }

  // Suspending insert. The inTransaction flag is true, so CoroutinesRoom.execute runs the callable
  // on the database's transaction dispatcher and resumes the caller with Unit through $completion.
  // The begin, mark-successful, end sequence makes the write atomic: if the adapter throws,
  // endTransaction runs without the success mark, SQLite rolls the change back, and the exception
  // reaches the caller.
  @Override
  public Object insert(final Device device, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDevice.insert(device);
          // Must come after the write and before endTransaction; without it, endTransaction rolls
          // the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Sits in finally so the transaction is closed even when the insert throws, which leaves
          // the connection free for later calls.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending delete of the row keyed by the device's address, run atomically like insert. The
  // adapter's handle call returns how many rows it removed, but that count is dropped, so deleting
  // an unknown device completes normally.
  @Override
  public Object delete(final Device device, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDevice.handle(device);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending full-row update keyed by address, made atomic the same way as insert. A device that
  // is not stored matches zero rows, and the method still completes normally.
  @Override
  public Object update(final Device device, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDevice.handle(device);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending delete of every device. The shared statement is acquired before the transaction
  // opens and released in the outer finally. It therefore returns to the shared slot whether the
  // delete commits, rolls back or throws.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed. That number is ignored, so
            // an empty table completes the same way as a full one.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspending update of the brightness column for rows matching a MAC address and a name, with
  // the name compared ignoring case. Parameters are bound before the transaction opens, in
  // placeholder order: brightness at 1, macAddress at 2, name at 3. Binding them in a different
  // order would compare the wrong values and typically update no row.
  @Override
  public Object updateBrightness(final String macAddress, final String name, final int brightness,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBrightness.acquire();
        int _argIndex = 1;
        // The int brightness is widened to long for the SET placeholder.
        _stmt.bindLong(_argIndex, brightness);
        _argIndex = 2;
        _stmt.bindString(_argIndex, macAddress);
        _argIndex = 3;
        // The name is bound exactly as given. The SQL applies LOWER to both sides, so the caller
        // does not need to normalise case.
        _stmt.bindString(_argIndex, name);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally so the next caller can reuse the compiled statement,
          // even after a failure.
          __preparedStmtOfUpdateBrightness.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspending power-state update with the same row matching, binding order and statement
  // lifecycle as updateBrightness.
  @Override
  public Object updateIsPoweredOn(final String macAddress, final String name,
      final boolean isPoweredOn, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsPoweredOn.acquire();
        int _argIndex = 1;
        // true becomes 1 and false becomes 0, matching the entity adapters' encoding, so later
        // reads see the value through != 0.
        final int _tmp = isPoweredOn ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, macAddress);
        _argIndex = 3;
        _stmt.bindString(_argIndex, name);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateIsPoweredOn.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspending lookup of one device by address. The query is taken from the pool and bound on the
  // caller's thread before suspension. inTransaction is false, so it runs as a plain read. Returns
  // the first matching row as a Device, or null when no row has that address.
  @Override
  public Object findDeviceByAddress(final String address,
      final Continuation<? super Device> $completion) {
    final String _sql = "SELECT * FROM device WHERE address = ?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. release hands it
    // back once the read finishes, and it must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, address);
    // The cancellation signal is handed to CoroutinesRoom.execute along with the callable, so the
    // execution is tied to the calling coroutine's cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Device>() {
      @Override
      public Device call() throws Exception {
        // Runs the read. maybeCopy is false, so rows are read from this cursor directly rather
        // than from an in-memory copy.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before any row is read. The OrThrow
          // variant throws IllegalArgumentException when a column is absent, so a missing column
          // fails here. The lenient mapper at the end of the class substitutes defaults instead.
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomName");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIsPoweredOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoweredOn");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfIsRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefreshing");
          final int _cursorIndexOfIsSyncing = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncing");
          final int _cursorIndexOfNetworkBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "networkBssid");
          final int _cursorIndexOfNetworkRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "networkRssi");
          final int _cursorIndexOfNetworkSignal = CursorUtil.getColumnIndexOrThrow(_cursor, "networkSignal");
          final int _cursorIndexOfNetworkChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "networkChannel");
          final int _cursorIndexOfIsEthernet = CursorUtil.getColumnIndexOrThrow(_cursor, "isEthernet");
          final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfNewUpdateVersionTagAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "newUpdateVersionTagAvailable");
          final int _cursorIndexOfSkipUpdateTag = CursorUtil.getColumnIndexOrThrow(_cursor, "skipUpdateTag");
          final int _cursorIndexOfBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "branch");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "release");
          final int _cursorIndexOfBatteryPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryPercentage");
          final int _cursorIndexOfHasBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBattery");
          final Device _result;
          // Only the first row is mapped; an empty result takes the else branch and yields null.
          if(_cursor.moveToFirst()) {
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final boolean _tmpIsCustomName;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCustomName);
            // Any nonzero stored integer reads as true, so a stored 2 would also give true; only 0
            // gives false.
            _tmpIsCustomName = _tmp != 0;
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final String _tmpMacAddress;
            _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            final int _tmpBrightness;
            _tmpBrightness = _cursor.getInt(_cursorIndexOfBrightness);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final boolean _tmpIsPoweredOn;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPoweredOn);
            _tmpIsPoweredOn = _tmp_2 != 0;
            final boolean _tmpIsOnline;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnline);
            _tmpIsOnline = _tmp_3 != 0;
            final boolean _tmpIsRefreshing;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRefreshing);
            _tmpIsRefreshing = _tmp_4 != 0;
            final boolean _tmpIsSyncing;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSyncing);
            _tmpIsSyncing = _tmp_5 != 0;
            final String _tmpNetworkBssid;
            _tmpNetworkBssid = _cursor.getString(_cursorIndexOfNetworkBssid);
            final int _tmpNetworkRssi;
            _tmpNetworkRssi = _cursor.getInt(_cursorIndexOfNetworkRssi);
            final int _tmpNetworkSignal;
            _tmpNetworkSignal = _cursor.getInt(_cursorIndexOfNetworkSignal);
            final int _tmpNetworkChannel;
            _tmpNetworkChannel = _cursor.getInt(_cursorIndexOfNetworkChannel);
            final boolean _tmpIsEthernet;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsEthernet);
            _tmpIsEthernet = _tmp_6 != 0;
            final String _tmpPlatformName;
            _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            final String _tmpNewUpdateVersionTagAvailable;
            _tmpNewUpdateVersionTagAvailable = _cursor.getString(_cursorIndexOfNewUpdateVersionTagAvailable);
            final String _tmpSkipUpdateTag;
            _tmpSkipUpdateTag = _cursor.getString(_cursorIndexOfSkipUpdateTag);
            final Branch _tmpBranch;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfBranch);
            // The stored string goes back through the same Converters instance that wrote it.
            _tmpBranch = __converters.toBranch(_tmp_7);
            final String _tmpBrand;
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            final String _tmpProductName;
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            final String _tmpRelease;
            _tmpRelease = _cursor.getString(_cursorIndexOfRelease);
            final double _tmpBatteryPercentage;
            // getDouble matches the bindDouble used on write.
            _tmpBatteryPercentage = _cursor.getDouble(_cursorIndexOfBatteryPercentage);
            final boolean _tmpHasBattery;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfHasBattery);
            _tmpHasBattery = _tmp_8 != 0;
            // Arguments follow the Device constructor's parameter order, which is also the column
            // order of the insert statement. Reordering that constructor means changing every such
            // call.
            _result = new Device(_tmpAddress,_tmpName,_tmpType,_tmpIsCustomName,_tmpIsHidden,_tmpMacAddress,_tmpBrightness,_tmpColor,_tmpIsPoweredOn,_tmpIsOnline,_tmpIsRefreshing,_tmpIsSyncing,_tmpNetworkBssid,_tmpNetworkRssi,_tmpNetworkSignal,_tmpNetworkChannel,_tmpIsEthernet,_tmpPlatformName,_tmpVersion,_tmpNewUpdateVersionTagAvailable,_tmpSkipUpdateTag,_tmpBranch,_tmpBrand,_tmpProductName,_tmpRelease,_tmpBatteryPercentage,_tmpHasBattery);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released in finally, so both happen whether
          // mapping succeeds or a column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow that emits the device with the given address, or null when none is stored, and
  // emits again whenever the device table is invalidated by a write. The query object is bound
  // once and reused for every re-run. It is therefore released only when the callable is
  // finalized, not after each read.
  @Override
  public Flow<Device> findLiveDeviceByAddress(final String address) {
    final String _sql = "SELECT * FROM device WHERE address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, address);
    // The observed table list holds only device. Any committed write to that table, even to
    // another device's row, triggers a re-query, so collectors can receive repeated emissions with
    // unchanged content.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"device"}, new Callable<Device>() {
      @Override
      public Device call() throws Exception {
        // Each re-run opens a fresh cursor over the same, already bound query object.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomName");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIsPoweredOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoweredOn");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfIsRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefreshing");
          final int _cursorIndexOfIsSyncing = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncing");
          final int _cursorIndexOfNetworkBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "networkBssid");
          final int _cursorIndexOfNetworkRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "networkRssi");
          final int _cursorIndexOfNetworkSignal = CursorUtil.getColumnIndexOrThrow(_cursor, "networkSignal");
          final int _cursorIndexOfNetworkChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "networkChannel");
          final int _cursorIndexOfIsEthernet = CursorUtil.getColumnIndexOrThrow(_cursor, "isEthernet");
          final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfNewUpdateVersionTagAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "newUpdateVersionTagAvailable");
          final int _cursorIndexOfSkipUpdateTag = CursorUtil.getColumnIndexOrThrow(_cursor, "skipUpdateTag");
          final int _cursorIndexOfBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "branch");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "release");
          final int _cursorIndexOfBatteryPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryPercentage");
          final int _cursorIndexOfHasBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBattery");
          final Device _result;
          if(_cursor.moveToFirst()) {
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final boolean _tmpIsCustomName;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCustomName);
            _tmpIsCustomName = _tmp != 0;
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final String _tmpMacAddress;
            _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            final int _tmpBrightness;
            _tmpBrightness = _cursor.getInt(_cursorIndexOfBrightness);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final boolean _tmpIsPoweredOn;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPoweredOn);
            _tmpIsPoweredOn = _tmp_2 != 0;
            final boolean _tmpIsOnline;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnline);
            _tmpIsOnline = _tmp_3 != 0;
            final boolean _tmpIsRefreshing;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRefreshing);
            _tmpIsRefreshing = _tmp_4 != 0;
            final boolean _tmpIsSyncing;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSyncing);
            _tmpIsSyncing = _tmp_5 != 0;
            final String _tmpNetworkBssid;
            _tmpNetworkBssid = _cursor.getString(_cursorIndexOfNetworkBssid);
            final int _tmpNetworkRssi;
            _tmpNetworkRssi = _cursor.getInt(_cursorIndexOfNetworkRssi);
            final int _tmpNetworkSignal;
            _tmpNetworkSignal = _cursor.getInt(_cursorIndexOfNetworkSignal);
            final int _tmpNetworkChannel;
            _tmpNetworkChannel = _cursor.getInt(_cursorIndexOfNetworkChannel);
            final boolean _tmpIsEthernet;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsEthernet);
            _tmpIsEthernet = _tmp_6 != 0;
            final String _tmpPlatformName;
            _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            final String _tmpNewUpdateVersionTagAvailable;
            _tmpNewUpdateVersionTagAvailable = _cursor.getString(_cursorIndexOfNewUpdateVersionTagAvailable);
            final String _tmpSkipUpdateTag;
            _tmpSkipUpdateTag = _cursor.getString(_cursorIndexOfSkipUpdateTag);
            final Branch _tmpBranch;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfBranch);
            _tmpBranch = __converters.toBranch(_tmp_7);
            final String _tmpBrand;
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            final String _tmpProductName;
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            final String _tmpRelease;
            _tmpRelease = _cursor.getString(_cursorIndexOfRelease);
            final double _tmpBatteryPercentage;
            _tmpBatteryPercentage = _cursor.getDouble(_cursorIndexOfBatteryPercentage);
            final boolean _tmpHasBattery;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfHasBattery);
            _tmpHasBattery = _tmp_8 != 0;
            _result = new Device(_tmpAddress,_tmpName,_tmpType,_tmpIsCustomName,_tmpIsHidden,_tmpMacAddress,_tmpBrightness,_tmpColor,_tmpIsPoweredOn,_tmpIsOnline,_tmpIsRefreshing,_tmpIsSyncing,_tmpNetworkBssid,_tmpNetworkRssi,_tmpNetworkSignal,_tmpNetworkChannel,_tmpIsEthernet,_tmpPlatformName,_tmpVersion,_tmpNewUpdateVersionTagAvailable,_tmpSkipUpdateTag,_tmpBranch,_tmpBrand,_tmpProductName,_tmpRelease,_tmpBatteryPercentage,_tmpHasBattery);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. Releasing the query would leave the next re-run of
          // this Flow without its bound statement.
          _cursor.close();
        }
      }

      // The pooled query is released when the callable is garbage collected, because the Flow may
      // re-run the query any number of times before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspending lookup by MAC address; the parameter is named address but is compared with the
  // macAddress column. The macAddress != '' condition drops rows with an empty MAC, so passing an
  // empty string never finds a device. There is no ORDER BY, so when several rows share a MAC the
  // one returned is whichever row SQLite yields first.
  @Override
  public Object findDeviceByMacAddress(final String address,
      final Continuation<? super Device> $completion) {
    final String _sql = "SELECT * FROM device WHERE macAddress != '' AND macAddress = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound into the single placeholder, the right-hand side of macAddress = ?.
    _statement.bindString(_argIndex, address);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Device>() {
      @Override
      public Device call() throws Exception {
        // Runs and maps the row the same way as findDeviceByAddress, with the same strict column
        // lookups.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomName");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIsPoweredOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoweredOn");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfIsRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefreshing");
          final int _cursorIndexOfIsSyncing = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncing");
          final int _cursorIndexOfNetworkBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "networkBssid");
          final int _cursorIndexOfNetworkRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "networkRssi");
          final int _cursorIndexOfNetworkSignal = CursorUtil.getColumnIndexOrThrow(_cursor, "networkSignal");
          final int _cursorIndexOfNetworkChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "networkChannel");
          final int _cursorIndexOfIsEthernet = CursorUtil.getColumnIndexOrThrow(_cursor, "isEthernet");
          final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfNewUpdateVersionTagAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "newUpdateVersionTagAvailable");
          final int _cursorIndexOfSkipUpdateTag = CursorUtil.getColumnIndexOrThrow(_cursor, "skipUpdateTag");
          final int _cursorIndexOfBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "branch");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "release");
          final int _cursorIndexOfBatteryPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryPercentage");
          final int _cursorIndexOfHasBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBattery");
          final Device _result;
          // First matching row or null, exactly as in the address lookup.
          if(_cursor.moveToFirst()) {
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final boolean _tmpIsCustomName;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCustomName);
            _tmpIsCustomName = _tmp != 0;
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final String _tmpMacAddress;
            _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            final int _tmpBrightness;
            _tmpBrightness = _cursor.getInt(_cursorIndexOfBrightness);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final boolean _tmpIsPoweredOn;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPoweredOn);
            _tmpIsPoweredOn = _tmp_2 != 0;
            final boolean _tmpIsOnline;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnline);
            _tmpIsOnline = _tmp_3 != 0;
            final boolean _tmpIsRefreshing;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRefreshing);
            _tmpIsRefreshing = _tmp_4 != 0;
            final boolean _tmpIsSyncing;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSyncing);
            _tmpIsSyncing = _tmp_5 != 0;
            final String _tmpNetworkBssid;
            _tmpNetworkBssid = _cursor.getString(_cursorIndexOfNetworkBssid);
            final int _tmpNetworkRssi;
            _tmpNetworkRssi = _cursor.getInt(_cursorIndexOfNetworkRssi);
            final int _tmpNetworkSignal;
            _tmpNetworkSignal = _cursor.getInt(_cursorIndexOfNetworkSignal);
            final int _tmpNetworkChannel;
            _tmpNetworkChannel = _cursor.getInt(_cursorIndexOfNetworkChannel);
            final boolean _tmpIsEthernet;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsEthernet);
            _tmpIsEthernet = _tmp_6 != 0;
            final String _tmpPlatformName;
            _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            final String _tmpNewUpdateVersionTagAvailable;
            _tmpNewUpdateVersionTagAvailable = _cursor.getString(_cursorIndexOfNewUpdateVersionTagAvailable);
            final String _tmpSkipUpdateTag;
            _tmpSkipUpdateTag = _cursor.getString(_cursorIndexOfSkipUpdateTag);
            final Branch _tmpBranch;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfBranch);
            _tmpBranch = __converters.toBranch(_tmp_7);
            final String _tmpBrand;
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            final String _tmpProductName;
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            final String _tmpRelease;
            _tmpRelease = _cursor.getString(_cursorIndexOfRelease);
            final double _tmpBatteryPercentage;
            _tmpBatteryPercentage = _cursor.getDouble(_cursorIndexOfBatteryPercentage);
            final boolean _tmpHasBattery;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfHasBattery);
            _tmpHasBattery = _tmp_8 != 0;
            _result = new Device(_tmpAddress,_tmpName,_tmpType,_tmpIsCustomName,_tmpIsHidden,_tmpMacAddress,_tmpBrightness,_tmpColor,_tmpIsPoweredOn,_tmpIsOnline,_tmpIsRefreshing,_tmpIsSyncing,_tmpNetworkBssid,_tmpNetworkRssi,_tmpNetworkSignal,_tmpNetworkChannel,_tmpIsEthernet,_tmpPlatformName,_tmpVersion,_tmpNewUpdateVersionTagAvailable,_tmpSkipUpdateTag,_tmpBranch,_tmpBrand,_tmpProductName,_tmpRelease,_tmpBatteryPercentage,_tmpHasBattery);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Closed and released in finally, so the pooled query goes back to the pool after this
          // single use.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking count of rows with the given address, run on the calling thread rather than through a
  // coroutine. Room rejects main-thread queries unless the database was built to allow them.
  @Override
  public int count(final String address) {
    final String _sql = "SELECT COUNT() FROM device WHERE address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, address);
    // Throws if called while a suspending transaction is in progress, which keeps this blocking
    // read out of coroutine transactions.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT() always returns exactly one row, so the 0 fallback only guards an empty cursor. The
      // result is 0 when no device has this address.
      if(_cursor.moveToFirst()) {
        // Column 0 is the single count column; the count is read by position because it has no
        // name to look up.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of every stored device. The query has no ORDER BY, so the order is whatever
  // SQLite yields. Returns an empty list, not null, when the table is empty.
  @Override
  public List<Device> getAllDevices() {
    final String _sql = "SELECT * FROM Device";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomName");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfIsPoweredOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoweredOn");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfIsRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefreshing");
      final int _cursorIndexOfIsSyncing = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncing");
      final int _cursorIndexOfNetworkBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "networkBssid");
      final int _cursorIndexOfNetworkRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "networkRssi");
      final int _cursorIndexOfNetworkSignal = CursorUtil.getColumnIndexOrThrow(_cursor, "networkSignal");
      final int _cursorIndexOfNetworkChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "networkChannel");
      final int _cursorIndexOfIsEthernet = CursorUtil.getColumnIndexOrThrow(_cursor, "isEthernet");
      final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfNewUpdateVersionTagAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "newUpdateVersionTagAvailable");
      final int _cursorIndexOfSkipUpdateTag = CursorUtil.getColumnIndexOrThrow(_cursor, "skipUpdateTag");
      final int _cursorIndexOfBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "branch");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "release");
      final int _cursorIndexOfBatteryPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryPercentage");
      final int _cursorIndexOfHasBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBattery");
      // The list is sized from the cursor's row count, so it does not have to grow while being
      // filled.
      final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
      // A new cursor starts before the first row, so this loop visits each row once and never runs
      // on an empty table.
      while(_cursor.moveToNext()) {
        final Device _item;
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final boolean _tmpIsCustomName;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCustomName);
        _tmpIsCustomName = _tmp != 0;
        final boolean _tmpIsHidden;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
        _tmpIsHidden = _tmp_1 != 0;
        final String _tmpMacAddress;
        _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        final int _tmpBrightness;
        _tmpBrightness = _cursor.getInt(_cursorIndexOfBrightness);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final boolean _tmpIsPoweredOn;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPoweredOn);
        _tmpIsPoweredOn = _tmp_2 != 0;
        final boolean _tmpIsOnline;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnline);
        _tmpIsOnline = _tmp_3 != 0;
        final boolean _tmpIsRefreshing;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRefreshing);
        _tmpIsRefreshing = _tmp_4 != 0;
        final boolean _tmpIsSyncing;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSyncing);
        _tmpIsSyncing = _tmp_5 != 0;
        final String _tmpNetworkBssid;
        _tmpNetworkBssid = _cursor.getString(_cursorIndexOfNetworkBssid);
        final int _tmpNetworkRssi;
        _tmpNetworkRssi = _cursor.getInt(_cursorIndexOfNetworkRssi);
        final int _tmpNetworkSignal;
        _tmpNetworkSignal = _cursor.getInt(_cursorIndexOfNetworkSignal);
        final int _tmpNetworkChannel;
        _tmpNetworkChannel = _cursor.getInt(_cursorIndexOfNetworkChannel);
        final boolean _tmpIsEthernet;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsEthernet);
        _tmpIsEthernet = _tmp_6 != 0;
        final String _tmpPlatformName;
        _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        final String _tmpNewUpdateVersionTagAvailable;
        _tmpNewUpdateVersionTagAvailable = _cursor.getString(_cursorIndexOfNewUpdateVersionTagAvailable);
        final String _tmpSkipUpdateTag;
        _tmpSkipUpdateTag = _cursor.getString(_cursorIndexOfSkipUpdateTag);
        final Branch _tmpBranch;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfBranch);
        _tmpBranch = __converters.toBranch(_tmp_7);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        final String _tmpRelease;
        _tmpRelease = _cursor.getString(_cursorIndexOfRelease);
        final double _tmpBatteryPercentage;
        _tmpBatteryPercentage = _cursor.getDouble(_cursorIndexOfBatteryPercentage);
        final boolean _tmpHasBattery;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfHasBattery);
        _tmpHasBattery = _tmp_8 != 0;
        _item = new Device(_tmpAddress,_tmpName,_tmpType,_tmpIsCustomName,_tmpIsHidden,_tmpMacAddress,_tmpBrightness,_tmpColor,_tmpIsPoweredOn,_tmpIsOnline,_tmpIsRefreshing,_tmpIsSyncing,_tmpNetworkBssid,_tmpNetworkRssi,_tmpNetworkSignal,_tmpNetworkChannel,_tmpIsEthernet,_tmpPlatformName,_tmpVersion,_tmpNewUpdateVersionTagAvailable,_tmpSkipUpdateTag,_tmpBranch,_tmpBrand,_tmpProductName,_tmpRelease,_tmpBatteryPercentage,_tmpHasBattery);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Flow of all devices sorted by name ignoring case, then by address ignoring case to order equal
  // names. Names alpha, Beta and gamma come out as alpha, Beta, gamma; a plain binary sort would
  // put Beta first because uppercase B sorts before lowercase a. A new list is emitted after each
  // invalidation of the Device table.
  @Override
  public Flow<List<Device>> getAlphabetizedDevices() {
    final String _sql = "SELECT * FROM Device ORDER BY LOWER(name) ASC, LOWER(address) ASC";
    // Takes no arguments. The same query object serves every re-run and is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Device"}, new Callable<List<Device>>() {
      @Override
      public List<Device> call() throws Exception {
        // Each emission re-runs the ordered query in full, so the sort is always applied by SQLite
        // rather than in memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomName");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIsPoweredOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoweredOn");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfIsRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefreshing");
          final int _cursorIndexOfIsSyncing = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncing");
          final int _cursorIndexOfNetworkBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "networkBssid");
          final int _cursorIndexOfNetworkRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "networkRssi");
          final int _cursorIndexOfNetworkSignal = CursorUtil.getColumnIndexOrThrow(_cursor, "networkSignal");
          final int _cursorIndexOfNetworkChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "networkChannel");
          final int _cursorIndexOfIsEthernet = CursorUtil.getColumnIndexOrThrow(_cursor, "isEthernet");
          final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfNewUpdateVersionTagAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "newUpdateVersionTagAvailable");
          final int _cursorIndexOfSkipUpdateTag = CursorUtil.getColumnIndexOrThrow(_cursor, "skipUpdateTag");
          final int _cursorIndexOfBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "branch");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "release");
          final int _cursorIndexOfBatteryPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryPercentage");
          final int _cursorIndexOfHasBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBattery");
          // A fresh list is built for every emission, so a list a collector already holds is never
          // changed by later runs.
          final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Device _item;
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final boolean _tmpIsCustomName;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCustomName);
            _tmpIsCustomName = _tmp != 0;
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final String _tmpMacAddress;
            _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            final int _tmpBrightness;
            _tmpBrightness = _cursor.getInt(_cursorIndexOfBrightness);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final boolean _tmpIsPoweredOn;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPoweredOn);
            _tmpIsPoweredOn = _tmp_2 != 0;
            final boolean _tmpIsOnline;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnline);
            _tmpIsOnline = _tmp_3 != 0;
            final boolean _tmpIsRefreshing;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRefreshing);
            _tmpIsRefreshing = _tmp_4 != 0;
            final boolean _tmpIsSyncing;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSyncing);
            _tmpIsSyncing = _tmp_5 != 0;
            final String _tmpNetworkBssid;
            _tmpNetworkBssid = _cursor.getString(_cursorIndexOfNetworkBssid);
            final int _tmpNetworkRssi;
            _tmpNetworkRssi = _cursor.getInt(_cursorIndexOfNetworkRssi);
            final int _tmpNetworkSignal;
            _tmpNetworkSignal = _cursor.getInt(_cursorIndexOfNetworkSignal);
            final int _tmpNetworkChannel;
            _tmpNetworkChannel = _cursor.getInt(_cursorIndexOfNetworkChannel);
            final boolean _tmpIsEthernet;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsEthernet);
            _tmpIsEthernet = _tmp_6 != 0;
            final String _tmpPlatformName;
            _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            final String _tmpNewUpdateVersionTagAvailable;
            _tmpNewUpdateVersionTagAvailable = _cursor.getString(_cursorIndexOfNewUpdateVersionTagAvailable);
            final String _tmpSkipUpdateTag;
            _tmpSkipUpdateTag = _cursor.getString(_cursorIndexOfSkipUpdateTag);
            final Branch _tmpBranch;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfBranch);
            _tmpBranch = __converters.toBranch(_tmp_7);
            final String _tmpBrand;
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            final String _tmpProductName;
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            final String _tmpRelease;
            _tmpRelease = _cursor.getString(_cursorIndexOfRelease);
            final double _tmpBatteryPercentage;
            _tmpBatteryPercentage = _cursor.getDouble(_cursorIndexOfBatteryPercentage);
            final boolean _tmpHasBattery;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfHasBattery);
            _tmpHasBattery = _tmp_8 != 0;
            _item = new Device(_tmpAddress,_tmpName,_tmpType,_tmpIsCustomName,_tmpIsHidden,_tmpMacAddress,_tmpBrightness,_tmpColor,_tmpIsPoweredOn,_tmpIsOnline,_tmpIsRefreshing,_tmpIsSyncing,_tmpNetworkBssid,_tmpNetworkRssi,_tmpNetworkSignal,_tmpNetworkChannel,_tmpIsEthernet,_tmpPlatformName,_tmpVersion,_tmpNewUpdateVersionTagAvailable,_tmpSkipUpdateTag,_tmpBranch,_tmpBrand,_tmpProductName,_tmpRelease,_tmpBatteryPercentage,_tmpHasBattery);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed per run; the query object stays alive for the next emission.
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same rows as getAlphabetizedDevices, but online devices come first. isOnline DESC puts stored
  // 1 before 0, and the name and address ordering applies within each group. An online Zed lamp,
  // for example, is listed above an offline Alpha lamp.
  @Override
  public Flow<List<Device>> getAlphabetizedDevicesOfflineLast() {
    final String _sql = "SELECT * FROM Device ORDER BY isOnline DESC, LOWER(name) ASC, LOWER(address) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Device"}, new Callable<List<Device>>() {
      @Override
      public List<Device> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomName");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIsPoweredOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoweredOn");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfIsRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefreshing");
          final int _cursorIndexOfIsSyncing = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncing");
          final int _cursorIndexOfNetworkBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "networkBssid");
          final int _cursorIndexOfNetworkRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "networkRssi");
          final int _cursorIndexOfNetworkSignal = CursorUtil.getColumnIndexOrThrow(_cursor, "networkSignal");
          final int _cursorIndexOfNetworkChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "networkChannel");
          final int _cursorIndexOfIsEthernet = CursorUtil.getColumnIndexOrThrow(_cursor, "isEthernet");
          final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfNewUpdateVersionTagAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "newUpdateVersionTagAvailable");
          final int _cursorIndexOfSkipUpdateTag = CursorUtil.getColumnIndexOrThrow(_cursor, "skipUpdateTag");
          final int _cursorIndexOfBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "branch");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "release");
          final int _cursorIndexOfBatteryPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryPercentage");
          final int _cursorIndexOfHasBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBattery");
          // Each run builds a new list sized from the cursor's row count, as in the other list
          // queries.
          final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Device _item;
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final boolean _tmpIsCustomName;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCustomName);
            _tmpIsCustomName = _tmp != 0;
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final String _tmpMacAddress;
            _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            final int _tmpBrightness;
            _tmpBrightness = _cursor.getInt(_cursorIndexOfBrightness);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final boolean _tmpIsPoweredOn;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPoweredOn);
            _tmpIsPoweredOn = _tmp_2 != 0;
            final boolean _tmpIsOnline;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnline);
            _tmpIsOnline = _tmp_3 != 0;
            final boolean _tmpIsRefreshing;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRefreshing);
            _tmpIsRefreshing = _tmp_4 != 0;
            final boolean _tmpIsSyncing;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSyncing);
            _tmpIsSyncing = _tmp_5 != 0;
            final String _tmpNetworkBssid;
            _tmpNetworkBssid = _cursor.getString(_cursorIndexOfNetworkBssid);
            final int _tmpNetworkRssi;
            _tmpNetworkRssi = _cursor.getInt(_cursorIndexOfNetworkRssi);
            final int _tmpNetworkSignal;
            _tmpNetworkSignal = _cursor.getInt(_cursorIndexOfNetworkSignal);
            final int _tmpNetworkChannel;
            _tmpNetworkChannel = _cursor.getInt(_cursorIndexOfNetworkChannel);
            final boolean _tmpIsEthernet;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsEthernet);
            _tmpIsEthernet = _tmp_6 != 0;
            final String _tmpPlatformName;
            _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            final String _tmpNewUpdateVersionTagAvailable;
            _tmpNewUpdateVersionTagAvailable = _cursor.getString(_cursorIndexOfNewUpdateVersionTagAvailable);
            final String _tmpSkipUpdateTag;
            _tmpSkipUpdateTag = _cursor.getString(_cursorIndexOfSkipUpdateTag);
            final Branch _tmpBranch;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfBranch);
            _tmpBranch = __converters.toBranch(_tmp_7);
            final String _tmpBrand;
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            final String _tmpProductName;
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            final String _tmpRelease;
            _tmpRelease = _cursor.getString(_cursorIndexOfRelease);
            final double _tmpBatteryPercentage;
            _tmpBatteryPercentage = _cursor.getDouble(_cursorIndexOfBatteryPercentage);
            final boolean _tmpHasBattery;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfHasBattery);
            _tmpHasBattery = _tmp_8 != 0;
            _item = new Device(_tmpAddress,_tmpName,_tmpType,_tmpIsCustomName,_tmpIsHidden,_tmpMacAddress,_tmpBrightness,_tmpColor,_tmpIsPoweredOn,_tmpIsOnline,_tmpIsRefreshing,_tmpIsSyncing,_tmpNetworkBssid,_tmpNetworkRssi,_tmpNetworkSignal,_tmpNetworkChannel,_tmpIsEthernet,_tmpPlatformName,_tmpVersion,_tmpNewUpdateVersionTagAvailable,_tmpSkipUpdateTag,_tmpBranch,_tmpBrand,_tmpProductName,_tmpRelease,_tmpBatteryPercentage,_tmpHasBattery);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed; the query object stays alive for later re-runs until
          // finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspending count of hidden devices. It matches isHidden = 1, the value the entity adapters
  // write for a true flag.
  @Override
  public Object countHiddenDevices(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT() FROM device WHERE isHidden = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT() yields one row; the 0 branch only guards an empty cursor.
          if(_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            // The int is boxed to Integer because the suspending call returns its result as an
            // object.
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed and the one-shot query released together in finally.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs a caller-supplied raw query as a read and maps its first row to a Device, or returns null
  // when the query produces no rows. Despite the name insert, it executes whatever SQL the query
  // holds through DBUtil.query. inTransaction is false, so it runs outside any transaction.
  @Override
  public Object insert(final SupportSQLiteQuery query,
      final Continuation<? super Device> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Device>() {
      @Override
      public Device call() throws Exception {
        // The caller owns the query object, so it is not released here; only the cursor is closed.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final Device _result;
          if(_cursor.moveToFirst()) {
            // The lenient mapper is used because a raw query may select only some columns; absent
            // columns get defaults instead of throwing.
            _result = __entityCursorConverter_caEvratecWlednativeandroidModelDevice(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, $completion);
  }

  // Reports that no type converters have to be supplied from outside. The Converters used here is
  // created directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds a Device from the cursor's current row when the column set is not known in advance.
  // getColumnIndex returns -1 for a missing column, and that field then takes a default: null for
  // strings and branch, 0 for integers, 0.0 for battery percentage, false for flags. SELECT
  // address, name FROM device, for example, yields a Device with those two values, brightness 0
  // and isOnline false.
  private Device __entityCursorConverter_caEvratecWlednativeandroidModelDevice(
      final Cursor cursor) {
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(cursor, "address");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfIsCustomName = CursorUtil.getColumnIndex(cursor, "isCustomName");
    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndex(cursor, "isHidden");
    final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndex(cursor, "macAddress");
    final int _cursorIndexOfBrightness = CursorUtil.getColumnIndex(cursor, "brightness");
    final int _cursorIndexOfColor = CursorUtil.getColumnIndex(cursor, "color");
    final int _cursorIndexOfIsPoweredOn = CursorUtil.getColumnIndex(cursor, "isPoweredOn");
    final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndex(cursor, "isOnline");
    final int _cursorIndexOfIsRefreshing = CursorUtil.getColumnIndex(cursor, "isRefreshing");
    final int _cursorIndexOfIsSyncing = CursorUtil.getColumnIndex(cursor, "isSyncing");
    final int _cursorIndexOfNetworkBssid = CursorUtil.getColumnIndex(cursor, "networkBssid");
    final int _cursorIndexOfNetworkRssi = CursorUtil.getColumnIndex(cursor, "networkRssi");
    final int _cursorIndexOfNetworkSignal = CursorUtil.getColumnIndex(cursor, "networkSignal");
    final int _cursorIndexOfNetworkChannel = CursorUtil.getColumnIndex(cursor, "networkChannel");
    final int _cursorIndexOfIsEthernet = CursorUtil.getColumnIndex(cursor, "isEthernet");
    final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndex(cursor, "platformName");
    final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(cursor, "version");
    final int _cursorIndexOfNewUpdateVersionTagAvailable = CursorUtil.getColumnIndex(cursor, "newUpdateVersionTagAvailable");
    final int _cursorIndexOfSkipUpdateTag = CursorUtil.getColumnIndex(cursor, "skipUpdateTag");
    final int _cursorIndexOfBranch = CursorUtil.getColumnIndex(cursor, "branch");
    final int _cursorIndexOfBrand = CursorUtil.getColumnIndex(cursor, "brand");
    final int _cursorIndexOfProductName = CursorUtil.getColumnIndex(cursor, "productName");
    final int _cursorIndexOfRelease = CursorUtil.getColumnIndex(cursor, "release");
    final int _cursorIndexOfBatteryPercentage = CursorUtil.getColumnIndex(cursor, "batteryPercentage");
    final int _cursorIndexOfHasBattery = CursorUtil.getColumnIndex(cursor, "hasBattery");
    final Device _entity;
    final String _tmpAddress;
    // -1 means the query did not return this column; the same check guards every field below.
    if (_cursorIndexOfAddress == -1) {
      _tmpAddress = null;
    } else {
      _tmpAddress = cursor.getString(_cursorIndexOfAddress);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final String _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = null;
    } else {
      _tmpType = cursor.getString(_cursorIndexOfType);
    }
    final boolean _tmpIsCustomName;
    if (_cursorIndexOfIsCustomName == -1) {
      // A missing flag column reads as false, the same as a stored 0.
      _tmpIsCustomName = false;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsCustomName);
      _tmpIsCustomName = _tmp != 0;
    }
    final boolean _tmpIsHidden;
    if (_cursorIndexOfIsHidden == -1) {
      _tmpIsHidden = false;
    } else {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfIsHidden);
      _tmpIsHidden = _tmp_1 != 0;
    }
    final String _tmpMacAddress;
    if (_cursorIndexOfMacAddress == -1) {
      _tmpMacAddress = null;
    } else {
      _tmpMacAddress = cursor.getString(_cursorIndexOfMacAddress);
    }
    final int _tmpBrightness;
    if (_cursorIndexOfBrightness == -1) {
      // A missing integer column reads as 0.
      _tmpBrightness = 0;
    } else {
      _tmpBrightness = cursor.getInt(_cursorIndexOfBrightness);
    }
    final int _tmpColor;
    if (_cursorIndexOfColor == -1) {
      _tmpColor = 0;
    } else {
      _tmpColor = cursor.getInt(_cursorIndexOfColor);
    }
    final boolean _tmpIsPoweredOn;
    if (_cursorIndexOfIsPoweredOn == -1) {
      _tmpIsPoweredOn = false;
    } else {
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfIsPoweredOn);
      _tmpIsPoweredOn = _tmp_2 != 0;
    }
    final boolean _tmpIsOnline;
    if (_cursorIndexOfIsOnline == -1) {
      _tmpIsOnline = false;
    } else {
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfIsOnline);
      _tmpIsOnline = _tmp_3 != 0;
    }
    final boolean _tmpIsRefreshing;
    if (_cursorIndexOfIsRefreshing == -1) {
      _tmpIsRefreshing = false;
    } else {
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfIsRefreshing);
      _tmpIsRefreshing = _tmp_4 != 0;
    }
    final boolean _tmpIsSyncing;
    if (_cursorIndexOfIsSyncing == -1) {
      _tmpIsSyncing = false;
    } else {
      final int _tmp_5;
      _tmp_5 = cursor.getInt(_cursorIndexOfIsSyncing);
      _tmpIsSyncing = _tmp_5 != 0;
    }
    final String _tmpNetworkBssid;
    if (_cursorIndexOfNetworkBssid == -1) {
      _tmpNetworkBssid = null;
    } else {
      _tmpNetworkBssid = cursor.getString(_cursorIndexOfNetworkBssid);
    }
    final int _tmpNetworkRssi;
    if (_cursorIndexOfNetworkRssi == -1) {
      _tmpNetworkRssi = 0;
    } else {
      _tmpNetworkRssi = cursor.getInt(_cursorIndexOfNetworkRssi);
    }
    final int _tmpNetworkSignal;
    if (_cursorIndexOfNetworkSignal == -1) {
      _tmpNetworkSignal = 0;
    } else {
      _tmpNetworkSignal = cursor.getInt(_cursorIndexOfNetworkSignal);
    }
    final int _tmpNetworkChannel;
    if (_cursorIndexOfNetworkChannel == -1) {
      _tmpNetworkChannel = 0;
    } else {
      _tmpNetworkChannel = cursor.getInt(_cursorIndexOfNetworkChannel);
    }
    final boolean _tmpIsEthernet;
    if (_cursorIndexOfIsEthernet == -1) {
      _tmpIsEthernet = false;
    } else {
      final int _tmp_6;
      _tmp_6 = cursor.getInt(_cursorIndexOfIsEthernet);
      _tmpIsEthernet = _tmp_6 != 0;
    }
    final String _tmpPlatformName;
    if (_cursorIndexOfPlatformName == -1) {
      _tmpPlatformName = null;
    } else {
      _tmpPlatformName = cursor.getString(_cursorIndexOfPlatformName);
    }
    final String _tmpVersion;
    if (_cursorIndexOfVersion == -1) {
      _tmpVersion = null;
    } else {
      _tmpVersion = cursor.getString(_cursorIndexOfVersion);
    }
    final String _tmpNewUpdateVersionTagAvailable;
    if (_cursorIndexOfNewUpdateVersionTagAvailable == -1) {
      _tmpNewUpdateVersionTagAvailable = null;
    } else {
      _tmpNewUpdateVersionTagAvailable = cursor.getString(_cursorIndexOfNewUpdateVersionTagAvailable);
    }
    final String _tmpSkipUpdateTag;
    if (_cursorIndexOfSkipUpdateTag == -1) {
      _tmpSkipUpdateTag = null;
    } else {
      _tmpSkipUpdateTag = cursor.getString(_cursorIndexOfSkipUpdateTag);
    }
    final Branch _tmpBranch;
    if (_cursorIndexOfBranch == -1) {
      _tmpBranch = null;
    } else {
      final String _tmp_7;
      _tmp_7 = cursor.getString(_cursorIndexOfBranch);
      // The converter runs only when the column exists; a missing branch column gives null without
      // calling it.
      _tmpBranch = __converters.toBranch(_tmp_7);
    }
    final String _tmpBrand;
    if (_cursorIndexOfBrand == -1) {
      _tmpBrand = null;
    } else {
      _tmpBrand = cursor.getString(_cursorIndexOfBrand);
    }
    final String _tmpProductName;
    if (_cursorIndexOfProductName == -1) {
      _tmpProductName = null;
    } else {
      _tmpProductName = cursor.getString(_cursorIndexOfProductName);
    }
    final String _tmpRelease;
    if (_cursorIndexOfRelease == -1) {
      _tmpRelease = null;
    } else {
      _tmpRelease = cursor.getString(_cursorIndexOfRelease);
    }
    final double _tmpBatteryPercentage;
    if (_cursorIndexOfBatteryPercentage == -1) {
      // A missing battery percentage reads as 0.0.
      _tmpBatteryPercentage = 0.0;
    } else {
      _tmpBatteryPercentage = cursor.getDouble(_cursorIndexOfBatteryPercentage);
    }
    final boolean _tmpHasBattery;
    if (_cursorIndexOfHasBattery == -1) {
      _tmpHasBattery = false;
    } else {
      final int _tmp_8;
      _tmp_8 = cursor.getInt(_cursorIndexOfHasBattery);
      _tmpHasBattery = _tmp_8 != 0;
    }
    // Uses the same argument order as the other mapping paths, so all of them must change together
    // with the Device constructor.
    _entity = new Device(_tmpAddress,_tmpName,_tmpType,_tmpIsCustomName,_tmpIsHidden,_tmpMacAddress,_tmpBrightness,_tmpColor,_tmpIsPoweredOn,_tmpIsOnline,_tmpIsRefreshing,_tmpIsSyncing,_tmpNetworkBssid,_tmpNetworkRssi,_tmpNetworkSignal,_tmpNetworkChannel,_tmpIsEthernet,_tmpPlatformName,_tmpVersion,_tmpNewUpdateVersionTagAvailable,_tmpSkipUpdateTag,_tmpBranch,_tmpBrand,_tmpProductName,_tmpRelease,_tmpBatteryPercentage,_tmpHasBattery);
    // The cursor's position is left where it was. The caller chooses which row is mapped and
    // closes the cursor.
    return _entity;
  }
}
