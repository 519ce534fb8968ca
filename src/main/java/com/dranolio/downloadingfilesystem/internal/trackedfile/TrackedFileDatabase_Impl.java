/*
 * Builds the SQLite open helper for a Room database that holds one TrackedFile table, and hands
 * out the DAO for it. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks do three
 * jobs: create the table, its two indexes and the room_master_table identity row; drop the table;
 * and, after a migration, check that the live schema matches the expected columns and indexes.
 * onOpen stores the database handle and starts the invalidation tracker, which watches the
 * TrackedFile table named in createInvalidationTracker. clearAllTables empties that table inside a
 * transaction, and trackedFileDao lazily creates one DAO that all callers share.
 */
package com.dranolio.downloadingfilesystem.internal.trackedfile;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.util.TableInfo.ForeignKey;
import android.arch.persistence.room.util.TableInfo.Index;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.RoomOpenHelper.Delegate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public class TrackedFileDatabase_Impl extends TrackedFileDatabase {
  // Written once under the lock in trackedFileDao. It is volatile so that a thread reading it
  // outside the lock sees a fully constructed DAO.
  private volatile TrackedFileDao _trackedFileDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The first hash string passed after the delegate
    // equals the identity_hash value that createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the primary key. url, relativeFilePath, trackedFileState and
        // downloadCriteriaBitVector are NOT NULL, while name and tags may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrackedFile` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `name` TEXT, `relativeFilePath` TEXT NOT NULL, `tags` TEXT, `trackedFileState` INTEGER NOT NULL, `downloadCriteriaBitVector` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Both indexes are non-unique, so several rows may share a url or a tags value.
        // validateMigration expects exactly these two index names and columns.
        _db.execSQL("CREATE  INDEX `index_TrackedFile_url` ON `TrackedFile` (`url`)");
        _db.execSQL("CREATE  INDEX `index_TrackedFile_tags` ON `TrackedFile` (`tags`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the schema identity hash. INSERT OR REPLACE keeps a single row even if
        // this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9fb2bacd58dc4278bbdec772e617dcf1\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only TrackedFile is dropped here; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `TrackedFile`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so it is checked before the loop;
        // registered callbacks then run in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first, then the invalidation tracker is initialised on the same handle,
        // and only then do the registered onOpen callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected schema. Each Column gives its name, its SQL type, a not-null flag and its
        // primary-key position: 1 for id and 0 for every other column.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsTrackedFile = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(7);
        _columnsTrackedFile.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
        _columnsTrackedFile.put("url", new android.arch.persistence.room.util.TableInfo.Column("url", "TEXT", true, 0));
        _columnsTrackedFile.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", false, 0));
        _columnsTrackedFile.put("relativeFilePath", new android.arch.persistence.room.util.TableInfo.Column("relativeFilePath", "TEXT", true, 0));
        _columnsTrackedFile.put("tags", new android.arch.persistence.room.util.TableInfo.Column("tags", "TEXT", false, 0));
        _columnsTrackedFile.put("trackedFileState", new android.arch.persistence.room.util.TableInfo.Column("trackedFileState", "INTEGER", true, 0));
        _columnsTrackedFile.put("downloadCriteriaBitVector", new android.arch.persistence.room.util.TableInfo.Column("downloadCriteriaBitVector", "INTEGER", true, 0));
        // No foreign keys are expected. The equality check below compares the foreign-key set and
        // the index set as well as the columns.
        final HashSet<ForeignKey> _foreignKeysTrackedFile = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesTrackedFile = new HashSet<Index>(2);
        _indicesTrackedFile.add(new Index("index_TrackedFile_url", false, Arrays.asList("url")));
        _indicesTrackedFile.add(new Index("index_TrackedFile_tags", false, Arrays.asList("tags")));
        final android.arch.persistence.room.util.TableInfo _infoTrackedFile = new android.arch.persistence.room.util.TableInfo("TrackedFile", _columnsTrackedFile, _foreignKeysTrackedFile, _indicesTrackedFile);
        // Reads the schema actually present in the file. Any difference in columns, types,
        // nullability, key position or indexes throws, and the message prints both the expected
        // and the found schema.
        final android.arch.persistence.room.util.TableInfo _existingTrackedFile = android.arch.persistence.room.util.TableInfo.read(_db, "TrackedFile");
        if (!_infoTrackedFile.equals(_existingTrackedFile)) {
          throw new IllegalStateException("Migration didn't properly handle TrackedFile(com.dranolio.downloadingfilesystem.trackedfile.TrackedFile).\n"
                  + " Expected:\n" + _infoTrackedFile + "\n"
                  + " Found:\n" + _existingTrackedFile);
        }
      }
    }, "9fb2bacd58dc4278bbdec772e617dcf1", "98c70e3355226f14c0febe98f35a0c23");
    // The file name and context come from the Room configuration. The open callback is the
    // RoomOpenHelper built above, so table creation and validation run when the factory's helper
    // opens the file.
    final Configuration _sqliteConfig = Configuration.builder(configuration.context)
    .name(configuration.name)
    .callback(_openCallback)
    .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
    // Change notifications are tracked for the TrackedFile table only.
    return new android.arch.persistence.room.InvalidationTracker(this, "TrackedFile");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete, the checkpoint and VACUUM below all
    // do blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete is committed only if setTransactionSuccessful is reached. If an exception is
      // thrown first, endTransaction rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TrackedFile`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint is forced and its cursor is closed at
      // once. VACUUM runs only when no transaction is open, because SQLite rejects VACUUM inside a
      // transaction, for example when this call is nested in a caller's transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TrackedFileDao trackedFileDao() {
    // Double-checked locking. The fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two racing threads from each building a DAO.
    if (_trackedFileDao != null) {
      return _trackedFileDao;
    } else {
      synchronized(this) {
        if(_trackedFileDao == null) {
          _trackedFileDao = new TrackedFileDao_Impl(this);
        }
        return _trackedFileDao;
      }
    }
  }
}
