package app.sync.factory;

import dagger.internal.Factory;
import g.y.a.n_2;
import javax.inject.Provider;

/**
 * Each get() builds a new SyncTokenStore. SyncTask and SyncResponseHandler both take one and share
 * it only under a scoped binding.
 */
public final class SyncTokenStoreFactory implements Factory<SyncTokenStore> {
  public final Provider<n_2> monarchyProvider;

  public SyncTokenStoreFactory(Provider<n_2> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public SyncTokenStore get() {
    return newInstance(monarchyProvider.get());
  }

  public static SyncTokenStoreFactory create(Provider<n_2> monarchyProvider) {
    return new SyncTokenStoreFactory(monarchyProvider);
  }

  public static SyncTokenStore newInstance(n_2 monarchy) {
    return new SyncTokenStore(monarchy);
  }
}
