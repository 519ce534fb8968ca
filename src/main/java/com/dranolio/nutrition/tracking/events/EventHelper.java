/*
 * Builds the string values that tracking events carry for meal slots and ingredient substitutions.
 * The pre string takes each recipe ingredient that has alternatives and writes its alternatives'
 * ids, then its own id, joined by ':', with selected ids in brackets; these groups are joined by
 * '_'. The post string joins with '_' the ids of chosen ingredients that are alternatives or carry
 * alternatives. All methods are static and keep no state.
 */
package com.dranolio.nutrition.tracking.events;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.dranolio.nutrition.recipe.webservice.model.Ingredient;
import com.dranolio.nutrition.recipe.webservice.model.IngredientAlternative;
import com.dranolio.nutrition.recipe.webservice.model.RecipeIngredient;

import java.util.List;
import java.util.Locale;

public final class EventHelper {

    private EventHelper() {
    }

    // Ids contained in the selected list are wrapped in brackets.
    private static String formatIngredientId(List<Integer> selected, Integer id) {
        return selected.contains(id) ? "[" + id + "]" : String.valueOf(id);
    }

    private static boolean hasAlternatives(RecipeIngredient ingredient) {
        return ingredient.alternatives() != null;
    }

    private static boolean hasAlternativeIngredient(Ingredient ingredient) {
        // The instanceof test short-circuits, so the cast to RecipeIngredient is reached only for
        // ingredients that are not alternatives.
        return ingredient instanceof IngredientAlternative ||
            ((RecipeIngredient) ingredient).alternatives() != null;
    }

    // Alternative ids followed by the ingredient's own id, joined with ':'.
    private static String getAlternativeIdsString(final List<Integer> selected,
        final RecipeIngredient ingredient) {
        // Example: alternatives 7 and 9, own id 3 and selected [9] give "7:[9]:3".
        return Stream.concat(Stream.of(ingredient.alternatives())
            .map(IngredientAlternative::id), Stream.of(ingredient.id()))
            .map(id -> EventHelper.formatIngredientId(selected, id))
            .collect(Collectors.joining(":"));
    }

    public static String getIngredientSubPostString(List<Ingredient> ingredients) {
        return Stream.of(ingredients)
            .filter(ingredient -> hasAlternativeIngredient(ingredient))
            .map(ingredient -> String.valueOf(ingredient.id()))
            .collect(Collectors.joining("_"));
    }

    /**
     * Ingredients without alternatives add nothing, so a list with none of them yields an empty
     * string.
     */
    public static String getIngredientSubPreString(List<RecipeIngredient> ingredients,
        List<Integer> filterIds) {

        // Without filter ids, every ingredient id counts as selected.
        List<Integer> filterIdFilter = filterIds != null ? filterIds : Stream.of(ingredients)
            .map(RecipeIngredient::id)
            .toList();

        return Stream.of(ingredients)
            .filter(EventHelper::hasAlternatives)
            .map(ingredient -> EventHelper.getAlternativeIdsString(filterIdFilter, ingredient))
            .collect(Collectors.joining("_"));
    }

    public static String getMealSlotTrackingName(String mealSlot) {
        // Example: "Morning Snack" becomes "morning_snack". Locale.US keeps the lowercasing the
        // same on any device locale, and mealSlot must be non-null.
        return mealSlot.toLowerCase(Locale.US).replace(" ", "_");
    }
}
