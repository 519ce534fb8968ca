/*
 * Produces ApplicationModule's AppFlowController from five dependencies held as providers. The
 * constructor or create only stores the module and providers. get() resolves all five in a fixed
 * order and passes them to the static providesAppFlowController, which calls the module and
 * rejects null. Keeping the argument order in step with the module method matters, because Java
 * binds the parameters by position.
 */
package com.dranolio.nutrition.core.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.AppFlowController;
import com.dranolio.nutrition.messages.webservice.MessagesDataManager;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.usersettings.UserSettingsManager;
import com.dranolio.nutrition.util.SharedPreferenceManager;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesAppFlowControllerFactory implements Factory<AppFlowController> {
  private final ApplicationModule module;

  /**
   * First provider queried in get(). Its value becomes the first argument to the module method.
   */
  private final Provider<NutritionUserRepository> nutritionUserRepositoryProvider;

  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<MessagesDataManager> messagesDataManagerProvider;

  /**
   * Last provider queried. It is not reached if any earlier provider throws.
   */
  private final Provider<CoreUserManager> coreUserManagerProvider;

  /**
   * Storing providers rather than values means none of the five dependencies is created while the
   * factory is being built.
   */
  public ApplicationModule_ProvidesAppFlowControllerFactory(ApplicationModule module,
      Provider<NutritionUserRepository> nutritionUserRepositoryProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<MessagesDataManager> messagesDataManagerProvider,
      Provider<CoreUserManager> coreUserManagerProvider) {
    this.module = module;
    this.nutritionUserRepositoryProvider = nutritionUserRepositoryProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.messagesDataManagerProvider = messagesDataManagerProvider;
    this.coreUserManagerProvider = coreUserManagerProvider;
  }

  public static ApplicationModule_ProvidesAppFlowControllerFactory create(ApplicationModule module,
      Provider<NutritionUserRepository> nutritionUserRepositoryProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<MessagesDataManager> messagesDataManagerProvider,
      Provider<CoreUserManager> coreUserManagerProvider) {
    return new ApplicationModule_ProvidesAppFlowControllerFactory(module, nutritionUserRepositoryProvider, sharedPreferenceManagerProvider, userSettingsManagerProvider, messagesDataManagerProvider, coreUserManagerProvider);
  }

  /**
   * Static form for callers that already hold all five objects. The module's controller goes
   * through Preconditions.checkNotNullFromProvides and is returned as is.
   */
  public static AppFlowController providesAppFlowController(ApplicationModule instance,
      NutritionUserRepository nutritionUserRepository,
      SharedPreferenceManager sharedPreferenceManager, UserSettingsManager userSettingsManager,
      MessagesDataManager messageDataManager, CoreUserManager coreUserManager) {
    // The local parameter messageDataManager carries the value from messagesDataManagerProvider.
    // The module receives the five objects in this exact order.
    AppFlowController controller = instance.providesAppFlowController(nutritionUserRepository, sharedPreferenceManager, userSettingsManager, messageDataManager, coreUserManager);
    Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }

  @Override
  public AppFlowController get() {
    // Providers are called left to right: user repository, shared preferences, user settings,
    // messages, then core user manager. An exception from one skips the rest and the module call.
    // Nothing is cached here, so each call builds the controller through the module again.
    return providesAppFlowController(module, nutritionUserRepositoryProvider.get(), sharedPreferenceManagerProvider.get(), userSettingsManagerProvider.get(), messagesDataManagerProvider.get(), coreUserManagerProvider.get());
  }
}
