/*
 * Writes ComplaintEntity objects to the complaint table and reads them all back. Inserts replace
 * any conflicting row and deletes match on id, each run through a prepared adapter inside a
 * transaction on the shared database object. The single read walks a cursor over every row, turns
 * a NULL id back into null, and closes the cursor and releases the pooled query in every case.
 */
package com.telvovik.ipivi.data.local.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvovik.ipivi.data.local.database.entity.ComplaintEntity;

import java.util.ArrayList;
import java.util.List;

public final class ComplaintDaoImpl implements ComplaintDao {
    private final RoomDatabase __db;
    /**
     * Prepared three-column insert; on a key conflict the stored row is overwritten.
     */
    private final EntityInsertionAdapter<ComplaintEntity> __insertionAdapterOfComplaintEntity;
    /**
     * Prepared delete that compares only the id column.
     */
    private final EntityDeletionOrUpdateAdapter<ComplaintEntity> __deletionAdapterOfComplaintEntity;

    public ComplaintDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfComplaintEntity = new EntityInsertionAdapter<ComplaintEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `complaint`(`id`,`name`,`language`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ComplaintEntity value) {
                // The id is boxed and may be null, so it is checked before unboxing and bound as
                // SQL NULL when absent.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId().longValue());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                // A null language is stored as NULL, not as an empty string.
                if (value.getLanguage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLanguage());
                }
            }
        };
        this.__deletionAdapterOfComplaintEntity = new EntityDeletionOrUpdateAdapter<ComplaintEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `complaint` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ComplaintEntity value) {
                // A null id makes the condition id = NULL, which SQL never treats as true, so that
                // entity removes nothing.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId().longValue());
                }
            }
        };
        // the update adapter is created but not kept
        new EntityDeletionOrUpdateAdapter<ComplaintEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `complaint` SET `id` = ?,`name` = ?,`language` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ComplaintEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId().longValue());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getLanguage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLanguage());
                }
                // Position 4 feeds the WHERE clause with the same id bound at position 1, so the
                // id column keeps its value.
                if (value.getId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getId().longValue());
                }
            }
        };
    }

    @Override
    public List<ComplaintEntity> getAll() {
        // No placeholders, so zero bind arguments; every row of the table is returned.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM complaint", 0);
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
            // An empty table yields an empty list rather than null.
            List<ComplaintEntity> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Long _tmpId;
                // Only the id gets an isNull check, because it is boxed from a primitive read and
                // would otherwise never come back as null.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                String _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                // Arguments follow the entity constructor order: id, name, language.
                _result.add(new ComplaintEntity(_tmpId, _tmpName, _tmpLanguage));
            }
            return _result;
        } finally {
            // Closed in finally so a failed read still frees the cursor and returns the query to
            // Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertList(List<? extends ComplaintEntity> complaintEntities) {
        this.__db.beginTransaction();
        try {
            // The whole list goes in under one transaction; an exception leaves none of its rows
            // written.
            this.__insertionAdapterOfComplaintEntity.insert(complaintEntities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(List<? extends ComplaintEntity> complaintEntities) {
        this.__db.beginTransaction();
        try {
            // Runs the delete per entity within one transaction, so an exception part way rolls
            // back the deletes already done.
            this.__deletionAdapterOfComplaintEntity.handleMultiple(complaintEntities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insert(ComplaintEntity... complaintEntities) {
        this.__db.beginTransaction();
        try {
            // Varargs counterpart of insertList with the same transaction and replace-on-conflict
            // rules.
            this.__insertionAdapterOfComplaintEntity.insert(complaintEntities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
