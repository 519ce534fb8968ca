/*
 * Feeds RecipePersonalization a RecipeDetails parsed with NutritionGson. The recipe is a
 * three-step porridge whose first ingredient, oats, has one alternative, millet flakes, which
 * rewrites step 1. The first test swaps to millet and back, reading instructionSteps,
 * selectedIngredients and the lists emitted by stepReplacements. The second test builds the
 * personalization with a list of preselected ingredient ids. No Android runtime is involved, so
 * plain JUnit runs it.
 */
package com.dranolio.nutrition.recipe.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dranolio.nutrition.recipe.webservice.model.Ingredient;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;
import com.dranolio.nutrition.recipe.webservice.model.StepReplacement;
import com.dranolio.nutrition.util.NutritionGson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Swapping an ingredient for one of its alternatives rewrites the steps that name it, swapping back
 * restores them from the recipe, and an alternative chosen earlier is applied when the screen opens.
 */
public class RecipePersonalizationTest {

    /**
     * This is step 1 as parsed. STIR_MILLET is the text that step takes once millet replaces the
     * oats.
     */
    private static final String STIR_OATS = "Stir the oats into the milk.";
    private static final String STIR_MILLET = "Stir the millet flakes into the milk.";

    /**
     * The alternative's single steps entry targets index 1, the oats step. Milk, id 1002, has no
     * alternatives, which gives the no-change case used later.
     */
    private final RecipeDetails recipe = NutritionGson.createGson().fromJson("{\"id\":7,\"type\":\"single\","
            + "\"name\":\"Porridge\",\"short_description\":\"Warm\",\"tracking_name\":\"porridge\","
            + "\"image_urls\":{\"low\":\"l\",\"medium\":\"m\",\"high\":\"h\"},\"difficulty_level\":\"easy\","
            + "\"volume\":\"1 bowl\",\"seasonings\":[],\"tags\":[],"
            + "\"steps\":[\"Warm the milk.\",\"" + STIR_OATS + "\",\"Serve.\"],"
            + "\"ingredients\":[{\"id\":1001,\"name\":\"Rolled oats\",\"amount\":60,\"unit\":\"g\","
            + "\"alternatives\":[{\"id\":1901,\"name\":\"Millet flakes\",\"amount\":60,\"unit\":\"g\","
            + "\"steps\":[{\"index\":1,\"text\":\"" + STIR_MILLET + "\"}]}]},"
            + "{\"id\":1002,\"name\":\"Milk\",\"amount\":200,\"unit\":\"ml\"}]}", RecipeDetails.class);

    @Test
    public void swappingToAnAlternativeRewritesItsStepsAndSwappingBackRestoresThem() {
        // A null second argument means nothing is preselected.
        RecipePersonalization personalization = new RecipePersonalization(recipe, null);
        List<List<StepReplacement>> emitted = new ArrayList<>();
        // The test subscribes before the first swap, so every emission is recorded.
        personalization.stepReplacements().subscribe(emitted::add);
        // The only alternative of ingredient 0, id 1901.
        Ingredient millet = recipe.ingredients().get(0).alternatives().get(0);

        // Index 0 is the oats slot.
        personalization.replaceIngredient(0, millet);
        assertEquals(Arrays.asList("Warm the milk.", STIR_MILLET, "Serve."), personalization.instructionSteps());
        assertEquals(1901, personalization.selectedIngredients().get(0).id());

        personalization.replaceIngredient(0, recipe.ingredients().get(0));
        // Swapping back gives exactly the parsed recipe.steps().
        assertEquals(recipe.steps(), personalization.instructionSteps());
        // There are two emissions, one per swap that changed steps. The second still names index
        // 1, the step that was restored.
        assertEquals(2, emitted.size());
        assertEquals(1, emitted.get(1).get(0).index());

        // a plain ingredient brings no step changes, so nothing is emitted
        personalization.replaceIngredient(1, recipe.ingredients().get(1));
        assertEquals(2, emitted.size());
    }

    @Test
    public void aPreselectedAlternativeIsAppliedWhenTheRecipeOpens() {
        // Preselection works by ingredient id, and 1901 picks millet for the oats slot when the
        // personalization is built.
        RecipePersonalization personalization = new RecipePersonalization(recipe, Collections.singletonList(1901));
        assertEquals(1901, personalization.selectedIngredients().get(0).id());
        assertEquals(STIR_MILLET, personalization.instructionSteps().get(1));

        // the original ingredient itself preselected keeps the recipe as it is
        RecipePersonalization kept = new RecipePersonalization(recipe, Arrays.asList(1001, 1901));
        // With both 1001 and 1901 listed, the oats slot keeps 1001, so step 1 keeps the oats text.
        assertEquals(1001, kept.selectedIngredients().get(0).id());
        assertTrue(kept.instructionSteps().contains(STIR_OATS));
    }
}
