package com.dranolio.nutrition.shoppinglist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Injector;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Screens;
import backend.TestAccounts;

/** The shopping list screen shows the ingredients of a recipe that was added to the list. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListScreenTest {

    private BackendServer backend;

    @Before
    public void logInAndAddRecipe() throws Exception {
        backend = new BackendServer().start();
        TestAccounts.register(backend);
        Injector.getAppComponent().getCoreUserManager().login("ann@example.com", "secret123").blockingGet();
        String token = TestAccounts.token(backend);
        TestAccounts.post(backend, "nutrition/api/v1/users/me/shoppinglist/recipes", token, "[{\"recipe_id\":101}]");
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopBackend() {
        Screens.closeAll();
        backend.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addedRecipesIngredientsAreListed() throws Exception {
        ShoppingListActivity screen = Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        List<String> ingredients = new ArrayList<>();
        for (int i = 0; i < 500 && ingredients.size() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            ingredients.clear();
            for (int row = 0; row < list.getChildCount(); row++) {
                TextView name = list.getChildAt(row).findViewById(R.id.ingredient);
                if (name != null) {
                    ingredients.add(name.getText() + " " + ((TextView) list.getChildAt(row).findViewById(R.id.amount)).getText());
                }
            }
        }
        assertEquals(List.of("Rolled oats 60 g", "Oat milk 200 ml", "Blueberries 80 g"), ingredients);
    }
}
