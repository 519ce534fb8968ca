/*
 * Supplies an OkHttp CertificatePinner through Dagger's Factory interface. It delegates each get
 * to the wrapped RetrofitModule's provideCertificatePinner and rejects a null result.
 */
package com.dranolio.nutrition.core.module.webservice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import okhttp3.CertificatePinner;

public final class RetrofitModule_ProvideCertificatePinnerFactory implements Factory<CertificatePinner> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideCertificatePinnerFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public CertificatePinner get() {
    return provideCertificatePinner(module);
  }

  public static RetrofitModule_ProvideCertificatePinnerFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideCertificatePinnerFactory(module);
  }

  public static CertificatePinner provideCertificatePinner(RetrofitModule instance) {
    // The module is asked anew on every call; this factory keeps no instance of its own.
    CertificatePinner provided = instance.provideCertificatePinner();
    // A null result throws NullPointerException with this message instead of being returned.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
