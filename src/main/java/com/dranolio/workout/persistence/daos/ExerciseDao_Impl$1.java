/*
 * Binds one ExerciseEntity onto the fourteen placeholders of an insert-or-replace into the
 * exercise table, flattening its nested picture, video, loop video and weight rounding objects
 * into plain columns. ExerciseDao_Impl.insert sends each list through this adapter inside one
 * transaction. The query callables of the same DAO rebuild the nested objects from these columns,
 * so the column order and null rules here must stay in step with that read side.
 */
package com.dranolio.workout.persistence.daos;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import com.dranolio.workout.persistence.entities.ExerciseEntity;
import com.dranolio.workout.persistence.entities.LoopVideoUrlsEntity;
import com.dranolio.workout.persistence.entities.PictureUrlsEntity;
import com.dranolio.workout.persistence.entities.VideoUrlsEntity;
import com.dranolio.workout.persistence.entities.WeightRoundingEntity;

class ExerciseDao_Impl$1 extends EntityInsertionAdapter<ExerciseEntity> {
    final ExerciseDao_Impl exerciseDao;

    ExerciseDao_Impl$1(ExerciseDao_Impl exerciseDao, RoomDatabase database) {
        super(database);
        this.exerciseDao = exerciseDao;
    }

    @Override
    public String createQuery() {
        // INSERT OR REPLACE makes a row with a conflicting key replace the existing row. Within
        // the caller's transaction, the last row for a key wins.
        return "INSERT OR REPLACE INTO `exercise`(`slug`,`title`,`alternative_exercise_slug`,`picture_url_small`,`picture_url_small_retina`,`picture_url_large`,`picture_url_large_retina`,`picture_url_extra_large_retina`,`video_url_mp4`,`loop_video_url_mp4`,`weight_rounding_kg_min_weight`,`weight_rounding_kg_step`,`weight_rounding_lbs_min_weight`,`weight_rounding_lbs_step`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Placeholder indexes are 1-based and follow the column list of createQuery: 1 to 3 hold the
     * plain strings, 4 to 8 the picture URLs, 9 and 10 the two videos, and 11 to 14 the weight
     * rounding.
     */
    @Override
    public void bind(SupportSQLiteStatement stmt, ExerciseEntity value) {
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
        if (value.getAlternativeExerciseSlug() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getAlternativeExerciseSlug());
        }
        // A null picture object and a picture object whose five URLs are all null both store five
        // NULLs. The read side turns five NULLs back into a null PictureUrlsEntity, so the second
        // case comes back as null rather than as an object.
        final PictureUrlsEntity _tmpPictureUrls = value.getPictureUrls(); 
        if (_tmpPictureUrls != null) {
            if (_tmpPictureUrls.getSmall() == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindString(4, _tmpPictureUrls.getSmall());
            }
            if (_tmpPictureUrls.getSmallRetina() == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, _tmpPictureUrls.getSmallRetina());
            }
            if (_tmpPictureUrls.getLarge() == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindString(6, _tmpPictureUrls.getLarge());
            }
            if (_tmpPictureUrls.getLargeRetina() == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindString(7, _tmpPictureUrls.getLargeRetina());
            }
            if (_tmpPictureUrls.getExtraLargeRetina() == null) {
                stmt.bindNull(8);
            } else {
                stmt.bindString(8, _tmpPictureUrls.getExtraLargeRetina());
            }
        } else {
            stmt.bindNull(4);
            stmt.bindNull(5);
            stmt.bindNull(6);
            stmt.bindNull(7);
            stmt.bindNull(8);
        }
        
        // A missing video object and one whose mp4 is null both store NULL in column 9, which
        // reads back as a null VideoUrlsEntity. Column 10 follows the same rule for the loop
        // video.
        final VideoUrlsEntity _tmpVideoUrls_mp4 = value.getVideoUrls(); 
        if (_tmpVideoUrls_mp4 != null && _tmpVideoUrls_mp4.getMp4() != null) {
            stmt.bindString(9, _tmpVideoUrls_mp4.getMp4());
        } else {
            stmt.bindNull(9);
        }
        final LoopVideoUrlsEntity _tmpLoopVideoUrls_mp4 = value.getLoopVideoUrls(); 
        if (_tmpLoopVideoUrls_mp4 != null && _tmpLoopVideoUrls_mp4.getMp4() != null) {
            stmt.bindString(10, _tmpLoopVideoUrls_mp4.getMp4());
        } else {
            stmt.bindNull(10);
        }

        // The four rounding values are bound as doubles only when the object exists. Otherwise all
        // four columns are NULL, which is exactly the case the read side maps back to a null
        // WeightRoundingEntity. For example, a kg min weight of 20.0 and a kg step of 2.5 land in
        // columns 11 and 12.
        final WeightRoundingEntity _tmpWeightRounding = value.getWeightRounding();
        if (_tmpWeightRounding != null) {
            stmt.bindDouble(11, _tmpWeightRounding.getKgMinWeight());
            stmt.bindDouble(12, _tmpWeightRounding.getKgStep());
            stmt.bindDouble(13, _tmpWeightRounding.getLbsMinWeight());
            stmt.bindDouble(14, _tmpWeightRounding.getLbsStep());
        } else {
            stmt.bindNull(11);
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
        }
    }
}
