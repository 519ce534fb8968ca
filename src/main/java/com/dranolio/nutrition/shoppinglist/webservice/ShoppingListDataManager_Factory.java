/*
 * Builds ShoppingListDataManager instances for Dagger from two providers. get() reads the rest
 * controller and database providers afresh on every call and passes them through newInstance to
 * the manager's constructor. create builds the factory itself, and newInstance lets callers build
 * a manager from ready objects without providers.
 */
package com.dranolio.nutrition.shoppinglist.webservice;

import dagger.internal.Factory;

import com.dranolio.nutrition.data.NutritionDataBase;

import javax.inject.Provider;

public final class ShoppingListDataManager_Factory implements Factory<ShoppingListDataManager> {
    private final Provider<NutritionDataBase> dataBaseProvider;
    private final Provider<ShoppingListRestController> restControllerProvider;

    /**
     * The parameter order matches the manager's constructor: rest controller first, database
     * second.
     */
    public ShoppingListDataManager_Factory(Provider<ShoppingListRestController> dependencyProvider, Provider<NutritionDataBase> dependencyProvider2) {
        this.restControllerProvider = dependencyProvider;
        this.dataBaseProvider = dependencyProvider2;
    }

    public static ShoppingListDataManager_Factory create(Provider<ShoppingListRestController> dependencyProvider, Provider<NutritionDataBase> dependencyProvider2) {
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
