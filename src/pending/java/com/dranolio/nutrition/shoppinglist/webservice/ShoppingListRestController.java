package com.dranolio.nutrition.shoppinglist.webservice;

import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipesInput;

import f8.a_2;
import f8.f_2;
import f8.h_2;
import f8.k_2;
import f8.o_2;

import java.util.List;

import rx.p_2;

/**
 * Every call returns the whole updated shopping list, and the data manager stores that reply as
 * the current list after each change.
 */
public interface ShoppingListRestController {
    @k_2("@: unitSystem")
    @o_2("nutrition/api/v1/users/me/shoppinglist/clear_list")
    p_2<ShoppingListOutput> clearList();

    @k_2("@: unitSystem")
    @h_2(hasBody = true, method = "DELETE", path = "nutrition/api/v1/users/me/shoppinglist/recipes")
    p_2<ShoppingListOutput> deleteRecipes(@a_2 List<Integer> list);

    @k_2("@: unitSystem")
    @f_2("nutrition/api/v1/users/me/shoppinglist")
    p_2<ShoppingListOutput> getList();

    @k_2("@: unitSystem")
    @o_2("nutrition/api/v1/users/me/shoppinglist/recipes")
    p_2<ShoppingListOutput> postRecipe(@a_2 ShoppingListRecipesInput[] shoppingListRecipesInputArr);
}
