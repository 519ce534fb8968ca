/*
 * Reads the rounds of one workout from a pooled query into round entities, turning the stored type
 * text back through the owning DAO's converter. The owning DAO wraps it in a Single, so it runs on
 * each subscription. The cursor is closed in finally whether reading succeeds or throws.
 */
package com.dranolio.workout.persistence.daos;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.dranolio.workout.model.Round;
import com.dranolio.workout.persistence.entities.RoundEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class RoundDao_Impl$2 implements Callable<List<RoundEntity>> {
    final RoundDao_Impl dao;
    final RoomSQLiteQuery statement;

    RoundDao_Impl$2(RoundDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    public List<RoundEntity> call() throws Exception {
        Cursor _cursor = this.dao.__db.query(this.statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfWorkoutSlug = _cursor.getColumnIndexOrThrow("workout_slug");
            int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
            int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            // The query already sorts rows by index, so the list keeps that order; when no rows
            // match, the result is an empty list.
            List<RoundEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpId;
                String _tmpWorkoutSlug;
                int _tmpIndex;
                Round.Type _tmpType;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _tmpWorkoutSlug = _cursor.getString(_cursorIndexOfWorkoutSlug);
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _tmpType = this.dao.__workoutDatabaseTypeConverters.stringToRoundType(_cursor.getString(_cursorIndexOfType));
                _result.add(new RoundEntity(_tmpId, _tmpWorkoutSlug, _tmpIndex, _tmpType));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * The pooled query goes back to its pool only when this object is collected, because the
     * Single may be subscribed more than once.
     */
    protected void finalize() {
        this.statement.release();
    }
}
