/*
 * Keeps a user-editable copy of a recipe's ingredients and instruction steps. replaceIngredient
 * swaps one ingredient, undoes the step replacements the old one brought, applies those of the new
 * one, and emits the combined changes through a PublishSubject. Undoing restores text from the
 * unchanged originalRecipe. The constructor can apply preselected alternatives. Because a
 * PublishSubject only reaches current subscribers, changes made during construction show up only
 * in instructionSteps(), not in stepReplacements().
 */
package com.dranolio.nutrition.recipe.details;

import com.dranolio.nutrition.recipe.webservice.model.Ingredient;
import com.dranolio.nutrition.recipe.webservice.model.IngredientAlternative;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;
import com.dranolio.nutrition.recipe.webservice.model.RecipeIngredient;
import com.dranolio.nutrition.recipe.webservice.model.StepReplacement;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

import rx.subjects.PublishSubject;

public class RecipePersonalization {

  /**
   * Never modified. It supplies the original step text when a replacement is undone.
   */
  private final RecipeDetails originalRecipe;
  /**
   * A working copy of the steps. Replacements overwrite entries by index, so the size never
   * changes.
   */
  private final List<String> instructionSteps;
  private final List<Ingredient> selectedIngredients;
  /**
   * Only subscribers present at the time of a replacement receive its diff.
   */
  private final PublishSubject<List<StepReplacement>> stepReplacementsSubject = PublishSubject.create();

  public RecipePersonalization(RecipeDetails originalRecipe,
                               List<Integer> preselectedIngredients) {
    this.originalRecipe = originalRecipe;
    // The working list starts in the same order as the original ingredients. Indexes found in the
    // original list therefore address the same slot here.
    this.selectedIngredients = new ArrayList<>(originalRecipe.ingredients());
    this.instructionSteps = new ArrayList<>(originalRecipe.steps());

    // With no preselection extra, the recipe stays as delivered.
    if (preselectedIngredients != null) {
      initPreselectedIngredients(originalRecipe.ingredients(), preselectedIngredients);
    }
  }

  public List<String> instructionSteps() {
    return Collections.unmodifiableList(instructionSteps);
  }

  /**
   * Replaces the ingredient at position {@code ingredientToReplaceIndex} with the given replacement
   * and emits the changed step replacements, if there are any.
   */
  public void replaceIngredient(int ingredientToReplaceIndex,
                                Ingredient replacementIngredient) {

    // set returns the previous ingredient. Its step replacements are undone, which restores the
    // original text at those indexes.
    Stream<StepReplacement> removeStepReplacements =
        undoStepReplacements(selectedIngredients.set(ingredientToReplaceIndex,
            replacementIngredient));

    Stream<StepReplacement> replaceStepReplacements =
        applyStepReplacements(replacementIngredient);

    // The streams are lazy: the peek side effects run only when toList consumes them, and concat
    // finishes all undos before any apply. Example: if the old and new alternatives both change
    // step 2, step 2 is first restored and then set to the new text, and the diff holds both
    // entries.
    List<StepReplacement> diff =
        Stream.concat(removeStepReplacements, replaceStepReplacements).toList();

    // Replacing a plain ingredient with another plain ingredient emits nothing.
    if (!diff.isEmpty()) {
      stepReplacementsSubject.onNext(diff);
    }
  }

  public List<Ingredient> selectedIngredients() {
    return Collections.unmodifiableList(selectedIngredients);
  }

  public Observable<List<StepReplacement>> stepReplacements() {
    return stepReplacementsSubject.asObservable();
  }

  private void initPreselectedIngredients(List<RecipeIngredient> ingredients,
                                          List<Integer> preselectedIngredients) {

    // Example: with preselected ids [7], an ingredient with id 3 and alternatives 7 and 9 is
    // replaced by 7. An ingredient whose own id is 7 is left as it is.
    Iterator<? extends RecipeIngredient> iterator = Stream.of(ingredients)
        .filter(RecipePersonalization::hasAlternatives) // ignore ingredients without alternatives
        .filter(ingredient -> isNotPreselected(preselectedIngredients, ingredient)) // ignore ingredients that are preselected themselves
        .iterator();
    while (iterator.hasNext()) {
      preselectAlternativeFor(this, preselectedIngredients, ingredients, iterator.next());
    }
  }

  public static void preselectAlternativeFor(RecipePersonalization personalization,
                                             List<Integer> preselectedIngredients,
                                             List<RecipeIngredient> originalIngredients,
                                             RecipeIngredient originalIngredient) {
    personalization.preselectAlternative(originalIngredients, preselectedIngredients, originalIngredient);
  }

  private void preselectAlternative(List<RecipeIngredient> originalIngredients,
                                    List<Integer> preselectedIngredients,
                                    RecipeIngredient originalIngredient) {

    // The first alternative in the alternatives() order that is in the preselected list wins. The
    // rest are ignored.
    for (Ingredient alternative : originalIngredient.alternatives()) {
      if (preselectedIngredients.contains(alternative.id())) {
        // indexOf uses the original list, which matches the slot in selectedIngredients because
        // that list is copied in the same order.
        replaceIngredient(originalIngredients.indexOf(originalIngredient), alternative);
        return;
      }
    }
  }

  private Stream<StepReplacement> applyStepReplacements(Ingredient replacementIngredient) {
    return getStepReplacementIterable(replacementIngredient)
        .peek(new StepReplacementAction(this, 1));
  }

  private Stream<StepReplacement> undoStepReplacements(Ingredient ingredientToUndo) {
    return getStepReplacementIterable(ingredientToUndo)
        .peek(new StepReplacementAction(this, 0));
  }

  // Step replacements that come with the given ingredient, if it is an alternative.
  private Stream<StepReplacement> getStepReplacementIterable(Ingredient ingredient) {
    // Yields nothing for plain ingredients and for alternatives whose steps() is null. Otherwise
    // it yields each StepReplacement of that alternative.
    return Stream.of(ingredient)
        .filter(RecipePersonalization::isAlternative)
        .map(alternative -> ((IngredientAlternative) alternative).steps())
        .filter(RecipePersonalization::hasStepReplacements)
        .flatMap(Stream::of);
  }

  public static boolean hasStepReplacements(List<StepReplacement> list) {
    return isNotNull(list);
  }

  private static boolean isNotNull(List<StepReplacement> v) {
    return v != null;
  }

  public static void applyStepReplacement(RecipePersonalization personalization,
                                          StepReplacement stepReplacement) {
    personalization.setInstructionStep(stepReplacement);
  }

  private void setInstructionStep(StepReplacement stepReplacement) {
    // Overwrites one step with the replacement text. The index must lie within the recipe's step
    // count.
    instructionSteps.set(stepReplacement.index(), stepReplacement.text());
  }

  public static void undoStepReplacement(RecipePersonalization personalization,
                                         StepReplacement stepReplacement) {
    personalization.restoreOriginalStep(stepReplacement);
  }

  private void restoreOriginalStep(StepReplacement stepReplacement) {
    int originalIndex = stepReplacement.index();
    // Reads the text from originalRecipe each time, so an undo always returns to the delivered
    // step and not to an earlier replacement.
    instructionSteps.set(originalIndex, originalRecipe.steps().get(originalIndex));
  }

  public static boolean isNotPreselected(List<Integer> preselectedIngredients,
                                         RecipeIngredient originalIngredient) {
    return isNotPreselectedIngredient(preselectedIngredients, originalIngredient);
  }

  private static boolean isNotPreselectedIngredient(List<Integer> preselectedIngredients,
                                                    RecipeIngredient originalIngredient) {

    // Matching is by ingredient id, using the Integer ids from the intent extra.
    return !preselectedIngredients.contains(originalIngredient.id());
  }

  public static boolean isAlternative(Ingredient ingredient) {
    return isAlternativeIngredient(ingredient);
  }

  private static boolean isAlternativeIngredient(Ingredient ingredient) {
    // Only IngredientAlternative instances can carry step replacements.
    return ingredient instanceof IngredientAlternative;
  }

  public static boolean hasAlternatives(RecipeIngredient originalIngredient) {
    return hasAlternativesFor(originalIngredient);
  }

  private static boolean hasAlternativesFor(RecipeIngredient originalIngredient) {
    // An empty, non-null alternatives list passes this check, but its loop then replaces nothing.
    return originalIngredient.alternatives() != null;
  }

}
