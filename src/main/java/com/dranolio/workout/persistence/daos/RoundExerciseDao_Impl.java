/*
 * Implements the round-exercise DAO. It provides a batch insert, inside one transaction, that
 * returns the new row ids, and a per-round read, ordered by index, as a Single. Both helper
 * classes reach the shared converter and database through their back reference to this object.
 */
package com.dranolio.workout.persistence.daos;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import com.dranolio.workout.persistence.WorkoutDatabase;
import com.dranolio.workout.persistence.entities.RoundExerciseEntity;
import com.dranolio.workout.persistence.mappers.WorkoutDatabaseTypeConverters;

import io.reactivex.Single;
import java.util.List;

public class RoundExerciseDao_Impl extends RoundExerciseDao {
  final WorkoutDatabaseTypeConverters __workoutDatabaseTypeConverters = new WorkoutDatabaseTypeConverters();

  final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRoundExerciseEntity;

  public RoundExerciseDao_Impl(WorkoutDatabase database) {
    super(database);
    this.__db = database;
    this.__insertionAdapterOfRoundExerciseEntity = new RoundExerciseDao_Impl$1(this, database);
  }

  @Override
  protected List<Long> insert(List<RoundExerciseEntity> exercises) {
    __db.beginTransaction();
    try {
      // If any row aborts, the exception skips setTransactionSuccessful and endTransaction rolls
      // back the batch, so either every exercise is stored or none is.
      List<Long> _result = __insertionAdapterOfRoundExerciseEntity.insertAndReturnIdsList(exercises);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected Single<List<RoundExerciseEntity>> getAllForRound(long roundId) {
    final String _sql = "SELECT * FROM round_exercise WHERE round_id = ? ORDER BY `index` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The round id is bound now, but the query runs only when the Single is subscribed.
    _statement.bindLong(1, roundId);
    return Single.fromCallable(new RoundExerciseDao_Impl$2(this, _statement));
  }
}
