/*
 * Persists and observes TrackedFile rows in a Room database. Writes go through one insertion
 * adapter and two reusable SQL statements, each run inside its own transaction. Reads build a
 * bound RoomSQLiteQuery and wrap a cursor-mapping callable in an RxRoom Flowable that reruns
 * whenever the TrackedFile table changes. Three converter fields are shared by the write and read
 * paths: tags become one text column, while file state and download criteria become integer
 * columns. The same converter that encodes a value on insert decodes it on read.
 */
package com.dranolio.downloadingfilesystem.internal.trackedfile;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.dranolio.downloadingfilesystem.DownloadCriteria;
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFile;
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState;

import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
public class TrackedFileDao_Impl extends TrackedFileDao {
  /**
   * Database that every transaction, statement and query in this class runs against.
   */
  final RoomDatabase __db;

  /**
   * Binds all seven TrackedFile columns for the INSERT OR REPLACE statement; only insertOrUpdate
   * uses it.
   */
  private final EntityInsertionAdapter<TrackedFile> __insertionAdapterOfTrackedFile;

  /**
   * Turns the tag set into the single text stored in the tags column and back; getAllWithTag
   * matches against that stored text.
   */
  final TagsTypeConverter __tagsTypeConverter = new TagsTypeConverter();

  /**
   * Maps TrackedFileState to the integer in the trackedFileState column and back; used by insert,
   * updateState and every read.
   */
  final TrackedFileStateTypeConverter __trackedFileStateTypeConverter = new TrackedFileStateTypeConverter();

  /**
   * Maps DownloadCriteria to the integer in the downloadCriteriaBitVector column and back.
   */
  final DownloadCriteriaTypeConverter __downloadCriteriaTypeConverter = new DownloadCriteriaTypeConverter();

  /**
   * Reusable UPDATE statement; each use must acquire it and release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public TrackedFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE removes any row that conflicts with the new one before writing it, which
    // is how insertOrUpdate also updates.
    this.__insertionAdapterOfTrackedFile = new EntityInsertionAdapter<TrackedFile>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TrackedFile`(`id`,`url`,`name`,`relativeFilePath`,`tags`,`trackedFileState`,`downloadCriteriaBitVector`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackedFile value) {
        // Null strings are bound as SQL NULL rather than passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getRelativeFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRelativeFilePath());
        }
        final String _tmp;
        // The converter's result may be null, in which case NULL is stored.
        _tmp = __tagsTypeConverter.toString(value.getTags());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // State and criteria are bound as numbers taken straight from the converters, with no null
        // branch.
        stmt.bindLong(6, __trackedFileStateTypeConverter.toInt(value.getTrackedFileState()));
        stmt.bindLong(7, __downloadCriteriaTypeConverter.toInt(value.getDownloadCriteria()));
      }
    };
    // First placeholder takes the new state integer, the second the file id.
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TrackedFile SET trackedFileState = (?) WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TrackedFile WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(TrackedFile file) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackedFile.insert(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void executeInTransaction(Function0<Unit> executable) {
    __db.beginTransaction();
    try {
      super.executeInTransaction(executable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateState(String fileId, TrackedFileState state) {
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns for reuse even when the update fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, __trackedFileStateTypeConverter.toInt(state));
      _argIndex = 2;
      // A null id binds NULL, and id = NULL is never true in SQL, so no row changes.
      if (fileId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, fileId);
      }
      // The changed-row count is ignored; an unknown id quietly updates nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateState.release(_stmt);
    }
  }

  @Override
  public void delete(String fileId) {
    // Same acquire, transaction and release order as updateState.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id binds NULL, so nothing is deleted.
      if (fileId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, fileId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Flowable<List<TrackedFile>> getAllById(List<String> ids) {
    // The IN list is built per call because its placeholder count depends on ids; for
    // ["a","b","c"] the SQL becomes SELECT * FROM TrackedFile WHERE id IN (?,?,?) with 3
    // arguments.
    StringBuilder _stringBuilder = android.arch.persistence.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TrackedFile WHERE id IN (");
    final int _inputSize = ids.size();
    android.arch.persistence.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per id; ids itself must be non-null, since size() is called on it.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order at positions 1 through n; a null entry binds NULL and matches no
    // row.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The Flowable reruns the callable each time TrackedFile is invalidated, emitting a fresh
    // list; the query bound above is reused for every rerun.
    return RxRoom.createFlowable(__db, new String[]{"TrackedFile"}, new Callable<List<TrackedFile>>() {
      @Override
      public List<TrackedFile> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per run; getColumnIndexOrThrow throws if a
          // column is missing, which ends the run with an error.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfRelativeFilePath = _cursor.getColumnIndexOrThrow("relativeFilePath");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          final int _cursorIndexOfTrackedFileState = _cursor.getColumnIndexOrThrow("trackedFileState");
          final int _cursorIndexOfDownloadCriteria = _cursor.getColumnIndexOrThrow("downloadCriteriaBitVector");
          // The cursor's count presizes the list; no matching rows give an empty list, never null.
          final List<TrackedFile> _result = new ArrayList<TrackedFile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TrackedFile _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpRelativeFilePath;
            _tmpRelativeFilePath = _cursor.getString(_cursorIndexOfRelativeFilePath);
            final Set<String> _tmpTags;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTags);
            // The stored text is decoded by the same converter that encoded it on insert.
            _tmpTags = __tagsTypeConverter.fromString(_tmp);
            final TrackedFileState _tmpTrackedFileState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTrackedFileState);
            _tmpTrackedFileState = __trackedFileStateTypeConverter.fromInt(_tmp_1);
            final DownloadCriteria _tmpDownloadCriteria;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDownloadCriteria);
            _tmpDownloadCriteria = __downloadCriteriaTypeConverter.fromInt(_tmp_2);
            // Arguments follow the TrackedFile constructor order, which differs from nothing but
            // must be kept in step with it.
            _item = new TrackedFile(_tmpId,_tmpUrl,_tmpName,_tmpRelativeFilePath,_tmpTags,_tmpTrackedFileState,_tmpDownloadCriteria);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<TrackedFile>> getById(String trackedFileId) {
    // Emits a list rather than a single object; an unknown id gives an empty list on each
    // emission.
    final String _sql = "SELECT * FROM TrackedFile WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL and so always yields an empty list.
    if (trackedFileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trackedFileId);
    }
    return RxRoom.createFlowable(__db, new String[]{"TrackedFile"}, new Callable<List<TrackedFile>>() {
      @Override
      public List<TrackedFile> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Same row mapping as getAllById.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfRelativeFilePath = _cursor.getColumnIndexOrThrow("relativeFilePath");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          final int _cursorIndexOfTrackedFileState = _cursor.getColumnIndexOrThrow("trackedFileState");
          final int _cursorIndexOfDownloadCriteria = _cursor.getColumnIndexOrThrow("downloadCriteriaBitVector");
          final List<TrackedFile> _result = new ArrayList<TrackedFile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TrackedFile _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpRelativeFilePath;
            _tmpRelativeFilePath = _cursor.getString(_cursorIndexOfRelativeFilePath);
            final Set<String> _tmpTags;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __tagsTypeConverter.fromString(_tmp);
            final TrackedFileState _tmpTrackedFileState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTrackedFileState);
            _tmpTrackedFileState = __trackedFileStateTypeConverter.fromInt(_tmp_1);
            final DownloadCriteria _tmpDownloadCriteria;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDownloadCriteria);
            _tmpDownloadCriteria = __downloadCriteriaTypeConverter.fromInt(_tmp_2);
            _item = new TrackedFile(_tmpId,_tmpUrl,_tmpName,_tmpRelativeFilePath,_tmpTags,_tmpTrackedFileState,_tmpDownloadCriteria);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<String>> getAllFileIds() {
    // No arguments, so the query is acquired with a count of 0.
    final String _sql = "SELECT id FROM TrackedFile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"TrackedFile"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Only id is selected, so it is read directly from column 0.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<TrackedFile>> getAllWithTag(String tag) {
    // tag is bound as the whole LIKE pattern with no wildcards added, so "news" matches only a
    // stored tags text equal to "news" apart from ASCII case, unless the caller supplies % or _.
    final String _sql = "SELECT * FROM TrackedFile WHERE tags LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    return RxRoom.createFlowable(__db, new String[]{"TrackedFile"}, new Callable<List<TrackedFile>>() {
      @Override
      public List<TrackedFile> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Same row mapping as getAllById.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfRelativeFilePath = _cursor.getColumnIndexOrThrow("relativeFilePath");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          final int _cursorIndexOfTrackedFileState = _cursor.getColumnIndexOrThrow("trackedFileState");
          final int _cursorIndexOfDownloadCriteria = _cursor.getColumnIndexOrThrow("downloadCriteriaBitVector");
          final List<TrackedFile> _result = new ArrayList<TrackedFile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TrackedFile _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpRelativeFilePath;
            _tmpRelativeFilePath = _cursor.getString(_cursorIndexOfRelativeFilePath);
            final Set<String> _tmpTags;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __tagsTypeConverter.fromString(_tmp);
            final TrackedFileState _tmpTrackedFileState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTrackedFileState);
            _tmpTrackedFileState = __trackedFileStateTypeConverter.fromInt(_tmp_1);
            final DownloadCriteria _tmpDownloadCriteria;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDownloadCriteria);
            _tmpDownloadCriteria = __downloadCriteriaTypeConverter.fromInt(_tmp_2);
            _item = new TrackedFile(_tmpId,_tmpUrl,_tmpName,_tmpRelativeFilePath,_tmpTags,_tmpTrackedFileState,_tmpDownloadCriteria);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
