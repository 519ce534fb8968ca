/*
 * Reusable DELETE statement for the etag table; the outer DAO binds the converted origin to its
 * single placeholder before running it.
 */
package com.dranolio.workout.persistence.daos;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;
class ETagDao_Impl$2 extends SharedSQLiteStatement {
  final ETagDao_Impl outer;

  ETagDao_Impl$2(ETagDao_Impl __outer,RoomDatabase __db) {
    super(__db);
    this.outer = __outer;
  }

  public String createQuery() {
    return "DELETE FROM etag WHERE origin = ?";
  }
}
