package com.dranolio.nutrition.shoppinglist.webservice;

import b5.b_2;

import com.dranolio.nutrition.data.NutritionDataBase;

import g6.a_2;

/**
 * Builds a new ShoppingListDataManager on every get(), fetching both dependencies from their
 * providers each time.
 */
public final class ShoppingListDataManager_Factory implements b_2<ShoppingListDataManager> {
    private final a_2<NutritionDataBase> dataBaseProvider;
    private final a_2<ShoppingListRestController> restControllerProvider;

    /**
     * The constructor takes the rest controller first and the database second; newInstance keeps
     * that order.
     */
    public ShoppingListDataManager_Factory(a_2<ShoppingListRestController> dependencyProvider, a_2<NutritionDataBase> dependencyProvider2) {
        this.restControllerProvider = dependencyProvider;
        this.dataBaseProvider = dependencyProvider2;
    }

    public static ShoppingListDataManager_Factory create(a_2<ShoppingListRestController> dependencyProvider, a_2<NutritionDataBase> dependencyProvider2) {
        return new ShoppingListDataManager_Factory(dependencyProvider, dependencyProvider2);
    }

    public static ShoppingListDataManager newInstance(ShoppingListRestController shoppingListRestController, NutritionDataBase nutritionDataBase) {
        return new ShoppingListDataManager(shoppingListRestController, nutritionDataBase);
    }

    @Override
    public ShoppingListDataManager get() {
        return newInstance(this.restControllerProvider.get(), this.dataBaseProvider.get());
    }
}
