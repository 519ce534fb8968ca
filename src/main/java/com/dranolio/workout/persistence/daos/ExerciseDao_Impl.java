/*
 * Implements the exercise DAO on top of the Room database. Writes go through the insertion adapter
 * and the shared delete statement, each inside its own transaction. Reads build a RoomSQLiteQuery
 * and hand it to a callable that maps cursor rows into ExerciseEntity objects. getAll returns a
 * Flowable tied to the exercise table, and getExercisesForSlugs returns a Single that runs once
 * per subscription.
 */
package com.dranolio.workout.persistence.daos;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import com.dranolio.workout.persistence.WorkoutDatabase;
import com.dranolio.workout.persistence.entities.ExerciseEntity;

import io.reactivex.Single;
import io.reactivex.Flowable;
import java.util.List;

public class ExerciseDao_Impl extends ExerciseDao {
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Package-visible so the query callables can run their statements through it.
     */
    final RoomDatabase __db;
    private final EntityInsertionAdapter<ExerciseEntity> __insertionAdapterOfExerciseEntity;

    public ExerciseDao_Impl(final WorkoutDatabase database) {
        super(database);

        __db = database;
        __insertionAdapterOfExerciseEntity = new ExerciseDao_Impl$1(this, database);

        __preparedStmtOfDeleteAll = new ExerciseDao_Impl$2(this, database);
    }

    @Override
    protected void insert(final List<ExerciseEntity> exercises) {
        // The whole list is one unit. If any row fails, the success mark is skipped and no row of
        // this batch is kept.
        __db.beginTransaction();
        try {
            __insertionAdapterOfExerciseEntity.insert(exercises);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected void deleteAll() {
        // The statement is acquired before the transaction and released in finally after the
        // transaction ends, so it goes back to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    protected Flowable<List<ExerciseEntity>> getAll() {
        final String _sql = "SELECT * FROM exercise";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table name array tells RxRoom which table to watch. A change to exercise makes
        // RxRoom call the callable again and emit a fresh list.
        return RxRoom.createFlowable(__db, new String[]{"exercise"}, new ExerciseDao_Impl$3(this, _statement));
    }

    @Override
    protected Single<List<ExerciseEntity>> getExercisesForSlugs(final List<String> slugs) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM exercise WHERE slug IN (");
        final int _inputSize = slugs.size();
        // Adds one placeholder per slug: three slugs give IN (?,?,?) and bind positions 1 to 3.
        // The list is read now, so changing it after this call does not change the query.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : slugs) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }

        return Single.fromCallable(new ExerciseDao_Impl$4(this, _statement));
    }
}
