/*
 * Implements the exercise dimension DAO. insert writes a list through the insertion adapter in one
 * transaction. getAllForRoundExercise builds a one-argument query whose rows a callable maps on
 * subscription. Both directions share the one type converter held here.
 */
package com.dranolio.workout.persistence.daos;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import com.dranolio.workout.persistence.WorkoutDatabase;
import com.dranolio.workout.persistence.entities.ExerciseDimensionEntity;
import com.dranolio.workout.persistence.mappers.WorkoutDatabaseTypeConverters;

import io.reactivex.Single;
import java.util.List;

public class ExerciseDimensionDao_Impl extends ExerciseDimensionDao {
    final RoomDatabase __db;

    private final EntityInsertionAdapter<ExerciseDimensionEntity> __insertionAdapterOfExerciseDimensionEntity;

    /**
     * This DAO's single converter instance, read by both the insertion adapter and the query
     * callable through the DAO reference they hold.
     */
    final WorkoutDatabaseTypeConverters __workoutDatabaseTypeConverters = new WorkoutDatabaseTypeConverters();

    public ExerciseDimensionDao_Impl(final WorkoutDatabase database) {
        super(database);
        this.__db = database;
        this.__insertionAdapterOfExerciseDimensionEntity = new ExerciseDimensionDao_Impl$1(this, database);
    }

    @Override
    protected void insert(final List<ExerciseDimensionEntity> dimensions) {
        // One transaction for the whole list, so a failed row discards every row inserted
        // earlier in this call.
        __db.beginTransaction();
        try {
            __insertionAdapterOfExerciseDimensionEntity.insert(dimensions);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected Single<List<ExerciseDimensionEntity>> getAllForRoundExercise(final long roundExerciseId) {
        final String _sql = "SELECT * FROM exercise_dimension WHERE round_exercise_id = ?";
        // One argument slot, bound at index 1 right away. The query runs only when the returned
        // Single is subscribed, and a round exercise with no dimensions gives an empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, roundExerciseId);
        return Single.fromCallable(new ExerciseDimensionDao_Impl$2(this, _statement));
    }
}
