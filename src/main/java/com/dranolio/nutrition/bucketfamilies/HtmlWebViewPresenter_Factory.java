/*
 * Dagger factory for HtmlWebViewPresenter. get builds a new presenter on every call, while create
 * always returns the same factory instance from InstanceHolder.
 */
package com.dranolio.nutrition.bucketfamilies;

import dagger.internal.Factory;

public final class HtmlWebViewPresenter_Factory implements Factory<HtmlWebViewPresenter> {

  public static HtmlWebViewPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HtmlWebViewPresenter newInstance() {
    return new HtmlWebViewPresenter();
  }

  @Override
  public HtmlWebViewPresenter get() {
    return newInstance();
  }

  /**
   * The holder's static field is built the first time create touches it, by the JVM's class
   * initialization.
   */
  private static final class InstanceHolder {

    private static final HtmlWebViewPresenter_Factory INSTANCE = new HtmlWebViewPresenter_Factory();
  }
}
