/*
 * A stream Consumer that RecipePersonalization attaches with peek to apply or undo each
 * StepReplacement on its instruction steps. The mode chosen at construction decides which static
 * helper is called. The action only takes effect when the surrounding stream is consumed.
 */
package com.dranolio.nutrition.recipe.details;

import com.dranolio.nutrition.recipe.webservice.model.StepReplacement;

import com.annimon.stream.function.Consumer;

public final class StepReplacementAction implements Consumer {

    /**
     * RecipePersonalization passes 0 for undo and 1 for apply.
     */
    public final int mode;
    public final RecipePersonalization personalization;

    public StepReplacementAction(RecipePersonalization personalization, int mode) {
        this.mode = mode;
        this.personalization = personalization;
    }

    // Mode 0 restores the original steps, any other mode applies the replacements.
    @Override
    public final void accept(Object object) {
        switch (this.mode) {
            case 0: {
                // The cast assumes the stream only holds StepReplacement items, as both of
                // RecipePersonalization's callers supply.
                RecipePersonalization.undoStepReplacement(personalization, (StepReplacement) object);
                break;
            }
            default: {
                RecipePersonalization.applyStepReplacement(personalization, (StepReplacement) object);
                break;
            }
        }
    }
}
