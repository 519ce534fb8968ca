/*
 * Stores and loads workout rows in a Room database, turning each WorkoutEntity into one flat row
 * of 35 columns and rebuilding it from such a row. Writes go through an insertion adapter and a
 * shared DELETE statement, both built once in the constructor, and each write runs inside a
 * transaction on the database held in __db. Reads bind their query argument as soon as the method
 * is called, then return RxJava types whose callables open a cursor, rebuild entities column by
 * column and close the cursor. One WorkoutDatabaseTypeConverters instance turns enums and string
 * lists into text on the way in and back on the way out, so every converter used for writing must
 * be the inverse of the one used for reading.
 */
package com.dranolio.workout.persistence.daos;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.dranolio.workout.model.EquipmentInfo;
import com.dranolio.workout.model.Label;
import com.dranolio.workout.network.model.WorkoutType;
import com.dranolio.workout.persistence.WorkoutDatabase;
import com.dranolio.workout.persistence.entities.EquipmentInfoEntity;
import com.dranolio.workout.persistence.entities.LabelEntity;
import com.dranolio.workout.persistence.entities.PaceEntity;
import com.dranolio.workout.persistence.entities.PictureUrlsEntity;
import com.dranolio.workout.persistence.entities.WorkoutEntity;
import com.dranolio.workout.persistence.mappers.WorkoutDatabaseTypeConverters;

import io.reactivex.Single;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract query methods of WorkoutDao against the `workout` table. The four nested
 * values of an entity (pace, label, picture URLs, equipment) have no tables of their own: their
 * fields sit in extra columns of the same row, so the column list, the bind code and the three
 * readers below must all change together when a field is added or renamed.
 */
public class WorkoutDao_Impl extends WorkoutDao {
  /**
   * Package-visible so the anonymous callables can reach it; they read it when a subscriber runs
   * them, not when the query method is called, so the database must still be open at that later
   * time.
   */
  final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert batch; its createQuery and bind
   * define the one mapping from entity fields to column positions.
   */
  private final EntityInsertionAdapter<WorkoutEntity> __insertionAdapterOfWorkoutEntity;

  /**
   * One compiled DELETE reused across calls. Each caller must pair acquire with release, as
   * deleteAllForType does in its finally block, or the statement stays checked out.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForType;

  /**
   * A single converter instance serves the insert adapter, the delete and all three readers, so
   * the same text form of a WorkoutType is written and later matched in WHERE clauses.
   */
  final WorkoutDatabaseTypeConverters __workoutDatabaseTypeConverters = new WorkoutDatabaseTypeConverters();

  /**
   * super(__db) runs first, then __db is stored before the adapter and statement are created,
   * because both anonymous classes take the database as their constructor argument.
   */
  public WorkoutDao_Impl(final WorkoutDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfWorkoutEntity = new EntityInsertionAdapter<WorkoutEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n binds to the nth column named in this list, so the 35 column names, the 35
        // question marks and the indexes used in bind must stay in step. For example, index 12 is
        // `volume`, filled from getDuration, and index 25 is `pace_text`. OR REPLACE makes a row
        // with a conflicting key replace the stored row.
        return "INSERT OR REPLACE INTO `workout`(`slug`,`type`,`base_name`,`title`,`full_title`,`title_suffix`,`subtitle`,`subtitle_heading`,`category_slug`,`rounds_count`,`base_rounds_count`,`volume`,`difficulty_male`,`difficulty_female`,`points`,`points_for_star`,`points_for_personal_best`,`free`,`focus`,`body_regions`,`tags`,`description`,`volume_description`,`hint`,`pace_text`,`pace_intensity`,`label_text`,`label_type`,`picture_url_small`,`picture_url_small_retina`,`picture_url_large`,`picture_url_large_retina`,`picture_url_extra_large_retina`,`equipment_type`,`equipment_summary`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 35 placeholders from one entity. Every reference-typed value is tested for null
      // and sent through bindNull instead of a typed bind, so nullable fields come back as SQL
      // NULL and the readers can restore null.
      @Override
      public void bind(SupportSQLiteStatement stmt, WorkoutEntity value) {
        if (value.getSlug() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSlug());
        }
        // The enum goes through the converter first; only the converted text is checked, so a
        // converter that yields null for some type also stores NULL in `type`.
        final String _tmp = __workoutDatabaseTypeConverters.workoutTypeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getBaseName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBaseName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getFullTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFullTitle());
        }
        if (value.getTitleSuffix() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitleSuffix());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubtitle());
        }
        if (value.getSubtitleHeading() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubtitleHeading());
        }
        if (value.getCategorySlug() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategorySlug());
        }
        // Rounds counts are primitive ints, so these two columns always receive a number and are
        // never NULL for rows written here.
        stmt.bindLong(10, value.getRoundsCount());
        stmt.bindLong(11, value.getBaseRoundsCount());
        // Duration is an Integer; keeping null as NULL lets the readers tell an unknown duration
        // apart from zero through isNull on the `volume` column.
        if (value.getDuration() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDuration());
        }
        // Both difficulty values follow the same rule as duration: null stays NULL and a number is
        // widened to long for binding.
        if (value.getDifficultyMale() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDifficultyMale());
        }
        if (value.getDifficultyFemale() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDifficultyFemale());
        }
        // The three point values are floats widened to double for SQLite and narrowed again with
        // getFloat on read. getAllForBaseName sorts on `points`.
        stmt.bindDouble(15, value.getPoints());
        stmt.bindDouble(16, value.getPointsForStar());
        stmt.bindDouble(17, value.getPointsForPersonalBest());
        // SQLite has no boolean type, so free is stored as 1 or 0; the readers treat any nonzero
        // value as true, so 1 reads back as true and 0 as false.
        final int _tmp_1 = value.getFree() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        // Each of the three string lists is flattened into one text column by
        // listOfStringsToString; the readers split it again with stringToListOfStrings, so
        // changing one of the two converters without the other breaks every stored list.
        final String _tmp_2 = __workoutDatabaseTypeConverters.listOfStringsToString(value.getFocus());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        final String _tmp_3 = __workoutDatabaseTypeConverters.listOfStringsToString(value.getBodyRegions());
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_3);
        }
        final String _tmp_4 = __workoutDatabaseTypeConverters.listOfStringsToString(value.getTags());
        if (_tmp_4 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_4);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDescription());
        }
        if (value.getVolumeDescription() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVolumeDescription());
        }
        if (value.getHint() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getHint());
        }
        // A non-null pace fills columns 25 and 26, and its intensity is always bound as a number;
        // a null pace puts NULL in both. For example, a pace with text null and intensity 3 is
        // stored as (NULL, 3) and reads back as a PaceEntity, not as null, because the readers
        // return null only when both columns are NULL.
        final PaceEntity _tmpPace = value.getPace();
        if (_tmpPace != null) {
          if (_tmpPace.getText() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpPace.getText());
          }
          stmt.bindLong(26, _tmpPace.getIntensity());
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
        // The label is flattened into columns 27 and 28, with its type passed through
        // labelTypeToString. A label whose text is null and whose type converts to null is stored
        // exactly like a missing label, two NULLs, and therefore reads back as a null label.
        final LabelEntity _tmpLabel = value.getLabel();
        if (_tmpLabel != null) {
          if (_tmpLabel.getText() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpLabel.getText());
          }
          final String _tmp_5 = __workoutDatabaseTypeConverters.labelTypeToString(_tmpLabel.getType());
          if (_tmp_5 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmp_5);
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
        // All five picture URLs are written one by one into columns 29 to 33. A null
        // PictureUrlsEntity writes five NULLs, and a present one whose five URLs are all null
        // produces the same row and reads back as null.
        final PictureUrlsEntity _tmpPictureUrls = value.getPictureUrls();
        if (_tmpPictureUrls != null) {
          if (_tmpPictureUrls.getSmall() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpPictureUrls.getSmall());
          }
          if (_tmpPictureUrls.getSmallRetina() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpPictureUrls.getSmallRetina());
          }
          if (_tmpPictureUrls.getLarge() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpPictureUrls.getLarge());
          }
          if (_tmpPictureUrls.getLargeRetina() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpPictureUrls.getLargeRetina());
          }
          if (_tmpPictureUrls.getExtraLargeRetina() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpPictureUrls.getExtraLargeRetina());
          }
        } else {
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        // Equipment fills the last two columns: its type through equipmentInfoTypeToString, its
        // summary as plain text. With no equipment both columns are NULL, and the readers then
        // return null equipment.
        final EquipmentInfoEntity _tmpEquipment = value.getEquipment();
        if (_tmpEquipment != null) {
          final String _tmp_6 = __workoutDatabaseTypeConverters.equipmentInfoTypeToString(_tmpEquipment.getType());
          if (_tmp_6 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmp_6);
          }
          if (_tmpEquipment.getSummary() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpEquipment.getSummary());
          }
        } else {
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
      }
    };
    // The DELETE text is fixed; the type to match is bound on each call in deleteAllForType, which
    // lets one compiled statement serve every WorkoutType.
    this.__preparedStmtOfDeleteAllForType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM workout WHERE type = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction. setTransactionSuccessful is reached only when
   * every row was inserted without throwing. endTransaction runs on every path through finally, so
   * a row that fails leaves the batch unmarked as successful.
   */
  @Override
  protected void insert(final List<WorkoutEntity> workouts) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkoutEntity.insert(workouts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row whose `type` column equals the converted text of the given type, as one
   * transaction; rows of other types are left in place.
   */
  @Override
  protected void deleteAllForType(final WorkoutType type) {
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it goes back to the shared slot even when binding or executing throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForType.acquire();
    __db.beginTransaction();
    try {
      // The type is converted with the same method the insert adapter uses, so the bound text
      // matches what was stored. If the converter returns null, NULL is bound, and `type = NULL`
      // is never true in SQL, so no row is deleted.
      final String _tmp = __workoutDatabaseTypeConverters.workoutTypeToString(type);
      if (_tmp == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, _tmp);
      }
      // The number of deleted rows that executeUpdateDelete returns is not used; deleting zero
      // rows is still a successful transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllForType.release(_stmt);
    }
  }

  /**
   * Returns, as a Single, all rows with the given base name sorted by `points` from lowest to
   * highest. Nothing touches the database until a subscriber runs the callable, and a later change
   * to the table is not pushed to existing subscribers.
   */
  @Override
  protected Single<List<WorkoutEntity>> getAllForBaseName(final String baseName) {
    // The query takes one argument. Binding it here fixes the base name at call time, so a
    // subscription made later still searches for the value passed in.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM workout WHERE base_name = ? ORDER BY points ASC", 1);
    // A null base name binds NULL, and `base_name = NULL` matches no row, so the Single then emits
    // an empty list rather than failing.
    if (baseName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, baseName);
    }
    // Each subscription calls the callable again and runs the query anew on the subscriber's
    // thread; an exception from the cursor code reaches the subscriber as an error.
    return Single.fromCallable(new Callable<List<WorkoutEntity>>() {
      @Override
      public List<WorkoutEntity> call() throws Exception {
        // The cursor is closed in the finally block below, on both the normal and the exceptional
        // path.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are looked up by column name, so the SELECT * column order does not matter; a
          // missing column makes getColumnIndexOrThrow throw, and the whole read fails before any
          // row is built.
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfBaseName = _cursor.getColumnIndexOrThrow("base_name");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfFullTitle = _cursor.getColumnIndexOrThrow("full_title");
          final int _cursorIndexOfTitleSuffix = _cursor.getColumnIndexOrThrow("title_suffix");
          final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
          final int _cursorIndexOfSubtitleHeading = _cursor.getColumnIndexOrThrow("subtitle_heading");
          final int _cursorIndexOfCategorySlug = _cursor.getColumnIndexOrThrow("category_slug");
          final int _cursorIndexOfRoundsCount = _cursor.getColumnIndexOrThrow("rounds_count");
          final int _cursorIndexOfBaseRoundsCount = _cursor.getColumnIndexOrThrow("base_rounds_count");
          // The duration field lives in the column named `volume`, so this index is looked up by
          // that name rather than by the field's name.
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("volume");
          final int _cursorIndexOfDifficultyMale = _cursor.getColumnIndexOrThrow("difficulty_male");
          final int _cursorIndexOfDifficultyFemale = _cursor.getColumnIndexOrThrow("difficulty_female");
          final int _cursorIndexOfPoints = _cursor.getColumnIndexOrThrow("points");
          final int _cursorIndexOfPointsForStar = _cursor.getColumnIndexOrThrow("points_for_star");
          final int _cursorIndexOfPointsForPersonalBest = _cursor.getColumnIndexOrThrow("points_for_personal_best");
          final int _cursorIndexOfFree = _cursor.getColumnIndexOrThrow("free");
          final int _cursorIndexOfFocus = _cursor.getColumnIndexOrThrow("focus");
          final int _cursorIndexOfBodyRegions = _cursor.getColumnIndexOrThrow("body_regions");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfVolumeDescription = _cursor.getColumnIndexOrThrow("volume_description");
          final int _cursorIndexOfHint = _cursor.getColumnIndexOrThrow("hint");
          final int _cursorIndexOfPaceText = _cursor.getColumnIndexOrThrow("pace_text");
          final int _cursorIndexOfPaceIntensity = _cursor.getColumnIndexOrThrow("pace_intensity");
          final int _cursorIndexOfLabelText = _cursor.getColumnIndexOrThrow("label_text");
          final int _cursorIndexOfLabelType = _cursor.getColumnIndexOrThrow("label_type");
          final int _cursorIndexOfPictureUrlSmall = _cursor.getColumnIndexOrThrow("picture_url_small");
          final int _cursorIndexOfPictureUrlSmallRetina = _cursor.getColumnIndexOrThrow("picture_url_small_retina");
          final int _cursorIndexOfPictureUrlLarge = _cursor.getColumnIndexOrThrow("picture_url_large");
          final int _cursorIndexOfPictureUrlLargeRetina = _cursor.getColumnIndexOrThrow("picture_url_large_retina");
          final int _cursorIndexOfPictureUrlExtraLargeRetina = _cursor.getColumnIndexOrThrow("picture_url_extra_large_retina");
          final int _cursorIndexOfEquipmentType = _cursor.getColumnIndexOrThrow("equipment_type");
          final int _cursorIndexOfEquipmentSummary = _cursor.getColumnIndexOrThrow("equipment_summary");
          // The list is sized from the cursor's row count; with no matching rows the loop never
          // runs and an empty list is returned.
          final List<WorkoutEntity> _result = new ArrayList<WorkoutEntity>(_cursor.getCount());
          // Rows arrive in the order set by ORDER BY points ASC, and the list keeps that order, so
          // for points 10, 5 and 20 the list holds 5, 10, 20.
          while(_cursor.moveToNext()) {
            final WorkoutEntity _item;
            final String _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmp = _cursor.getString(_cursorIndexOfType);
            // The stored text is turned back into a WorkoutType by the inverse of the converter
            // used in bind.
            final WorkoutType _tmpType = __workoutDatabaseTypeConverters.stringToWorkoutType(_tmp);
            final String _tmpBaseName = _cursor.getString(_cursorIndexOfBaseName);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpFullTitle = _cursor.getString(_cursorIndexOfFullTitle);
            final String _tmpTitleSuffix = _cursor.getString(_cursorIndexOfTitleSuffix);
            final String _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            final String _tmpSubtitleHeading = _cursor.getString(_cursorIndexOfSubtitleHeading);
            final String _tmpCategorySlug = _cursor.getString(_cursorIndexOfCategorySlug);
            final int _tmpRoundsCount = _cursor.getInt(_cursorIndexOfRoundsCount);
            final int _tmpBaseRoundsCount = _cursor.getInt(_cursorIndexOfBaseRoundsCount);
            final Integer _tmpDuration;
            // isNull is checked before getInt so that a NULL column becomes a null Integer instead
            // of a number.
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            }
            final Integer _tmpDifficultyMale;
            if (_cursor.isNull(_cursorIndexOfDifficultyMale)) {
              _tmpDifficultyMale = null;
            } else {
              _tmpDifficultyMale = _cursor.getInt(_cursorIndexOfDifficultyMale);
            }
            final Integer _tmpDifficultyFemale;
            if (_cursor.isNull(_cursorIndexOfDifficultyFemale)) {
              _tmpDifficultyFemale = null;
            } else {
              _tmpDifficultyFemale = _cursor.getInt(_cursorIndexOfDifficultyFemale);
            }
            final float _tmpPoints = _cursor.getFloat(_cursorIndexOfPoints);
            final float _tmpPointsForStar = _cursor.getFloat(_cursorIndexOfPointsForStar);
            final float _tmpPointsForPersonalBest = _cursor.getFloat(_cursorIndexOfPointsForPersonalBest);
            final boolean _tmpFree;
            // Any nonzero value counts as free; rows written by the adapter only hold 0 or 1.
            final int _tmp_1 = _cursor.getInt(_cursorIndexOfFree);
            _tmpFree = _tmp_1 != 0;
            final String _tmp_2 = _cursor.getString(_cursorIndexOfFocus);
            final List<String> _tmpFocus = __workoutDatabaseTypeConverters.stringToListOfStrings(_tmp_2);
            final String _tmp_3 = _cursor.getString(_cursorIndexOfBodyRegions);
            final List<String> _tmpBodyRegions = __workoutDatabaseTypeConverters.stringToListOfStrings(_tmp_3);
            final String _tmp_4 = _cursor.getString(_cursorIndexOfTags);
            final List<String> _tmpTags = __workoutDatabaseTypeConverters.stringToListOfStrings(_tmp_4);
            final String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpVolumeDescription = _cursor.getString(_cursorIndexOfVolumeDescription);
            final String _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final PaceEntity _tmpPace;
            // A pace is rebuilt whenever at least one of its two columns is non-null, so a stored
            // intensity with NULL text still yields a PaceEntity with null text.
            if (_cursor.isNull(_cursorIndexOfPaceText) && _cursor.isNull(_cursorIndexOfPaceIntensity)) {
              _tmpPace = null;
            } else {
              final String _tmpText = _cursor.getString(_cursorIndexOfPaceText);
              final int _tmpIntensity = _cursor.getInt(_cursorIndexOfPaceIntensity);
              _tmpPace = new PaceEntity(_tmpText,_tmpIntensity);
            }
            final LabelEntity _tmpLabel;
            // The label is null only when both its text and its type column are NULL; otherwise
            // the type text goes through stringToLabelType and may itself be null.
            if (_cursor.isNull(_cursorIndexOfLabelText) && _cursor.isNull(_cursorIndexOfLabelType)) {
              _tmpLabel = null;
            } else {
              final String _tmpText_1 = _cursor.getString(_cursorIndexOfLabelText);
              final String _tmp_5 = _cursor.getString(_cursorIndexOfLabelType);
              final Label.Type _tmpType_1 = __workoutDatabaseTypeConverters.stringToLabelType(_tmp_5);
              _tmpLabel = new LabelEntity(_tmpText_1,_tmpType_1);
            }
            final PictureUrlsEntity _tmpPictureUrls;
            // Picture URLs come back as null only when all five columns are NULL; a single stored
            // URL is enough to build a PictureUrlsEntity whose other four URLs are null.
            if (_cursor.isNull(_cursorIndexOfPictureUrlSmall) && _cursor.isNull(_cursorIndexOfPictureUrlSmallRetina) && _cursor.isNull(_cursorIndexOfPictureUrlLarge) && _cursor.isNull(_cursorIndexOfPictureUrlLargeRetina) && _cursor.isNull(_cursorIndexOfPictureUrlExtraLargeRetina)) {
              _tmpPictureUrls = null;
            } else {
              final String _tmpSmall = _cursor.getString(_cursorIndexOfPictureUrlSmall);
              final String _tmpSmallRetina = _cursor.getString(_cursorIndexOfPictureUrlSmallRetina);
              final String _tmpLarge = _cursor.getString(_cursorIndexOfPictureUrlLarge);
              final String _tmpLargeRetina = _cursor.getString(_cursorIndexOfPictureUrlLargeRetina);
              final String _tmpExtraLargeRetina = _cursor.getString(_cursorIndexOfPictureUrlExtraLargeRetina);
              _tmpPictureUrls = new PictureUrlsEntity(_tmpSmall,_tmpSmallRetina,_tmpLarge,_tmpLargeRetina,_tmpExtraLargeRetina);
            }
            final EquipmentInfoEntity _tmpEquipment;
            // Equipment follows the same rule: both columns NULL means no equipment, otherwise the
            // type is converted and the summary may still be null.
            if (_cursor.isNull(_cursorIndexOfEquipmentType) && _cursor.isNull(_cursorIndexOfEquipmentSummary)) {
              _tmpEquipment = null;
            } else {
              final String _tmp_6 = _cursor.getString(_cursorIndexOfEquipmentType);
              final EquipmentInfo.Type _tmpType_2 = __workoutDatabaseTypeConverters.stringToEquipmentInfoType(_tmp_6);
              final String _tmpSummary = _cursor.getString(_cursorIndexOfEquipmentSummary);
              _tmpEquipment = new EquipmentInfoEntity(_tmpType_2,_tmpSummary);
            }
            // The constructor's argument order differs from the column order: pace follows
            // categorySlug and label follows tags. Changing the WorkoutEntity constructor means
            // updating this call and its twins in getAllForType and getForSlug.
            _item = new WorkoutEntity(_tmpSlug,_tmpType,_tmpBaseName,_tmpTitle,_tmpFullTitle,_tmpTitleSuffix,_tmpSubtitle,_tmpSubtitleHeading,_tmpCategorySlug,_tmpPace,_tmpRoundsCount,_tmpBaseRoundsCount,_tmpDuration,_tmpDifficultyMale,_tmpDifficultyFemale,_tmpPoints,_tmpPointsForStar,_tmpPointsForPersonalBest,_tmpFree,_tmpFocus,_tmpBodyRegions,_tmpTags,_tmpLabel,_tmpDescription,_tmpVolumeDescription,_tmpHint,_tmpPictureUrls,_tmpEquipment);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here frees the cursor even when a converter or a column lookup throws part way
          // through.
          _cursor.close();
        }
      }

      // The callable keeps the bound query for as long as it lives, since it may run more than
      // once. finalize is the only place release() is called on that query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Flowable that emits the list of rows of the given type on subscription and again
   * each time Room's invalidation tracking reports a change to the `workout` table, for example
   * after insert or deleteAllForType. The query has no ORDER BY, so the order of the list is not
   * fixed by this code.
   */
  @Override
  protected Flowable<List<WorkoutEntity>> getAllForType(final WorkoutType type) {
    // The type is converted and bound once here; every re-run of the query after a table change
    // uses this same bound value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM workout WHERE type = ?", 1);
    final String _tmp = __workoutDatabaseTypeConverters.workoutTypeToString(type);
    // As in deleteAllForType, a null converted type binds NULL, which matches no row, so each
    // emission is an empty list.
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    // The array names the tables whose changes trigger a re-query; it must list every table the
    // SELECT reads, here only `workout`.
    return RxRoom.createFlowable(__db, new String[]{"workout"}, new Callable<List<WorkoutEntity>>() {
      @Override
      public List<WorkoutEntity> call() throws Exception {
        // The same callable runs again on every change, so the query, the column lookups and the
        // object building below repeat each time, and each run opens and closes its own cursor.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfBaseName = _cursor.getColumnIndexOrThrow("base_name");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfFullTitle = _cursor.getColumnIndexOrThrow("full_title");
          final int _cursorIndexOfTitleSuffix = _cursor.getColumnIndexOrThrow("title_suffix");
          final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
          final int _cursorIndexOfSubtitleHeading = _cursor.getColumnIndexOrThrow("subtitle_heading");
          final int _cursorIndexOfCategorySlug = _cursor.getColumnIndexOrThrow("category_slug");
          final int _cursorIndexOfRoundsCount = _cursor.getColumnIndexOrThrow("rounds_count");
          final int _cursorIndexOfBaseRoundsCount = _cursor.getColumnIndexOrThrow("base_rounds_count");
          // As in getAllForBaseName, the duration index is taken from the column named `volume`.
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("volume");
          final int _cursorIndexOfDifficultyMale = _cursor.getColumnIndexOrThrow("difficulty_male");
          final int _cursorIndexOfDifficultyFemale = _cursor.getColumnIndexOrThrow("difficulty_female");
          final int _cursorIndexOfPoints = _cursor.getColumnIndexOrThrow("points");
          final int _cursorIndexOfPointsForStar = _cursor.getColumnIndexOrThrow("points_for_star");
          final int _cursorIndexOfPointsForPersonalBest = _cursor.getColumnIndexOrThrow("points_for_personal_best");
          final int _cursorIndexOfFree = _cursor.getColumnIndexOrThrow("free");
          final int _cursorIndexOfFocus = _cursor.getColumnIndexOrThrow("focus");
          final int _cursorIndexOfBodyRegions = _cursor.getColumnIndexOrThrow("body_regions");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfVolumeDescription = _cursor.getColumnIndexOrThrow("volume_description");
          final int _cursorIndexOfHint = _cursor.getColumnIndexOrThrow("hint");
          final int _cursorIndexOfPaceText = _cursor.getColumnIndexOrThrow("pace_text");
          final int _cursorIndexOfPaceIntensity = _cursor.getColumnIndexOrThrow("pace_intensity");
          final int _cursorIndexOfLabelText = _cursor.getColumnIndexOrThrow("label_text");
          final int _cursorIndexOfLabelType = _cursor.getColumnIndexOrThrow("label_type");
          final int _cursorIndexOfPictureUrlSmall = _cursor.getColumnIndexOrThrow("picture_url_small");
          final int _cursorIndexOfPictureUrlSmallRetina = _cursor.getColumnIndexOrThrow("picture_url_small_retina");
          final int _cursorIndexOfPictureUrlLarge = _cursor.getColumnIndexOrThrow("picture_url_large");
          final int _cursorIndexOfPictureUrlLargeRetina = _cursor.getColumnIndexOrThrow("picture_url_large_retina");
          final int _cursorIndexOfPictureUrlExtraLargeRetina = _cursor.getColumnIndexOrThrow("picture_url_extra_large_retina");
          final int _cursorIndexOfEquipmentType = _cursor.getColumnIndexOrThrow("equipment_type");
          final int _cursorIndexOfEquipmentSummary = _cursor.getColumnIndexOrThrow("equipment_summary");
          // With no matching rows this returns an empty list, which the Flowable still emits.
          final List<WorkoutEntity> _result = new ArrayList<WorkoutEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkoutEntity _item;
            final String _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmp = _cursor.getString(_cursorIndexOfType);
            final WorkoutType _tmpType = __workoutDatabaseTypeConverters.stringToWorkoutType(_tmp);
            final String _tmpBaseName = _cursor.getString(_cursorIndexOfBaseName);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpFullTitle = _cursor.getString(_cursorIndexOfFullTitle);
            final String _tmpTitleSuffix = _cursor.getString(_cursorIndexOfTitleSuffix);
            final String _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            final String _tmpSubtitleHeading = _cursor.getString(_cursorIndexOfSubtitleHeading);
            final String _tmpCategorySlug = _cursor.getString(_cursorIndexOfCategorySlug);
            final int _tmpRoundsCount = _cursor.getInt(_cursorIndexOfRoundsCount);
            final int _tmpBaseRoundsCount = _cursor.getInt(_cursorIndexOfBaseRoundsCount);
            final Integer _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            }
            final Integer _tmpDifficultyMale;
            if (_cursor.isNull(_cursorIndexOfDifficultyMale)) {
              _tmpDifficultyMale = null;
            } else {
              _tmpDifficultyMale = _cursor.getInt(_cursorIndexOfDifficultyMale);
            }
            final Integer _tmpDifficultyFemale;
            if (_cursor.isNull(_cursorIndexOfDifficultyFemale)) {
              _tmpDifficultyFemale = null;
            } else {
              _tmpDifficultyFemale = _cursor.getInt(_cursorIndexOfDifficultyFemale);
            }
            final float _tmpPoints = _cursor.getFloat(_cursorIndexOfPoints);
            final float _tmpPointsForStar = _cursor.getFloat(_cursorIndexOfPointsForStar);
            final float _tmpPointsForPersonalBest = _cursor.getFloat(_cursorIndexOfPointsForPersonalBest);
            final boolean _tmpFree;
            final int _tmp_1 = _cursor.getInt(_cursorIndexOfFree);
            _tmpFree = _tmp_1 != 0;
            final String _tmp_2 = _cursor.getString(_cursorIndexOfFocus);
            final List<String> _tmpFocus = __workoutDatabaseTypeConverters.stringToListOfStrings(_tmp_2);
            final String _tmp_3 = _cursor.getString(_cursorIndexOfBodyRegions);
            final List<String> _tmpBodyRegions = __workoutDatabaseTypeConverters.stringToListOfStrings(_tmp_3);
            final String _tmp_4 = _cursor.getString(_cursorIndexOfTags);
            final List<String> _tmpTags = __workoutDatabaseTypeConverters.stringToListOfStrings(_tmp_4);
            final String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpVolumeDescription = _cursor.getString(_cursorIndexOfVolumeDescription);
            final String _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final PaceEntity _tmpPace;
            // Pace, label, picture URLs and equipment are rebuilt by the same all-NULL rule as in
            // getAllForBaseName, so a row must decode identically from either query.
            if (_cursor.isNull(_cursorIndexOfPaceText) && _cursor.isNull(_cursorIndexOfPaceIntensity)) {
              _tmpPace = null;
            } else {
              final String _tmpText = _cursor.getString(_cursorIndexOfPaceText);
              final int _tmpIntensity = _cursor.getInt(_cursorIndexOfPaceIntensity);
              _tmpPace = new PaceEntity(_tmpText,_tmpIntensity);
            }
            final LabelEntity _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabelText) && _cursor.isNull(_cursorIndexOfLabelType)) {
              _tmpLabel = null;
            } else {
              final String _tmpText_1 = _cursor.getString(_cursorIndexOfLabelText);
              final String _tmp_5 = _cursor.getString(_cursorIndexOfLabelType);
              final Label.Type _tmpType_1 = __workoutDatabaseTypeConverters.stringToLabelType(_tmp_5);
              _tmpLabel = new LabelEntity(_tmpText_1,_tmpType_1);
            }
            final PictureUrlsEntity _tmpPictureUrls;
            if (_cursor.isNull(_cursorIndexOfPictureUrlSmall) && _cursor.isNull(_cursorIndexOfPictureUrlSmallRetina) && _cursor.isNull(_cursorIndexOfPictureUrlLarge) && _cursor.isNull(_cursorIndexOfPictureUrlLargeRetina) && _cursor.isNull(_cursorIndexOfPictureUrlExtraLargeRetina)) {
              _tmpPictureUrls = null;
            } else {
              final String _tmpSmall = _cursor.getString(_cursorIndexOfPictureUrlSmall);
              final String _tmpSmallRetina = _cursor.getString(_cursorIndexOfPictureUrlSmallRetina);
              final String _tmpLarge = _cursor.getString(_cursorIndexOfPictureUrlLarge);
              final String _tmpLargeRetina = _cursor.getString(_cursorIndexOfPictureUrlLargeRetina);
              final String _tmpExtraLargeRetina = _cursor.getString(_cursorIndexOfPictureUrlExtraLargeRetina);
              _tmpPictureUrls = new PictureUrlsEntity(_tmpSmall,_tmpSmallRetina,_tmpLarge,_tmpLargeRetina,_tmpExtraLargeRetina);
            }
            final EquipmentInfoEntity _tmpEquipment;
            if (_cursor.isNull(_cursorIndexOfEquipmentType) && _cursor.isNull(_cursorIndexOfEquipmentSummary)) {
              _tmpEquipment = null;
            } else {
              final String _tmp_6 = _cursor.getString(_cursorIndexOfEquipmentType);
              final EquipmentInfo.Type _tmpType_2 = __workoutDatabaseTypeConverters.stringToEquipmentInfoType(_tmp_6);
              final String _tmpSummary = _cursor.getString(_cursorIndexOfEquipmentSummary);
              _tmpEquipment = new EquipmentInfoEntity(_tmpType_2,_tmpSummary);
            }
            // The same argument order as in getAllForBaseName applies: pace after categorySlug,
            // label after tags.
            _item = new WorkoutEntity(_tmpSlug,_tmpType,_tmpBaseName,_tmpTitle,_tmpFullTitle,_tmpTitleSuffix,_tmpSubtitle,_tmpSubtitleHeading,_tmpCategorySlug,_tmpPace,_tmpRoundsCount,_tmpBaseRoundsCount,_tmpDuration,_tmpDifficultyMale,_tmpDifficultyFemale,_tmpPoints,_tmpPointsForStar,_tmpPointsForPersonalBest,_tmpFree,_tmpFocus,_tmpBodyRegions,_tmpTags,_tmpLabel,_tmpDescription,_tmpVolumeDescription,_tmpHint,_tmpPictureUrls,_tmpEquipment);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // This callable is kept and re-run for as long as the Flowable is in use, so its bound query
      // must stay alive until the callable itself is collected; only then is it released.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up the single row whose `slug` equals the argument and returns it as a Maybe that
   * succeeds with the entity or completes empty when no row matches.
   */
  @Override
  protected Maybe<WorkoutEntity> getForSlug(final String slug) {
    // The slug is bound at call time, like the arguments of the other readers, so a later
    // subscription still looks up the value passed in here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM workout WHERE slug = ?", 1);
    // A null slug binds NULL, and `slug = NULL` matches no row, so the Maybe completes empty.
    if (slug == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, slug);
    }
    // Maybe.fromCallable treats a null return from the callable as an empty completion, which is
    // how a missing row becomes an empty Maybe instead of an error.
    return Maybe.fromCallable(new Callable<WorkoutEntity>() {
      @Override
      public WorkoutEntity call() throws Exception {
        // The query runs on each subscription; the cursor is closed in finally whether a row is
        // found or an exception is thrown.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfBaseName = _cursor.getColumnIndexOrThrow("base_name");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfFullTitle = _cursor.getColumnIndexOrThrow("full_title");
          final int _cursorIndexOfTitleSuffix = _cursor.getColumnIndexOrThrow("title_suffix");
          final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
          final int _cursorIndexOfSubtitleHeading = _cursor.getColumnIndexOrThrow("subtitle_heading");
          final int _cursorIndexOfCategorySlug = _cursor.getColumnIndexOrThrow("category_slug");
          final int _cursorIndexOfRoundsCount = _cursor.getColumnIndexOrThrow("rounds_count");
          final int _cursorIndexOfBaseRoundsCount = _cursor.getColumnIndexOrThrow("base_rounds_count");
          // As in the other readers, duration is read from the column named `volume`.
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("volume");
          final int _cursorIndexOfDifficultyMale = _cursor.getColumnIndexOrThrow("difficulty_male");
          final int _cursorIndexOfDifficultyFemale = _cursor.getColumnIndexOrThrow("difficulty_female");
          final int _cursorIndexOfPoints = _cursor.getColumnIndexOrThrow("points");
          final int _cursorIndexOfPointsForStar = _cursor.getColumnIndexOrThrow("points_for_star");
          final int _cursorIndexOfPointsForPersonalBest = _cursor.getColumnIndexOrThrow("points_for_personal_best");
          final int _cursorIndexOfFree = _cursor.getColumnIndexOrThrow("free");
          final int _cursorIndexOfFocus = _cursor.getColumnIndexOrThrow("focus");
          final int _cursorIndexOfBodyRegions = _cursor.getColumnIndexOrThrow("body_regions");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfVolumeDescription = _cursor.getColumnIndexOrThrow("volume_description");
          final int _cursorIndexOfHint = _cursor.getColumnIndexOrThrow("hint");
          final int _cursorIndexOfPaceText = _cursor.getColumnIndexOrThrow("pace_text");
          final int _cursorIndexOfPaceIntensity = _cursor.getColumnIndexOrThrow("pace_intensity");
          final int _cursorIndexOfLabelText = _cursor.getColumnIndexOrThrow("label_text");
          final int _cursorIndexOfLabelType = _cursor.getColumnIndexOrThrow("label_type");
          final int _cursorIndexOfPictureUrlSmall = _cursor.getColumnIndexOrThrow("picture_url_small");
          final int _cursorIndexOfPictureUrlSmallRetina = _cursor.getColumnIndexOrThrow("picture_url_small_retina");
          final int _cursorIndexOfPictureUrlLarge = _cursor.getColumnIndexOrThrow("picture_url_large");
          final int _cursorIndexOfPictureUrlLargeRetina = _cursor.getColumnIndexOrThrow("picture_url_large_retina");
          final int _cursorIndexOfPictureUrlExtraLargeRetina = _cursor.getColumnIndexOrThrow("picture_url_extra_large_retina");
          final int _cursorIndexOfEquipmentType = _cursor.getColumnIndexOrThrow("equipment_type");
          final int _cursorIndexOfEquipmentSummary = _cursor.getColumnIndexOrThrow("equipment_summary");
          final WorkoutEntity _result;
          // Only the first row is read; if more than one row matched, the others are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmp = _cursor.getString(_cursorIndexOfType);
            final WorkoutType _tmpType = __workoutDatabaseTypeConverters.stringToWorkoutType(_tmp);
            final String _tmpBaseName = _cursor.getString(_cursorIndexOfBaseName);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpFullTitle = _cursor.getString(_cursorIndexOfFullTitle);
            final String _tmpTitleSuffix = _cursor.getString(_cursorIndexOfTitleSuffix);
            final String _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            final String _tmpSubtitleHeading = _cursor.getString(_cursorIndexOfSubtitleHeading);
            final String _tmpCategorySlug = _cursor.getString(_cursorIndexOfCategorySlug);
            final int _tmpRoundsCount = _cursor.getInt(_cursorIndexOfRoundsCount);
            final int _tmpBaseRoundsCount = _cursor.getInt(_cursorIndexOfBaseRoundsCount);
            final Integer _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            }
            final Integer _tmpDifficultyMale;
            if (_cursor.isNull(_cursorIndexOfDifficultyMale)) {
              _tmpDifficultyMale = null;
            } else {
              _tmpDifficultyMale = _cursor.getInt(_cursorIndexOfDifficultyMale);
            }
            final Integer _tmpDifficultyFemale;
            if (_cursor.isNull(_cursorIndexOfDifficultyFemale)) {
              _tmpDifficultyFemale = null;
            } else {
              _tmpDifficultyFemale = _cursor.getInt(_cursorIndexOfDifficultyFemale);
            }
            final float _tmpPoints = _cursor.getFloat(_cursorIndexOfPoints);
            final float _tmpPointsForStar = _cursor.getFloat(_cursorIndexOfPointsForStar);
            final float _tmpPointsForPersonalBest = _cursor.getFloat(_cursorIndexOfPointsForPersonalBest);
            final boolean _tmpFree;
            final int _tmp_1 = _cursor.getInt(_cursorIndexOfFree);
            _tmpFree = _tmp_1 != 0;
            final String _tmp_2 = _cursor.getString(_cursorIndexOfFocus);
            final List<String> _tmpFocus = __workoutDatabaseTypeConverters.stringToListOfStrings(_tmp_2);
            final String _tmp_3 = _cursor.getString(_cursorIndexOfBodyRegions);
            final List<String> _tmpBodyRegions = __workoutDatabaseTypeConverters.stringToListOfStrings(_tmp_3);
            final String _tmp_4 = _cursor.getString(_cursorIndexOfTags);
            final List<String> _tmpTags = __workoutDatabaseTypeConverters.stringToListOfStrings(_tmp_4);
            final String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpVolumeDescription = _cursor.getString(_cursorIndexOfVolumeDescription);
            final String _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final PaceEntity _tmpPace;
            if (_cursor.isNull(_cursorIndexOfPaceText) && _cursor.isNull(_cursorIndexOfPaceIntensity)) {
              _tmpPace = null;
            } else {
              final String _tmpText = _cursor.getString(_cursorIndexOfPaceText);
              final int _tmpIntensity = _cursor.getInt(_cursorIndexOfPaceIntensity);
              _tmpPace = new PaceEntity(_tmpText,_tmpIntensity);
            }
            final LabelEntity _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabelText) && _cursor.isNull(_cursorIndexOfLabelType)) {
              _tmpLabel = null;
            } else {
              final String _tmpText_1 = _cursor.getString(_cursorIndexOfLabelText);
              final String _tmp_5 = _cursor.getString(_cursorIndexOfLabelType);
              final Label.Type _tmpType_1 = __workoutDatabaseTypeConverters.stringToLabelType(_tmp_5);
              _tmpLabel = new LabelEntity(_tmpText_1,_tmpType_1);
            }
            final PictureUrlsEntity _tmpPictureUrls;
            if (_cursor.isNull(_cursorIndexOfPictureUrlSmall) && _cursor.isNull(_cursorIndexOfPictureUrlSmallRetina) && _cursor.isNull(_cursorIndexOfPictureUrlLarge) && _cursor.isNull(_cursorIndexOfPictureUrlLargeRetina) && _cursor.isNull(_cursorIndexOfPictureUrlExtraLargeRetina)) {
              _tmpPictureUrls = null;
            } else {
              final String _tmpSmall = _cursor.getString(_cursorIndexOfPictureUrlSmall);
              final String _tmpSmallRetina = _cursor.getString(_cursorIndexOfPictureUrlSmallRetina);
              final String _tmpLarge = _cursor.getString(_cursorIndexOfPictureUrlLarge);
              final String _tmpLargeRetina = _cursor.getString(_cursorIndexOfPictureUrlLargeRetina);
              final String _tmpExtraLargeRetina = _cursor.getString(_cursorIndexOfPictureUrlExtraLargeRetina);
              _tmpPictureUrls = new PictureUrlsEntity(_tmpSmall,_tmpSmallRetina,_tmpLarge,_tmpLargeRetina,_tmpExtraLargeRetina);
            }
            final EquipmentInfoEntity _tmpEquipment;
            if (_cursor.isNull(_cursorIndexOfEquipmentType) && _cursor.isNull(_cursorIndexOfEquipmentSummary)) {
              _tmpEquipment = null;
            } else {
              final String _tmp_6 = _cursor.getString(_cursorIndexOfEquipmentType);
              final EquipmentInfo.Type _tmpType_2 = __workoutDatabaseTypeConverters.stringToEquipmentInfoType(_tmp_6);
              final String _tmpSummary = _cursor.getString(_cursorIndexOfEquipmentSummary);
              _tmpEquipment = new EquipmentInfoEntity(_tmpType_2,_tmpSummary);
            }
            // Same argument order as the list readers: pace after categorySlug, label after tags.
            _result = new WorkoutEntity(_tmpSlug,_tmpType,_tmpBaseName,_tmpTitle,_tmpFullTitle,_tmpTitleSuffix,_tmpSubtitle,_tmpSubtitleHeading,_tmpCategorySlug,_tmpPace,_tmpRoundsCount,_tmpBaseRoundsCount,_tmpDuration,_tmpDifficultyMale,_tmpDifficultyFemale,_tmpPoints,_tmpPointsForStar,_tmpPointsForPersonalBest,_tmpFree,_tmpFocus,_tmpBodyRegions,_tmpTags,_tmpLabel,_tmpDescription,_tmpVolumeDescription,_tmpHint,_tmpPictureUrls,_tmpEquipment);
          } else {
            // Returning null here is what makes the Maybe complete without a value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other readers, the bound query is released only when this callable is
      // garbage-collected, since each new subscription runs the same callable again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
