/*
 * Defines the shopping list database schema, with an ingredient table and a recipe table, and how
 * it is brought to the current version. The open helper calls onCreate on a fresh database. It
 * calls onUpgrade when the stored version is lower than DATABASE_VERSION. An upgrade rebuilds only
 * the recipe table, so stored recipes are lost while ingredient rows are kept.
 */
package com.dranolio.nutrition.data;

import android.database.SQLException;

import com.dranolio.nutrition.util.DLog;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;

final class DbCallback extends SupportSQLiteOpenHelper.Callback {

    /**
     * Raising this value makes existing installs run onUpgrade, with the stored number as
     * oldVersion and this value as newVersion.
     */
    private static final int DATABASE_VERSION = 5;

    public DbCallback() {
        super(DATABASE_VERSION);
    }

    @Override public void onCreate(SupportSQLiteDatabase database) {
        // The ingredient table has no key column, and checked defaults to 0.
        database.execSQL(
                "CREATE TABLE ingredient (\n"
                        + "  amount REAL NOT NULL,\n"
                        + "  unit TEXT NOT NULL,\n"
                        + "  name TEXT NOT NULL,\n"
                        + "  checked INTEGER DEFAULT 0\n"
                        + ")"
        );
        // userCoachBucketId defaults to 0, which NutritionDataBase reads back as no coach bucket;
        // ingredients holds comma-joined ingredient ids.
        database.execSQL(
                "CREATE TABLE recipe (\n"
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
                        + ")"
        );
    }

    @Override public void onUpgrade(
            SupportSQLiteDatabase database,
            int oldVersion,
            int newVersion
    ) {
        // Runs for every upgrade from version 1 or later to 5; with any other newVersion nothing
        // happens.
        if (oldVersion >= 1 && newVersion == DATABASE_VERSION) {
            try {
                // Dropping first lets the CREATE below succeed whatever columns the old recipe
                // table had; the old rows are discarded.
                database.execSQL("DROP TABLE IF EXISTS recipe");
                // Same definition as in onCreate, so fresh and upgraded databases end up with
                // identical recipe columns.
                database.execSQL(
                        "CREATE TABLE recipe (\n"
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
                                + ")"
                );
            } catch (SQLException e) {
                // The SQLException is logged with DLog and not rethrown, so onUpgrade returns
                // normally.
                DLog.e(this, e.getMessage(), e);
            }
        }
    }
}
