/*
 * Stores and reads workout filter rows in the workout_filter table, grouped by workout type, on
 * top of a Room database. insert writes a list of entities through a reusable INSERT OR REPLACE
 * adapter, deleteAllForType removes the rows whose type column matches, and getAllForType returns
 * a lazy Single that queries those rows and rebuilds entities from them. All three pass the
 * workout type through the same WorkoutDatabaseTypeConverters instance, so the string written on
 * insert is the one matched on delete and select. The list fields (base names and genders) are
 * flattened to one string each on write and parsed back on read.
 */
package com.dranolio.workout.persistence.daos;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.dranolio.core.user.profile.model.Gender;
import com.dranolio.workout.network.model.WorkoutType;
import com.dranolio.workout.persistence.WorkoutDatabase;
import com.dranolio.workout.persistence.entities.WorkoutFilterEntity;
import com.dranolio.workout.persistence.mappers.WorkoutDatabaseTypeConverters;

import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class WorkoutFilterDao_Impl extends WorkoutFilterDao {
  /**
   * Database handle shared by all three operations for transactions and queries.
   */
  final RoomDatabase db;

  /**
   * One converter instance serves both binding and reading, so each stored string is produced and
   * parsed by the same methods; changing how a WorkoutType is encoded would leave existing rows
   * unmatched by the type filters.
   */
  final WorkoutDatabaseTypeConverters workoutDatabaseTypeConverters = new WorkoutDatabaseTypeConverters();

  /**
   * Holds a compiled insert statement that is reused across calls; its bind method maps one entity
   * onto the six placeholders in column order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWorkoutFilterEntity;

  /**
   * Shared delete statement; each acquire must be paired with a release so the statement can be
   * handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForType;

  public WorkoutFilterDao_Impl(WorkoutDatabase __db) {
    super(__db);
    this.db = __db;
    this.__insertionAdapterOfWorkoutFilterEntity = new EntityInsertionAdapter<WorkoutFilterEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is not stored with 0 as
        // its id; OR REPLACE means a row that conflicts with a uniqueness constraint is replaced
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `workout_filter`(`id`,`type`,`key`,`text`,`base_names`,`gender`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkoutFilterEntity value) {
        // The id is always bound as a number; the 0 case is handled by nullif in the query, not
        // here.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // Null converter output is bound with bindNull rather than bindString; type, key, text,
        // base names and gender all follow this pattern, at placeholders 2 to 6.
        _tmp = workoutDatabaseTypeConverters.workoutTypeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        final String _tmp_1;
        // Each list becomes a single string column; stringToListOfStrings and stringToListOfGender
        // on the same converter reverse this when rows are read.
        _tmp_1 = workoutDatabaseTypeConverters.listOfStringsToString(value.getBaseNames());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = workoutDatabaseTypeConverters.listOfGenderToString(value.getGender());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteAllForType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null type string binds NULL, and type = NULL matches no row in SQL, so nothing is
        // deleted in that case.
        final String _query = "DELETE FROM workout_filter WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  protected void insert(List<WorkoutFilterEntity> filters) {
    // The whole list goes in one transaction. If any row fails, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row from this call.
    db.beginTransaction();
    try {
      __insertionAdapterOfWorkoutFilterEntity.insert(filters);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  protected void deleteAllForType(WorkoutType type) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared pool even if binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForType.acquire();
    db.beginTransaction();
    try {
      final String _tmp;
      _tmp = workoutDatabaseTypeConverters.workoutTypeToString(type);
      if (_tmp == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, _tmp);
      }
      // The affected-row count is not used; deleting zero rows is not an error.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAllForType.release(_stmt);
    }
  }

  @Override
  protected Single<List<WorkoutFilterEntity>> getAllForType(WorkoutType type) {
    // As with the delete, a NULL type binding matches nothing, and the result is an empty list.
    final String _sql = "SELECT * FROM workout_filter WHERE type = ?";
    // The one argument slot is bound here, on the calling thread, when getAllForType is called;
    // the Callable only runs the already bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = workoutDatabaseTypeConverters.workoutTypeToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // No database work happens until the Single is subscribed, and each subscription runs call
    // again against the same bound query.
    return Single.fromCallable(new Callable<List<WorkoutFilterEntity>>() {
      @Override
      public List<WorkoutFilterEntity> call() throws Exception {
        final Cursor _cursor = db.query(_statement);
        try {
          // Column positions are looked up by name on each run, so the table's column order does
          // not matter; a missing column makes getColumnIndexOrThrow throw, which fails the
          // Single.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
          final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
          final int _cursorIndexOfBaseNames = _cursor.getColumnIndexOrThrow("base_names");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          // The list is sized to the row count, so an empty result yields an empty list, not null.
          final List<WorkoutFilterEntity> _result = new ArrayList<WorkoutFilterEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int id;
            id = _cursor.getInt(_cursorIndexOfId);
            final WorkoutType type;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            // Each row is rebuilt field by field, passing the constructor its arguments in the
            // order id, type, key, text, base names, gender.
            type = workoutDatabaseTypeConverters.stringToWorkoutType(_tmp);
            final String key;
            key = _cursor.getString(_cursorIndexOfKey);
            final String text;
            text = _cursor.getString(_cursorIndexOfText);
            final List<String> baseNames;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfBaseNames);
            baseNames = workoutDatabaseTypeConverters.stringToListOfStrings(_tmp_1);
            final List<Gender> gender;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfGender);
            gender = workoutDatabaseTypeConverters.stringToListOfGender(_tmp_2);
            _result.add(new WorkoutFilterEntity(id,type,key,text,baseNames,gender));
          }
          return _result;
        } finally {
          // Closing the cursor in finally releases it whether mapping finishes or a converter
          // throws partway.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is returned to Room's pool only when this Callable is garbage-collected, which
        // keeps it usable for repeated subscriptions.
        _statement.release();
      }
    });
  }
}
