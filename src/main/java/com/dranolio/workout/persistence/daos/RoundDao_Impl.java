/*
 * Implements the round DAO. It inserts a batch of rounds in one transaction and returns their row
 * ids, and it loads a workout's rounds, ordered by index, as a Single. Both helper classes read
 * the converter field through their back reference.
 */
package com.dranolio.workout.persistence.daos;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import com.dranolio.workout.persistence.WorkoutDatabase;
import com.dranolio.workout.persistence.entities.RoundEntity;
import com.dranolio.workout.persistence.mappers.WorkoutDatabaseTypeConverters;

import io.reactivex.Single;
import java.util.List;

public class RoundDao_Impl extends RoundDao {
  final WorkoutDatabaseTypeConverters __workoutDatabaseTypeConverters = new WorkoutDatabaseTypeConverters();

  final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRoundEntity;

  public RoundDao_Impl(WorkoutDatabase database) {
    super(database);
    this.__db = database;
    this.__insertionAdapterOfRoundEntity = new RoundDao_Impl$1(this, database);
  }

  @Override
  protected List<Long> insert(List<RoundEntity> rounds) {
    __db.beginTransaction();
    try {
      // The list holds one id per input entity, in input order; an abort leaves the transaction
      // unmarked, so the whole batch rolls back.
      List<Long> _result = __insertionAdapterOfRoundEntity.insertAndReturnIdsList(rounds);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected Single<List<RoundEntity>> getAllForWorkout(String workoutSlug) {
    final String _sql = "SELECT * FROM round WHERE workout_slug = ? ORDER BY `index` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null slug binds NULL; workout_slug = NULL is never true in SQL, so the Single then emits
    // an empty list.
    if (workoutSlug == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, workoutSlug);
    }
    return Single.fromCallable(new RoundDao_Impl$2(this, _statement));
  }
}
