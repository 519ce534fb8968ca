/*
 * Describes one stored recipe row and the three SQL operations on it: read every row, insert one
 * row, delete every row. Factory wraps a Creator that builds the caller's own row type. Mapper
 * turns each cursor row into that type through the Creator. Insert_row binds the same sixteen
 * values in the same order. The CREATE_TABLE column order, the getter order, the Creator
 * parameters, the Mapper indices and the insert placeholders must stay aligned, so adding or
 * moving a column means changing all five together.
 */
package com.dranolio.nutrition.shoppinglist.model;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightQuery;
import com.squareup.sqldelight.SqlDelightStatement;
import com.squareup.sqldelight.internal.TableSet;

/**
 * Row schema for the shopping-list recipe table (as DbCallback creates it), written in the style of
 * IngredientModel. The column order in CREATE_TABLE is the order that Mapper reads by index and
 * Creator receives.
 */
public interface RecipeModel {
    @Deprecated
    String TABLE_NAME = "recipe";

    /**
     * A row without a coach bucket stores userCoachBucketId 0 and null coach fields.
     */
    String CREATE_TABLE = ""
            + "CREATE TABLE recipe (\n"
            + "  id INTEGER NOT NULL,\n"
            + "  mealOrigin TEXT NOT NULL,\n"
            + "  userCoachBucketId INTEGER DEFAULT 0,\n"
            + "  recipeId INTEGER NOT NULL,\n"
            + "  recipeName TEXT NOT NULL,\n"
            + "  recipeVolume TEXT NOT NULL,\n"
            + "  recipeBucketId INTEGER DEFAULT 0,\n"
            + "  recipeBucketFamilyName TEXT NOT NULL,\n"
            + "  coachDate TEXT,\n"
            + "  mealType TEXT,\n"
            + "  mealTypeTrackingName TEXT,\n"
            + "  logged INTEGER DEFAULT 0,\n"
            + "  imageLow TEXT NOT NULL,\n"
            + "  imageMed TEXT NOT NULL,\n"
            + "  imageHigh TEXT NOT NULL,\n"
            + "  ingredients TEXT NOT NULL\n"
            + ")";

    int id();

    String mealOrigin();

    /**
     * Nullable even though the column defaults to 0: Mapper yields null only when the stored value
     * is NULL, for example when an insert binds null explicitly.
     */
    Integer userCoachBucketId();

    int recipeId();

    String recipeName();

    String recipeVolume();

    Integer recipeBucketId();

    String recipeBucketFamilyName();

    String coachDate();

    String mealType();

    String mealTypeTrackingName();

    /**
     * Stored as an INTEGER. Mapper turns 1 into true, any other number into false and NULL into
     * null, which matches what Insert_row.bind writes for true, false and null.
     */
    Boolean logged();

    String imageLow();

    String imageMed();

    String imageHigh();

    /**
     * The ingredient ids joined with commas.
     */
    String ingredients();

    interface Creator<T extends RecipeModel> {
        T create(int id, String mealOrigin, Integer userCoachBucketId, int recipeId, String recipeName,
                String recipeVolume, Integer recipeBucketId, String recipeBucketFamilyName, String coachDate,
                String mealType, String mealTypeTrackingName, Boolean logged, String imageLow, String imageMed,
                String imageHigh, String ingredients);
    }

    /**
     * Reads columns by position, not by name, so it is correct only for queries whose result
     * columns follow CREATE_TABLE order, as the SELECT * of select_all does. Columns declared NOT
     * NULL are read without a null check.
     */
    final class Mapper<T extends RecipeModel> implements RowMapper<T> {
        private final Factory<T> recipeModelFactory;

        public Mapper(Factory<T> recipeModelFactory) {
            this.recipeModelFactory = recipeModelFactory;
        }

        @Override
        public T map(Cursor cursor) {
            // Each nullable column is tested with isNull before it is read, so a stored NULL
            // reaches the Creator as null instead of being read as a number or string.
            return recipeModelFactory.creator.create(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getInt(2),
                    cursor.getInt(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.isNull(6) ? null : cursor.getInt(6),
                    cursor.getString(7),
                    cursor.isNull(8) ? null : cursor.getString(8),
                    cursor.isNull(9) ? null : cursor.getString(9),
                    cursor.isNull(10) ? null : cursor.getString(10),
                    cursor.isNull(11) ? null : cursor.getInt(11) == 1,
                    cursor.getString(12),
                    cursor.getString(13),
                    cursor.getString(14),
                    cursor.getString(15)
            );
        }
    }

    /**
     * Entry point for reads: callers run select_all() and map its rows with select_allMapper(),
     * which uses this factory's creator.
     */
    final class Factory<T extends RecipeModel> {
        public final Creator<T> creator;

        public Factory(Creator<T> creator) {
            this.creator = creator;
        }

        public SqlDelightQuery select_all() {
            // The TableSet names recipe as the table this query reads.
            return new SqlDelightQuery(""
                    + "SELECT *\n"
                    + "FROM recipe", new TableSet("recipe"));
        }

        public Mapper<T> select_allMapper() {
            return new Mapper<>(Factory.this);
        }
    }

    /**
     * Compiles the INSERT once against the given database. Each use binds all sixteen values
     * through bind() before the statement runs, in the column order listed here.
     */
    final class Insert_row extends SqlDelightStatement {
        public Insert_row(SupportSQLiteDatabase driver) {
            super("recipe", driver.compileStatement(""
                    + "INSERT INTO recipe(id, mealOrigin, userCoachBucketId, recipeId, recipeName, recipeVolume,"
                    + " recipeBucketId, recipeBucketFamilyName, coachDate, mealType, mealTypeTrackingName,"
                    + " logged, imageLow, imageMed, imageHigh, ingredients)\n"
                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"));
        }

        public void bind(int id, String mealOrigin, Integer userCoachBucketId, int recipeId, String recipeName,
                String recipeVolume, Integer recipeBucketId, String recipeBucketFamilyName, String coachDate,
                String mealType, String mealTypeTrackingName, Boolean logged, String imageLow, String imageMed,
                String imageHigh, String ingredients) {
            // Bind indices are 1-based and follow the INSERT column list, so index 12 is logged
            // and 16 is ingredients.
            bindLong(1, id);
            bindString(2, mealOrigin);
            bindNullableLong(3, userCoachBucketId);
            bindLong(4, recipeId);
            bindString(5, recipeName);
            bindString(6, recipeVolume);
            bindNullableLong(7, recipeBucketId);
            bindString(8, recipeBucketFamilyName);
            bindNullableString(9, coachDate);
            bindNullableString(10, mealType);
            bindNullableString(11, mealTypeTrackingName);
            if (logged == null) {
                bindNull(12);
            } else {
                bindLong(12, logged ? 1L : 0L);
            }
            bindString(13, imageLow);
            bindString(14, imageMed);
            bindString(15, imageHigh);
            bindString(16, ingredients);
        }

        /**
         * Writes NULL for a null value. Otherwise the Integer is widened to long, so a
         * userCoachBucketId of 0 is stored as 0, not NULL.
         */
        private void bindNullableLong(int index, Integer value) {
            if (value == null) {
                bindNull(index);
            } else {
                bindLong(index, value);
            }
        }

        private void bindNullableString(int index, String value) {
            if (value == null) {
                bindNull(index);
            } else {
                bindString(index, value);
            }
        }
    }

    /**
     * Has no WHERE clause, so it clears the whole table.
     */
    final class Delete_all extends SqlDelightStatement {
        public Delete_all(SupportSQLiteDatabase driver) {
            super("recipe", driver.compileStatement(""
                    + "DELETE\n"
                    + "FROM recipe"));
        }
    }
}
