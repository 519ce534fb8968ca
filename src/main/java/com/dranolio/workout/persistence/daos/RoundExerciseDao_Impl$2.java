/*
 * Loads the exercises of one round from a pooled query and rebuilds each entity, including its
 * embedded pace, from the cursor. The owning DAO wraps it in a Single, so each subscription runs
 * the query again. The cursor is closed in finally, and the pooled query is released only when
 * this object is finalized.
 */
package com.dranolio.workout.persistence.daos;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.dranolio.workout.model.ExerciseDimension;
import com.dranolio.workout.persistence.entities.PaceEntity;
import com.dranolio.workout.persistence.entities.RoundExerciseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class RoundExerciseDao_Impl$2 implements Callable<List<RoundExerciseEntity>> {
    final RoundExerciseDao_Impl dao;
    final RoomSQLiteQuery statement;

    RoundExerciseDao_Impl$2(RoundExerciseDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    public List<RoundExerciseEntity> call() throws Exception {
        Cursor _cursor = this.dao.__db.query(this.statement);
        try {
            // Every column index is resolved before the loop, so a result missing any of these
            // seven columns fails before any row is read.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfRoundId = _cursor.getColumnIndexOrThrow("round_id");
            int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
            int _cursorIndexOfExerciseSlug = _cursor.getColumnIndexOrThrow("exercise_slug");
            int _cursorIndexOfTerminationCriteria = _cursor.getColumnIndexOrThrow("termination_criteria");
            int _cursorIndexOfPaceText = _cursor.getColumnIndexOrThrow("pace_text");
            int _cursorIndexOfPaceIntensity = _cursor.getColumnIndexOrThrow("pace_intensity");
            List<RoundExerciseEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpId;
                long _tmpRoundId;
                int _tmpIndex;
                String _tmpExerciseSlug;
                ExerciseDimension.Type _tmpTerminationCriteria;
                PaceEntity _tmpPace;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _tmpRoundId = _cursor.getLong(_cursorIndexOfRoundId);
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _tmpExerciseSlug = _cursor.getString(_cursorIndexOfExerciseSlug);
                // The stored text is turned back into an exercise dimension type by the same
                // converter that wrote it.
                _tmpTerminationCriteria = this.dao.__workoutDatabaseTypeConverters.stringToExerciseDimensionType(_cursor.getString(_cursorIndexOfTerminationCriteria));
                // A pace is null only when both columns are NULL; if just one is set, a pace is
                // still built, so NULL text with intensity 3 gives a pace with null text and
                // intensity 3.
                if (_cursor.isNull(_cursorIndexOfPaceText) && _cursor.isNull(_cursorIndexOfPaceIntensity)) {
                    _tmpPace = null;
                } else {
                    _tmpPace = new PaceEntity(_cursor.getString(_cursorIndexOfPaceText), _cursor.getInt(_cursorIndexOfPaceIntensity));
                }
                // Rows keep the query's ascending index order.
                _result.add(new RoundExerciseEntity(_tmpId, _tmpRoundId, _tmpIndex, _tmpExerciseSlug, _tmpTerminationCriteria, _tmpPace));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    protected void finalize() {
        this.statement.release();
    }
}
