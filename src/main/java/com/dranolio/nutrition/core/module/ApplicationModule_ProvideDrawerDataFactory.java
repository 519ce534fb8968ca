/*
 * Builds the drawer entry list through ApplicationModule, using a Context and a
 * NutritionUserRepository drawn from providers. get() fetches both values and hands them to the
 * static provideDrawerData. That method calls the module and rejects a null list before returning
 * it.
 */
package com.dranolio.nutrition.core.module;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.nutrition.navigation.DrawerData;
import com.dranolio.nutrition.user.NutritionUserRepository;

import javax.inject.Provider;

import java.util.ArrayList;

public final class ApplicationModule_ProvideDrawerDataFactory implements Factory<ArrayList<DrawerData>> {
  private final ApplicationModule module;

  /**
   * Providers are stored but not called in the constructor, so the Context is only resolved when
   * get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NutritionUserRepository> userRepositoryProvider;

  public ApplicationModule_ProvideDrawerDataFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<NutritionUserRepository> userRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static ApplicationModule_ProvideDrawerDataFactory create(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<NutritionUserRepository> userRepositoryProvider) {
    return new ApplicationModule_ProvideDrawerDataFactory(module, contextProvider, userRepositoryProvider);
  }

  /**
   * Arguments reach the module in this order: context, then repository. An empty list passes
   * checkNotNullFromProvides, but a null return throws NullPointerException.
   */
  public static ArrayList<DrawerData> provideDrawerData(ApplicationModule instance, Context context, NutritionUserRepository userRepository) {
    ArrayList<DrawerData> drawerData = instance.provideDrawerData(context, userRepository);
    Preconditions.checkNotNullFromProvides(drawerData);
    return drawerData;
  }

  @Override
  public ArrayList<DrawerData> get() {
    // Java evaluates arguments left to right, so the context provider is queried before the
    // repository provider. If either one throws, the module is never called.
    return provideDrawerData(module, contextProvider.get(), userRepositoryProvider.get());
  }
}
