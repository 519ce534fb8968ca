/*
 * Builds NutritionDataBase instances for dependency injection from a provider of the open helper.
 * On every call, get takes a helper from the provider and calls the package-private constructor
 * through newInstance. create and newInstance let callers build the factory or the database
 * directly.
 */
package com.dranolio.nutrition.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.arch.persistence.db.SupportSQLiteOpenHelper;

public final class NutritionDataBase_Factory implements Factory<NutritionDataBase> {
  private final Provider<SupportSQLiteOpenHelper> sqLiteOpenHelperProvider;

  public NutritionDataBase_Factory(Provider<SupportSQLiteOpenHelper> sqLiteOpenHelperProvider) {
    this.sqLiteOpenHelperProvider = sqLiteOpenHelperProvider;
  }

  @Override
  public NutritionDataBase get() {
    return newInstance(sqLiteOpenHelperProvider.get());
  }

  public static NutritionDataBase_Factory create(
      Provider<SupportSQLiteOpenHelper> sqLiteOpenHelverProvider) {
    return new NutritionDataBase_Factory(sqLiteOpenHelverProvider);
  }

  public static NutritionDataBase newInstance(SupportSQLiteOpenHelper sqLiteOpenHelver) {
    return new NutritionDataBase(sqLiteOpenHelver);
  }
}
