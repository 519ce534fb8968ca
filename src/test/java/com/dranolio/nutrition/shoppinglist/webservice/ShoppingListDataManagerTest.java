/*
 * Tests ShoppingListDataManager with a fake server and a real Robolectric database built through
 * the generated factories. Every call to the fake server returns the Observable held in reply.
 * Each test sets reply before calling the manager, then checks what the manager returns and what
 * the database holds. The cases are ticks kept across a server update, recipes and ingredients
 * read back as sent, and a second request refused while the first never completes.
 */
package com.dranolio.nutrition.shoppinglist.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dranolio.nutrition.core.BaseApplication;
import com.dranolio.nutrition.data.DbModule_ProvideOpenHelperFactory;
import com.dranolio.nutrition.data.NutritionDataBase;
import com.dranolio.nutrition.data.NutritionDataBase_Factory;
import com.dranolio.nutrition.shoppinglist.models.MealOrigin;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListIngredient;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipe;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipesInput;
import com.dranolio.nutrition.util.NutritionGson;
import com.dranolio.nutrition.util.exceptions.RequestActiveException;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * The shopping list the server returns after each change is stored on the device, where the user's
 * ticks live: a ticked ingredient stays ticked while the stored amount still covers the new one.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListDataManagerTest {

    /**
     * Set by each test before a manager call. All four server methods return it, so which method
     * runs does not change the answer.
     */
    private Observable<ShoppingListOutput> reply;
    private NutritionDataBase dataBase;
    private ShoppingListDataManager manager;

    @Before
    public void setUp() {
        // Built from the generated factory and module methods, so the manager and the test share
        // this one database instance.
        dataBase = NutritionDataBase_Factory.newInstance(DbModule_ProvideOpenHelperFactory.provideOpenHelper(
                (BaseApplication) RuntimeEnvironment.getApplication()));
        ShoppingListRestController server = new ShoppingListRestController() {
            @Override public Observable<ShoppingListOutput> clearList() { return reply; }
            @Override public Observable<ShoppingListOutput> deleteRecipes(List<Integer> list) { return reply; }
            @Override public Observable<ShoppingListOutput> getList() { return reply; }
            @Override public Observable<ShoppingListOutput> postRecipe(ShoppingListRecipesInput[] inputs) { return reply; }
        };
        // The manager talks to the fake server and writes the same database the test reads.
        manager = new ShoppingListDataManager(server, dataBase);
    }

    private static ShoppingListOutput list(String recipes, String ingredients) {
        // Every list built here has an empty added array and finished set to false.
        return NutritionGson.createGson().fromJson("{\"recipes\":[" + recipes + "],\"ingredients\":[" + ingredients
                + "],\"added\":[],\"finished\":false}", ShoppingListOutput.class);
    }

    private static String ingredient(float amount, String name, String unit) {
        // A float amount prints with a decimal point, such as 500.0, which JSON accepts as a
        // number.
        return "{\"amount\":" + amount + ",\"name\":\"" + name + "\",\"unit\":\"" + unit + "\"}";
    }

    /**
     * Blocks until the Observable completes or errors and fails the test on error. It returns the
     * first emitted value and throws if nothing was emitted.
     */
    private static <T> T await(Observable<T> request) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        request.subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        subscriber.assertNoErrors();
        return subscriber.getOnNextEvents().get(0);
    }

    @Test
    public void aPostedRecipeComesBackWithTheTicksKeptOnTheDevice() {
        reply = Observable.just(list("", ingredient(500, "Salt", "g") + "," + ingredient(200, "Milk", "ml")));
        // The first update stores the initial list, so the ticks below have rows to change.
        await(manager.updateLocalList());
        // Ticks the stored Salt 500 g and Milk 200 ml.
        dataBase.updateCheckState(new ShoppingListIngredient(500, "Salt", "g", true));
        dataBase.updateCheckState(new ShoppingListIngredient(200, "Milk", "ml", true));

        // The new list holds salt 300 G, Milk 600 ml and Oats 60 g. Salt differs only in case and
        // the ticked 500 covers 300, so it stays ticked. The ticked 200 ml does not cover 600 ml,
        // so Milk is unticked. Oats was never ticked.
        reply = Observable.just(list("", ingredient(300, "salt", "G") + "," + ingredient(600, "Milk", "ml") + ","
                + ingredient(60, "Oats", "g")));
        ShoppingListOutput output = await(manager.postRecipe(ShoppingListRecipesInput.createFromCookBook(7,
                Collections.singletonList(1001))));

        assertTrue(output.ingredients().get(0).isChecked());
        assertFalse(output.ingredients().get(1).isChecked());
        assertFalse(output.ingredients().get(2).isChecked());
        // The manager also keeps the latest output in memory.
        assertEquals(output, manager.getShoppingListOutput());
        List<ShoppingListIngredient> stored = dataBase.getIngredients();
        assertEquals(3, stored.size());
        assertTrue(stored.get(0).isChecked());
        // The stored Milk row takes the new amount, 600.
        assertEquals(600f, stored.get(1).getAmount(), 0f);
    }

    @Test
    public void theStoredListReadsBackAsTheServerSentIt() {
        String images = "\"image_urls\":{\"low\":\"l\",\"medium\":\"m\",\"high\":\"h\"}";
        // Two recipes: a coach one with a user coach bucket and two ingredient ids, and a cookbook
        // one with no bucket and an empty ingredient list.
        reply = Observable.just(list("{\"id\":1,\"meal_origin\":\"coach\",\"recipe\":{\"id\":7,\"name\":\"Porridge\","
                + "\"volume\":\"1 bowl\",\"bucket_id\":3,\"bucket_family_name\":\"Breakfast\"," + images
                + ",\"ingredients\":[1001,1002]},\"user_coach_bucket\":{\"id\":40,\"date\":\"2026-12-17\","
                + "\"meal_type\":\"breakfast\",\"meal_type_tracking_name\":\"bf\",\"is_logged\":true}},"
                + "{\"id\":2,\"meal_origin\":\"cookbook\",\"recipe\":{\"id\":8,\"name\":\"Tea\",\"volume\":\"1 cup\","
                + "\"bucket_id\":4,\"bucket_family_name\":\"Drinks\"," + images + ",\"ingredients\":[]}}",
                ingredient(60, "Oats", "g")));
        await(manager.updateLocalList());

        // Reads the stored list straight from the database, blocking for its single emission.
        ShoppingListOutput stored = dataBase.getShoppingListOutput().toBlocking().single();
        ShoppingListRecipe coach = stored.recipes().get(0);
        assertEquals(MealOrigin.COACH, coach.mealOrigin());
        assertEquals("Porridge", coach.recipeInfo().name());
        assertEquals("Breakfast", coach.recipeInfo().bucketFamilyName());
        assertEquals("m", coach.recipeInfo().imageUrls().medium());
        assertEquals(1002, (int) coach.recipeInfo().ingredients().get(1));
        assertEquals(40, coach.userCoachBucket().id());
        assertTrue(coach.userCoachBucket().logged());
        ShoppingListRecipe cookbook = stored.recipes().get(1);
        // A recipe sent without user_coach_bucket reads back with null.
        assertNull(cookbook.userCoachBucket());
        assertTrue(cookbook.recipeInfo().ingredients().isEmpty());
        assertEquals("Oats", stored.ingredients().get(0).getName());
    }

    @Test
    public void aSecondRequestIsRefusedWhileOneRuns() {
        // A reply that never terminates keeps the first request running.
        reply = Observable.never();
        manager.postRecipe(ShoppingListRecipesInput.createFromCookBook(7, Collections.emptyList())).subscribe();
        // Reports true while the post is pending. The callback passed here does nothing.
        assertTrue(manager.isRequestActive(() -> { }));

        TestSubscriber<Void> second = new TestSubscriber<>();
        manager.clearList().subscribe(second);
        // The clear is refused with RequestActiveException as soon as it is subscribed.
        second.assertError(RequestActiveException.class);
    }
}
