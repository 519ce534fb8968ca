/*
 * Runs the recommended-workout select and turns each cursor row into an entity. The owning DAO
 * hands it to a Flowable that calls it again whenever the table changes, so one pooled query is
 * re-run many times. The cursor is closed on every path, and the query goes back to its pool only
 * when this object is finalized.
 */
package com.dranolio.workout.persistence.daos;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.dranolio.workout.persistence.entities.RecommendedWorkoutEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class RecommendedWorkoutDao_Impl$3 implements Callable<List<RecommendedWorkoutEntity>> {
    final RecommendedWorkoutDao_Impl dao;
    final RoomSQLiteQuery statement;

    RecommendedWorkoutDao_Impl$3(RecommendedWorkoutDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    public List<RecommendedWorkoutEntity> call() throws Exception {
        Cursor _cursor = this.dao.__db.query(this.statement);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws instead of reading the wrong field.
            int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
            int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            // The volume column is read back into the duration argument, mirroring how the insert
            // adapter binds it.
            int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("volume");
            int _cursorIndexOfDifficultyMale = _cursor.getColumnIndexOrThrow("difficulty_male");
            int _cursorIndexOfDifficultyFemale = _cursor.getColumnIndexOrThrow("difficulty_female");
            int _cursorIndexOfFocus = _cursor.getColumnIndexOrThrow("focus");
            // The list is sized from the row count, so an empty table yields an empty list, never
            // null.
            List<RecommendedWorkoutEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpSlug;
                String _tmpTitle;
                int _tmpDuration;
                int _tmpDifficultyMale;
                int _tmpDifficultyFemale;
                List<String> _tmpFocus;
                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                _tmpDifficultyMale = _cursor.getInt(_cursorIndexOfDifficultyMale);
                _tmpDifficultyFemale = _cursor.getInt(_cursorIndexOfDifficultyFemale);
                // The focus text is turned back into a list by the same converter that produced it
                // on insert.
                _tmpFocus = this.dao.__workoutDatabaseTypeConverters.stringToListOfStrings(_cursor.getString(_cursorIndexOfFocus));
                _result.add(new RecommendedWorkoutEntity(_tmpSlug, _tmpTitle, _tmpDuration, _tmpDifficultyMale, _tmpDifficultyFemale, _tmpFocus));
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
