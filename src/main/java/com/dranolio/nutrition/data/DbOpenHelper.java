/*
 * Opens the nutrition.db SQLite file at schema version 5 through SQLiteOpenHelper, creating the
 * ingredient and recipe tables the first time the file is made. When an existing file is upgraded
 * to version 5, the recipe table is dropped and recreated, so saved recipe rows are lost while
 * ingredient rows are kept.
 */
package com.dranolio.nutrition.data;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dranolio.nutrition.util.DLog;

final class DbOpenHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing files. onUpgrade acts
     * only when the new version equals this value.
     */
    private static final int DATABASE_VERSION = 5;

    DbOpenHelper(Context context) {
        super(context, "nutrition.db", null, DATABASE_VERSION);
    }

    @Override
    public final void onCreate(SQLiteDatabase database){
        database.execSQL("CREATE TABLE ingredient (\n  amount REAL NOT NULL,\n  unit TEXT NOT NULL,\n  name TEXT NOT NULL,\n  checked INTEGER DEFAULT 0\n)");
        database.execSQL("CREATE TABLE recipe (\n  id INTEGER NOT NULL,\n  mealOrigin TEXT NOT NULL,\n  userCoachBucketId INTEGER DEFAULT 0,\n  recipeId INTEGER NOT NULL,\n  recipeName TEXT NOT NULL,\n  recipeVolume TEXT NOT NULL,\n  recipeBucketId INTEGER DEFAULT 0,\n  recipeBucketFamilyName TEXT NOT NULL,\n  coachDate TEXT,\n  mealType TEXT,\n  mealTypeTrackingName TEXT,\n  logged INTEGER DEFAULT 0,\n  imageLow TEXT NOT NULL,\n  imageMed TEXT NOT NULL,\n  imageHigh TEXT NOT NULL,\n  ingredients TEXT NOT NULL\n)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion){
        // An upgrade from any earlier version, for example 3 to 5, rebuilds recipe. A SQLException
        // is logged and swallowed, so if the drop fails the old table stays and the create is
        // skipped.
        if (oldVersion > 0 && newVersion == DATABASE_VERSION) {
            try {
                database.execSQL("DROP TABLE recipe");
                database.execSQL("CREATE TABLE recipe (\n  id INTEGER NOT NULL,\n  mealOrigin TEXT NOT NULL,\n  userCoachBucketId INTEGER DEFAULT 0,\n  recipeId INTEGER NOT NULL,\n  recipeName TEXT NOT NULL,\n  recipeVolume TEXT NOT NULL,\n  recipeBucketId INTEGER DEFAULT 0,\n  recipeBucketFamilyName TEXT NOT NULL,\n  coachDate TEXT,\n  mealType TEXT,\n  mealTypeTrackingName TEXT,\n  logged INTEGER DEFAULT 0,\n  imageLow TEXT NOT NULL,\n  imageMed TEXT NOT NULL,\n  imageHigh TEXT NOT NULL,\n  ingredients TEXT NOT NULL\n)");
            } catch (SQLException e) {
                DLog.e(this, e.getMessage(), e);
            }
        }
    }
}
