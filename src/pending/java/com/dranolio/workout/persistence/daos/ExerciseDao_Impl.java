package com.dranolio.workout.persistence.daos;

import android.arch.persistence.a.j;
import android.arch.persistence.room.b.a_2;
import android.arch.persistence.room.b_2;
import android.arch.persistence.room.h;
import android.arch.persistence.room.p;
import android.arch.persistence.room.q;
import android.arch.persistence.room.t;

import com.dranolio.workout.persistence.WorkoutDatabase;
import com.dranolio.workout.persistence.entities.ExerciseEntity;

import io.reactivex.ag;
import io.reactivex.i_2;

import java.util.List;

/**
 * DAO over the exercise table. Each write runs inside a transaction that commits only if no
 * exception escapes before setTransactionSuccessful.
 */
public class ExerciseDao_Impl extends ExerciseDao {
    private final t __preparedStmtOfDeleteAll;
    final h __db;
    private final b_2<ExerciseEntity> __insertionAdapterOfExerciseEntity;

    public ExerciseDao_Impl(final WorkoutDatabase database) {
        super(database);

        __db = database;
        __insertionAdapterOfExerciseEntity = new ExerciseDao_Impl$1(this, database);

        __preparedStmtOfDeleteAll = new ExerciseDao_Impl$2(this, database);
    }

    @Override
    protected void insert(final List<ExerciseEntity> exercises) {
        // The whole list is one unit. If any row fails the INSERT OR ABORT, the success mark is
        // skipped and no row of this batch is kept.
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
        // The statement is taken before the transaction and handed back in finally, after
        // endTransaction. It is returned even when the delete throws.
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
    protected i_2<List<ExerciseEntity>> getAll() {
        final String _sql = "SELECT * FROM exercise";
        final p _statement = p.a(_sql, 0);
        return q.a(__db, new String[]{"exercise"}, new ExerciseDao_Impl$3(this, _statement));
    }

    @Override
    protected ag<List<ExerciseEntity>> getExercisesForSlugs(final List<String> slugs) {
        final StringBuilder _stringBuilder = a_2.a();
        _stringBuilder.append("SELECT * FROM exercise WHERE slug IN (");
        // One placeholder per slug, so the argument count equals the list size.
        final int _inputSize = slugs.size();
        a_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final p _statement = p.a(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : slugs) {
            // Arguments are numbered from 1 in list order. A null slug takes the one-argument form
            // instead of a string.
            if (_item == null) {
                _statement.a(_argIndex);
            } else {
                _statement.a(_argIndex, _item);
            }
            _argIndex++;
        }

        return ag.a(new ExerciseDao_Impl$4(this, _statement));
    }
}
