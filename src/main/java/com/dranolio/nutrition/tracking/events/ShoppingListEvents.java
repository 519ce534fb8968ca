/*
 * Builds "shoplist_add" and "shoplist_remove" tracking events from shopping-list results. The four
 * public add methods differ only in the add-method label they pass to one of two private builders.
 * The detail builder adds ingredient substitution strings from the recipe and personalization,
 * while the list builder leaves them empty and takes the meal id from the added recipe. Both add
 * builders find the added recipe through getAddedRecipe. Add and remove alike take the meal slot
 * from the recipe's coach bucket and the origin from getMealOriginTrackingName.
 */
package com.dranolio.nutrition.tracking.events;

import com.annimon.stream.Stream;
import com.dranolio.core.tracking.Event;
import com.dranolio.core.util.AppSource;
import com.dranolio.nutrition.recipe.details.RecipePersonalization;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipe;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListUserBucketInfo;

import java.util.List;

public final class ShoppingListEvents {

    private ShoppingListEvents() {
    }

    private static final String EVENT_NAME_SHOPPING_LIST_ADD = "shoplist_add";
    private static final String EVENT_NAME_SHOPPING_LIST_REMOVE = "shoplist_remove";

    private static final String MEAL_ORIGIN_TYPE_COACH = "coach";
    private static final String MEAL_ORIGIN_TYPE_COOKBOOK = "cookbook";
    private static final String MEAL_ORIGIN_TYPE_EXTENDED_LIST = "extended";

    private static final String SHOPLIST_ADD_METHOD_RECIPE_DETAIL = "recipe_detail";
    private static final String SHOPLIST_ADD_METHOD_RECIPE_LIST = "recipe_list";
    private static final String SHOPLIST_ADD_METHOD_EXTENDED_RECIPE_DETAIL = "extended_recipe_detail";
    private static final String SHOPLIST_ADD_METHOD_EXTENDED_RECIPE_LIST = "extended_recipe_list";

    /**
     * Add from a recipe detail screen, labelled "recipe_detail".
     */
    public static Event addRecipeFromRecipeDetails(RecipeDetails recipe,
        RecipePersonalization personalization,
        List<Integer> filterIds,
        ShoppingListOutput shoppingListOutput) {

        return addRecipeFromRecipeDetails(recipe, personalization, filterIds, shoppingListOutput,
            SHOPLIST_ADD_METHOD_RECIPE_DETAIL);
    }

    /**
     * Same as the detail add, but labelled "extended_recipe_detail".
     */
    public static Event addRecipeFromRecipeDetailsExtended(RecipeDetails recipe,
        RecipePersonalization personalization,
        List<Integer> filterIds,
        ShoppingListOutput shoppingListOutput) {

        return addRecipeFromRecipeDetails(recipe, personalization, filterIds, shoppingListOutput,
            SHOPLIST_ADD_METHOD_EXTENDED_RECIPE_DETAIL);
    }

    /**
     * Add from a recipe list, labelled "recipe_list"; no substitution data is available on this
     * path.
     */
    public static Event addRecipeFromRecipeList(ShoppingListOutput shoppingListOutput) {

        return addRecipeFromRecipeList(shoppingListOutput,
            SHOPLIST_ADD_METHOD_RECIPE_LIST);
    }

    /**
     * Add from the recipe selector, labelled "extended_recipe_list".
     */
    public static Event addRecipeFromRecipeSelector(ShoppingListOutput shoppingListOutput) {

        return addRecipeFromRecipeList(shoppingListOutput, SHOPLIST_ADD_METHOD_EXTENDED_RECIPE_LIST);
    }

    // The recipe whose id is the first one reported as added.
    private static ShoppingListRecipe getAddedRecipe(
        final ShoppingListOutput shoppingListOutput) {

        // Only the first id in added() is looked at. The output must hold at least one added id
        // and a recipe with that id, or get(0) or get() throws. Example: added [42] with recipes
        // 17 and 42 returns recipe 42.
        return Stream.of(shoppingListOutput.recipes())
            .filter(recipe -> shoppingListOutput.added().get(0).equals(recipe.id()))
            .findFirst().get();
    }

    private static Event addRecipeFromRecipeDetails(RecipeDetails recipe,
        RecipePersonalization personalization,
        List<Integer> filterIds,
        ShoppingListOutput shoppingListOutput,
        String shoplistAddMethod) {

        ShoppingListRecipe addedRecipe = getAddedRecipe(shoppingListOutput);
        ShoppingListUserBucketInfo userCoachBucket = addedRecipe.userCoachBucket();

        String mealOriginTrackingName = getMealOriginTrackingName(addedRecipe);

        // A recipe without a coach bucket gets an empty slot; otherwise the bucket's name is
        // normalized, so "Lunch" becomes "lunch".
        String mealSlot = userCoachBucket != null ?
            EventHelper.getMealSlotTrackingName(
                userCoachBucket.mealTypeTrackingName()) : "";

        String pre = EventHelper.getIngredientSubPreString(recipe.ingredients(), filterIds);
        String post = EventHelper.getIngredientSubPostString(personalization.selectedIngredients());

        // The meal id comes from the recipe argument rather than from addedRecipe, so it is the
        // caller's detail recipe that is reported.
        return Event.builder(AppSource.NUTRITION.apiValue,
            "1.27.15", 170212)
            .setName(EVENT_NAME_SHOPPING_LIST_ADD)
            .putStringProperty(ExtendedProperties.MEAL_SLOT_TYPE, mealSlot)
            .putStringProperty(ExtendedProperties.MEAL_ORIGIN_TYPE, mealOriginTrackingName)
            .putStringProperty(ExtendedProperties.MEAL_ID, String.valueOf(recipe.id()))
            .putStringProperty(ExtendedProperties.INGREDIENT_SUB_PRE, pre)
            .putStringProperty(ExtendedProperties.INGREDIENT_SUB_POST, post)
            .putStringProperty(ExtendedProperties.SHOPLIST_ADD_METHOD, shoplistAddMethod)
            .build();
    }

    private static Event addRecipeFromRecipeList(ShoppingListOutput shoppingListOutput,
        String shoplistAddMethod) {

        ShoppingListRecipe addedRecipe = getAddedRecipe(shoppingListOutput);
        ShoppingListUserBucketInfo userCoachBucket = addedRecipe.userCoachBucket();

        String mealOriginTrackingName = getMealOriginTrackingName(addedRecipe);

        String mealSlot = userCoachBucket != null ?
            EventHelper.getMealSlotTrackingName(
                userCoachBucket.mealTypeTrackingName()) : "";

        // No RecipeDetails exists on this path, so the id is read from the added recipe's info and
        // both substitution keys stay empty.
        return Event.builder(AppSource.NUTRITION.apiValue,
            "1.27.15", 170212)
            .setName(EVENT_NAME_SHOPPING_LIST_ADD)
            .putStringProperty(ExtendedProperties.MEAL_SLOT_TYPE, mealSlot)
            .putStringProperty(ExtendedProperties.MEAL_ORIGIN_TYPE, mealOriginTrackingName)
            .putStringProperty(ExtendedProperties.MEAL_ID,
                String.valueOf(addedRecipe.recipeInfo().id()))
            .putStringProperty(ExtendedProperties.INGREDIENT_SUB_PRE, "")
            .putStringProperty(ExtendedProperties.INGREDIENT_SUB_POST, "")
            .putStringProperty(ExtendedProperties.SHOPLIST_ADD_METHOD, shoplistAddMethod)
            .build();
    }

    /**
     * Explicit origins map straight to their labels. Any other origin falls back on the coach
     * bucket: "coach" when one is present, "cookbook" when it is null. A null mealOrigin makes the
     * switch throw NullPointerException.
     */
    private static String getMealOriginTrackingName(final ShoppingListRecipe addedRecipe) {
        switch (addedRecipe.mealOrigin()) {
            case COACH:
                return MEAL_ORIGIN_TYPE_COACH;
            case COOKBOOK:
                return MEAL_ORIGIN_TYPE_COOKBOOK;
            case EXTENDED_LIST:
                return MEAL_ORIGIN_TYPE_EXTENDED_LIST;
            default:
                return addedRecipe.userCoachBucket() == null ?
                    MEAL_ORIGIN_TYPE_COOKBOOK :
                    MEAL_ORIGIN_TYPE_COACH;
        }
    }

    /**
     * Removal events carry only slot, origin and meal id; they have no substitution or add-method
     * keys.
     */
    public static Event removeRecipe(ShoppingListRecipe recipe) {

        ShoppingListUserBucketInfo userCoachBucket = recipe.userCoachBucket();

        String mealSlot = userCoachBucket != null ?
            EventHelper.getMealSlotTrackingName(
                userCoachBucket.mealTypeTrackingName()) : "";

        String mealId = String.valueOf(recipe.recipeInfo().id());

        String mealOriginType = getMealOriginTrackingName(recipe);

        return Event.builder(AppSource.NUTRITION.apiValue,
            "1.27.15", 170212)
            .setName(EVENT_NAME_SHOPPING_LIST_REMOVE)
            .putStringProperty(ExtendedProperties.MEAL_SLOT_TYPE, mealSlot)
            .putStringProperty(ExtendedProperties.MEAL_ORIGIN_TYPE, mealOriginType)
            .putStringProperty(ExtendedProperties.MEAL_ID, mealId)
            .build();
    }
}
