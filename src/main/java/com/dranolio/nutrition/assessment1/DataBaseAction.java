package com.dranolio.nutrition.assessment1;

import com.dranolio.nutrition.data.NutritionDataBase;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;

/**
 * Maps a result through the database that it is built with. Kind 2: stores a shopping list from
 * the server in the local tables and returns it with the locally checked state merged in.
 */
public final class DataBaseAction implements rx.functions.Func1<Object, Object> {
    public final int kind;
    public final NutritionDataBase dataBase;

    public DataBaseAction(NutritionDataBase dataBase, int kind) {
        this.kind = kind;
        this.dataBase = dataBase;
    }

    @Override
    public Object call(Object value) {
        switch (this.kind) {
            case 2:
                return this.dataBase.updateList((ShoppingListOutput) value);
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
