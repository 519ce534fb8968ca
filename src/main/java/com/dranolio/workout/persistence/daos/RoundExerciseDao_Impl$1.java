/*
 * Binds a round exercise to the seven placeholders of an insert into round_exercise, spreading its
 * optional pace object over the pace_text and pace_intensity columns.
 */
package com.dranolio.workout.persistence.daos;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import com.dranolio.workout.persistence.entities.PaceEntity;
import com.dranolio.workout.persistence.entities.RoundExerciseEntity;

class RoundExerciseDao_Impl$1 extends EntityInsertionAdapter<RoundExerciseEntity> {
    final RoundExerciseDao_Impl dao;

    RoundExerciseDao_Impl$1(RoundExerciseDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    public String createQuery() {
        // As with rounds, nullif(?, 0) stores an id of 0 as NULL so the database picks the key.
        return "INSERT OR ABORT INTO `round_exercise`(`id`,`round_id`,`index`,`exercise_slug`,`termination_criteria`,`pace_text`,`pace_intensity`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    public void bind(SupportSQLiteStatement stmt, RoundExerciseEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoundId());
        stmt.bindLong(3, value.getIndex());
        if (value.getExerciseSlug() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getExerciseSlug());
        }
        // Termination criteria are stored as text through the owning DAO's converter; a null
        // result becomes SQL NULL.
        String _tmp = this.dao.__workoutDatabaseTypeConverters.exerciseDimensionTypeToString(value.getTerminationCriteria());
        if (_tmp == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, _tmp);
        }
        PaceEntity _tmpPace = value.getPace();
        // Both pace columns are always bound. A present pace fills them, even when its text is
        // null, while a missing pace binds NULL to both, which the reader later turns back into a
        // null pace.
        if (_tmpPace != null) {
            if (_tmpPace.getText() == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindString(6, _tmpPace.getText());
            }
            stmt.bindLong(7, _tmpPace.getIntensity());
            return;
        }
        stmt.bindNull(6);
        stmt.bindNull(7);
    }
}
