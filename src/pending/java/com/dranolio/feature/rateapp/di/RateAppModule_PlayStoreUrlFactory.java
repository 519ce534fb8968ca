package com.dranolio.feature.rateapp.di;

import android.content.Context;
import android.net.Uri;
import android.support.v4.media.session.MediaSessionCompat;

import g.c.c;

import l.a.a;

/**
 * Static-module variant of RateAppModule_Companion_PlayStoreUrlFactory. RateAppModule.playStoreUrl
 * is called with a fresh Context lookup on each get.
 */
public final class RateAppModule_PlayStoreUrlFactory implements c<Uri> {

  private final a<Context> contextProvider;

  public RateAppModule_PlayStoreUrlFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static RateAppModule_PlayStoreUrlFactory create(a<Context> contextProvider) {
    return new RateAppModule_PlayStoreUrlFactory(contextProvider);
  }

  public static Uri playStoreUrl(Context context) {
    Uri uri = RateAppModule.playStoreUrl(context);
    MediaSessionCompat.b(uri, "Cannot return null from a non-@Nullable @Provides method");
    return uri;
  }

  @Override
  public Uri get() {
    return playStoreUrl(contextProvider.get());
  }
}
