/*
 * Supplies ReadReceiptHandler objects, which need no dependencies, as one of the inputs that
 * RoomSyncHandlerFactory passes into each RoomSyncHandler.
 */
package app.sync.factory;

import dagger.internal.Factory;

public final class ReadReceiptHandlerFactory implements Factory<ReadReceiptHandler> {
  @Override
  public ReadReceiptHandler get() {
    return newInstance();
  }

  public static ReadReceiptHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReadReceiptHandler newInstance() {
    return new ReadReceiptHandler();
  }

  /**
   * The holder class creates the shared factory only when create() first touches it.
   */
  private static final class InstanceHolder {
    public static final ReadReceiptHandlerFactory INSTANCE = new ReadReceiptHandlerFactory();
  }
}
