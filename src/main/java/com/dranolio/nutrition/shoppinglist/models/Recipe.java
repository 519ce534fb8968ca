/*
 * Recipe rows as AutoValue values, whose query factory gets its instances from a
 * RecipeModelCreator rather than the generated constructor.
 */
package com.dranolio.nutrition.shoppinglist.models;

import com.dranolio.nutrition.shoppinglist.model.RecipeModel;
import com.google.auto.value.AutoValue;
import com.squareup.sqldelight.RowMapper;

@AutoValue
public abstract class Recipe implements RecipeModel {
    public static final RecipeModel.Factory<Recipe> FACTORY = new RecipeModel.Factory<>(new RecipeModelCreator());

    public static final RowMapper<Recipe> SELECT_ALL_MAPPER = FACTORY.select_allMapper();
}
