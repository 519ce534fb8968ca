package com.dranolio.workout.persistence.daos;

import android.arch.persistence.a.j;
import android.arch.persistence.room.b_2;
import android.arch.persistence.room.h;
import android.arch.persistence.room.p;
import android.arch.persistence.room.q;
import android.arch.persistence.room.t;

import com.dranolio.workout.persistence.WorkoutDatabase;
import com.dranolio.workout.persistence.entities.RecommendedWorkoutEntity;
import com.dranolio.workout.persistence.mappers.WorkoutDatabaseTypeConverters;

import io.reactivex.i_2;

import java.util.List;

public class RecommendedWorkoutDao_Impl extends RecommendedWorkoutDao {
  /**
   * Package-private, like __db, because RecommendedWorkoutDao_Impl$1 and $3 read it through their
   * dao field.
   */
  final WorkoutDatabaseTypeConverters __workoutDatabaseTypeConverters = new WorkoutDatabaseTypeConverters();

  final h __db;

  private final b_2 __insertionAdapterOfRecommendedWorkoutEntity;

  private final t __preparedStmtOfDeleteAll;

  public RecommendedWorkoutDao_Impl(WorkoutDatabase database) {
    super(database);
    this.__db = database;
    this.__insertionAdapterOfRecommendedWorkoutEntity = new RecommendedWorkoutDao_Impl$1(this, database);
    this.__preparedStmtOfDeleteAll = new RecommendedWorkoutDao_Impl$2(this, database);
  }

  @Override
  protected void insert(List<RecommendedWorkoutEntity> workouts) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block closes without it, so no part of the batch is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecommendedWorkoutEntity.insert(workouts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void deleteAll() {
    // Acquired before the transaction begins and released in finally after endTransaction, even
    // when execution throws.
    final j _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.a();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  protected i_2<List<RecommendedWorkoutEntity>> getAll() {
    final String _sql = "SELECT * FROM recommended_workout";
    final p _statement = p.a(_sql, 0);
    return q.a(__db, new String[]{"recommended_workout"}, new RecommendedWorkoutDao_Impl$3(this, _statement));
  }
}
