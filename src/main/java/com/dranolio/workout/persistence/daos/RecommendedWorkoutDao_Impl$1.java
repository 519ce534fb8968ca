/*
 * Maps one recommended workout entity onto the six placeholders of an insert into the
 * recommended_workout table, so the insertion adapter can reuse one prepared statement for a whole
 * list.
 */
package com.dranolio.workout.persistence.daos;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import com.dranolio.workout.persistence.entities.RecommendedWorkoutEntity;

class RecommendedWorkoutDao_Impl$1 extends EntityInsertionAdapter<RecommendedWorkoutEntity> {
    final RecommendedWorkoutDao_Impl dao;

    RecommendedWorkoutDao_Impl$1(RecommendedWorkoutDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    public String createQuery() {
        // With INSERT OR ABORT, a constraint conflict aborts the statement instead of replacing
        // the existing row.
        return "INSERT OR ABORT INTO `recommended_workout`(`slug`,`title`,`volume`,`difficulty_male`,`difficulty_female`,`focus`) VALUES (?,?,?,?,?,?)";
    }

    public void bind(SupportSQLiteStatement stmt, RecommendedWorkoutEntity value) {
        if (value.getSlug() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getSlug());
        }
        if (value.getTitle() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getTitle());
        }
        // The duration getter feeds the volume column; these three int values are bound directly
        // and are never NULL.
        stmt.bindLong(3, value.getDuration());
        stmt.bindLong(4, value.getDifficultyMale());
        stmt.bindLong(5, value.getDifficultyFemale());
        // The focus list is turned into one string by the converter held by the owning DAO; a null
        // result is stored as SQL NULL.
        String _tmp = this.dao.__workoutDatabaseTypeConverters.listOfStringsToString(value.getFocus());
        if (_tmp == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, _tmp);
        }
    }
}
