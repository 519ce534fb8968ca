package com.dranolio.nutrition.data;

import androidx.core.content.g_2;

import b5.b_2;

import com.dranolio.nutrition.core.BaseApplication;

import g6.a_2;

import r0.c_2;

public final class DbModule_ProvideOpenHelperFactory implements b_2<c_2> {
  private final a_2<BaseApplication> applicationProvider;

  public DbModule_ProvideOpenHelperFactory(
      a_2<BaseApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call builds a new helper from the current application. Nothing is cached here.
   */
  @Override
  public c_2 get() {
    return provideOpenHelper(applicationProvider.get());
  }

  public static DbModule_ProvideOpenHelperFactory create(
      a_2<BaseApplication> applicationProvider) {
    return new DbModule_ProvideOpenHelperFactory(applicationProvider);
  }

  /**
   * Opens through SqliteHelperFactory and passes the result to g_2.d before returning it.
   */
  public static c_2 provideOpenHelper(BaseApplication application) {
    c_2 openHelper = SqliteHelperFactory.openDatabase(application);
    g_2.d(openHelper);
    return openHelper;
  }
}
