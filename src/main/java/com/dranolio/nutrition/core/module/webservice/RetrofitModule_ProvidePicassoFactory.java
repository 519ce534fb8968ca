/*
 * Dagger factory for the image loader: get() reads a Context from its provider and returns
 * RetrofitModule.providePicasso's instance, rejecting null with NullPointerException.
 */
package com.dranolio.nutrition.core.module.webservice;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.squareup.picasso.Picasso;

import javax.inject.Provider;

public final class RetrofitModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  public RetrofitModule_ProvidePicassoFactory(
      RetrofitModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Picasso get() {
    // No instance is kept here, so each call builds a new Picasso through the module.
    return providePicasso(module, contextProvider.get());
  }

  public static RetrofitModule_ProvidePicassoFactory create(
      RetrofitModule module, Provider<Context> contextProvider) {
    return new RetrofitModule_ProvidePicassoFactory(module, contextProvider);
  }

  public static Picasso providePicasso(RetrofitModule instance, Context context) {
    Picasso picasso = instance.providePicasso(context);
    Preconditions.checkNotNullFromProvides(picasso);
    return picasso;
  }
}
