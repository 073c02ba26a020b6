/*
 * Persists CategoryEntity objects in the category table and rebuilds them from query cursors. The
 * constructor builds an insert statement that replaces on conflict and a delete statement keyed on
 * id, each bound field by field in column order. Writes run inside a transaction on the shared
 * database object, so a list either lands whole or rolls back. Reads acquire a pooled query,
 * resolve column indexes by name once, turn nullable numeric columns back into null and the
 * freePrice integer into a boolean, and close the cursor and release the query on every path.
 */
package com.telvovik.ipivi.data.local.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvovik.ipivi.data.local.database.entity.CategoryEntity;

import java.util.ArrayList;
import java.util.List;

public final class CategoryDaoImpl implements CategoryDao {
    /**
     * Prepared INSERT OR REPLACE over all nine columns; a row with a conflicting key is
     * overwritten, not kept.
     */
    private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;
    /**
     * Prepared delete that matches on id only; the other fields of a passed entity are ignored.
     */
    private final EntityDeletionOrUpdateAdapter<CategoryEntity> __deletionAdapterOfCategoryEntity;
    /**
     * Shared database object used for the transactions and queries of every method here.
     */
    private final RoomDatabase __db;

    public CategoryDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `category`(`id`,`parent_id`,`name`,`photo`,`image`,`position`,`ad_count`,`fb_event`,`freePrice`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CategoryEntity value) {
                // Each boxed field is tested before unboxing, because longValue on null would
                // throw; null is written as SQL NULL instead.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId().longValue());
                }
                if (value.getParentId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getParentId().longValue());
                }
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                if (value.getPhoto() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPhoto());
                }
                if (value.getImage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getImage());
                }
                // Position and ad count are Integer values widened to long, since the statement's
                // only integer binder is bindLong.
                if (value.getPosition() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getPosition().intValue());
                }
                if (value.getAdCount() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getAdCount().intValue());
                }
                if (value.getFbEvent() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getFbEvent());
                }
                // freePrice is a primitive boolean stored as 1 or 0; reads turn any nonzero value
                // back into true.
                statement.bindLong(9, value.isFreePrice() ? 1 : 0);
            }
        };
        this.__deletionAdapterOfCategoryEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `category` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CategoryEntity value) {
                // With a null id the condition becomes id = NULL, which matches no row in SQL, so
                // that entity deletes nothing.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId().longValue());
                }
            }
        };
        // the update adapter is created but not kept
        new EntityDeletionOrUpdateAdapter<CategoryEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `category` SET `id` = ?,`parent_id` = ?,`name` = ?,`photo` = ?,`image` = ?,`position` = ?,`ad_count` = ?,`fb_event` = ?,`freePrice` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CategoryEntity value) {
                // Same nine bindings as the insert, then the id again at position 10 for the WHERE
                // clause.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId().longValue());
                }
                if (value.getParentId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getParentId().longValue());
                }
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                if (value.getPhoto() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPhoto());
                }
                if (value.getImage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getImage());
                }
                if (value.getPosition() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getPosition().intValue());
                }
                if (value.getAdCount() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getAdCount().intValue());
                }
                if (value.getFbEvent() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getFbEvent());
                }
                statement.bindLong(9, value.isFreePrice() ? 1 : 0);
                // Position 10 reuses the entity's own id, so the update targets the row whose id
                // equals the value being set and cannot change an id.
                if (value.getId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.getId().longValue());
                }
            }
        };
    }

    @Override
    public List<CategoryEntity> getAll() {
        // Zero arguments are declared because this query has no placeholders.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category", 0);
        Cursor _cursor = this.__db.query(_statement);
        try {
            Long _tmpParentId;
            // Indexes are resolved by column name once before the loop, so mapping does not depend
            // on the table's column order; a missing column throws.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
            int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
            int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
            int _cursorIndexOfAdCount = _cursor.getColumnIndexOrThrow("ad_count");
            int _cursorIndexOfFbEvent = _cursor.getColumnIndexOrThrow("fb_event");
            int _cursorIndexOfFreePrice = _cursor.getColumnIndexOrThrow("freePrice");
            // Capacity comes from the row count; an empty table gives an empty list, never null.
            List<CategoryEntity> _result = new ArrayList(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            while (_cursor.moveToNext()) {
                Long _tmpId;
                // The isNull check is what lets a missing id stay null instead of being read as a
                // number.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = Long.valueOf(_cursor.getLong(_cursorIndexOfParentId));
                }
                // Text columns are read directly; only the numeric columns get an isNull check
                // before boxing.
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                String _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
                String _tmpImage = _cursor.getString(_cursorIndexOfImage);
                Integer _tmpPosition = _cursor.isNull(_cursorIndexOfPosition) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPosition));
                Integer _tmpAdCount = _cursor.isNull(_cursorIndexOfAdCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfAdCount));
                // Arguments follow the entity constructor order (id, parent id, name, photo,
                // image, position, ad count, fb event, free price), so a change to that
                // constructor must be mirrored here and in getById.
                CategoryEntity _item = new CategoryEntity(_tmpId, _tmpParentId, _tmpName, _tmpPhoto, _tmpImage, _tmpPosition, _tmpAdCount, _cursor.getString(_cursorIndexOfFbEvent), _cursor.getInt(_cursorIndexOfFreePrice) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CategoryEntity getById(long id) {
        // The id is a primitive long, so it is always bound as a number and never as NULL.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE id = ?", 1);
        _statement.bindLong(1, id);
        Cursor _cursor = this.__db.query(_statement);
        try {
            Integer _tmpAdCount;
            Long _tmpParentId;
            Long _tmpId;
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
            int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
            int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
            int _cursorIndexOfAdCount = _cursor.getColumnIndexOrThrow("ad_count");
            int _cursorIndexOfFbEvent = _cursor.getColumnIndexOrThrow("fb_event");
            int _cursorIndexOfFreePrice = _cursor.getColumnIndexOrThrow("freePrice");
            CategoryEntity _result = null;
            // moveToFirst is false when no row has that id, so the method returns null rather than
            // throwing.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = Long.valueOf(_cursor.getLong(_cursorIndexOfParentId));
                }
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                String _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
                String _tmpImage = _cursor.getString(_cursorIndexOfImage);
                Integer _tmpPosition = _cursor.isNull(_cursorIndexOfPosition) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPosition));
                if (_cursor.isNull(_cursorIndexOfAdCount)) {
                    _tmpAdCount = null;
                } else {
                    _tmpAdCount = Integer.valueOf(_cursor.getInt(_cursorIndexOfAdCount));
                }
                // Built exactly as each row in getAll, so both reads give equal entities for the
                // same stored row.
                _result = new CategoryEntity(_tmpId, _tmpParentId, _tmpName, _tmpPhoto, _tmpImage, _tmpPosition, _tmpAdCount, _cursor.getString(_cursorIndexOfFbEvent), _cursor.getInt(_cursorIndexOfFreePrice) != 0);
            }
            return _result;
        } finally {
            // Runs even when mapping throws, so the cursor is closed and the pooled query released
            // on every path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertList(List<? extends CategoryEntity> categoryEntities) {
        // An exception between beginTransaction and setTransactionSuccessful skips the success
        // mark, and endTransaction then rolls back every row of this call.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCategoryEntity.insert(categoryEntities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(List<? extends CategoryEntity> categoryEntities) {
        this.__db.beginTransaction();
        try {
            // Deletes run one entity at a time inside the same transaction; entities whose id is
            // not stored affect no rows.
            this.__deletionAdapterOfCategoryEntity.handleMultiple(categoryEntities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insert(CategoryEntity... categoryEntities) {
        this.__db.beginTransaction();
        try {
            // Varargs form of insertList with the same replace-on-conflict and all-or-nothing
            // behaviour; an empty array writes nothing.
            this.__insertionAdapterOfCategoryEntity.insert(categoryEntities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
