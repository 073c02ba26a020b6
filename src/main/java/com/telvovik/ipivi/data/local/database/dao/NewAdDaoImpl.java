/*
 * Stores draft ads in the new_add table and reads them back. Each NewAdEntity is flattened into 25
 * bound parameters: its own fields first, then its converted photos, specifications and contact as
 * strings, then the nine columns of its nested category. getAllAds rebuilds entities from those
 * same columns. Every write method opens a transaction, runs its adapter or shared statement,
 * marks success and ends the transaction in finally, so an exception rolls back everything that
 * call wrote. The three converter fields serve both the bind path and the read path, and insertAd
 * passes this DAO to AdDao.AdReplaceHelper inside its own transaction.
 */
package com.telvovik.ipivi.data.local.database.dao;

import android.database.Cursor;

import com.telvovik.ipivi.data.local.database.converter.LocalPhotoListConverter;
import com.telvovik.ipivi.data.local.database.converter.MessagePhoneTypeConverter;
import com.telvovik.ipivi.data.local.database.converter.SpecificationListConverter;
import com.telvovik.ipivi.data.local.database.entity.NewAdEntity;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.LocalPhotoModel;
import com.telvovik.ipivi.data.model.SpecificationForSelectModel;
import com.telvovik.ipivi.ui.new_ad.model.ContactType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class NewAdDaoImpl implements AdDao {

    /**
     * The Room database that every adapter, shared statement, query and transaction in this class
     * runs against; it is supplied once through the constructor.
     */
    private final androidx.room.RoomDatabase database;

    /**
     * Writes whole entities with INSERT OR REPLACE, so an entity whose idNewAd already exists
     * overwrites that row instead of failing on the key; insert and insertList both use it.
     */
    private final androidx.room.EntityInsertionAdapter __insertionAdapterOfNewAdEntity;

    /**
     * Matches rows only by idNewAd; the other fields of the entities passed to delete play no
     * part.
     */
    private final androidx.room.EntityDeletionOrUpdateAdapter __deletionAdapterOfNewAdEntity;

    /**
     * Empties the whole table; acquire and release around each call let the same compiled
     * statement be reused by later calls.
     */
    private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Sets client_form_completed on every row at once, since the statement has no WHERE clause.
     */
    private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateFormCompleted;

    /**
     * Turns the photo list into a storage string and back; the same instance is used when binding
     * and when reading rows.
     */
    private final LocalPhotoListConverter photoConverter = new LocalPhotoListConverter();

    private final SpecificationListConverter specificationConverter = new SpecificationListConverter();

    private final MessagePhoneTypeConverter contactConverter = new MessagePhoneTypeConverter();

    /**
     * Only builds the adapters and shared statements against the given database; no SQL runs until
     * a method below is called.
     */
    public NewAdDaoImpl(androidx.room.RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapterOfNewAdEntity = new androidx.room.EntityInsertionAdapter<NewAdEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the parameter indexes used in bind: 1 to 16 are the
                // ad's own fields and 17 to 25 are the embedded category's columns.
                return "INSERT OR REPLACE INTO `new_add`(`idNewAd`,`title`,`phone`,`description`,`price`,`vin`,`vinVerified`,`address`,`lat`,`lon`,`photos`,`specification`,`confirmRights`,`client_form_completed`,`contact`,`onSwapixPublish`,`id`,`parentId`,`name`,`photo`,`image`,`position`,`adCount`,`fbEvent`,`freePrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, NewAdEntity value) {
                // Each nullable string is checked first, so a null title, phone, description,
                // price, vin or address is stored as SQL NULL rather than passed to bindString.
                stmt.bindLong(1, value.getIdNewAd());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPhone());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDescription());
                }
                if (value.getPrice() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPrice());
                }
                if (value.getVin() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getVin());
                }
                // Booleans are stored as 1 or 0; getAllAds turns any non-zero value back into
                // true.
                stmt.bindLong(7, value.isVinVerified() ? 1L : 0L);
                if (value.getAddress() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAddress());
                }
                // Latitude and longitude are bound directly with no null check, so a value of 0.0
                // is stored exactly as 0.0.
                stmt.bindDouble(9, value.getLat());
                stmt.bindDouble(10, value.getLon());
                // Photos, specifications and contact are first turned into strings by their
                // converters; whenever a converter returns null, the column stores SQL NULL.
                final String _tmp = photoConverter.fromLocalPhotoList(value.getPhotos());
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp);
                }
                final String _tmp_1 = specificationConverter.fromSpecificationList(value.getSpecification());
                if (_tmp_1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_1);
                }
                stmt.bindLong(13, value.isConfirmRights() ? 1L : 0L);
                stmt.bindLong(14, value.isClientFormCompleted() ? 1L : 0L);
                final String _tmp_2 = contactConverter.fromMessagePhoneType(value.getContact());
                if (_tmp_2 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_2);
                }
                stmt.bindLong(16, value.isOnSwapixPublish() ? 1L : 0L);
                // A missing category binds NULL to all nine category columns, 17 to 25. getAllAds
                // relies on exactly this all-NULL pattern to restore the category as null.
                final CategoryModel _tmpCategory = value.getCategory();
                if (_tmpCategory != null) {
                    if (_tmpCategory.getId() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindLong(17, _tmpCategory.getId());
                    }
                    if (_tmpCategory.getParentId() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindLong(18, _tmpCategory.getParentId());
                    }
                    if (_tmpCategory.getName() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpCategory.getName());
                    }
                    if (_tmpCategory.getPhoto() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpCategory.getPhoto());
                    }
                    if (_tmpCategory.getImage() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpCategory.getImage());
                    }
                    if (_tmpCategory.getPosition() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindLong(22, _tmpCategory.getPosition());
                    }
                    if (_tmpCategory.getAdCount() == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindLong(23, _tmpCategory.getAdCount());
                    }
                    if (_tmpCategory.getFbEvent() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, _tmpCategory.getFbEvent());
                    }
                    // freePrice is bound as 0 or 1 with no null branch. Any category that is
                    // present therefore leaves a non-NULL value in column 25, which keeps
                    // getAllAds from reading it back as absent.
                    stmt.bindLong(25, _tmpCategory.getFreePrice() ? 1L : 0L);
                } else {
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                }
            }
        };
        // Deletion and update adapters are built but never kept.
        this.__deletionAdapterOfNewAdEntity = new androidx.room.EntityDeletionOrUpdateAdapter<NewAdEntity>(__db) {
            @Override
            public String createQuery() {
                // Deletes by primary key alone: an entity with idNewAd 7 removes only the row
                // whose idNewAd is 7.
                return "DELETE FROM `new_add` WHERE `idNewAd` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, NewAdEntity value) {
                stmt.bindLong(1, value.getIdNewAd());
            }
        };
        new androidx.room.EntityDeletionOrUpdateAdapter<NewAdEntity>(__db) {
            @Override
            public String createQuery() {
                // Rewrites all 25 columns of the row whose idNewAd matches the 26th parameter.
                return "UPDATE OR REPLACE `new_add` SET `idNewAd` = ?,`title` = ?,`phone` = ?,`description` = ?,`price` = ?,`vin` = ?,`vinVerified` = ?,`address` = ?,`lat` = ?,`lon` = ?,`photos` = ?,`specification` = ?,`confirmRights` = ?,`client_form_completed` = ?,`contact` = ?,`onSwapixPublish` = ?,`id` = ?,`parentId` = ?,`name` = ?,`photo` = ?,`image` = ?,`position` = ?,`adCount` = ?,`fbEvent` = ?,`freePrice` = ? WHERE `idNewAd` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, NewAdEntity value) {
                stmt.bindLong(1, value.getIdNewAd());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPhone());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDescription());
                }
                if (value.getPrice() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPrice());
                }
                if (value.getVin() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getVin());
                }
                stmt.bindLong(7, value.isVinVerified() ? 1L : 0L);
                if (value.getAddress() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAddress());
                }
                stmt.bindDouble(9, value.getLat());
                stmt.bindDouble(10, value.getLon());
                final String _tmp = photoConverter.fromLocalPhotoList(value.getPhotos());
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp);
                }
                final String _tmp_1 = specificationConverter.fromSpecificationList(value.getSpecification());
                if (_tmp_1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_1);
                }
                stmt.bindLong(13, value.isConfirmRights() ? 1L : 0L);
                stmt.bindLong(14, value.isClientFormCompleted() ? 1L : 0L);
                final String _tmp_2 = contactConverter.fromMessagePhoneType(value.getContact());
                if (_tmp_2 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_2);
                }
                stmt.bindLong(16, value.isOnSwapixPublish() ? 1L : 0L);
                final CategoryModel _tmpCategory = value.getCategory();
                if (_tmpCategory != null) {
                    if (_tmpCategory.getId() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindLong(17, _tmpCategory.getId());
                    }
                    if (_tmpCategory.getParentId() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindLong(18, _tmpCategory.getParentId());
                    }
                    if (_tmpCategory.getName() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpCategory.getName());
                    }
                    if (_tmpCategory.getPhoto() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpCategory.getPhoto());
                    }
                    if (_tmpCategory.getImage() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpCategory.getImage());
                    }
                    if (_tmpCategory.getPosition() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindLong(22, _tmpCategory.getPosition());
                    }
                    if (_tmpCategory.getAdCount() == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindLong(23, _tmpCategory.getAdCount());
                    }
                    if (_tmpCategory.getFbEvent() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, _tmpCategory.getFbEvent());
                    }
                    stmt.bindLong(25, _tmpCategory.getFreePrice() ? 1L : 0L);
                } else {
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                }
                // Index 26 feeds the WHERE clause with the same key that is bound at index 1, so
                // each entity updates the row that has its own idNewAd.
                stmt.bindLong(26, value.getIdNewAd());
            }
        };
        this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM new_add";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFormCompleted = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE new_add SET client_form_completed = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertAd(final NewAdEntity ad) {
        // Running the helper inside this transaction makes whatever it does through this DAO
        // commit or roll back as a single unit.
        database.beginTransaction();
        try {
            // Delegates to the interface's shared replace logic inside the transaction.
            AdDao.AdReplaceHelper.replaceAd(NewAdDaoImpl.this, ad);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // The statement is acquired before the transaction begins and released in finally after it
        // ends, so it goes back for reuse even when the update throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFormCompleted.acquire();
        database.beginTransaction();
        try {
            int _argIndex = 1;
            // Every row gets the same value; for example, enabled=false sets client_form_completed
            // to 0 across the whole table.
            _stmt.bindLong(_argIndex, enabled ? 1L : 0L);
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            __preparedStmtOfUpdateFormCompleted.release(_stmt);
        }
    }

    @Override
    public void insert(final NewAdEntity... ad) {
        database.beginTransaction();
        try {
            // All entities are written in one transaction. Because of INSERT OR REPLACE, if two
            // entities in the array share an idNewAd, the one written last is the one kept. An
            // empty array writes nothing.
            __insertionAdapterOfNewAdEntity.insert(ad);
            // This line is reached only when the insert did not throw; otherwise endTransaction
            // rolls back every row written by this call.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public io.reactivex.Single<List<NewAdEntity>> getAllAds() {
        // The query object is acquired here, but the SELECT runs only when the Single is
        // subscribed, on the subscriber's thread or scheduler. Each subscription runs call() again
        // and reads the table afresh.
        final String _sql = "SELECT * FROM new_add";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        return io.reactivex.Single.fromCallable(new Callable<List<NewAdEntity>>() {
            @Override
            public List<NewAdEntity> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    // Column positions are looked up by name once per query; getColumnIndexOrThrow
                    // throws if a column is missing from the result.
                    final int _cursorIndexOfIdNewAd = _cursor.getColumnIndexOrThrow("idNewAd");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
                    final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
                    final int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
                    final int _cursorIndexOfVinVerified = _cursor.getColumnIndexOrThrow("vinVerified");
                    final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
                    final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
                    final int _cursorIndexOfPhotos = _cursor.getColumnIndexOrThrow("photos");
                    final int _cursorIndexOfSpecification = _cursor.getColumnIndexOrThrow("specification");
                    final int _cursorIndexOfConfirmRights = _cursor.getColumnIndexOrThrow("confirmRights");
                    final int _cursorIndexOfClientFormCompleted = _cursor.getColumnIndexOrThrow("client_form_completed");
                    final int _cursorIndexOfContact = _cursor.getColumnIndexOrThrow("contact");
                    final int _cursorIndexOfOnSwapixPublish = _cursor.getColumnIndexOrThrow("onSwapixPublish");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
                    final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
                    final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
                    final int _cursorIndexOfAdCount = _cursor.getColumnIndexOrThrow("adCount");
                    final int _cursorIndexOfFbEvent = _cursor.getColumnIndexOrThrow("fbEvent");
                    final int _cursorIndexOfFreePrice = _cursor.getColumnIndexOrThrow("freePrice");
                    // getCount sizes the list up front; an empty table yields an empty list rather
                    // than null.
                    final List<NewAdEntity> _result = new ArrayList<NewAdEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NewAdEntity _item;
                        final long _tmpIdNewAd;
                        _tmpIdNewAd = _cursor.getLong(_cursorIndexOfIdNewAd);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpPhone;
                        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpPrice;
                        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                        final String _tmpVin;
                        _tmpVin = _cursor.getString(_cursorIndexOfVin);
                        final boolean _tmpVinVerified;
                        final int _tmp;
                        // Stored integers become booleans by testing for non-zero, so 1 reads as
                        // true and 0 reads as false.
                        _tmp = _cursor.getInt(_cursorIndexOfVinVerified);
                        _tmpVinVerified = _tmp != 0;
                        final String _tmpAddress;
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        final double _tmpLat;
                        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                        final double _tmpLon;
                        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfPhotos);
                        final List<LocalPhotoModel> _tmpPhotos;
                        // The stored strings are parsed back by the same converter instances that
                        // produced them in bind.
                        _tmpPhotos = photoConverter.toLocalPhotoList(_tmp_1);
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfSpecification);
                        final List<SpecificationForSelectModel> _tmpSpecification;
                        _tmpSpecification = specificationConverter.toSpecificationList(_tmp_2);
                        final boolean _tmpConfirmRights;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfConfirmRights);
                        _tmpConfirmRights = _tmp_3 != 0;
                        final boolean _tmpClientFormCompleted;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfClientFormCompleted);
                        _tmpClientFormCompleted = _tmp_4 != 0;
                        final ContactType _tmpContact;
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfContact);
                        _tmpContact = contactConverter.toMessagePhoneType(_tmp_5);
                        final boolean _tmpOnSwapixPublish;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfOnSwapixPublish);
                        _tmpOnSwapixPublish = _tmp_6 != 0;
                        final CategoryModel _tmpCategory;
                        // The embedded category is absent only when all of its columns are null.
                        if ((((((((((_cursor.isNull(_cursorIndexOfId)) && _cursor.isNull(_cursorIndexOfParentId)) && _cursor.isNull(_cursorIndexOfName)) && _cursor.isNull(_cursorIndexOfPhoto)) && _cursor.isNull(_cursorIndexOfImage)) && _cursor.isNull(_cursorIndexOfPosition)) && _cursor.isNull(_cursorIndexOfAdCount)) && _cursor.isNull(_cursorIndexOfFbEvent)) && _cursor.isNull(_cursorIndexOfFreePrice))) {
                            _tmpCategory = null;
                        } else {
                            // A CategoryModel is built as soon as any category column holds a
                            // value. Nullable Long and Integer columns keep NULL as null, and
                            // string columns come back as null from getString.
                            _tmpCategory = new CategoryModel();
                            final Long _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                            }
                            _tmpCategory.setId(_tmpId);
                            final Long _tmpParentId;
                            if (_cursor.isNull(_cursorIndexOfParentId)) {
                                _tmpParentId = null;
                            } else {
                                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                            }
                            _tmpCategory.setParentId(_tmpParentId);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            _tmpCategory.setName(_tmpName);
                            final String _tmpPhoto;
                            _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
                            _tmpCategory.setPhoto(_tmpPhoto);
                            final String _tmpImage;
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                            _tmpCategory.setImage(_tmpImage);
                            final Integer _tmpPosition;
                            if (_cursor.isNull(_cursorIndexOfPosition)) {
                                _tmpPosition = null;
                            } else {
                                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                            }
                            _tmpCategory.setPosition(_tmpPosition);
                            final Integer _tmpAdCount;
                            if (_cursor.isNull(_cursorIndexOfAdCount)) {
                                _tmpAdCount = null;
                            } else {
                                _tmpAdCount = _cursor.getInt(_cursorIndexOfAdCount);
                            }
                            _tmpCategory.setAdCount(_tmpAdCount);
                            final String _tmpFbEvent;
                            _tmpFbEvent = _cursor.getString(_cursorIndexOfFbEvent);
                            _tmpCategory.setFbEvent(_tmpFbEvent);
                            final boolean _tmpFreePrice;
                            final int _tmp_7;
                            // freePrice has no null branch: a NULL freePrice reads as 0 from
                            // getInt and becomes false.
                            _tmp_7 = _cursor.getInt(_cursorIndexOfFreePrice);
                            _tmpFreePrice = _tmp_7 != 0;
                            _tmpCategory.setFreePrice(_tmpFreePrice);
                        }
                        // The constructor's argument order differs from the column order: the
                        // category comes right after lon, ahead of photos.
                        _item = new NewAdEntity(_tmpIdNewAd, _tmpTitle, _tmpPhone, _tmpDescription, _tmpPrice, _tmpVin, _tmpVinVerified, _tmpAddress, _tmpLat, _tmpLon, _tmpCategory, _tmpPhotos, _tmpSpecification, _tmpConfirmRights, _tmpClientFormCompleted, _tmpContact, _tmpOnSwapixPublish);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, even when a converter or a constructor
                    // throws partway through the rows.
                    _cursor.close();
                }
            }

            // The query is released only when the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void deleteAll() {
        // Removes every row inside one transaction; on an empty table the statement simply affects
        // zero rows.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insertList(List<? extends NewAdEntity> ads) {
        database.beginTransaction();
        try {
            // Takes a List but otherwise works like insert: one transaction with insert-or-replace
            // on idNewAd. An empty list commits nothing.
            __insertionAdapterOfNewAdEntity.insert(ads);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(List<? extends NewAdEntity> ads) {
        database.beginTransaction();
        try {
            // Binds each entity's idNewAd and runs a separate DELETE for it, all inside this one
            // transaction; an id with no matching row deletes nothing and raises no error.
            __deletionAdapterOfNewAdEntity.handleMultiple(ads);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
