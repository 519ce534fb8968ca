/*
 * A fixed set of row kinds for the recipe details list. Each constant's ordinal follows
 * declaration order.
 */
package com.dranolio.nutrition.recipe.details;

public enum RecipeDetailsRowType {
    TEASER,
    DESCRIPTION,
    TAGS,
    COOKING_MODE,
    INGREDIENT_CAPTION,
    INGREDIENT,
    SINGLE_INGREDIENT,
    SEASONINGS,
    SHOPPING_LIST,
    INSTRUCTION_CAPTION,
    INSTRUCTION,
    SUBSTITUTES_INFO,
    MEAL_INFO,
    BOTTOM_SPACE
}
