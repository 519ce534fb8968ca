package com.dranolio.nutrition.data;

import b5.b_2;

import g6.a_2;

import r0.c_2;

public final class NutritionDataBase_Factory implements b_2<NutritionDataBase> {
  private final a_2<c_2> sqLiteOpenHelperProvider;

  public NutritionDataBase_Factory(a_2<c_2> sqLiteOpenHelperProvider) {
    this.sqLiteOpenHelperProvider = sqLiteOpenHelperProvider;
  }

  @Override
  public NutritionDataBase get() {
    // Creates a new NutritionDataBase on every get(). Nothing is cached here.
    return newInstance(sqLiteOpenHelperProvider.get());
  }

  public static NutritionDataBase_Factory create(
      a_2<c_2> sqLiteOpenHelverProvider) {
    return new NutritionDataBase_Factory(sqLiteOpenHelverProvider);
  }

  /**
   * Static entry point that takes the helper directly, without the provider.
   */
  public static NutritionDataBase newInstance(c_2 sqLiteOpenHelver) {
    return new NutritionDataBase(sqLiteOpenHelver);
  }
}
