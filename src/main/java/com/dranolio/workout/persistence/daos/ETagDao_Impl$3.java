/*
 * Runs the etag lookup when the wrapping Maybe is subscribed and maps the first row, if there is
 * one, to an ETagEntity. The outer DAO builds and binds the query and passes it in. The cursor is
 * closed after every call, and the query is released only in finalize.
 */
package com.dranolio.workout.persistence.daos;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.dranolio.workout.network.model.ETag;
import com.dranolio.workout.persistence.entities.ETagEntity;

import java.util.concurrent.Callable;

class ETagDao_Impl$3 implements Callable<ETagEntity> {
  final ETagDao_Impl outer;
  final RoomSQLiteQuery statement;

  ETagDao_Impl$3(ETagDao_Impl __outer,RoomSQLiteQuery statement) {
    this.outer = __outer;
    this.statement = statement;
  }

  public ETagEntity call() throws Exception {
    final Cursor _cursor = this.outer.__db.query(this.statement);
    try {
      final int _cursorIndexOfOrigin = _cursor.getColumnIndexOrThrow("origin");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final ETagEntity _result;
      // Only the first row is read; an empty result gives null, which Maybe.fromCallable turns
      // into completion without a value.
      if(_cursor.moveToFirst()) {
        final ETag.Origin _tmpOrigin;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfOrigin);
        _tmpOrigin = this.outer.__workoutDatabaseTypeConverters.stringToETagOrigin(_tmp_1);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result = new ETagEntity(_tmpOrigin,_tmpValue);
      }
      else {
        _result = null;
      }
      return _result;
    }
    finally {
      _cursor.close();
    }
  }

  protected void finalize() {
    this.statement.release();
  }
}
