/*
 * Stores NamedUrlEntity rows in the page table. An insert-or-replace adapter writes id, name and
 * url, a delete adapter removes rows by id, and two queries read rows back synchronously on the
 * calling thread. Each write runs inside a transaction that is marked successful only after the
 * adapter returns, so a failure rolls back the whole list or array. The reads acquire a query
 * object, map the cursor into NamedUrlEntity objects, and then close the cursor and release the
 * query in finally.
 */
package com.telvovik.ipivi.data.local.database.dao;

import android.database.Cursor;

import com.telvovik.ipivi.data.local.database.entity.NamedUrlEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PageDaoImpl implements PageDao {

    private final androidx.room.RoomDatabase database;

    /**
     * Keyed on id with INSERT OR REPLACE, so writing an entity whose id already exists overwrites
     * that row's name and url.
     */
    private final androidx.room.EntityInsertionAdapter __insertionAdapterOfNamedUrlEntity;

    /**
     * Matches rows only by id; the name and url of the passed entities play no part.
     */
    private final androidx.room.EntityDeletionOrUpdateAdapter __deletionAdapterOfNamedUrlEntity;

    public PageDaoImpl(androidx.room.RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapterOfNamedUrlEntity = new androidx.room.EntityInsertionAdapter<NamedUrlEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `page`(`id`,`name`,`url`) VALUES (?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, NamedUrlEntity value) {
                // id is bound directly, while a null name or url is stored as SQL NULL.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUrl());
                }
            }
        };
        this.__deletionAdapterOfNamedUrlEntity = new androidx.room.EntityDeletionOrUpdateAdapter<NamedUrlEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `page` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, NamedUrlEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // The update adapter is built but never kept.
        new androidx.room.EntityDeletionOrUpdateAdapter<NamedUrlEntity>(__db) {
            @Override
            public String createQuery() {
                // Parameter 4 repeats the id for the WHERE clause, so each entity updates the row
                // that has its own id.
                return "UPDATE OR REPLACE `page` SET `id` = ?,`name` = ?,`url` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, NamedUrlEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUrl());
                }
                stmt.bindLong(4, value.getId());
            }
        };
    }

    @Override
    public void insertList(List<? extends NamedUrlEntity> list) {
        database.beginTransaction();
        try {
            // The whole list commits together; if the list holds the same id twice, the later
            // entity replaces the earlier one.
            __insertionAdapterOfNamedUrlEntity.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public NamedUrlEntity findByUrl(String url) {
        // LIKE treats the argument as a pattern: % and _ act as wildcards, and SQLite compares
        // ASCII letters without regard to case. LIMIT 1 keeps only the first match.
        final String _sql = "SELECT * FROM page WHERE url LIKE ? LIMIT 1";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null url binds NULL, and LIKE NULL matches no row, so the method then returns null.
        if (url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, url);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
            final NamedUrlEntity _result;
            // When no row matches, the method returns null rather than throwing.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _result = new NamedUrlEntity(_tmpId, _tmpName, _tmpUrl);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The query object is released after the cursor is closed, whether or not the mapping
            // succeeded.
            _statement.release();
        }
    }

    @Override
    public void delete(List<? extends NamedUrlEntity> list) {
        database.beginTransaction();
        try {
            // Runs one DELETE per entity by id, all inside this single transaction; ids that have
            // no row are skipped without error.
            __deletionAdapterOfNamedUrlEntity.handleMultiple(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<NamedUrlEntity> getAll() {
        final String _sql = "SELECT * FROM page";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
            // getCount sizes the list up front; an empty table returns an empty list.
            final List<NamedUrlEntity> _result = new ArrayList<NamedUrlEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NamedUrlEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _item = new NamedUrlEntity(_tmpId, _tmpName, _tmpUrl);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(NamedUrlEntity... list) {
        database.beginTransaction();
        try {
            // Varargs form of insertList with the same replace-on-id behaviour; either all the
            // entities commit or none do.
            __insertionAdapterOfNamedUrlEntity.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
