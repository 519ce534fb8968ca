/*
 * Accessors shared by ingredient values; IngredientAlternative implements this interface.
 */
package com.dranolio.nutrition.recipe.webservice.model;

public interface Ingredient {
    int id();

    float amount();

    String name();
    String unit();
}
