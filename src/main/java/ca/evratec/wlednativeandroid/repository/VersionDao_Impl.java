/*
 * Runs the VersionDao queries on a RoomDatabase, each wrapped in a Callable for
 * CoroutinesRoom.execute and run inside a database transaction that commits only once
 * setTransactionSuccessful is reached. The two reads first run the Version query, then load the
 * matching Asset rows in a second query keyed by tagName and join both in memory into
 * VersionWithAssets. The insert adapter and the delete statement are built once in the constructor
 * and reused by every call.
 */
package ca.evratec.wlednativeandroid.repository;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import ca.evratec.wlednativeandroid.model.Asset;
import ca.evratec.wlednativeandroid.model.Version;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VersionDao_Impl implements VersionDao {
  private final RoomDatabase __db;

  // Binds each Version into the INSERT OR REPLACE statement; built once and reused for every
  // insertMany call.
  private final EntityInsertionAdapter<Version> __insertionAdapterOfVersion;

  // Compiled once and handed out through acquire and release, which must be paired around each
  // use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VersionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVersion = new EntityInsertionAdapter<Version>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind indices 1 to 6 used in bind below.
        return "INSERT OR REPLACE INTO `Version` (`tagName`,`name`,`description`,`isPrerelease`,`publishedDate`,`htmlUrl`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Version entity) {
        statement.bindString(1, entity.getTagName());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getDescription());
        // The boolean is stored as an integer, true as 1 and false as 0; the cursor converter
        // reads any nonzero value back as true.
        final int _tmp = entity.isPrerelease() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindString(5, entity.getPublishedDate());
        statement.bindString(6, entity.getHtmlUrl());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Version";
        return _query;
      }
    };
  }

  @Override
  public Object insertMany(final List<Version> versions,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If any row fails, setTransactionSuccessful is skipped and endTransaction rolls back
          // the whole batch, so the list goes in all or nothing.
          __insertionAdapterOfVersion.insert(versions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is released in the outer finally, so it goes back even when the delete or
        // the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getVersionsWithAssets(
      final Continuation<? super List<VersionWithAssets>> $completion) {
    final String _sql = "SELECT * FROM Version ORDER BY publishedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets the running query be cancelled together with the calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<VersionWithAssets>>() {
      @Override
      @NonNull
      public List<VersionWithAssets> call() throws Exception {
        // Both queries run in one transaction, so the versions and the assets loaded for them see
        // the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final HashMap<String, ArrayList<Asset>> _collectionAssets = new HashMap<String, ArrayList<Asset>>();
            // First pass: one empty asset list per distinct tagName; containsKey skips a tag
            // already seen.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "tagName"));
              if (!_collectionAssets.containsKey(_tmpKey)) {
                _collectionAssets.put(_tmpKey, new ArrayList<Asset>());
              }
            }
            // Rewinds to before the first row so the second pass starts again at row one.
            _cursor.moveToPosition(-1);
            // Fills the lists in place; with no rows the map is empty and no asset query runs.
            __fetchRelationshipAssetAscaEvratecWlednativeandroidModelAsset(_collectionAssets);
            final List<VersionWithAssets> _result = new ArrayList<VersionWithAssets>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Version _tmpVersion = __entityCursorConverter_caEvratecWlednativeandroidModelVersion(_cursor);
              // Every tag got a list in the first pass, so a release without assets gets an empty
              // list rather than null.
              final ArrayList<Asset> _tmpAssetsCollection = _collectionAssets.get(_tmpVersion.getTagName());
              _result.add(new VersionWithAssets(_tmpVersion, _tmpAssetsCollection));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getVersionByTag(final String tagName,
      final Continuation<? super VersionWithAssets> $completion) {
    final String _sql = "SELECT * FROM Version WHERE tagName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The tag fills the single placeholder, at index 1.
    _statement.bindString(_argIndex, tagName);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<VersionWithAssets>() {
      @Override
      @Nullable
      public VersionWithAssets call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final HashMap<String, ArrayList<Asset>> _collectionAssets = new HashMap<String, ArrayList<Asset>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "tagName"));
              if (!_collectionAssets.containsKey(_tmpKey)) {
                _collectionAssets.put(_tmpKey, new ArrayList<Asset>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipAssetAscaEvratecWlednativeandroidModelAsset(_collectionAssets);
            final VersionWithAssets _result;
            // Only the first row becomes the result, paired with its asset list from the map; an
            // empty cursor gives null.
            if (_cursor.moveToFirst()) {
              final Version _tmpVersion = __entityCursorConverter_caEvratecWlednativeandroidModelVersion(_cursor);
              final ArrayList<Asset> _tmpAssetsCollection = _collectionAssets.get(_tmpVersion.getTagName());
              _result = new VersionWithAssets(_tmpVersion, _tmpAssetsCollection);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds a Version from the cursor's current row, finding each column by name; a missing column
  // throws instead of reading the wrong one.
  private Version __entityCursorConverter_caEvratecWlednativeandroidModelVersion(
      @NonNull final Cursor cursor) {
    final String _tmpTagName = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "tagName"));
    final String _tmpName = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name"));
    final String _tmpDescription = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "description"));
    final boolean _tmpIsPrerelease = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isPrerelease")) != 0;
    final String _tmpPublishedDate = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "publishedDate"));
    final String _tmpHtmlUrl = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "htmlUrl"));
    return new Version(_tmpTagName, _tmpName, _tmpDescription, _tmpIsPrerelease, _tmpPublishedDate, _tmpHtmlUrl);
  }

  // Loads the Asset rows whose versionTagName is one of the map's keys and appends each to that
  // key's list, so the map is both input and output.
  private void __fetchRelationshipAssetAscaEvratecWlednativeandroidModelAsset(
      @NonNull final HashMap<String, ArrayList<Asset>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so no query runs.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // With more keys than one statement may bind, RelationUtil splits them into pieces that fit
    // and this method runs once per piece.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipAssetAscaEvratecWlednativeandroidModelAsset(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `versionTagName`,`name`,`size`,`downloadUrl`,`assetId` FROM `Asset` WHERE `versionTagName` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key, separated by commas; three tags give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Binds the keys in keySet order from index 1, matching the placeholders one to one.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        // The SELECT list fixes the indices 0 to 4 read here, with column 0 being versionTagName.
        final ArrayList<Asset> _tmpRelation = _map.get(_cursor.getString(0));
        // A row whose tag has no list in the map is dropped rather than creating a new entry.
        if (_tmpRelation != null) {
          _tmpRelation.add(new Asset(_cursor.getString(0), _cursor.getString(1), _cursor.getLong(2), _cursor.getString(3), _cursor.getLong(4)));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }
}
