/*
 * Maps PendingItemEntity objects onto rows of the specification table and runs filtered reads and
 * deletes against it. Inserts and reads share one fixed column-to-getter mapping, so the parent_id
 * column carries getCreatedAt, category_id carries getUpdatedAt, type carries getAttempts,
 * required and has_children carry isSynced and isDeleted as 0 or 1, and level carries getPriority.
 * Filtered deletes reuse precompiled shared statements, each acquired, bound, executed in a
 * transaction and then released. Reads build a fresh query per call and rebuild entities through
 * the nine-argument constructor in that same column order.
 */
package com.telvovik.ipivi.data.local.database.dao;

import android.database.Cursor;

import com.telvovik.ipivi.data.local.database.entity.PendingItemEntity;

import java.util.ArrayList;
import java.util.List;

public final class SpecificationDaoImpl implements SpecificationDao {
  private final androidx.room.RoomDatabase database;

  private final androidx.room.EntityInsertionAdapter specificationInsertionAdapter;

  private final androidx.room.EntityDeletionOrUpdateAdapter specificationDeletionAdapter;

  /**
   * The four shared statements are compiled once and reused. Each method acquires one, binds it,
   * executes it and releases it in a finally block so the next call can reuse it.
   */
  private final androidx.room.SharedSQLiteStatement deleteByServerIdStatement;

  private final androidx.room.SharedSQLiteStatement deleteByParentStatement;

  private final androidx.room.SharedSQLiteStatement deleteByCategoryUpToLevelStatement;

  private final androidx.room.SharedSQLiteStatement deleteByCategoryAndParentStatement;

  public SpecificationDaoImpl(androidx.room.RoomDatabase __db) {
    this.database = __db;
    this.specificationInsertionAdapter = new androidx.room.EntityInsertionAdapter<PendingItemEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL. When id is an integer primary key, SQLite then
        // assigns a fresh id instead of storing 0. A nonzero id is kept, and OR REPLACE overwrites
        // any conflicting row.
        return "INSERT OR REPLACE INTO `specification`(`id`,`server_id`,`parent_id`,`category_id`,`name`,`type`,`required`,`has_children`,`level`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, PendingItemEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRemoteId());
        // The nine binds follow the column list in order, so each getter lands in the column at
        // the same position: getCreatedAt fills parent_id here, and getUpdatedAt fills
        // category_id.
        stmt.bindLong(3, value.getCreatedAt());
        stmt.bindLong(4, value.getUpdatedAt());
        // A null name is bound explicitly as SQL NULL, because a null String cannot be passed to
        // bindString.
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindLong(6, value.getAttempts());
        final int _tmp;
        // Booleans are stored as 1 or 0. The readers below treat any nonzero value as true.
        _tmp = value.isSynced() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindLong(9, value.getPriority());
      }
    };
    this.specificationDeletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<PendingItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the local id column decides the match; server_id and every other field of the
        // passed entity are ignored.
        return "DELETE FROM `specification` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, PendingItemEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    new androidx.room.EntityDeletionOrUpdateAdapter<PendingItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `specification` SET `id` = ?,`server_id` = ?,`parent_id` = ?,`category_id` = ?,`name` = ?,`type` = ?,`required` = ?,`has_children` = ?,`level` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, PendingItemEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRemoteId());
        stmt.bindLong(3, value.getCreatedAt());
        stmt.bindLong(4, value.getUpdatedAt());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindLong(6, value.getAttempts());
        final int _tmp;
        _tmp = value.isSynced() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindLong(9, value.getPriority());
        stmt.bindLong(10, value.getId());
      }
    };
    this.deleteByServerIdStatement = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM specification WHERE server_id = ?";
        return _query;
      }
    };
    this.deleteByParentStatement = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM specification WHERE parent_id = ?";
        return _query;
      }
    };
    this.deleteByCategoryUpToLevelStatement = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The level test is inclusive: with level 2, rows of that category at level 2, 1, 0 or
        // below are all deleted, and deeper levels stay.
        final String _query = "DELETE FROM specification WHERE category_id = ? AND level <= ?";
        return _query;
      }
    };
    this.deleteByCategoryAndParentStatement = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM specification WHERE category_id = ? AND parent_id = ?";
        return _query;
      }
    };
  }

  /**
   * Removes every row with this parent_id, whatever its category. The number of deleted rows is
   * not returned. The statement is released only after the transaction ends.
   */
  @Override
  public void deleteByParentId(long parentId) {
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByParentStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, parentId);
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByParentStatement.release(_stmt);
    }
  }

  /**
   * Deletes in one transaction and returns nothing, even when no row matches. The int level is
   * bound as a long for the comparison.
   */
  @Override
  public void deleteByCategoryUpToLevel(long categoryId, int level) {
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByCategoryUpToLevelStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, categoryId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, level);
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByCategoryUpToLevelStatement.release(_stmt);
    }
  }

  /**
   * Both conditions must hold, so a row with the same parent but another category survives.
   */
  @Override
  public void deleteByCategoryAndParent(long categoryId, long parentId) {
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByCategoryAndParentStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, categoryId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, parentId);
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByCategoryAndParentStatement.release(_stmt);
    }
  }

  /**
   * Every entity goes through the nullif insert within one transaction, so a failure on any row
   * rolls back the whole list.
   */
  @Override
  public void insertList(List<? extends PendingItemEntity> specString) {
    database.beginTransaction();
    try {
      specificationInsertionAdapter.insert(specString);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Declares two arguments when acquiring the query, and both are bound before it runs. Returns an
   * empty list when no row matches. The query is released after the cursor closes.
   */
  @Override
  public List<PendingItemEntity> getByCategoryAndParent(long categoryId, long parentId) {
    final String _sql = "SELECT * FROM specification WHERE category_id = ? AND parent_id = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentId);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("server_id");
      // Reading mirrors the insert binding, so parent_id and category_id come back through the
      // createdAt and updatedAt positions of the constructor.
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("parent_id");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAttempts = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("required");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("has_children");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("level");
      // Pre-sized to the cursor's row count.
      final List<PendingItemEntity> _result = new ArrayList<PendingItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PendingItemEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRemoteId;
        _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final String _tmpName;
        // Null when the row stored a NULL name.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpAttempts;
        _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
        final boolean _tmpSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSynced);
        // Nonzero means true, so a stored 2 reads back as true, as does the 1 written on insert.
        _tmpSynced = _tmp != 0;
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        // Argument order must match the constructor exactly. Swapping two long columns would
        // compile but silently mix up the fields.
        _item = new PendingItemEntity(_tmpId,_tmpRemoteId,_tmpCreatedAt,_tmpUpdatedAt,_tmpName,_tmpAttempts,_tmpSynced,_tmpDeleted,_tmpPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads across all categories. The cursor-to-entity mapping is identical to
   * getByCategoryAndParent.
   */
  @Override
  public List<PendingItemEntity> getByParentId(long parentId) {
    final String _sql = "SELECT * FROM specification WHERE parent_id = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("parent_id");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAttempts = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("required");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("has_children");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("level");
      final List<PendingItemEntity> _result = new ArrayList<PendingItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PendingItemEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRemoteId;
        _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpAttempts;
        _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
        final boolean _tmpSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSynced);
        _tmpSynced = _tmp != 0;
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item = new PendingItemEntity(_tmpId,_tmpRemoteId,_tmpCreatedAt,_tmpUpdatedAt,_tmpName,_tmpAttempts,_tmpSynced,_tmpDeleted,_tmpPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Varargs form of insertList with the same single-transaction rollback on failure.
   */
  @Override
  public void insert(PendingItemEntity... specs) {
      database.beginTransaction();
      try {
          specificationInsertionAdapter.insert(specs);
          database.setTransactionSuccessful();
      } finally {
          database.endTransaction();
      }
  }

  /**
   * Deletes each entity by its local id within one transaction. Entities whose id matches no row
   * are skipped without error.
   */
  @Override
  public void delete(List<? extends PendingItemEntity> specs) {
      database.beginTransaction();
      try {
          specificationDeletionAdapter.handleMultiple(specs);
          database.setTransactionSuccessful();
      } finally {
          database.endTransaction();
      }
  }

  /**
   * The match is on the server_id column, not the local id, so every row sharing that server id is
   * removed in one statement.
   */
  @Override
  public void deleteById(long serverId) {
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByServerIdStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.bindLong(1, serverId);
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByServerIdStatement.release(_stmt);
    }
  }
}
