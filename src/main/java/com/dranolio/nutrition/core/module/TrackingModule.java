/*
 * Creates the analytics objects: a main-thread tracking executor, an event helper, a Google
 * Analytics Tracker configured from resources, purchase restrictions, and three DranolioTracker
 * implementations for Google Analytics, Firebase and AppsFlyer. provideGoogleTracker wraps an
 * injected Tracker, and provideAppsFlyerTracker takes an injected Index1EventHelper. Every method
 * except purchaseTrackingEnabled is marked @Singleton.
 */
package com.dranolio.nutrition.core.module;

import android.content.Context;

import com.dranolio.clock.DefaultClock;
import com.dranolio.core.tracking.AndroidMainThreadTrackingExecutor;
import com.dranolio.core.tracking.FirebaseTracker;
import com.dranolio.core.tracking.DranolioTracker;
import com.dranolio.core.tracking.GoogleAnalyticsTracker;
import com.dranolio.core.tracking.TrackingExecutor;
import com.dranolio.core.tracking.TrackingRestrictions;
import com.dranolio.core.tracking.appsflyer.AppsFlyerTracker;
import com.dranolio.core.tracking.misc.Index1EventHelper;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseApplication;
import com.dranolio.thirdparty.appsflyer.AppsFlyerLibProviderImpl;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Singleton;

public class TrackingModule {

  @Singleton
  protected TrackingExecutor provideExecutor() {
    return new AndroidMainThreadTrackingExecutor();
  }

  @Singleton
  protected Index1EventHelper provideIndex1Helper() {
    // Answers false for every value and tracker type.
    return (value, trackerType) -> false;
  }

  @Singleton
  protected Tracker provideTracker(Context context) {
    GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
    // Dry run is on when the boolean resource is false. For example, google_tracking_enabled=false
    // gives setDryRun(true), so hits are built but not sent.
    analytics.setDryRun(!context.getResources().getBoolean(R.bool.google_tracking_enabled));

    Tracker tracker = analytics.newTracker(R.xml.google_tracker);
    tracker.enableAdvertisingIdCollection(true);
    return tracker;
  }

  protected TrackingRestrictions purchaseTrackingEnabled() {
    // Restrictions that report true on every check; unlike the other methods, this one has no
    // @Singleton mark.
    return () -> true;
  }

  @Singleton
  protected DranolioTracker provideGoogleTracker(Tracker tracker) {
    return new GoogleAnalyticsTracker(tracker);
  }

  @Singleton
  protected DranolioTracker provideFirebaseTracker(BaseApplication application) {
    final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(application);

    return new FirebaseTracker(
        application,
        firebaseAnalytics
    );
  }

  @Singleton
  protected DranolioTracker provideAppsFlyerTracker(
      BaseApplication application,
      Index1EventHelper index1EventHelper
  ) {
    // The dev key comes from a string resource and is read again on each call of this method.
    final String devKey = application.getString(R.string.appsflyer_dev_key);
    return new AppsFlyerTracker(
        new AppsFlyerLibProviderImpl(application, devKey, new DefaultClock(), false),
        null,
        true,
        index1EventHelper
    );
  }

}
