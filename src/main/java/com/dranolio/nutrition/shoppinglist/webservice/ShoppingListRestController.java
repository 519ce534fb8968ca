/*
 * Retrofit interface for the current user's shopping list. Every call returns an Rx1 Observable of
 * the resulting ShoppingListOutput and carries the same header annotation.
 */
package com.dranolio.nutrition.shoppinglist.webservice;

import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipesInput;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import java.util.List;

import rx.Observable;

public interface ShoppingListRestController {
    @Headers("@: unitSystem")
    @POST("nutrition/api/v1/users/me/shoppinglist/clear_list")
    Observable<ShoppingListOutput> clearList();

    @Headers("@: unitSystem")
    @HTTP(hasBody = true, method = "DELETE", path = "nutrition/api/v1/users/me/shoppinglist/recipes")
    Observable<ShoppingListOutput> deleteRecipes(@Body List<Integer> list);

    @Headers("@: unitSystem")
    @GET("nutrition/api/v1/users/me/shoppinglist")
    Observable<ShoppingListOutput> getList();

    @Headers("@: unitSystem")
    @POST("nutrition/api/v1/users/me/shoppinglist/recipes")
    Observable<ShoppingListOutput> postRecipe(@Body ShoppingListRecipesInput[] shoppingListRecipesInputArr);
}
