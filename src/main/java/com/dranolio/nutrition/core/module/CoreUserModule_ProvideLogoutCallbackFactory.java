/*
 * Builds the logout callback by collecting the module, five resolved values and one lazily wrapped
 * listener, then handing them to CoreUserModule.provideLogoutCallback. get() is the path used
 * through the Factory interface, and create() builds a factory from the same providers. The static
 * provideLogoutCallback lets callers that already hold the values skip the providers. Both routes
 * end in that static method, so the null check applies to either.
 */
package com.dranolio.nutrition.core.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.user.auth.interfaces.LogoutCallback;
import com.dranolio.nutrition.messages.MessagesStorage;
import com.dranolio.nutrition.tools.DevicePreferencesHelper;
import com.dranolio.nutrition.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.nutrition.util.SharedPreferenceManager;

import javax.inject.Provider;

public final class CoreUserModule_ProvideLogoutCallbackFactory implements Factory<LogoutCallback> {
  /**
   * Module instance whose provideLogoutCallback builds the callback; this factory only forwards to
   * it.
   */
  private final CoreUserModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MessagesStorage> messagesStorageProvider;

  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  private final Provider<DevicePreferencesHelper> devicePreferencesHelperProvider;

  /**
   * The only provider not resolved in get(). DoubleCheck.lazy wraps it so the listener is created
   * on the first Lazy.get(), and that same object is returned on later calls, with concurrent
   * first access guarded.
   */
  private final Provider<SharedPreferences.OnSharedPreferenceChangeListener> userSettingsPreferenceChangeListenerProvider;

  private final Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider;

  /**
   * Stores the providers without resolving any of them, so building the factory creates no
   * dependencies until get() runs.
   */
  public CoreUserModule_ProvideLogoutCallbackFactory(CoreUserModule module,
      Provider<Context> contextProvider,
      Provider<MessagesStorage> messagesStorageProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<DevicePreferencesHelper> devicePreferencesHelperProvider,
      Provider<SharedPreferences.OnSharedPreferenceChangeListener> userSettingsPreferenceChangeListenerProvider,
      Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.messagesStorageProvider = messagesStorageProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
    this.devicePreferencesHelperProvider = devicePreferencesHelperProvider;
    this.userSettingsPreferenceChangeListenerProvider = userSettingsPreferenceChangeListenerProvider;
    this.userSettingsPreferencesHelperProvider = userSettingsPreferencesHelperProvider;
  }

  @Override
  public LogoutCallback get() {
    // Five providers are read on every call (the listener's only when the callback runs), and
    // nothing is kept between calls. The values go in the order the module method declares.
    return provideLogoutCallback(module, contextProvider.get(), messagesStorageProvider.get(), sharedPreferenceManagerProvider.get(), devicePreferencesHelperProvider.get(), DoubleCheck.lazy(userSettingsPreferenceChangeListenerProvider), userSettingsPreferencesHelperProvider.get());
  }

  /**
   * Static entry equivalent to calling the constructor; it performs no checks and resolves
   * nothing.
   */
  public static CoreUserModule_ProvideLogoutCallbackFactory create(CoreUserModule module,
      Provider<Context> contextProvider,
      Provider<MessagesStorage> messagesStorageProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<DevicePreferencesHelper> devicePreferencesHelperProvider,
      Provider<SharedPreferences.OnSharedPreferenceChangeListener> userSettingsPreferenceChangeListenerProvider,
      Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider) {
    return new CoreUserModule_ProvideLogoutCallbackFactory(module, contextProvider, messagesStorageProvider, sharedPreferenceManagerProvider, devicePreferencesHelperProvider, userSettingsPreferenceChangeListenerProvider, userSettingsPreferencesHelperProvider);
  }

  /**
   * Callable without a factory instance when the caller already holds the values. If the module
   * returns null, checkNotNullFromProvides throws NullPointerException instead of passing the null
   * on to the caller.
   */
  public static LogoutCallback provideLogoutCallback(CoreUserModule instance, Context context,
      MessagesStorage messagesStorage, SharedPreferenceManager sharedPreferenceManager,
      DevicePreferencesHelper devicePreferencesHelper,
      Lazy<SharedPreferences.OnSharedPreferenceChangeListener> userSettingsPreferenceChangeListener,
      UserSettingsPreferencesHelper userSettingsPreferencesHelper) {
    LogoutCallback callback = instance.provideLogoutCallback(context, messagesStorage, sharedPreferenceManager, devicePreferencesHelper, userSettingsPreferenceChangeListener, userSettingsPreferencesHelper);
    // The result goes through Preconditions.checkNotNullFromProvides before it is returned, as in every factory in this package.
    Preconditions.checkNotNullFromProvides(callback);
    return callback;
  }
}
