package app.session.pushers;

import dagger.internal.Factory;
import g.y.a.n_2;
import javax.inject.Provider;

/**
 * Yields a PushersDataSource wrapping whatever monarchyProvider supplies. Each get() creates a new
 * data source.
 */
public final class MonarchyFactory implements Factory<PushersDataSource> {
  public final Provider<n_2> monarchyProvider;

  public MonarchyFactory(Provider<n_2> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public PushersDataSource get() {
    return newInstance(monarchyProvider.get());
  }

  public static MonarchyFactory create(Provider<n_2> monarchyProvider) {
    return new MonarchyFactory(monarchyProvider);
  }

  public static PushersDataSource newInstance(n_2 monarchy) {
    return new PushersDataSource(monarchy);
  }
}
