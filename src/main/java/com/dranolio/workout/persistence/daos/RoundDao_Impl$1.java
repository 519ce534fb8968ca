/*
 * Binds a round entity to the four placeholders of an insert into the round table, converting its
 * type through the owning DAO's converter.
 */
package com.dranolio.workout.persistence.daos;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import com.dranolio.workout.persistence.entities.RoundEntity;

class RoundDao_Impl$1 extends EntityInsertionAdapter<RoundEntity> {
    final RoundDao_Impl dao;

    RoundDao_Impl$1(RoundDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL and leaves the key to the database, while a
        // non-zero id such as 7 is stored as given.
        return "INSERT OR ABORT INTO `round`(`id`,`workout_slug`,`index`,`type`) VALUES (nullif(?, 0),?,?,?)";
    }

    public void bind(SupportSQLiteStatement stmt, RoundEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getWorkoutSlug() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getWorkoutSlug());
        }
        stmt.bindLong(3, value.getIndex());
        String _tmp = this.dao.__workoutDatabaseTypeConverters.roundTypeToString(value.getType());
        if (_tmp == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, _tmp);
        }
    }
}
