/*
 * Binds the user authentication pieces: token manager, auth interceptor, ticker, auth service,
 * account and profile APIs, credentials persister, core user manager and logout callback. Most
 * methods simply return a concrete implementation under its interface type. The interceptor
 * combines the token manager, ticker, Retrofit-built auth service and logout callback. The logout
 * callback clears stored login, device and message data, then opens the splash screen.
 */
package com.dranolio.nutrition.core.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolio.core.user.auth.InMemoryTokenManager;
import com.dranolio.core.user.auth.RetrofitAccountApi;
import com.dranolio.core.user.auth.RetrofitCoreUserManager;
import com.dranolio.core.user.auth.SharedPrefsCredentialsPersister;
import com.dranolio.core.user.auth.interfaces.AccountApi;
import com.dranolio.core.user.auth.interfaces.AuthorizedInterceptors;
import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.core.user.auth.interfaces.CredentialsPersister;
import com.dranolio.core.user.auth.interfaces.LogoutCallback;
import com.dranolio.core.user.auth.interfaces.TokenManager;
import com.dranolio.core.user.auth.network.AuthenticationInterceptor;
import com.dranolio.core.user.profile.RetrofitProfileApi;
import com.dranolio.core.user.profile.interfaces.ProfileApi;
import com.dranolio.core.util.Ticker;
import com.dranolio.nutrition.SplashScreen;
import com.dranolio.nutrition.messages.MessagesStorage;
import com.dranolio.nutrition.tools.DevicePreferencesHelper;
import com.dranolio.nutrition.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.SharedPreferenceManager;

import dagger.Lazy;

import okhttp3.Interceptor;

import javax.inject.Singleton;

import retrofit2.Retrofit;

public class CoreUserModule {

  /**
   * Returns the given InMemoryTokenManager unchanged, so TokenManager consumers share the object
   * supplied here.
   */
  @Singleton
  public TokenManager provideTokenManager(InMemoryTokenManager tokenManager) {
    return tokenManager;
  }

  @AuthorizedInterceptors
  @Singleton
  public Interceptor provideAuthInterceptor(TokenManager tokenManager,
      Ticker ticker,
      AuthenticationInterceptor.AuthenticationService service,
      LogoutCallback logoutCallback) {
    // A new AuthenticationInterceptor is built on every call from the four given collaborators.
    return new AuthenticationInterceptor(tokenManager, ticker, service, logoutCallback);
  }

  @Singleton
  public Ticker provideTicker() {
    // Ticker.systemTicker() is returned, which ties timing inside the interceptor to the system
    // clock.
    return Ticker.systemTicker();
  }

  @Singleton
  public AuthenticationInterceptor.AuthenticationService provideAuthService(Retrofit retrofit) {
    // Retrofit builds the implementation of the AuthenticationService interface from the given
    // Retrofit instance.
    return retrofit.create(AuthenticationInterceptor.AuthenticationService.class);
  }

  public AccountApi provideAccountApi(RetrofitAccountApi retrofitAccountApi) {
    return retrofitAccountApi;
  }

  public ProfileApi provideProfileApi(RetrofitProfileApi retrofitProfileApi) {
    return retrofitProfileApi;
  }

  @Singleton
  public CredentialsPersister provideCredentialsPersister(SharedPrefsCredentialsPersister persister) {
    return persister;
  }

  @Singleton
  public CoreUserManager provideRetrofitCoreUserManager(RetrofitCoreUserManager coreUserManager) {
    return coreUserManager;
  }

  /**
   * The listener arrives as a Lazy, so it is not obtained until forceLogout calls get().
   */
  @Singleton
  public LogoutCallback provideLogoutCallback(
      Context context,
      MessagesStorage messagesStorage,
      SharedPreferenceManager sharedPreferenceManager,
      DevicePreferencesHelper devicePreferencesHelper,
      Lazy<SharedPreferences.OnSharedPreferenceChangeListener> userSettingsPreferenceChangeListener,
      UserSettingsPreferencesHelper userSettingsPreferencesHelper) {

    // The anonymous callback keeps references to all six parameters for as long as it lives.
    return new LogoutCallback() {
      @Override
      public void forceLogout() {

        // Stored values are cleared first: login-related preferences, then device preferences,
        // then messages. The settings listener is unregistered only after these three calls.
        sharedPreferenceManager.deleteAllLoginRelatedValues();

        devicePreferencesHelper.clear();

        messagesStorage.clear();

        // This is the point where Lazy.get() resolves the listener, during the logout itself.
        userSettingsPreferencesHelper.unregisterOnChangeListener(
            userSettingsPreferenceChangeListener.get());

        DLog.d("LOGOUT CALLBACK", "BEING FORCED TO LOGOUT");

        // The Context captured at provide time is used to start the splash screen intent.
        context.startActivity(SplashScreen.getIntent(context, true));
      }
    };
  }
}
