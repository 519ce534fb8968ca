/*
 * Ingredient rows as AutoValue values, built from select-all query results through the factory
 * below.
 */
package com.dranolio.nutrition.shoppinglist.models;

import com.dranolio.nutrition.shoppinglist.model.IngredientModel;
import com.google.auto.value.AutoValue;
import com.squareup.sqldelight.RowMapper;

@AutoValue
public abstract class Ingredient implements IngredientModel {
    public static final IngredientModel.Factory<Ingredient> FACTORY = new IngredientModel.Factory<>(AutoValue_Ingredient::new);

    /**
     * Must stay after FACTORY: static fields initialise top to bottom, so above it FACTORY would
     * still be null.
     */
    public static final RowMapper<Ingredient> SELECT_ALL_MAPPER = FACTORY.select_allMapper();
}
