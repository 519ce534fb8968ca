/*
 * Holds the reusable statement that empties the recommended_workout table; the owning DAO acquires
 * it, runs it inside a transaction and releases it afterwards.
 */
package com.dranolio.workout.persistence.daos;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;
class RecommendedWorkoutDao_Impl$2 extends SharedSQLiteStatement {
    final RecommendedWorkoutDao_Impl dao;

    RecommendedWorkoutDao_Impl$2(RecommendedWorkoutDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    public String createQuery() {
        return "DELETE FROM recommended_workout";
    }
}
