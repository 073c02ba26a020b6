/*
 * Stores and reads IdCountEntity rows in the id_locations_entity table through Room adapters and
 * raw cursor queries. Each entity maps to two columns, with its count kept in the id_location
 * column. Every write runs inside its own database transaction. Reads come either synchronously
 * from getAll or lazily from observeAll, which builds the same list only when the returned Single
 * is subscribed.
 */
package com.telvovik.ipivi.data.local.database.dao;

import android.database.Cursor;

import com.telvovik.ipivi.data.local.database.entity.IdCountEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class IdLocationDaoImpl implements NewAdSummaryDao {
  /**
   * Shared by every method; each write opens and closes its own transaction on it.
   */
  private final androidx.room.RoomDatabase database;

  private final androidx.room.EntityInsertionAdapter idLocationInsertionAdapter;

  private final androidx.room.EntityDeletionOrUpdateAdapter idLocationDeletionAdapter;

  public IdLocationDaoImpl(androidx.room.RoomDatabase __db) {
    this.database = __db;
    this.idLocationInsertionAdapter = new androidx.room.EntityInsertionAdapter<IdCountEntity>(__db) {
      @Override
      public String createQuery() {
        // When a new row conflicts with an existing one on a uniqueness constraint, it replaces
        // that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `id_locations_entity`(`id`,`id_location`) VALUES (?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IdCountEntity value) {
        stmt.bindLong(1, value.getId());
        // The placeholder order follows the column list, so the entity's count is written into the
        // id_location column.
        stmt.bindLong(2, value.getCount());
      }
    };
    this.idLocationDeletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<IdCountEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone, so the count of the passed entity has no effect on which
        // row goes.
        return "DELETE FROM `id_locations_entity` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IdCountEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    new androidx.room.EntityDeletionOrUpdateAdapter<IdCountEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `id_locations_entity` SET `id` = ?,`id_location` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IdCountEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCount());
        stmt.bindLong(3, value.getId());
      }
    };
  }

  /**
   * The query does not run here: it runs on each subscription, on the subscribing thread. Each run
   * emits one list and completes, so later table changes are not pushed to the subscriber. An
   * empty table yields an empty list.
   */
  @Override
  public io.reactivex.Single<List<IdCountEntity>> observeAll() {
    final String _sql = "SELECT * FROM id_locations_entity";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return io.reactivex.Single.fromCallable(new Callable<List<IdCountEntity>>() {
      @Override
      public List<IdCountEntity> call() throws Exception {
        // The cursor is closed in the finally block, even if a column lookup below throws.
        final Cursor _cursor = database.query(_statement);
        try {
          // Throws if the result lacks this column, before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIdLocation = _cursor.getColumnIndexOrThrow("id_location");
          // Pre-sized to the row count so the list does not grow while rows are added.
          final List<IdCountEntity> _result = new ArrayList<IdCountEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpCount;
            // Read as an int, so values stored beyond int range do not come back intact.
            _tmpCount = _cursor.getInt(_cursorIndexOfIdLocation);
            final IdCountEntity _item = new IdCountEntity(_tmpId,_tmpCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only once the callable itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The whole list is written in one transaction. If any row fails, setTransactionSuccessful is
   * skipped and endTransaction rolls back every row of the call.
   */
  @Override
  public void insertList(List<? extends IdCountEntity> locations) {
    database.beginTransaction();
    try {
      idLocationInsertionAdapter.insert(locations);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Same all-or-nothing transaction as insertList, for a varargs array; an empty array commits an
   * empty transaction.
   */
  @Override
  public void insert(IdCountEntity... locations) {
    database.beginTransaction();
    try {
      idLocationInsertionAdapter.insert(locations);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Runs on the caller's thread and blocks until all rows are read. The statement is released
   * after the cursor closes, in that order, inside the finally block.
   */
  @Override
  public List<IdCountEntity> getAll() {
    final String _sql = "SELECT * FROM id_locations_entity";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdLocation = _cursor.getColumnIndexOrThrow("id_location");
      final List<IdCountEntity> _result = new ArrayList<IdCountEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfIdLocation);
        final IdCountEntity _item = new IdCountEntity(_tmpId,_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Each entity is deleted by its id within one transaction. Ids that match no row remove nothing
   * and do not fail the call.
   */
  @Override
  public void delete(List<? extends IdCountEntity> locations) {
    database.beginTransaction();
    try {
      idLocationDeletionAdapter.handleMultiple(locations);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
