/*
 * Provides InlineLoadingPresenter for injection. create returns a single factory kept in a holder
 * class that loads on first use, and get builds a fresh presenter each time rather than caching
 * one.
 */
package com.dranolio.nutrition;

import dagger.internal.Factory;

public final class InlineLoadingPresenter_Factory implements Factory<InlineLoadingPresenter> {
  @Override
  public InlineLoadingPresenter get() {
    return newInstance();
  }

  public static InlineLoadingPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InlineLoadingPresenter newInstance() {
    return new InlineLoadingPresenter();
  }

  private static final class InstanceHolder {
    private static final InlineLoadingPresenter_Factory INSTANCE = new InlineLoadingPresenter_Factory();
  }
}
