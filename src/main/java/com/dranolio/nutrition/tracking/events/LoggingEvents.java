/*
 * Builds "meal_complete" tracking events for three cases: a recipe completed from the coach, a
 * recipe completed from the cookbook, and eating out. Each method picks its method and origin
 * labels from its flags and computes the ingredient substitution strings through EventHelper. It
 * then fills one Event builder with the same set of ExtendedProperties keys, so all three events
 * share a shape. Where a value does not apply, such as the slot for cookbook recipes or the recipe
 * id for eating out, an empty string is written so the key is still present.
 */
package com.dranolio.nutrition.tracking.events;

import com.dranolio.core.tracking.Event;
import com.dranolio.core.util.AppSource;
import com.dranolio.nutrition.recipe.details.RecipePersonalization;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;

import java.util.List;

public final class LoggingEvents {

    private LoggingEvents() {
    }

    private static final String EVENT_NAME_MEAL_COMPLETE = "meal_complete";

    private static final String MEAL_COMPLETE_METHOD_COACH = "coach";
    private static final String MEAL_COMPLETE_METHOD_COOKBOOK = "cookbook";
    private static final String MEAL_COMPLETE_METHOD_SHOPPING_LIST = "shopping_list";

    private static final String MEAL_ORIGIN_TYPE_COACH = "coach";
    private static final String MEAL_ORIGIN_TYPE_COOKBOOK = "cookbook";
    private static final String MEAL_ORIGIN_TYPE_EXTENDED_LIST = "extended";

    private static final String MEAL_TYPE_EATING_OUT = "eating_out";
    private static final String MEAL_TYPE_RECIPE = "recipe";

    public static Event logCoachRecipe(RecipeDetails recipe, RecipePersonalization personalization,
        String mealSlot, boolean isExtendedList, boolean isFromShoppingList,
        List<Integer> filterIds) {

        // The shopping-list flag overrides the coach method, while isExtendedList only changes the
        // origin; with both flags set the event reports method "shopping_list" and origin
        // "extended".
        String methodProperty = isFromShoppingList ? MEAL_COMPLETE_METHOD_SHOPPING_LIST
            : MEAL_COMPLETE_METHOD_COACH;

        String originTypeProperty = isExtendedList ? MEAL_ORIGIN_TYPE_EXTENDED_LIST
            : MEAL_ORIGIN_TYPE_COACH;

        // pre comes from the recipe's full ingredient list, where null filterIds means every own
        // id counts as selected. post comes from the ingredients chosen in the personalization.
        String pre = EventHelper.getIngredientSubPreString(recipe.ingredients(), filterIds);
        String post = EventHelper.getIngredientSubPostString(personalization.selectedIngredients());

        // The builder arguments are the same in every event builder of this package. The slot is
        // normalized, so "Dinner" is sent as "dinner".
        return Event.builder(AppSource.NUTRITION.apiValue, "1.27.15", 170212)
            .setName(EVENT_NAME_MEAL_COMPLETE)
            .putStringProperty(ExtendedProperties.MEAL_TYPE, MEAL_TYPE_RECIPE)
            .putStringProperty(ExtendedProperties.MEAL_SLOT_TYPE,
                EventHelper.getMealSlotTrackingName(mealSlot))
            .putStringProperty(ExtendedProperties.MEAL_ORIGIN_TYPE, originTypeProperty)
            .putStringProperty(ExtendedProperties.MEAL_COMPLETE_METHOD, methodProperty)
            .putStringProperty(ExtendedProperties.MEAL_ID, String.valueOf(recipe.id()))
            .putStringProperty(ExtendedProperties.INGREDIENT_SUB_PRE, pre)
            .putStringProperty(ExtendedProperties.INGREDIENT_SUB_POST, post)
            .build();
    }

    public static Event logCookbookRecipe(RecipeDetails recipe, RecipePersonalization personalization,
        boolean isFromShoppingList, List<Integer> filterIds) {

        // Cookbook completions report "cookbook" as origin regardless of the shopping-list flag;
        // only the method label changes.
        String methodProperty = isFromShoppingList ? MEAL_COMPLETE_METHOD_SHOPPING_LIST
            : MEAL_COMPLETE_METHOD_COOKBOOK;

        String pre = EventHelper.getIngredientSubPreString(recipe.ingredients(), filterIds);
        String post = EventHelper.getIngredientSubPostString(personalization.selectedIngredients());

        return Event.builder(AppSource.NUTRITION.apiValue, "1.27.15",
            170212)
            .setName(EVENT_NAME_MEAL_COMPLETE)
            .putStringProperty(ExtendedProperties.MEAL_TYPE, MEAL_TYPE_RECIPE)
            .putStringProperty(ExtendedProperties.MEAL_SLOT_TYPE, "")
            .putStringProperty(ExtendedProperties.MEAL_ORIGIN_TYPE, MEAL_ORIGIN_TYPE_COOKBOOK)
            .putStringProperty(ExtendedProperties.MEAL_COMPLETE_METHOD, methodProperty)
            .putStringProperty(ExtendedProperties.MEAL_ID, String.valueOf(recipe.id()))
            .putStringProperty(ExtendedProperties.INGREDIENT_SUB_PRE, pre)
            .putStringProperty(ExtendedProperties.INGREDIENT_SUB_POST, post)
            .build();
    }

    /**
     * Eating out has no recipe, so the id and both substitution keys are empty, and origin and
     * method are both "coach".
     */
    public static Event logEatingOut(String mealSlot) {

        return Event.builder(AppSource.NUTRITION.apiValue, "1.27.15", 170212)
            .setName(EVENT_NAME_MEAL_COMPLETE)
            .putStringProperty(ExtendedProperties.MEAL_TYPE, MEAL_TYPE_EATING_OUT)
            .putStringProperty(ExtendedProperties.MEAL_ORIGIN_TYPE, MEAL_COMPLETE_METHOD_COACH)
            .putStringProperty(ExtendedProperties.MEAL_COMPLETE_METHOD, MEAL_COMPLETE_METHOD_COACH)
            .putStringProperty(ExtendedProperties.MEAL_SLOT_TYPE,
                EventHelper.getMealSlotTrackingName(mealSlot))
            .putStringProperty(ExtendedProperties.MEAL_ID, "")
            .putStringProperty(ExtendedProperties.INGREDIENT_SUB_PRE, "")
            .putStringProperty(ExtendedProperties.INGREDIENT_SUB_POST, "")
            .build();
    }
}
