/*
 * Keeps the shopping list, its ingredients and its recipes, in SQLite and converts between table
 * rows and the shopping list model classes. Reads use the database obtained once in the
 * constructor. Every insert or update builds a new IngredientsManager or RecipesManager, which
 * takes the writable database from the shared open helper. updateList is the main write path: it
 * carries check marks over from stored ingredients, empties both tables and writes the new list.
 * getShoppingListOutput reads everything back as one ShoppingListOutput.
 */
package com.dranolio.nutrition.data;

import android.database.Cursor;
import android.text.TextUtils;

import com.dranolio.nutrition.recipe.webservice.model.ImageUrls;
import com.dranolio.nutrition.shoppinglist.model.IngredientModel;
import com.dranolio.nutrition.shoppinglist.model.RecipeModel;
import com.dranolio.nutrition.shoppinglist.models.Ingredient;
import com.dranolio.nutrition.shoppinglist.models.MealOrigin;
import com.dranolio.nutrition.shoppinglist.models.Recipe;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListIngredient;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipe;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipeInfo;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListUserBucketInfo;

import com.annimon.stream.Stream;

import javax.inject.Singleton;

import java.util.ArrayList;
import java.util.List;


import android.arch.persistence.db.SupportSQLiteOpenHelper;

import rx.Observable;

@Singleton
public class NutritionDataBase {
    private static final String INGREDIENT_DELIMITER = ",";

    /**
     * The readable database from the constructor, used by the queries and by clearTables.
     */
    private android.arch.persistence.db.SupportSQLiteDatabase db;
    /**
     * Kept so each write can ask for the writable database.
     */
    private SupportSQLiteOpenHelper sqLiteOpenHelper;

    /**
     * Opens the readable database right away, so DbCallback's onCreate or onUpgrade runs during
     * construction when the file is new or outdated.
     */
    NutritionDataBase(SupportSQLiteOpenHelper sqLiteOpenHelper) {
        db = sqLiteOpenHelper.getReadableDatabase();
        this.sqLiteOpenHelper = sqLiteOpenHelper;
    }

    /**
     * Each call builds a new IngredientsManager, so statements are not reused across inserts.
     */
    private void insertIngredient(ShoppingListIngredient shoppingListIngredient) {
        IngredientsManager.create(sqLiteOpenHelper).insertIngredient(
                shoppingListIngredient.getAmount(),
                shoppingListIngredient.getUnit(),
                shoppingListIngredient.getName(),
                shoppingListIngredient.isChecked()
        );
    }

    /**
     * Coach bucket fields fall back to 0, null or false when there is no userCoachBucket.
     * getRecipes treats id 0 as a missing bucket. Ingredients are stored as one comma-joined
     * string of ingredient ids, for example [1001, 1002] becomes "1001,1002".
     */
    private void insertRecipe(ShoppingListRecipe shoppingListRecipe) {
        RecipesManager.create(sqLiteOpenHelper).insertRecipe(
                shoppingListRecipe.id(),
                shoppingListRecipe.mealOrigin().name(),
                shoppingListRecipe.userCoachBucket() == null ? 0 : shoppingListRecipe.userCoachBucket().id(),
                shoppingListRecipe.recipeInfo().id(),
                shoppingListRecipe.recipeInfo().name(),
                shoppingListRecipe.recipeInfo().volume(),
                shoppingListRecipe.recipeInfo().bucketId(),
                shoppingListRecipe.recipeInfo().bucketFamilyName(),
                shoppingListRecipe.userCoachBucket() == null ? null : shoppingListRecipe.userCoachBucket().date(),
                shoppingListRecipe.userCoachBucket() == null ? null : shoppingListRecipe.userCoachBucket().mealType(),
                shoppingListRecipe.userCoachBucket() == null ? null : shoppingListRecipe.userCoachBucket().mealTypeTrackingName(),
                shoppingListRecipe.userCoachBucket() != null && shoppingListRecipe.userCoachBucket().logged(),
                shoppingListRecipe.recipeInfo().imageUrls().low(),
                shoppingListRecipe.recipeInfo().imageUrls().medium(),
                shoppingListRecipe.recipeInfo().imageUrls().high(),
                TextUtils.join(INGREDIENT_DELIMITER, shoppingListRecipe.recipeInfo().ingredients())
        );
    }

    /**
     * Runs each table's delete-all statement, recipes first and then ingredients.
     */
    public void clearTables() {
        new RecipeModel.Delete_all(db).executeUpdateDelete();
        new IngredientModel.Delete_all(db).executeUpdateDelete();
    }

    public List<ShoppingListIngredient> getIngredients() {
        List<IngredientModel> ingredientList = new ArrayList<>();
        // All rows are copied out first so the cursor can be closed before the model objects are
        // built.
        Cursor selectAll = db.query(Ingredient.FACTORY.select_all());
        while (selectAll.moveToNext()) {
            IngredientModel ingredient = Ingredient.SELECT_ALL_MAPPER.map(selectAll);
            ingredientList.add(ingredient);
        }
        selectAll.close();

        List<ShoppingListIngredient> shoppingListIngredients = new ArrayList<>();
        for (IngredientModel ingredient : ingredientList) {
            shoppingListIngredients.add(
                    new ShoppingListIngredient(
                            ingredient.amount(),
                            ingredient.name(),
                            ingredient.unit(),
                            ingredient.checked()
                    )
            );
        }

        return shoppingListIngredients;
    }

    public List<ShoppingListRecipe> getRecipes() {
        List<RecipeModel> recipeList = new ArrayList<>();
        Cursor selectAll = db.query(Recipe.FACTORY.select_all());
        while (selectAll.moveToNext()) {
            RecipeModel ingredient = Recipe.SELECT_ALL_MAPPER.map(selectAll);
            recipeList.add(ingredient);
        }
        selectAll.close();
        List<ShoppingListRecipe> shoppingList = new ArrayList<>();
        for (RecipeModel model : recipeList) {
            // A stored bucket id of 0, which is both the column default and what insertRecipe
            // writes when there is no bucket, gives a recipe without ShoppingListUserBucketInfo.
            int id = model.userCoachBucketId();
            ShoppingListUserBucketInfo userBucketInfo = id != 0 ? ShoppingListUserBucketInfo.create(
                    model.userCoachBucketId(),
                    model.coachDate(),
                    model.mealType(),
                    model.mealTypeTrackingName(),
                    model.logged()
            ) : null;

            // Reverses the comma join from insertRecipe; for example, "1001,1002" becomes [1001,
            // 1002], and a non-numeric piece makes Integer.parseInt throw NumberFormatException.
            List ingredientStrings = Stream.of(TextUtils.split(model.ingredients(), INGREDIENT_DELIMITER))
                    .map(Integer::parseInt)
                    .toList();

            // mealOrigin holds the enum name written by insertRecipe, which MealOrigin.fromName
            // turns back into a value.
            ShoppingListRecipe recipe = ShoppingListRecipe.create(
                    model.id(),
                    ShoppingListRecipeInfo.create(
                            model.recipeId(),
                            model.recipeName(),
                            model.recipeVolume(),
                            ImageUrls.create(
                                    model.imageHigh(),
                                    model.imageLow(),
                                    model.imageMed()
                            ),
                            model.recipeBucketId(),
                            model.recipeBucketFamilyName(),
                            ingredientStrings
                    ),
                    MealOrigin.fromName(model.mealOrigin()),
                    userBucketInfo);
            shoppingList.add(recipe);
        }
        return shoppingList;
    }

    public Observable<ShoppingListOutput> getShoppingListOutput() {
        // Both lists are read from the database here, when the method is called, not when the
        // Observable is subscribed, and zip emits a single ShoppingListOutput built from them.
        return Observable.zip(
                Observable.just(getRecipes()),
                Observable.just(getIngredients()),
                ShoppingListOutput::create
        );
    }

    public void updateCheckState(ShoppingListIngredient shoppingListIngredient) {
        // Binds the ingredient's checked flag together with its name, unit and amount to the
        // update statement and runs it once.
        IngredientsManager.create(sqLiteOpenHelper).updateIngredientStatus(
                shoppingListIngredient.isChecked(),
                shoppingListIngredient.getName(),
                shoppingListIngredient.getUnit(),
                shoppingListIngredient.getAmount()
        );
    }

    public ShoppingListOutput updateList(ShoppingListOutput shoppingListOutput) {
        // Stored ingredients are read before the tables are cleared, since the merge below needs
        // the old check states.
        List<ShoppingListIngredient> ingredients = getIngredients();
        for (ShoppingListIngredient shoppingListIngredient : shoppingListOutput.ingredients()) {
            // Matches by name and unit, ignoring case, and stops at the first match. Example:
            // stored "Rice", "g", 200, checked; a new "rice", "G", 150 becomes checked, while a
            // new amount of 250 leaves the incoming flag as it was. The merge only ever sets
            // checked to true.
            for (ShoppingListIngredient ingredient : ingredients) {
                if (ingredient.getName().equalsIgnoreCase(shoppingListIngredient.getName())
                        && ingredient.getUnit().equalsIgnoreCase(shoppingListIngredient.getUnit())) {

                    // stays checked only if the stored checked amount covers the new amount
                    if (ingredient.isChecked()
                            && ingredient.getAmount() >= shoppingListIngredient.getAmount()) {
                        shoppingListIngredient.setChecked(true);
                    }
                    break;
                }
            }
        }

        // The old rows are removed only after the merge. Every incoming ingredient and recipe is
        // then inserted again, each insert with a fresh manager.
        clearTables();
        for (int i = 0; i < shoppingListOutput.ingredients().size(); i++) {
            insertIngredient(shoppingListOutput.ingredients().get(i));
        }
        for (int i = 0; i < shoppingListOutput.recipes().size(); i++) {
            insertRecipe(shoppingListOutput.recipes().get(i));
        }
        // Returns the same object passed in, whose ingredients may now carry check marks set by
        // the merge.
        return shoppingListOutput;
    }
}
