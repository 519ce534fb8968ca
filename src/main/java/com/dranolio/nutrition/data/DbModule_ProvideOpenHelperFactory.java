/*
 * Supplies the SupportSQLiteOpenHelper for dependency injection by taking the application from its
 * provider and handing it to SqliteHelperFactory. The logic sits in the static provideOpenHelper
 * so it can be called without a factory instance, and a null helper fails the Preconditions check.
 */
package com.dranolio.nutrition.data;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.nutrition.core.BaseApplication;

import javax.inject.Provider;

import android.arch.persistence.db.SupportSQLiteOpenHelper;

public final class DbModule_ProvideOpenHelperFactory implements Factory<SupportSQLiteOpenHelper> {
  private final Provider<BaseApplication> applicationProvider;

  public DbModule_ProvideOpenHelperFactory(
      Provider<BaseApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SupportSQLiteOpenHelper get() {
    // Each call fetches the application and builds a new helper; this factory does not cache the
    // result.
    return provideOpenHelper(applicationProvider.get());
  }

  public static DbModule_ProvideOpenHelperFactory create(
      Provider<BaseApplication> applicationProvider) {
    return new DbModule_ProvideOpenHelperFactory(applicationProvider);
  }

  /**
   * Opens through SqliteHelperFactory and passes the result to Preconditions.checkNotNullFromProvides before returning it.
   */
  public static SupportSQLiteOpenHelper provideOpenHelper(BaseApplication application) {
    SupportSQLiteOpenHelper openHelper = SqliteHelperFactory.openDatabase(application);
    Preconditions.checkNotNullFromProvides(openHelper);
    return openHelper;
  }
}
