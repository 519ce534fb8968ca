/*
 * Static helpers for the shopping list: a confirmation snackbar with an undo-labelled action,
 * routing the add-recipe button according to the user's claim details, and building a plain-text
 * export. The export formats the ingredient lines and the comma-joined recipe names into a single
 * string resource, passing ingredients first and recipes second.
 */
package com.dranolio.nutrition.shoppinglist;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.bucketfamilies.BucketFamiliesActivity;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.dashboard.CoachMainActivity;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListIngredient;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipe;
import com.dranolio.nutrition.shoppinglist.presenter.ShoppingListIngredientFormatter;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.view.NutritionSnackBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public final class ShoppingListHelper {

  /**
   * The private constructor prevents instances, since every member is static.
   */
  private ShoppingListHelper() {
  }

  /**
   * The given action runs only when the button is tapped. Dismissal without a tap runs nothing.
   */
  public static void showSuccessSnackbar(Activity activity, Runnable action) {
    Snackbar snackbar = NutritionSnackBar.make(activity.findViewById(R.id.coordinator),
            activity.getString(R.string.fl_mob_nut_added_to_shopping_list), Snackbar.LENGTH_LONG);

    snackbar.setAction(activity.getString(R.string.fl_and_nut_button_undo_delete),
            (view) -> action.run());
    snackbar.show();
  }

  public static void addRecipeButtonClicked(NutritionUserRepository userRepository,
      BaseActivity activity) {
    // The loading dialog is dismissed on both success and error. A failed claim lookup sends the
    // user to the same screen as a non-coach user.
    ProgressDialog loadingDialog = DialogUtils.showDefaultLoadingDialog(activity);

    // The lookup runs on the IO scheduler and its result arrives on the main thread. The
    // subscription ends when the activity is destroyed.
    userRepository.getClaimDetails(false)
            .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
            .compose(activity.bindUntilDestroy())
            .subscribe(claimDetails -> {
              loadingDialog.dismiss();
              if (claimDetails.isCoachUser()) {
                activity.startActivity(CoachMainActivity.getIntent(activity));
              } else {
                activity.startActivity(BucketFamiliesActivity.getIntent(activity));
              }
            }, throwable -> {
              loadingDialog.dismiss();
              activity.startActivity(BucketFamiliesActivity.getIntent(activity));
            });
  }

  /**
   * Both sections are passed as arguments to the fl_and_nut_export_complete format, ingredients
   * first and recipes second.
   */
  public static String getExportableString(ShoppingListOutput output, Context context) {
    String ingredientsString =
        getIngredientSection(output.ingredients(), context);
    String recipeString = getRecipesSection(output.recipes());

    return context.getString(R.string.fl_and_nut_export_complete, ingredientsString, recipeString);
  }

  private static String getIngredientSection(List<ShoppingListIngredient> ingredients, Context context) {
    StringBuilder ingredientsSection = new StringBuilder();
    //Set the bullets
    String bullet = new String(Character.toChars(0x2B1C)) + " "; //⬜
    String bulletDone = new String(Character.toChars(0x2705)) + " "; //✅

    // Checked ingredients get bulletDone and unchecked ones get bullet, each followed by a space.
    // Each line then holds the formatter's output, a space, the name and a newline. An empty list
    // yields an empty string.
    for (ShoppingListIngredient ingredient : ingredients) {
      if (ingredient.isChecked()) {
        ingredientsSection.append(bulletDone);
      } else {
        ingredientsSection.append(bullet);
      }
      ingredientsSection.append(ShoppingListIngredientFormatter.formatIngredient(context, ingredient))
              .append(" ")
              .append(ingredient.getName())
              .append("\n");
    }
    return ingredientsSection.toString();
  }

  private static String getRecipesSection(List<ShoppingListRecipe> recipes) {
    StringBuilder recipesSection = new StringBuilder();
    if (!recipes.isEmpty()) {
      // All names except the last are followed by ", ", and the last is appended alone, so there
      // is no trailing separator. For example, [A, B, C] gives "A, B, C", a single recipe gives
      // just its name, and an empty list gives "".
      for (int i = 0; i < recipes.size() - 1; i++) {
        recipesSection.append(recipes.get(i).recipeInfo().name()).append(", ");
      }
      recipesSection.append(recipes.get(recipes.size() - 1).recipeInfo().name());
    }
    return recipesSection.toString();
  }
}
