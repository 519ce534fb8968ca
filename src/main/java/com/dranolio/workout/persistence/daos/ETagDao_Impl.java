/*
 * Room implementation of the ETag DAO: insert, delete by origin and lookup by origin on the etag
 * table. Insert and delete each run inside a transaction that commits only if
 * setTransactionSuccessful is reached, so an exception rolls them back. Origins become strings
 * through one converter instance, which the helper classes read through their outer reference.
 */
package com.dranolio.workout.persistence.daos;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import com.dranolio.workout.network.model.ETag;
import com.dranolio.workout.persistence.WorkoutDatabase;
import com.dranolio.workout.persistence.entities.ETagEntity;
import com.dranolio.workout.persistence.mappers.WorkoutDatabaseTypeConverters;

import io.reactivex.Maybe;
public class ETagDao_Impl extends ETagDao {
  final RoomDatabase __db;

  private final EntityInsertionAdapter<ETagEntity> __insertionAdapterOfETagEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Kept package-visible so the insertion adapter and the query callable can use this same
   * converter.
   */
  final WorkoutDatabaseTypeConverters __workoutDatabaseTypeConverters = new WorkoutDatabaseTypeConverters();

  public ETagDao_Impl(WorkoutDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfETagEntity = new ETagDao_Impl$1(this, __db);
    this.__preparedStmtOfDelete = new ETagDao_Impl$2(this, __db);
  }

  @Override
  protected void insert(final ETagEntity eTag) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfETagEntity.insert(eTag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void delete(final ETag.Origin origin) {
    // The shared statement is acquired before the transaction and released in the finally block
    // after endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      final String _tmp;
      _tmp = __workoutDatabaseTypeConverters.eTagOriginToString(origin);
      // If the converter yields null, SQL NULL is bound, and because "origin = NULL" never
      // matches, such a delete removes no rows.
      if (_tmp == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, _tmp);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  protected Maybe<ETagEntity> get(final ETag.Origin origin) {
    final String _sql = "SELECT * FROM etag WHERE origin = ?";
    // The query gets one argument slot and is bound now, but it only runs on subscription, and
    // each new subscription runs the same bound query again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __workoutDatabaseTypeConverters.eTagOriginToString(origin);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return Maybe.fromCallable(new ETagDao_Impl$3(this, _statement));
  }
}
