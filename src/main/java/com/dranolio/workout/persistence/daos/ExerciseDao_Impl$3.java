/*
 * Runs the all-exercises query and turns each cursor row into an ExerciseEntity, rebuilding the
 * nested picture, video, loop video and weight rounding objects from their flat columns.
 * ExerciseDao_Impl.getAll passes it to RxRoom.createFlowable, which calls it for the first
 * emission and again whenever the exercise table is reported as changed. call must therefore be
 * repeatable on the same statement. Each call opens its own cursor and closes it before returning
 * or throwing.
 */
package com.dranolio.workout.persistence.daos;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.dranolio.workout.persistence.entities.ExerciseEntity;
import com.dranolio.workout.persistence.entities.LoopVideoUrlsEntity;
import com.dranolio.workout.persistence.entities.PictureUrlsEntity;
import com.dranolio.workout.persistence.entities.VideoUrlsEntity;
import com.dranolio.workout.persistence.entities.WeightRoundingEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ExerciseDao_Impl$3 implements Callable<List<ExerciseEntity>> {
    final ExerciseDao_Impl exerciseDao;
    /**
     * Holds the argument-free query built by getAll; every run of call reuses it.
     */
    final RoomSQLiteQuery statement;

    ExerciseDao_Impl$3(ExerciseDao_Impl exerciseDao, RoomSQLiteQuery statement) {
        this.exerciseDao = exerciseDao;
        this.statement = statement;
    }

    /**
     * The statement belongs to this callable's lifetime. finalize, not call, invokes release() on it, so
     * call can run the same statement more than once.
     */
    @Override
    protected void finalize() {
        statement.release();
    }

    @Override
    public List<ExerciseEntity> call() throws Exception {
        // Each run opens a fresh cursor over the current table contents. The finally block closes
        // it even when a column lookup or the mapping throws.
        final Cursor _cursor = exerciseDao.__db.query(statement);
        try {
            // Column positions are looked up by name once per run rather than once per row.
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a column,
            // so a schema that no longer matches these names fails here instead of returning wrong
            // data.
            final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfAlternativeExerciseSlug = _cursor.getColumnIndexOrThrow("alternative_exercise_slug");
            final int _cursorIndexOfPictureUrlsSmall = _cursor.getColumnIndexOrThrow("picture_url_small");
            final int _cursorIndexOfPictureUrlsSmallRetina = _cursor.getColumnIndexOrThrow("picture_url_small_retina");
            final int _cursorIndexOfPictureUrlsLarge = _cursor.getColumnIndexOrThrow("picture_url_large");
            final int _cursorIndexOfPictureUrlsLargeRetina = _cursor.getColumnIndexOrThrow("picture_url_large_retina");
            final int _cursorIndexOfPictureUrlsExtraLargeRetina = _cursor.getColumnIndexOrThrow("picture_url_extra_large_retina");
            final int _cursorIndexOfVideoUrlsMp4 = _cursor.getColumnIndexOrThrow("video_url_mp4");
            final int _cursorIndexOfLoopVideoUrlsMp4 = _cursor.getColumnIndexOrThrow("loop_video_url_mp4");
            final int _cursorIndexOfWeightRoundingKgMinWeight = _cursor.getColumnIndexOrThrow("weight_rounding_kg_min_weight");
            final int _cursorIndexOfWeightRoundingKgStep = _cursor.getColumnIndexOrThrow("weight_rounding_kg_step");
            final int _cursorIndexOfWeightRoundingLbsMinWeight = _cursor.getColumnIndexOrThrow("weight_rounding_lbs_min_weight");
            final int _cursorIndexOfWeightRoundingLbsStep = _cursor.getColumnIndexOrThrow("weight_rounding_lbs_step");
            // Presized to the row count; an empty table gives an empty list, never null.
            final List<ExerciseEntity> _result = new ArrayList<ExerciseEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ExerciseEntity _item;
                final String _tmpSlug;
                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpAlternativeExerciseSlug;
                _tmpAlternativeExerciseSlug = _cursor.getString(_cursorIndexOfAlternativeExerciseSlug);
                final PictureUrlsEntity _tmpPictureUrls;
                // The picture object is null only when all five URL columns are NULL. If any one
                // of them is set, the object is built from all five columns, including the NULL
                // ones. For example, a row with only picture_url_large stored still produces a
                // PictureUrlsEntity.
                if (_cursor.isNull(_cursorIndexOfPictureUrlsSmall) && _cursor.isNull(_cursorIndexOfPictureUrlsSmallRetina) && _cursor.isNull(_cursorIndexOfPictureUrlsLarge) && _cursor.isNull(_cursorIndexOfPictureUrlsLargeRetina) && _cursor.isNull(_cursorIndexOfPictureUrlsExtraLargeRetina)) {
                    _tmpPictureUrls = null;
                } else {
                    final String _tmpSmall;
                    _tmpSmall = _cursor.getString(_cursorIndexOfPictureUrlsSmall);
                    final String _tmpSmallRetina;
                    _tmpSmallRetina = _cursor.getString(_cursorIndexOfPictureUrlsSmallRetina);
                    final String _tmpLarge;
                    _tmpLarge = _cursor.getString(_cursorIndexOfPictureUrlsLarge);
                    final String _tmpLargeRetina;
                    _tmpLargeRetina = _cursor.getString(_cursorIndexOfPictureUrlsLargeRetina);
                    final String _tmpExtraLargeRetina;
                    _tmpExtraLargeRetina = _cursor.getString(_cursorIndexOfPictureUrlsExtraLargeRetina);
                    _tmpPictureUrls = new PictureUrlsEntity(_tmpSmall,_tmpSmallRetina,_tmpLarge,_tmpLargeRetina,_tmpExtraLargeRetina);
                }
                final VideoUrlsEntity _tmpVideoUrls;
                // The video object depends on one column alone: NULL gives a null VideoUrlsEntity,
                // and anything else wraps the stored string. The loop video below follows the same
                // rule with its own column.
                if (!(_cursor.isNull(_cursorIndexOfVideoUrlsMp4))) {
                    final String _tmpMp4;
                    _tmpMp4 = _cursor.getString(_cursorIndexOfVideoUrlsMp4);
                    _tmpVideoUrls = new VideoUrlsEntity(_tmpMp4);
                } else {
                    _tmpVideoUrls = null;
                }
                final LoopVideoUrlsEntity _tmpLoopVideoUrls;
                if (!(_cursor.isNull(_cursorIndexOfLoopVideoUrlsMp4))) {
                    final String _tmpMp42;
                    _tmpMp42 = _cursor.getString(_cursorIndexOfLoopVideoUrlsMp4);
                    _tmpLoopVideoUrls = new LoopVideoUrlsEntity(_tmpMp42);
                } else {
                    _tmpLoopVideoUrls = null;
                }
                final WeightRoundingEntity _tmpWeightRounding;
                // As with the pictures, the rounding object is null only when all four columns are
                // NULL. A row with just the kg step stored still produces an object, with the
                // other three values read through getDouble from NULL columns.
                if (_cursor.isNull(_cursorIndexOfWeightRoundingKgMinWeight) &&
                        _cursor.isNull(_cursorIndexOfWeightRoundingKgStep) &&
                        _cursor.isNull(_cursorIndexOfWeightRoundingLbsMinWeight) &&
                        _cursor.isNull(_cursorIndexOfWeightRoundingLbsStep)) {
                    _tmpWeightRounding = null;
                } else {
                    final double _tmpKgMinWeight;
                    _tmpKgMinWeight = _cursor.getDouble(_cursorIndexOfWeightRoundingKgMinWeight);
                    final double _tmpKgStep;
                    _tmpKgStep = _cursor.getDouble(_cursorIndexOfWeightRoundingKgStep);
                    final double _tmpLbsMinWeight;
                    _tmpLbsMinWeight = _cursor.getDouble(_cursorIndexOfWeightRoundingLbsMinWeight);
                    final double _tmpLbsStep;
                    _tmpLbsStep = _cursor.getDouble(_cursorIndexOfWeightRoundingLbsStep);
                    _tmpWeightRounding = new WeightRoundingEntity(_tmpKgMinWeight, _tmpKgStep, _tmpLbsMinWeight, _tmpLbsStep);
                }
                _item = new ExerciseEntity(_tmpSlug,_tmpTitle,_tmpAlternativeExerciseSlug,_tmpPictureUrls,_tmpVideoUrls,_tmpLoopVideoUrls,_tmpWeightRounding);
                _result.add(_item);
            }
            // Rows are added in cursor order. The SQL has no ORDER BY, so the list order is
            // whatever SQLite returns.
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
