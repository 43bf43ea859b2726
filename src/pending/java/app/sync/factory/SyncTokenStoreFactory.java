/*
 * Builds a SyncTokenStore on top of the Monarchy database wrapper. SyncResponseHandlerFactory and
 * SyncTaskFactory both ask for this type.
 */
package app.sync.factory;

import dagger.internal.Factory;
import com.zhuinden.monarchy.Monarchy;
import javax.inject.Provider;

public final class SyncTokenStoreFactory implements Factory<SyncTokenStore> {
  public final Provider<Monarchy> monarchyProvider;

  public SyncTokenStoreFactory(Provider<Monarchy> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public SyncTokenStore get() {
    // Each call returns a new store, bound to whichever Monarchy the provider returns at that
    // moment.
    return newInstance(monarchyProvider.get());
  }

  public static SyncTokenStoreFactory create(Provider<Monarchy> monarchyProvider) {
    return new SyncTokenStoreFactory(monarchyProvider);
  }

  public static SyncTokenStore newInstance(Monarchy monarchy) {
    return new SyncTokenStore(monarchy);
  }
}
