/*
 * Creates the claim, purchase and shopping list REST service interfaces from the Authorized
 * Retrofit, so all three use the authorized client and the converter chain from
 * RetrofitModule.provideAuthorizedRetrofit.
 */
package com.dranolio.nutrition.core.module.webservice;

import com.dranolio.api.Authorized;
import com.dranolio.nutrition.purchase.webservice.PurchaseRestController;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListRestController;
import com.dranolio.nutrition.user.subscription.ClaimRestController;

import javax.inject.Singleton;

import retrofit2.Retrofit;

public class UserWebserviceModule {

    @Singleton
    protected ClaimRestController provideClaimRestController(@Authorized Retrofit retrofit) {
        // create returns a proxy; unless Retrofit validates eagerly, a badly declared service
        // method only fails on its first call.
        return retrofit.create(ClaimRestController.class);
    }

    @Singleton
    protected PurchaseRestController providePurchaseRestController(@Authorized Retrofit retrofit) {
        return retrofit.create(PurchaseRestController.class);
    }

    @Singleton
    protected ShoppingListRestController provideShoppingListRestController(@Authorized Retrofit retrofit) {
        return retrofit.create(ShoppingListRestController.class);
    }
}
