/*
 * Supplies DownloaderLogger objects through one shared factory object whose get() builds a new
 * logger on every call, so the factory is shared but the loggers are not.
 */
package com.dranolio.core.video;

import dagger.internal.Factory;

public final class DownloaderLogger_Factory implements Factory<DownloaderLogger> {
  /**
   * Holds no state, so this one instance serves every caller of create().
   */
  private static final DownloaderLogger_Factory INSTANCE = new DownloaderLogger_Factory();

  public static DownloaderLogger_Factory create() {
    return INSTANCE;
  }

  public static DownloaderLogger newDownloaderLogger() {
    return new DownloaderLogger();
  }

  @Override
  public DownloaderLogger get() {
    return provideInstance();
  }

  public static DownloaderLogger provideInstance() {
    return new DownloaderLogger();
  }
}
