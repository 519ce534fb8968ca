package com.dranolio.nutrition.core.module.webservice;

import android.support.v4.media.session.MediaSessionCompat;

import g.c.c;

import o.l_2;

/**
 * Hands out whatever provideCertificatePinner on the module returns. The module is fixed at
 * construction.
 */
public final class RetrofitModule_ProvideCertificatePinnerFactory implements c<l_2> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideCertificatePinnerFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public l_2 get() {
    return provideCertificatePinner(module);
  }

  public static RetrofitModule_ProvideCertificatePinnerFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideCertificatePinnerFactory(module);
  }

  /**
   * Static form of get for callers that already hold the module.
   */
  public static l_2 provideCertificatePinner(RetrofitModule instance) {
    l_2 provided = instance.provideCertificatePinner();
    MediaSessionCompat.b(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
