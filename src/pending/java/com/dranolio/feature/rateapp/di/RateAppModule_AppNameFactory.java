package com.dranolio.feature.rateapp.di;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import g.c.c;

import l.a.a;

public final class RateAppModule_AppNameFactory implements c<String> {

  private final a<Context> contextProvider;

  public RateAppModule_AppNameFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static RateAppModule_AppNameFactory create(a<Context> contextProvider) {
    return new RateAppModule_AppNameFactory(contextProvider);
  }

  /**
   * The Object cast fixes which MediaSessionCompat.b signature the String is matched to. The name
   * itself is returned unchanged.
   */
  public static String appName(Context context) {
    String name = RateAppModule.appName(context);
    MediaSessionCompat.b((Object) name, "Cannot return null from a non-@Nullable @Provides method");
    return name;
  }

  @Override
  public String get() {
    return appName(contextProvider.get());
  }
}
