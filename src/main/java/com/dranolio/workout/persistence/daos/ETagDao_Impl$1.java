/*
 * Insertion adapter for the etag table. It supplies the INSERT statement and binds an ETagEntity's
 * origin and value to the statement's two placeholders.
 */
package com.dranolio.workout.persistence.daos;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import com.dranolio.workout.persistence.entities.ETagEntity;

class ETagDao_Impl$1 extends EntityInsertionAdapter<ETagEntity> {
  final ETagDao_Impl outer;

  ETagDao_Impl$1(ETagDao_Impl __outer,RoomDatabase __db) {
    super(__db);
    this.outer = __outer;
  }

  public String createQuery() {
    // With OR ABORT, a row that breaks a table constraint aborts the statement instead of
    // replacing any existing row.
    return "INSERT OR ABORT INTO `etag`(`origin`,`value`) VALUES (?,?)";
  }

  public void bind(SupportSQLiteStatement stmt,ETagEntity value) {
    // The origin enum is turned into text by the converter instance held on the outer DAO, and a
    // null result is bound as SQL NULL in column 1.
    final String _tmp = this.outer.__workoutDatabaseTypeConverters.eTagOriginToString(value.getOrigin());
    if(_tmp == null) {
      stmt.bindNull(1);}
     else {
      stmt.bindString(1,_tmp);}
    if(value.getValue() == null) {
      stmt.bindNull(2);}
     else {
      stmt.bindString(2,value.getValue());}
  }
}
