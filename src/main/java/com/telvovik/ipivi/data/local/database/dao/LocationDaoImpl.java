/*
 * Reads and writes rows of the location table through Room's low-level APIs. Two adapters built
 * once in the constructor turn LocationEntity objects into INSERT OR REPLACE and DELETE-by-id
 * statements. The query methods bind an id, walk a cursor and rebuild entities column by column.
 * Every write runs inside its own transaction that is marked successful only after the adapter
 * finishes, so a failure partway rolls back the whole batch. Every read closes its cursor and
 * releases its pooled query in a finally block.
 */
package com.telvovik.ipivi.data.local.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvovik.ipivi.data.local.database.entity.LocationEntity;

import java.util.ArrayList;
import java.util.List;

public final class LocationDaoImpl implements RecordDao {
    /**
     * Shared by both adapters and all queries, and it also supplies the begin, success and end
     * transaction calls around writes.
     */
    private final RoomDatabase database;
    /**
     * Binds five values in the order of the column list; OR REPLACE makes SQLite drop a
     * conflicting row and write the new one instead of raising a constraint error.
     */
    private final EntityInsertionAdapter<LocationEntity> insertionAdapter;
    /**
     * Deletes match on id alone, so the other fields of the passed entity play no part.
     */
    private final EntityDeletionOrUpdateAdapter<LocationEntity> deletionAdapter;

    public LocationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LocationEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `location`(`id`,`parent_id`,`name`,`position`,`sort`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocationEntity value) {
                // Placeholder indices are 1-based and must follow the column order written in
                // createQuery.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getParentId());
                // name is the only column bound with a null check, because bindString rejects a
                // null value while bindNull stores SQL NULL.
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }

                stmt.bindLong(4, value.getPosition());
                stmt.bindLong(5, value.getSort());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<LocationEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `location` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocationEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // The update adapter is created but not kept.
        new EntityDeletionOrUpdateAdapter<LocationEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `location` SET `id` = ?,`parent_id` = ?,`name` = ?,`position` = ?,`sort` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocationEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getParentId());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }

                stmt.bindLong(4, value.getPosition());
                stmt.bindLong(5, value.getSort());
                // Index 6 feeds the WHERE clause, so the row is found by the same id that index 1
                // writes.
                stmt.bindLong(6, value.getId());
            }
        };
    }

    @Override
    public void insertList(List<? extends LocationEntity> items) {
        // beginTransaction sits before try so that endTransaction in finally runs only for a
        // transaction that was actually started; without setTransactionSuccessful the end call
        // rolls everything back.
        this.database.beginTransaction();

        try {
            // One transaction covers the whole list, so if the third of three items fails, none of
            // the three is kept.
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void delete(List<? extends LocationEntity> items) {
        this.database.beginTransaction();

        try {
            // handleMultiple runs the DELETE once per item; an id that is not in the table deletes
            // nothing and raises no error.
            this.deletionAdapter.handleMultiple(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public LocationEntity findById(long recordId) {
        // acquire hands out a pooled query sized for one argument, which must be given back after
        // use; the finally block does this.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM location WHERE id = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, recordId);
        Cursor _cursor = this.database.query(_statement);

        LocationEntity location;
        try {
            // getColumnIndexOrThrow fails fast when a column is absent, before any row is read.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("parent_id");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
            int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
            LocationEntity _result;
            // Only the first row is used; when no row matches, the method returns null rather than
            // throwing.
            if (_cursor.moveToFirst()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                long _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                // position and sort are read back as int to match the entity constructor, although
                // they were written with bindLong.
                int _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                int _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                _result = new LocationEntity(_tmpId, _tmpRecordId, _tmpName, _tmpPosition, _tmpSort);
            } else {
                _result = null;
            }

            location = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return location;
    }

    @Override
    public List<LocationEntity> findListById(long id) {
        // Returns the children of a parent, meaning every row whose parent_id equals the argument;
        // with no ORDER BY, the row order is left to SQLite.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM location WHERE parent_id = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        Cursor _cursor = this.database.query(_statement);

        List<LocationEntity> locations;
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("parent_id");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
            int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
            // The list is presized to the cursor's row count, so an unknown parent gives an empty
            // list, never null.
            List<LocationEntity> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                long _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                int _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                int _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                LocationEntity _item = new LocationEntity(_tmpId, _tmpRecordId, _tmpName, _tmpPosition, _tmpSort);
                _result.add(_item);
            }

            locations = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return locations;
    }

    @Override
    public List<LocationEntity> getAll() {
        // The query takes zero arguments, so nothing is bound before it runs.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM location", 0);
        Cursor _cursor = this.database.query(_statement);

        List<LocationEntity> locations;
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("parent_id");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
            int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
            List<LocationEntity> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                long _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                int _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                int _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                LocationEntity _item = new LocationEntity(_tmpId, _tmpRecordId, _tmpName, _tmpPosition, _tmpSort);
                _result.add(_item);
            }

            locations = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return locations;
    }

    @Override
    public void insert(LocationEntity... items) {
        // This varargs form mirrors insertList; an empty call still opens and commits a
        // transaction that writes nothing.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
