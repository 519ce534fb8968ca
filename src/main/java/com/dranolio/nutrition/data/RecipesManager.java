/*
 * Wraps the prepared insert statement for the recipe table. create takes the writable database
 * from the helper and builds a new statement each time it is called.
 */
package com.dranolio.nutrition.data;

import com.dranolio.nutrition.shoppinglist.model.RecipeModel;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;

abstract class RecipesManager {

    abstract RecipeModel.Insert_row insertRow();

    static RecipesManager create(SupportSQLiteOpenHelper sqLiteOpenHelper) {
        SupportSQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        return new AutoValue_RecipesManager(
                new RecipeModel.Insert_row(db)
        );
    }

    /**
     * The sixteen arguments follow the recipe table's column order and are bound unchanged, then
     * executeInsert adds one row per call. For example, a recipe without a coach bucket arrives
     * with userCoachBucketId 0, a null coachDate, mealType and mealTypeTrackingName, and logged
     * set to false.
     */
    void insertRecipe(
            int id,
            String mealOrigin,
            int userCoachBucketId,
            Integer recipeId,
            String recipeName,
            String recipeVolume,
            int recipeBucketId,
            String recipeBucketFamilyName,
            String coachDate,
            String mealType,
            String mealTypeTrackingName,
            boolean logged,
            String imageLow,
            String imageMedium,
            String imageHigh,
            String ingredients
    ) {
        insertRow().bind(
                id,
                mealOrigin,
                userCoachBucketId,
                recipeId,
                recipeName,
                recipeVolume,
                recipeBucketId,
                recipeBucketFamilyName,
                coachDate,
                mealType,
                mealTypeTrackingName,
                logged,
                imageLow,
                imageMedium,
                imageHigh,
                ingredients
        );
        insertRow().executeInsert();
    }
}
