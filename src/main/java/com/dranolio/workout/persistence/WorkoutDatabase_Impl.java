/*
 * Creates and checks the SQLite schema for WorkoutDatabase through Room, and hands out its data
 * access objects. createOpenHelper wraps a schema-version-5 delegate in a RoomOpenHelper. That
 * helper creates the eight tables on a new database, drops them on a destructive migration, checks
 * each table's shape after a migration, and on every open turns on foreign keys and starts the
 * invalidation tracker. Foreign keys chain workout to round to round_exercise to
 * exercise_dimension with ON DELETE CASCADE, so deleting a workout removes its whole tree while
 * foreign keys are on. clearAllTables empties every table in one transaction, and each DAO
 * accessor builds its implementation at most once per database object.
 */
package com.dranolio.workout.persistence;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.RoomOpenHelper;
import com.dranolio.workout.persistence.daos.ETagDao;
import com.dranolio.workout.persistence.daos.ETagDao_Impl;
import com.dranolio.workout.persistence.daos.ExerciseDao;
import com.dranolio.workout.persistence.daos.ExerciseDao_Impl;
import com.dranolio.workout.persistence.daos.ExerciseDimensionDao;
import com.dranolio.workout.persistence.daos.ExerciseDimensionDao_Impl;
import com.dranolio.workout.persistence.daos.RecommendedWorkoutDao;
import com.dranolio.workout.persistence.daos.RecommendedWorkoutDao_Impl;
import com.dranolio.workout.persistence.daos.RoundDao;
import com.dranolio.workout.persistence.daos.RoundDao_Impl;
import com.dranolio.workout.persistence.daos.RoundExerciseDao;
import com.dranolio.workout.persistence.daos.RoundExerciseDao_Impl;
import com.dranolio.workout.persistence.daos.WorkoutDao;
import com.dranolio.workout.persistence.daos.WorkoutDao_Impl;
import com.dranolio.workout.persistence.daos.WorkoutFilterDao;
import com.dranolio.workout.persistence.daos.WorkoutFilterDao_Impl;

import android.arch.persistence.room.util.TableInfo.Column;
import android.arch.persistence.room.util.TableInfo.ForeignKey;
import android.arch.persistence.room.util.TableInfo.Index;
import android.arch.persistence.room.RoomDatabase.Callback;
import android.arch.persistence.room.RoomOpenHelper.Delegate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Implements the abstract schema hooks and DAO getters of WorkoutDatabase; every DAO built here is
 * given this instance in its constructor.
 */
public class WorkoutDatabase_Impl extends WorkoutDatabase {
  /**
   * This and the seven fields below cache one DAO each; they start null and are filled on first
   * use by the matching accessor. volatile lets the unsynchronized first read in each accessor see
   * a fully constructed object that another thread published inside the lock.
   */
  private volatile WorkoutDao _workoutDao;

  private volatile RoundDao _roundDao;

  private volatile RoundExerciseDao _roundExerciseDao;

  private volatile ExerciseDimensionDao _exerciseDimensionDao;

  private volatile ExerciseDao _exerciseDao;

  private volatile WorkoutFilterDao _workoutFilterDao;

  private volatile ETagDao _eTagDao;

  private volatile RecommendedWorkoutDao _recommendedWorkoutDao;

  @Override
  protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 passed to Delegate is the schema version, and the two hash strings after the delegate
    // are what RoomOpenHelper compares against room_master_table on open; the first one must stay
    // equal to the value inserted by createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // exercise is keyed by slug alone and has no foreign keys, so round_exercise.exercise_slug
        // is not enforced against it by SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exercise` (`slug` TEXT NOT NULL, `title` TEXT NOT NULL, `alternative_exercise_slug` TEXT, `picture_url_small` TEXT, `picture_url_small_retina` TEXT, `picture_url_large` TEXT, `picture_url_large_retina` TEXT, `picture_url_extra_large_retina` TEXT, `video_url_mp4` TEXT, `loop_video_url_mp4` TEXT, `weight_rounding_kg_min_weight` REAL, `weight_rounding_kg_step` REAL, `weight_rounding_lbs_min_weight` REAL, `weight_rounding_lbs_step` REAL, PRIMARY KEY(`slug`))");
        // The composite key allows one row per (round_exercise_id, type) pair; inserting the same
        // pair twice violates the primary key. Rows are removed automatically when their
        // round_exercise row is deleted, provided foreign_keys is on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_dimension` (`round_exercise_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`round_exercise_id`, `type`), FOREIGN KEY(`round_exercise_id`) REFERENCES `round_exercise`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted; each row belongs to a round and disappears with it by cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `round_exercise` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `round_id` INTEGER NOT NULL, `index` INTEGER NOT NULL, `exercise_slug` TEXT NOT NULL, `termination_criteria` TEXT NOT NULL, `pace_text` TEXT, `pace_intensity` INTEGER, FOREIGN KEY(`round_id`) REFERENCES `round`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Plain CREATE INDEX without IF NOT EXISTS fails if the index is already present, so this
        // statement relies on running against a database where round_exercise was just created.
        _db.execSQL("CREATE  INDEX `index_round_exercise_round_id` ON `round_exercise` (`round_id`)");
        // A round points at its workout by slug rather than by a numeric id, matching the TEXT
        // primary key of workout.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `round` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workout_slug` TEXT NOT NULL, `index` INTEGER NOT NULL, `type` TEXT NOT NULL, FOREIGN KEY(`workout_slug`) REFERENCES `workout`(`slug`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Speeds up loading or cascading the rounds of one workout by workout_slug; the same
        // precondition as the round_exercise index applies.
        _db.execSQL("CREATE  INDEX `index_round_workout_slug` ON `round` (`workout_slug`)");
        // Only slug is the key; columns such as volume, difficulty_male and difficulty_female are
        // nullable here, whereas the same names in recommended_workout are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `workout` (`slug` TEXT NOT NULL, `type` TEXT NOT NULL, `base_name` TEXT NOT NULL, `title` TEXT NOT NULL, `full_title` TEXT NOT NULL, `title_suffix` TEXT, `subtitle` TEXT, `subtitle_heading` TEXT, `category_slug` TEXT NOT NULL, `rounds_count` INTEGER NOT NULL, `base_rounds_count` INTEGER NOT NULL, `volume` INTEGER, `difficulty_male` INTEGER, `difficulty_female` INTEGER, `points` REAL NOT NULL, `points_for_star` REAL NOT NULL, `points_for_personal_best` REAL NOT NULL, `free` INTEGER NOT NULL, `focus` TEXT NOT NULL, `body_regions` TEXT NOT NULL, `tags` TEXT NOT NULL, `description` TEXT, `volume_description` TEXT, `hint` TEXT, `pace_text` TEXT, `pace_intensity` INTEGER, `label_text` TEXT, `label_type` TEXT, `picture_url_small` TEXT, `picture_url_small_retina` TEXT, `picture_url_large` TEXT, `picture_url_large_retina` TEXT, `picture_url_extra_large_retina` TEXT, `equipment_type` TEXT NOT NULL, `equipment_summary` TEXT NOT NULL, PRIMARY KEY(`slug`))");
        // workout_filter has its own autoincrement id and no uniqueness on type or key, so the
        // same filter can be stored several times.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `workout_filter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `key` TEXT NOT NULL, `text` TEXT NOT NULL, `base_names` TEXT NOT NULL, `gender` TEXT NOT NULL)");
        // One stored value per origin; writing another row with the same origin conflicts with the
        // primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `etag` (`origin` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`origin`))");
        // recommended_workout has no foreign key to workout, so its rows are independent of the
        // workout table and survive workout deletions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recommended_workout` (`slug` TEXT NOT NULL, `title` TEXT NOT NULL, `volume` INTEGER NOT NULL, `difficulty_male` INTEGER NOT NULL, `difficulty_female` INTEGER NOT NULL, `focus` TEXT NOT NULL, PRIMARY KEY(`slug`))");
        // room_master_table is created last and is not in the InvalidationTracker list, so changes
        // to it notify no observers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed id 42 with INSERT OR REPLACE keeps exactly one row here, so re-running
        // createAllTables overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2dca1b5113d58375592b4dcd121c22ab\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops child tables before their parents (exercise_dimension, then round_exercise, round,
        // workout); room_master_table is left in place and createAllTables rewrites its single row
        // afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `exercise`");
        _db.execSQL("DROP TABLE IF EXISTS `exercise_dimension`");
        _db.execSQL("DROP TABLE IF EXISTS `round_exercise`");
        _db.execSQL("DROP TABLE IF EXISTS `round`");
        _db.execSQL("DROP TABLE IF EXISTS `workout`");
        _db.execSQL("DROP TABLE IF EXISTS `workout_filter`");
        _db.execSQL("DROP TABLE IF EXISTS `etag`");
        _db.execSQL("DROP TABLE IF EXISTS `recommended_workout`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only after the tables exist, so each registered callback can read and write the new
        // schema; callbacks are invoked in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection before any callback runs, so callbacks that use the database
        // object already see it open.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Must follow the database assignment; it sets up the change tracking that the tracker
        // from createInvalidationTracker relies on.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Called after migrations: for each table it builds the expected TableInfo, reads the real
        // one with TableInfo.read, and throws IllegalStateException at the first table that
        // differs, so later tables go unchecked. The fourth Column argument is the position within
        // the primary key, 0 meaning not part of it; here slug is 1, the sole key column.
        final HashMap<String, Column> _columnsExercise = new HashMap<String, Column>(14);
        _columnsExercise.put("slug", new Column("slug", "TEXT", true, 1));
        _columnsExercise.put("title", new Column("title", "TEXT", true, 0));
        _columnsExercise.put("alternative_exercise_slug", new Column("alternative_exercise_slug", "TEXT", false, 0));
        _columnsExercise.put("picture_url_small", new Column("picture_url_small", "TEXT", false, 0));
        _columnsExercise.put("picture_url_small_retina", new Column("picture_url_small_retina", "TEXT", false, 0));
        _columnsExercise.put("picture_url_large", new Column("picture_url_large", "TEXT", false, 0));
        _columnsExercise.put("picture_url_large_retina", new Column("picture_url_large_retina", "TEXT", false, 0));
        _columnsExercise.put("picture_url_extra_large_retina", new Column("picture_url_extra_large_retina", "TEXT", false, 0));
        _columnsExercise.put("video_url_mp4", new Column("video_url_mp4", "TEXT", false, 0));
        _columnsExercise.put("loop_video_url_mp4", new Column("loop_video_url_mp4", "TEXT", false, 0));
        _columnsExercise.put("weight_rounding_kg_min_weight", new Column("weight_rounding_kg_min_weight", "REAL", false, 0));
        _columnsExercise.put("weight_rounding_kg_step", new Column("weight_rounding_kg_step", "REAL", false, 0));
        _columnsExercise.put("weight_rounding_lbs_min_weight", new Column("weight_rounding_lbs_min_weight", "REAL", false, 0));
        _columnsExercise.put("weight_rounding_lbs_step", new Column("weight_rounding_lbs_step", "REAL", false, 0));
        // Empty sets mean the migrated exercise table is expected to carry no foreign keys and no
        // indices.
        final HashSet<ForeignKey> _foreignKeysExercise = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesExercise = new HashSet<Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoExercise = new android.arch.persistence.room.util.TableInfo("exercise", _columnsExercise, _foreignKeysExercise, _indicesExercise);
        final android.arch.persistence.room.util.TableInfo _existingExercise = android.arch.persistence.room.util.TableInfo.read(_db, "exercise");
        if (!_infoExercise.equals(_existingExercise)) {
          throw new IllegalStateException("Migration didn't properly handle exercise(com.dranolio.workout.persistence.entities.ExerciseEntity).\n"
                  + " Expected:\n" + _infoExercise + "\n"
                  + " Found:\n" + _existingExercise);
        }
        // For the composite key, round_exercise_id has position 1 and type position 2, matching
        // PRIMARY KEY(round_exercise_id, type) in createAllTables; swapping them would make the
        // check fail.
        final HashMap<String, Column> _columnsExerciseDimension = new HashMap<String, Column>(3);
        _columnsExerciseDimension.put("round_exercise_id", new Column("round_exercise_id", "INTEGER", true, 1));
        _columnsExerciseDimension.put("type", new Column("type", "TEXT", true, 2));
        _columnsExerciseDimension.put("quantity", new Column("quantity", "INTEGER", true, 0));
        final HashSet<ForeignKey> _foreignKeysExerciseDimension = new HashSet<ForeignKey>(1);
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, then
        // local and referenced columns, so this encodes ON DELETE CASCADE and ON UPDATE NO ACTION.
        _foreignKeysExerciseDimension.add(new ForeignKey("round_exercise", "CASCADE", "NO ACTION",Arrays.asList("round_exercise_id"),Arrays.asList("id")));
        final HashSet<Index> _indicesExerciseDimension = new HashSet<Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoExerciseDimension = new android.arch.persistence.room.util.TableInfo("exercise_dimension", _columnsExerciseDimension, _foreignKeysExerciseDimension, _indicesExerciseDimension);
        final android.arch.persistence.room.util.TableInfo _existingExerciseDimension = android.arch.persistence.room.util.TableInfo.read(_db, "exercise_dimension");
        if (!_infoExerciseDimension.equals(_existingExerciseDimension)) {
          throw new IllegalStateException("Migration didn't properly handle exercise_dimension(com.dranolio.workout.persistence.entities.ExerciseDimensionEntity).\n"
                  + " Expected:\n" + _infoExerciseDimension + "\n"
                  + " Found:\n" + _existingExerciseDimension);
        }
        // index is declared NOT NULL and is a column name, so the CREATE statements quote it with
        // backticks.
        final HashMap<String, Column> _columnsRoundExercise = new HashMap<String, Column>(7);
        _columnsRoundExercise.put("id", new Column("id", "INTEGER", true, 1));
        _columnsRoundExercise.put("round_id", new Column("round_id", "INTEGER", true, 0));
        _columnsRoundExercise.put("index", new Column("index", "INTEGER", true, 0));
        _columnsRoundExercise.put("exercise_slug", new Column("exercise_slug", "TEXT", true, 0));
        _columnsRoundExercise.put("termination_criteria", new Column("termination_criteria", "TEXT", true, 0));
        _columnsRoundExercise.put("pace_text", new Column("pace_text", "TEXT", false, 0));
        _columnsRoundExercise.put("pace_intensity", new Column("pace_intensity", "INTEGER", false, 0));
        final HashSet<ForeignKey> _foreignKeysRoundExercise = new HashSet<ForeignKey>(1);
        _foreignKeysRoundExercise.add(new ForeignKey("round", "CASCADE", "NO ACTION",Arrays.asList("round_id"),Arrays.asList("id")));
        final HashSet<Index> _indicesRoundExercise = new HashSet<Index>(1);
        // The index name and column list must match index_round_exercise_round_id exactly,
        // including false for non-unique.
        _indicesRoundExercise.add(new Index("index_round_exercise_round_id", false, Arrays.asList("round_id")));
        final android.arch.persistence.room.util.TableInfo _infoRoundExercise = new android.arch.persistence.room.util.TableInfo("round_exercise", _columnsRoundExercise, _foreignKeysRoundExercise, _indicesRoundExercise);
        final android.arch.persistence.room.util.TableInfo _existingRoundExercise = android.arch.persistence.room.util.TableInfo.read(_db, "round_exercise");
        if (!_infoRoundExercise.equals(_existingRoundExercise)) {
          throw new IllegalStateException("Migration didn't properly handle round_exercise(com.dranolio.workout.persistence.entities.RoundExerciseEntity).\n"
                  + " Expected:\n" + _infoRoundExercise + "\n"
                  + " Found:\n" + _existingRoundExercise);
        }
        // round needs the same four columns, the cascade to workout and the workout_slug index as
        // created above.
        final HashMap<String, Column> _columnsRound = new HashMap<String, Column>(4);
        _columnsRound.put("id", new Column("id", "INTEGER", true, 1));
        _columnsRound.put("workout_slug", new Column("workout_slug", "TEXT", true, 0));
        _columnsRound.put("index", new Column("index", "INTEGER", true, 0));
        _columnsRound.put("type", new Column("type", "TEXT", true, 0));
        final HashSet<ForeignKey> _foreignKeysRound = new HashSet<ForeignKey>(1);
        _foreignKeysRound.add(new ForeignKey("workout", "CASCADE", "NO ACTION",Arrays.asList("workout_slug"),Arrays.asList("slug")));
        final HashSet<Index> _indicesRound = new HashSet<Index>(1);
        _indicesRound.add(new Index("index_round_workout_slug", false, Arrays.asList("workout_slug")));
        final android.arch.persistence.room.util.TableInfo _infoRound = new android.arch.persistence.room.util.TableInfo("round", _columnsRound, _foreignKeysRound, _indicesRound);
        final android.arch.persistence.room.util.TableInfo _existingRound = android.arch.persistence.room.util.TableInfo.read(_db, "round");
        if (!_infoRound.equals(_existingRound)) {
          throw new IllegalStateException("Migration didn't properly handle round(com.dranolio.workout.persistence.entities.RoundEntity).\n"
                  + " Expected:\n" + _infoRound + "\n"
                  + " Found:\n" + _existingRound);
        }
        // The capacity of 35 equals the number of workout columns; free is kept as a NOT NULL
        // INTEGER.
        final HashMap<String, Column> _columnsWorkout = new HashMap<String, Column>(35);
        _columnsWorkout.put("slug", new Column("slug", "TEXT", true, 1));
        _columnsWorkout.put("type", new Column("type", "TEXT", true, 0));
        _columnsWorkout.put("base_name", new Column("base_name", "TEXT", true, 0));
        _columnsWorkout.put("title", new Column("title", "TEXT", true, 0));
        _columnsWorkout.put("full_title", new Column("full_title", "TEXT", true, 0));
        _columnsWorkout.put("title_suffix", new Column("title_suffix", "TEXT", false, 0));
        _columnsWorkout.put("subtitle", new Column("subtitle", "TEXT", false, 0));
        _columnsWorkout.put("subtitle_heading", new Column("subtitle_heading", "TEXT", false, 0));
        _columnsWorkout.put("category_slug", new Column("category_slug", "TEXT", true, 0));
        _columnsWorkout.put("rounds_count", new Column("rounds_count", "INTEGER", true, 0));
        _columnsWorkout.put("base_rounds_count", new Column("base_rounds_count", "INTEGER", true, 0));
        _columnsWorkout.put("volume", new Column("volume", "INTEGER", false, 0));
        _columnsWorkout.put("difficulty_male", new Column("difficulty_male", "INTEGER", false, 0));
        _columnsWorkout.put("difficulty_female", new Column("difficulty_female", "INTEGER", false, 0));
        _columnsWorkout.put("points", new Column("points", "REAL", true, 0));
        _columnsWorkout.put("points_for_star", new Column("points_for_star", "REAL", true, 0));
        _columnsWorkout.put("points_for_personal_best", new Column("points_for_personal_best", "REAL", true, 0));
        _columnsWorkout.put("free", new Column("free", "INTEGER", true, 0));
        _columnsWorkout.put("focus", new Column("focus", "TEXT", true, 0));
        _columnsWorkout.put("body_regions", new Column("body_regions", "TEXT", true, 0));
        _columnsWorkout.put("tags", new Column("tags", "TEXT", true, 0));
        _columnsWorkout.put("description", new Column("description", "TEXT", false, 0));
        _columnsWorkout.put("volume_description", new Column("volume_description", "TEXT", false, 0));
        _columnsWorkout.put("hint", new Column("hint", "TEXT", false, 0));
        _columnsWorkout.put("pace_text", new Column("pace_text", "TEXT", false, 0));
        _columnsWorkout.put("pace_intensity", new Column("pace_intensity", "INTEGER", false, 0));
        _columnsWorkout.put("label_text", new Column("label_text", "TEXT", false, 0));
        _columnsWorkout.put("label_type", new Column("label_type", "TEXT", false, 0));
        _columnsWorkout.put("picture_url_small", new Column("picture_url_small", "TEXT", false, 0));
        _columnsWorkout.put("picture_url_small_retina", new Column("picture_url_small_retina", "TEXT", false, 0));
        _columnsWorkout.put("picture_url_large", new Column("picture_url_large", "TEXT", false, 0));
        _columnsWorkout.put("picture_url_large_retina", new Column("picture_url_large_retina", "TEXT", false, 0));
        _columnsWorkout.put("picture_url_extra_large_retina", new Column("picture_url_extra_large_retina", "TEXT", false, 0));
        _columnsWorkout.put("equipment_type", new Column("equipment_type", "TEXT", true, 0));
        _columnsWorkout.put("equipment_summary", new Column("equipment_summary", "TEXT", true, 0));
        final HashSet<ForeignKey> _foreignKeysWorkout = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesWorkout = new HashSet<Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoWorkout = new android.arch.persistence.room.util.TableInfo("workout", _columnsWorkout, _foreignKeysWorkout, _indicesWorkout);
        final android.arch.persistence.room.util.TableInfo _existingWorkout = android.arch.persistence.room.util.TableInfo.read(_db, "workout");
        if (!_infoWorkout.equals(_existingWorkout)) {
          throw new IllegalStateException("Migration didn't properly handle workout(com.dranolio.workout.persistence.entities.WorkoutEntity).\n"
                  + " Expected:\n" + _infoWorkout + "\n"
                  + " Found:\n" + _existingWorkout);
        }
        // A migrated workout_filter must have all five non-id columns NOT NULL.
        final HashMap<String, Column> _columnsWorkoutFilter = new HashMap<String, Column>(6);
        _columnsWorkoutFilter.put("id", new Column("id", "INTEGER", true, 1));
        _columnsWorkoutFilter.put("type", new Column("type", "TEXT", true, 0));
        _columnsWorkoutFilter.put("key", new Column("key", "TEXT", true, 0));
        _columnsWorkoutFilter.put("text", new Column("text", "TEXT", true, 0));
        _columnsWorkoutFilter.put("base_names", new Column("base_names", "TEXT", true, 0));
        _columnsWorkoutFilter.put("gender", new Column("gender", "TEXT", true, 0));
        final HashSet<ForeignKey> _foreignKeysWorkoutFilter = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesWorkoutFilter = new HashSet<Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoWorkoutFilter = new android.arch.persistence.room.util.TableInfo("workout_filter", _columnsWorkoutFilter, _foreignKeysWorkoutFilter, _indicesWorkoutFilter);
        final android.arch.persistence.room.util.TableInfo _existingWorkoutFilter = android.arch.persistence.room.util.TableInfo.read(_db, "workout_filter");
        if (!_infoWorkoutFilter.equals(_existingWorkoutFilter)) {
          throw new IllegalStateException("Migration didn't properly handle workout_filter(com.dranolio.workout.persistence.entities.WorkoutFilterEntity).\n"
                  + " Expected:\n" + _infoWorkoutFilter + "\n"
                  + " Found:\n" + _existingWorkoutFilter);
        }
        // etag is checked for exactly two NOT NULL text columns with origin as key.
        final HashMap<String, Column> _columnsEtag = new HashMap<String, Column>(2);
        _columnsEtag.put("origin", new Column("origin", "TEXT", true, 1));
        _columnsEtag.put("value", new Column("value", "TEXT", true, 0));
        final HashSet<ForeignKey> _foreignKeysEtag = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesEtag = new HashSet<Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoEtag = new android.arch.persistence.room.util.TableInfo("etag", _columnsEtag, _foreignKeysEtag, _indicesEtag);
        final android.arch.persistence.room.util.TableInfo _existingEtag = android.arch.persistence.room.util.TableInfo.read(_db, "etag");
        if (!_infoEtag.equals(_existingEtag)) {
          throw new IllegalStateException("Migration didn't properly handle etag(com.dranolio.workout.persistence.entities.ETagEntity).\n"
                  + " Expected:\n" + _infoEtag + "\n"
                  + " Found:\n" + _existingEtag);
        }
        // Here volume and both difficulty columns must be NOT NULL, unlike their nullable
        // counterparts in workout.
        final HashMap<String, Column> _columnsRecommendedWorkout = new HashMap<String, Column>(6);
        _columnsRecommendedWorkout.put("slug", new Column("slug", "TEXT", true, 1));
        _columnsRecommendedWorkout.put("title", new Column("title", "TEXT", true, 0));
        _columnsRecommendedWorkout.put("volume", new Column("volume", "INTEGER", true, 0));
        _columnsRecommendedWorkout.put("difficulty_male", new Column("difficulty_male", "INTEGER", true, 0));
        _columnsRecommendedWorkout.put("difficulty_female", new Column("difficulty_female", "INTEGER", true, 0));
        _columnsRecommendedWorkout.put("focus", new Column("focus", "TEXT", true, 0));
        final HashSet<ForeignKey> _foreignKeysRecommendedWorkout = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesRecommendedWorkout = new HashSet<Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoRecommendedWorkout = new android.arch.persistence.room.util.TableInfo("recommended_workout", _columnsRecommendedWorkout, _foreignKeysRecommendedWorkout, _indicesRecommendedWorkout);
        final android.arch.persistence.room.util.TableInfo _existingRecommendedWorkout = android.arch.persistence.room.util.TableInfo.read(_db, "recommended_workout");
        if (!_infoRecommendedWorkout.equals(_existingRecommendedWorkout)) {
          throw new IllegalStateException("Migration didn't properly handle recommended_workout(com.dranolio.workout.persistence.entities.RecommendedWorkoutEntity).\n"
                  + " Expected:\n" + _infoRecommendedWorkout + "\n"
                  + " Found:\n" + _existingRecommendedWorkout);
        }
      }
    }, "2dca1b5113d58375592b4dcd121c22ab", "270bbb5b3ee17dd3e84769a0ccb05015");
    // Uses the context and database name from Room's configuration and installs the RoomOpenHelper
    // as the callback, so creation, migration and open events all flow through the delegate above.
    final Configuration _sqliteConfig = Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the actual helper; the database file is not opened here but on
    // first access through that helper.
    final android.arch.persistence.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
    // Lists the eight entity tables to observe for changes; a table left out here would never
    // trigger observers of queries that read it.
    return new android.arch.persistence.room.InvalidationTracker(this, "exercise","exercise_dimension","round_exercise","round","workout","workout_filter","etag","recommended_workout");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM below can be slow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Before API 21 foreign keys are switched off instead of deferred.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        // Set before the transaction starts, because SQLite ignores changes to foreign_keys while
        // a transaction is open.
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Every table is emptied in the same transaction, so either all eight are cleared or, on
      // failure, none are.
      _db.execSQL("DELETE FROM `exercise`");
      _db.execSQL("DELETE FROM `exercise_dimension`");
      _db.execSQL("DELETE FROM `round_exercise`");
      _db.execSQL("DELETE FROM `round`");
      _db.execSQL("DELETE FROM `workout`");
      _db.execSQL("DELETE FROM `workout_filter`");
      _db.execSQL("DELETE FROM `etag`");
      _db.execSQL("DELETE FROM `recommended_workout`");
      // Without this mark, endTransaction rolls back and all deletes are undone.
      super.setTransactionSuccessful();
    } finally {
      // Commits when setTransactionSuccessful was reached, otherwise rolls back.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement on older devices, where it was switched off before the transaction.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when a caller's outer transaction is
      // still open, for example when clearAllTables runs within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the fast path returns the cached DAO without locking, and only the
   * first callers enter the block; every later call returns the same instance.
   */
  @Override
  public WorkoutDao workoutDao() {
    if (_workoutDao != null) {
      return _workoutDao;
    } else {
      // Locks on the database object itself, so first calls to different DAO accessors also wait
      // for each other briefly.
      synchronized(this) {
        // Rechecked under the lock because another thread may have created the DAO between the
        // first check and acquiring the lock.
        if(_workoutDao == null) {
          _workoutDao = new WorkoutDao_Impl(this);
        }
        return _workoutDao;
      }
    }
  }

  /**
   * Follows the same lazy, lock-on-this pattern as workoutDao; the returned RoundDao_Impl is bound
   * to this database.
   */
  @Override
  public RoundDao roundDao() {
    if (_roundDao != null) {
      return _roundDao;
    } else {
      synchronized(this) {
        if(_roundDao == null) {
          _roundDao = new RoundDao_Impl(this);
        }
        return _roundDao;
      }
    }
  }

  /**
   * The first call creates RoundExerciseDao_Impl with this database; later calls skip the lock
   * entirely.
   */
  @Override
  public RoundExerciseDao roundExerciseDao() {
    if (_roundExerciseDao != null) {
      return _roundExerciseDao;
    } else {
      synchronized(this) {
        if(_roundExerciseDao == null) {
          _roundExerciseDao = new RoundExerciseDao_Impl(this);
        }
        return _roundExerciseDao;
      }
    }
  }

  /**
   * ExerciseDimensionDao_Impl is created once and cached in the volatile field, never replaced
   * afterwards.
   */
  @Override
  public ExerciseDimensionDao exerciseDimensionDao() {
    if (_exerciseDimensionDao != null) {
      return _exerciseDimensionDao;
    } else {
      synchronized(this) {
        if(_exerciseDimensionDao == null) {
          _exerciseDimensionDao = new ExerciseDimensionDao_Impl(this);
        }
        return _exerciseDimensionDao;
      }
    }
  }

  /**
   * Repeated calls return the same ExerciseDao_Impl, so callers may hold on to it for the
   * database's lifetime.
   */
  @Override
  public ExerciseDao exerciseDao() {
    if (_exerciseDao != null) {
      return _exerciseDao;
    } else {
      synchronized(this) {
        if(_exerciseDao == null) {
          _exerciseDao = new ExerciseDao_Impl(this);
        }
        return _exerciseDao;
      }
    }
  }

  /**
   * The null check under the lock keeps concurrent first callers from each creating their own
   * WorkoutFilterDao_Impl.
   */
  @Override
  public WorkoutFilterDao workoutFilterDao() {
    if (_workoutFilterDao != null) {
      return _workoutFilterDao;
    } else {
      synchronized(this) {
        if(_workoutFilterDao == null) {
          _workoutFilterDao = new WorkoutFilterDao_Impl(this);
        }
        return _workoutFilterDao;
      }
    }
  }

  /**
   * eTagDao has the same lazy creation; its instance is built with this database and cached.
   */
  @Override
  public ETagDao eTagDao() {
    if (_eTagDao != null) {
      return _eTagDao;
    } else {
      synchronized(this) {
        if(_eTagDao == null) {
          _eTagDao = new ETagDao_Impl(this);
        }
        return _eTagDao;
      }
    }
  }

  /**
   * The last of the eight accessors; like the others it returns one shared
   * RecommendedWorkoutDao_Impl per database object.
   */
  @Override
  public RecommendedWorkoutDao recommendedWorkoutDao() {
    if (_recommendedWorkoutDao != null) {
      return _recommendedWorkoutDao;
    } else {
      synchronized(this) {
        if(_recommendedWorkoutDao == null) {
          _recommendedWorkoutDao = new RecommendedWorkoutDao_Impl(this);
        }
        return _recommendedWorkoutDao;
      }
    }
  }
}
