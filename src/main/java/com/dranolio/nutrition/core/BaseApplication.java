/*
 * Application that creates the dependency graph in attachBaseContext, before onCreate, and hands
 * out subcomponents for the app-update and shared-login features. onCreate installs a global
 * RxJava 2 error handler and Facebook app events. It then injects its own fields and only then
 * uses them for the billing delegate and the lifecycle tracking. Anything that calls
 * Injector.getAppComponent relies on attachBaseContext having already run.
 */
package com.dranolio.nutrition.core;

import android.app.Application;
import android.content.Context;

import com.dranolio.core.fbappevents.AdvertisingInformationProvider;
import com.dranolio.core.fbappevents.FacebookAppEvent;
import com.dranolio.core.fbappevents.FacebookAppEventPersistence;
import com.dranolio.core.tracking.applifecycle.AppLifecycleTracking;
import com.dranolio.domain.payment.BillingClientAppLifecycleDelegate;
import com.dranolio.feature.appupdate.di.AppUpdateClient;
import com.dranolio.feature.appupdate.di.AppUpdateInjector;
import com.dranolio.feature.appupdate.view.AppUpdateActivity;
import com.dranolio.feature.sharedlogin.di.SharedLoginClient;
import com.dranolio.feature.sharedlogin.di.SharedLoginInjector;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.sharedlogin.dagger.SharedLoginModule;
import com.dranolio.nutrition.tracking.AppLifecycleEventsTracker;
import com.dranolio.nutrition.updateapp.dagger.AppUpdateModule;
import com.dranolio.nutrition.util.TrackingHelper;

public class BaseApplication extends Application implements AppUpdateClient, SharedLoginClient {

  AppLifecycleEventsTracker lifecycleTrackingListener;

  BillingClientAppLifecycleDelegate delegate;

  private TrackingHelper trackingHelper;

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // attachBaseContext runs before Application.onCreate and before content providers are created,
    // so the component exists for every later caller.
    Injector.init(this);
  }

  @Override
  public AppUpdateInjector build(AppUpdateActivity activity) {
    // Each call builds a new subcomponent bound to the given activity.
    return Injector.getAppComponent().plus(new AppUpdateModule(activity));
  }

  @Override
  public SharedLoginInjector buildSharedLogin() {
    return Injector.getAppComponent().plus(new SharedLoginModule());
  }

  /**
   * Callers can get the app component through getSystemService with this class's canonical name.
   * Any other name goes to the platform lookup.
   */
  @Override
  public Object getSystemService(String name) {
    // the component is handed out as a service under this class name
    if (name.equals(com.dranolio.domain.payment.dagger.GooglePaymentClient.class.getCanonicalName())) {
      return Injector.getAppComponent();
    }

    return super.getSystemService(name);
  }

  public TrackingHelper getTrackingHelper() {
    return trackingHelper;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    trackingHelper = new TrackingHelper();

    // Errors that RxJava 2 cannot deliver are logged instead of going to the default handler,
    // which rethrows them.
    io.reactivex.plugins.RxJavaPlugins.setErrorHandler(throwable -> timber.log.Timber.w(throwable, "Undelivered Rx error"));

    FacebookAppEvent.install(
        de.devland.esperandro.Esperandro.getPreferences(FacebookAppEventPersistence.class, this),
        getString(R.string.base_url),
        new AdvertisingInformationProvider(this),
        FacebookAppEvent.AppSource.NUTRITION);

    // Fills lifecycleTrackingListener and delegate. The two lines after this one use them, so they
    // must not move above it.
    Injector.getAppComponent().inject(this);

    delegate.onCreate(this);

    registerActivityLifecycleCallbacks(new AppLifecycleTracking(lifecycleTrackingListener));
  }

}
