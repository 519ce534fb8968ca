/*
 * Wraps prepared statements for the ingredient table. Each call to create opens the writable
 * database and builds a fresh insert statement and a fresh update statement. Both operations bind
 * their arguments and run the statement right away.
 */
package com.dranolio.nutrition.data;

import com.dranolio.nutrition.shoppinglist.model.IngredientModel;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;

abstract class IngredientsManager {

    abstract IngredientModel.Update_checked updateChecked();

    abstract IngredientModel.Insert_row insertRow();

    static IngredientsManager create(SupportSQLiteOpenHelper sqLiteOpenHelper) {
        SupportSQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        return new AutoValue_IngredientsManager(
                new IngredientModel.Update_checked(db),
                new IngredientModel.Insert_row(db)
        );
    }

    void insertIngredient(float amount, String unit, String name, Boolean checked) {
        insertRow().bind(amount, unit, name, checked);
        insertRow().executeInsert();
    }

    void updateIngredientStatus(Boolean checked, String name, String unit, float amount) {
        // Arguments are bound in the order checked, name, unit, amount, which callers such as
        // updateCheckState follow.
        updateChecked().bind(checked, name, unit, amount);
        updateChecked().executeUpdateDelete();
    }
}
