/*
 * Supplies InlineErrorPresenter instances to dependency injection. create hands back one shared
 * factory, held in a holder class that loads on first use, while get and newInstance build a new
 * presenter on every call.
 */
package com.dranolio.nutrition;

import dagger.internal.Factory;

public final class InlineErrorPresenter_Factory implements Factory<InlineErrorPresenter> {
  @Override
  public InlineErrorPresenter get() {
    return newInstance();
  }

  public static InlineErrorPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InlineErrorPresenter newInstance() {
    return new InlineErrorPresenter();
  }

  private static final class InstanceHolder {
    private static final InlineErrorPresenter_Factory INSTANCE = new InlineErrorPresenter_Factory();
  }
}
