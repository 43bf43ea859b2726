/*
 * Supplies DefaultInitialSyncProgressService objects through a factory that has no dependencies
 * and no state.
 */
package org.matrix.android.sdk.internal.session;

import dagger.internal.Factory;

public final class DefaultInitialSyncProgressService_Factory implements Factory<DefaultInitialSyncProgressService> {
  @Override
  public DefaultInitialSyncProgressService get() {
    return newInstance();
  }

  public static DefaultInitialSyncProgressService_Factory create() {
    // Returns one shared factory kept in a holder class, which the JVM sets up on first access.
    // get still builds a new service on every call.
    return InstanceHolder.INSTANCE;
  }

  public static DefaultInitialSyncProgressService newInstance() {
    return new DefaultInitialSyncProgressService();
  }

  private static final class InstanceHolder {
    private static final DefaultInitialSyncProgressService_Factory INSTANCE = new DefaultInitialSyncProgressService_Factory();
  }
}
