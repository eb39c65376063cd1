/*
 * Runs AssetDao's operations as SQL on the Asset table. The constructor prepares three entity
 * adapters and one shared delete-all statement against a single RoomDatabase. Each suspend method
 * passes a Callable to CoroutinesRoom.execute with the transaction flag set, and the Callable
 * wraps its write in a transaction that commits only when it reaches setTransactionSuccessful.
 * Entities are bound by position, so a query string's column list and its bind indexes must change
 * together.
 */
package ca.evratec.wlednativeandroid.repository;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import ca.evratec.wlednativeandroid.model.Asset;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssetDao_Impl implements AssetDao {
  private final RoomDatabase __db;

  // INSERT OR ABORT makes the insert throw when an asset's versionTagName and name already exist.
  // It also throws when the versionTagName has no Version row, since foreign keys are switched on
  // when the database opens.
  private final EntityInsertionAdapter<Asset> __insertionAdapterOfAsset;

  private final EntityDeletionOrUpdateAdapter<Asset> __deletionAdapterOfAsset;

  private final EntityDeletionOrUpdateAdapter<Asset> __updateAdapterOfAsset;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AssetDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAsset = new EntityInsertionAdapter<Asset>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `Asset` (`versionTagName`,`name`,`size`,`downloadUrl`,`assetId`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Asset entity) {
        // Bind indexes start at 1 and follow the column order of the INSERT above. Every Asset
        // field is non-null, so only bindString and bindLong are needed.
        statement.bindString(1, entity.getVersionTagName());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getSize());
        statement.bindString(4, entity.getDownloadUrl());
        statement.bindLong(5, entity.getAssetId());
      }
    };
    // Deletes by primary key alone. The size, downloadUrl and assetId of the passed asset are
    // ignored, and an asset with no matching row removes nothing.
    this.__deletionAdapterOfAsset = new EntityDeletionOrUpdateAdapter<Asset>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Asset` WHERE `versionTagName` = ? AND `name` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Asset entity) {
        statement.bindString(1, entity.getVersionTagName());
        statement.bindString(2, entity.getName());
      }
    };
    this.__updateAdapterOfAsset = new EntityDeletionOrUpdateAdapter<Asset>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `Asset` SET `versionTagName` = ?,`name` = ?,`size` = ?,`downloadUrl` = ?,`assetId` = ? WHERE `versionTagName` = ? AND `name` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Asset entity) {
        statement.bindString(1, entity.getVersionTagName());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getSize());
        statement.bindString(4, entity.getDownloadUrl());
        statement.bindLong(5, entity.getAssetId());
        // Positions 6 and 7 reuse the entity's own key. An update can therefore change size,
        // downloadUrl and assetId but never move a row to another key, and with no row at that key
        // it changes nothing.
        statement.bindString(6, entity.getVersionTagName());
        statement.bindString(7, entity.getName());
      }
    };
    // One compiled statement is reused across calls; acquire and release in deleteAll hand it out
    // and take it back.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Asset";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Asset asset, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAsset.insert(asset);
          // Marks success before returning. endTransaction in the finally block commits only when
          // this ran, so any exception from the insert rolls the transaction back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertMany(final List<Asset> asset, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All assets go in one transaction. If the second of three is a duplicate, the exception
          // skips setTransactionSuccessful and none of the three is kept.
          __insertionAdapterOfAsset.insert(asset);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Asset asset, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows it removed, which this method drops.
          __deletionAdapterOfAsset.handle(asset);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Asset asset, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAsset.handle(asset);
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
        // Acquired outside the transaction and released in the outer finally, so the statement
        // goes back even when beginTransaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every asset but no Version rows.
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

  // Asset holds only strings and longs, so no type converter is needed; DevicesDatabase_Impl
  // collects this list under AssetDao.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
