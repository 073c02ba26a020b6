/*
 * Keeps one shared Room database for the app and the schema steps that carry a stored database
 * from version 2 up to 13. A static initializer creates each Migration as an anonymous object.
 * Companion.getInstance builds the database on first use, with all eleven migrations registered,
 * and stores it in the volatile instance field. The plain static getInstance and setInstance read
 * and write that same field with no locking. Room generates the subclass that implements the
 * abstract DAO getters.
 */
package com.telvovik.ipivi.data.local.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.data.local.database.dao.AdDao;
import com.telvovik.ipivi.data.local.database.dao.CacheInfoDao;
import com.telvovik.ipivi.data.local.database.dao.CategoryDao;
import com.telvovik.ipivi.data.local.database.dao.ComplaintDao;
import com.telvovik.ipivi.data.local.database.dao.NewAdSummaryDao;
import com.telvovik.ipivi.data.local.database.dao.PageDao;
import com.telvovik.ipivi.data.local.database.dao.RecordDao;
import com.telvovik.ipivi.data.local.database.dao.SpecificationDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AppRoomDatabase extends RoomDatabase {
	  /**
	   * Volatile, so a thread that sees this non-null in the unlocked check of
	   * Companion.getInstance also sees the fully built database.
	   */
	  private static volatile AppRoomDatabase instance;
	/**
	 * Each migration field is set once in the static initializer. The getters only hand them out,
	 * and buildDatabase registers every one of them.
	 */
	private static final Migration migration2To3;
      private static final Migration migration3To4;
      private static final Migration migration4To5;
      private static final Migration migration5To6;
      private static final Migration migration6To7;
      private static final Migration migration7To8;
      private static final Migration migration8To9;
      private static final Migration migration9To10;
      private static final Migration migration10To11;
      private static final Migration migration11To12;
      private static final Migration migration12To13;
      public static final AppRoomDatabase.Companion Companion;

	public static final Migration getMigration12To13() {
		return migration12To13;
	}

	public static final Migration getMigration11To12() {
		return migration11To12;
	}

	public static final Migration getMigration10To11() {
		return migration10To11;
	}

      /**
       * Room's generated subclass implements these abstract getters; no DAO is created here.
       */
      public abstract CategoryDao getCategoryDao();

      public abstract PageDao getLocationDao();

      public abstract RecordDao getIdLocationsDao();

      public abstract NewAdSummaryDao getNewAddDao();

      public abstract SpecificationDao getAdDao();

      public abstract CacheInfoDao getSpecificationDao();

      public abstract ComplaintDao getSearchHistoryDao();

      public abstract AdDao getProfileDao();

	public static final Migration getMigration9To10() {
		return migration9To10;
	}

	public static final Migration getMigration8To9() {
		return migration8To9;
	}

	public static final Migration getMigration7To8() {
		return migration7To8;
	}

	public static final Migration getMigration6To7() {
		return migration6To7;
	}

	/**
	 * Replaces the shared instance with no lock or checks. Setting null makes the next
	 * Companion.getInstance build a new database.
	 */
	public static final void setInstance(AppRoomDatabase instance) {
		AppRoomDatabase.instance = instance;
	}

	public static final AppRoomDatabase getInstance() {
		return instance;
	}

	static {
		// Created before the migrations, so the Companion field exists before any other static
		// field is set.
		Companion = new AppRoomDatabase.Companion(null);

		migration2To3 = new Migration(2, 3) {
			@Override
			public void migrate(SupportSQLiteDatabase database) {
				// Rows are deleted before the NOT NULL column is added, so the table is empty
				// after this step instead of holding old rows with has_children set to 0.
				database.execSQL("DELETE FROM specification");
				database.execSQL("ALTER TABLE specification ADD COLUMN has_children INTEGER NOT NULL default 0");
			}
		};
		migration3To4 = new Migration(3, 4) {
			@Override
			public void migrate(SupportSQLiteDatabase database) {
				// Changes no table; it only calls clear on session and settings storage. Both are
				// built from the context that AdvertisementPlatformApp.Companion returns when the
				// migration runs.
				Context context = AdvertisementPlatformApp.Companion.getAppContext();
				(new SessionStorage(context)).clear();
				(new AppSettingsStorage(context)).clear();
			}
		};
		// Has an empty body, but it still has to be registered, because it lets Room step from 4
		// to 5 along a migration chain instead of falling back to a rebuild.
		migration4To5 = new Migration(4, 5) {
			@Override
			public void migrate(SupportSQLiteDatabase database) {
				// Nothing to change in the schema.
			}
		};
		migration5To6 = new Migration(5, 6) {
			@Override
			public void migrate(SupportSQLiteDatabase database) {
				// Same pattern as step 2 to 3: category rows are removed first, then a nullable
				// fb_event column with a NULL default is added.
				database.execSQL("DELETE FROM category");
				database.execSQL("ALTER TABLE category ADD COLUMN fb_event TEXT default NULL");
			}
		};
		migration6To7 = new Migration(6, 7) {
			@Override
			public void migrate(SupportSQLiteDatabase database) {
				database.execSQL("DROP TABLE search_history");
			}
		};
		migration7To8 = new Migration(7, 8) {
			@Override
			public void migrate(SupportSQLiteDatabase database) {
				// Room checks the migrated schema against its entities and throws on a mismatch,
				// so these column types, defaults and the primary key must match what Room expects
				// for this table.
				database.execSQL("CREATE TABLE `id_locations_entity` (`id` INTEGER NOT NULL default 0, `id_location` INTEGER NOT NULL default 0, PRIMARY KEY(`id`))");
			}
		};
		migration8To9 = new Migration(8, 9) {
			@Override
			public void migrate(SupportSQLiteDatabase database) {
				// location is emptied before the NOT NULL sort column is added.
				database.execSQL("DELETE FROM location");
				database.execSQL("ALTER TABLE location ADD COLUMN sort INTEGER NOT NULL default 0");
			}
		};
		migration9To10 = new Migration(9, 10) {
			@Override
			public void migrate(SupportSQLiteDatabase database) {
				// Creates new_add with its version 10 columns. contact, onSwapixPublish and
				// freePrice come from the later steps, so an upgrade from 9 runs this and then
				// each of those in turn.
				database.execSQL("CREATE TABLE `new_add` (`idNewAd` INTEGER NOT NULL default 0, `title` TEXT NOT NULL, `phone` TEXT NOT NULL, `description` TEXT NOT NULL, `price` TEXT NOT NULL, `vin` TEXT NOT NULL, `vinVerified` INTEGER NOT NULL, `address` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `id` INTEGER, `parentId` INTEGER, `name` TEXT, `photo` TEXT, `image` TEXT, `position` INTEGER, `adCount` INTEGER, `fbEvent` TEXT NOT NULL, `confirmRights` INTEGER NOT NULL, `client_form_completed` INTEGER NOT NULL, `specification` TEXT NOT NULL, `photos` TEXT NOT NULL, PRIMARY KEY(`idNewAd`))");
			}
		};
		migration10To11 = new Migration(10, 11) {
			@Override
			public void migrate(SupportSQLiteDatabase database) {
				// Every later change to new_add first deletes all its rows, so new_add entries
				// saved before the upgrade do not survive these steps.
				database.execSQL("DELETE FROM new_add");
				database.execSQL("ALTER TABLE new_add ADD COLUMN contact TEXT NOT NULL default ''");
			}
		};
		migration11To12 = new Migration(11, 12) {
			@Override
			public void migrate(SupportSQLiteDatabase database) {
				database.execSQL("DELETE FROM new_add");
				database.execSQL("ALTER TABLE new_add ADD COLUMN onSwapixPublish INTEGER NOT NULL DEFAULT 0");

			}
		};
		migration12To13 = new Migration(12, 13) {
			@Override
			public void migrate(SupportSQLiteDatabase database) {
				// Touches two tables: category and new_add are both emptied, and each gets its own
				// freePrice column with a default of 0.
				database.execSQL("DELETE FROM category");
				database.execSQL("ALTER TABLE category ADD COLUMN freePrice INTEGER NOT NULL DEFAULT 0");
				database.execSQL("DELETE FROM new_add");
				database.execSQL("ALTER TABLE new_add ADD COLUMN freePrice INTEGER NOT NULL DEFAULT 0");
			}
		};
	}

	public static final Migration getMigration2To3() {
		return migration2To3;
	}

	public static final Migration getMigration3To4() {
		return migration3To4;
	}

	public static final Migration getMigration4To5() {
		return migration4To5;
	}

      public static final Migration getMigration5To6() {
		  return migration5To6;
      }

	/**
	 * Its methods hold the creation logic, and the static Companion field holds the instance whose
	 * monitor getInstance locks.
	 */
	public static final class Companion {
		private Companion() {
		}

		private final AppRoomDatabase buildDatabase(Context context) {
			// Uses the application context rather than the one passed in, so a short-lived context
			// given by the caller is not kept by the database.
			RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(),
					AppRoomDatabase.class, "app-database");
			// Room chains these by start and end version; a stored version 10 database, for
			// example, runs 10 to 11, 11 to 12, then 12 to 13.
			builder.addMigrations(new Migration[]{migration2To3, migration3To4,
			migration4To5, migration5To6, migration6To7, migration7To8, migration8To9, migration9To10, migration10To11, migration11To12, migration12To13});
			// If no chain of registered migrations reaches the current version, for example from
			// version 1, Room drops and recreates the tables and all stored data is lost.
			builder.fallbackToDestructiveMigration();
			RoomDatabase database = builder.build();
			return (AppRoomDatabase) database;
		}

		public final AppRoomDatabase getInstance(Context context) {
			// Double-checked locking: the unlocked read skips the lock once the database exists,
			// and the second read inside it stops two threads that both saw null from building two
			// databases.
			if (AppRoomDatabase.getInstance() == null) {
				synchronized (this) {
					if (AppRoomDatabase.getInstance() == null) {
						AppRoomDatabase database = AppRoomDatabase.Companion.buildDatabase(context);
						AppRoomDatabase.setInstance(database);
					}
				}
			}
			// Reads the field again rather than a local, which also covers the case where another
			// thread built the database.
			return AppRoomDatabase.getInstance();
		}

		/**
		 * Only forwards to the private constructor; the static initializer calls it with null.
		 */
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
