/*
 * Dagger factory for ReadReceiptHandler, which takes no dependencies. create returns one factory,
 * built lazily in InstanceHolder on first use and then shared, while every get() still builds a
 * new handler.
 */
package org.matrix.android.sdk.internal.session.sync;

import dagger.internal.Factory;

public final class ReadReceiptHandler_Factory implements Factory<ReadReceiptHandler> {
  @Override
  public ReadReceiptHandler get() {
    return newInstance();
  }

  public static ReadReceiptHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReadReceiptHandler newInstance() {
    return new ReadReceiptHandler();
  }

  private static final class InstanceHolder {
    private static final ReadReceiptHandler_Factory INSTANCE = new ReadReceiptHandler_Factory();
  }
}
