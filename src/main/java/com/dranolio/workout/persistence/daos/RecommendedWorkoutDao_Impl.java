/*
 * Implements the recommended-workout DAO on the Room database. The constructor builds the insert
 * adapter and the delete statement, and each holds a back reference for the shared converter.
 * Writes run in a transaction that commits only if setTransactionSuccessful is reached, and reads
 * come back as a Flowable that queries again after each change to recommended_workout.
 */
package com.dranolio.workout.persistence.daos;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import com.dranolio.workout.persistence.WorkoutDatabase;
import com.dranolio.workout.persistence.entities.RecommendedWorkoutEntity;
import com.dranolio.workout.persistence.mappers.WorkoutDatabaseTypeConverters;

import io.reactivex.Flowable;
import java.util.List;

public class RecommendedWorkoutDao_Impl extends RecommendedWorkoutDao {
  /**
   * The helper classes reach this through their dao field, so every focus-list conversion uses
   * this one instance.
   */
  final WorkoutDatabaseTypeConverters __workoutDatabaseTypeConverters = new WorkoutDatabaseTypeConverters();

  final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRecommendedWorkoutEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RecommendedWorkoutDao_Impl(WorkoutDatabase database) {
    super(database);
    this.__db = database;
    this.__insertionAdapterOfRecommendedWorkoutEntity = new RecommendedWorkoutDao_Impl$1(this, database);
    this.__preparedStmtOfDeleteAll = new RecommendedWorkoutDao_Impl$2(this, database);
  }

  @Override
  protected void insert(List<RecommendedWorkoutEntity> workouts) {
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so if any insert aborts, endTransaction in the
      // finally block rolls back the rows already written.
      __insertionAdapterOfRecommendedWorkoutEntity.insert(workouts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing the statement after endTransaction returns it for reuse by the next deleteAll.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  protected Flowable<List<RecommendedWorkoutEntity>> getAll() {
    final String _sql = "SELECT * FROM recommended_workout";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table's changes should trigger a new emission.
    return RxRoom.createFlowable(__db, new String[]{"recommended_workout"}, new RecommendedWorkoutDao_Impl$3(this, _statement));
  }
}
