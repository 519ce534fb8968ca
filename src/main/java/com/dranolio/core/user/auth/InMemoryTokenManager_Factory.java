/*
 * Dagger factory that builds a new InMemoryTokenManager on each get(); create() returns one shared
 * factory held in InstanceHolder, which the JVM initializes on first use.
 */
package com.dranolio.core.user.auth;

import dagger.internal.Factory;

public final class InMemoryTokenManager_Factory implements Factory<InMemoryTokenManager> {
  @Override
  public InMemoryTokenManager get() {
    return newInstance();
  }

  public static InMemoryTokenManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InMemoryTokenManager newInstance() {
    return new InMemoryTokenManager();
  }

  private static final class InstanceHolder {
    private static final InMemoryTokenManager_Factory INSTANCE = new InMemoryTokenManager_Factory();
  }
}
