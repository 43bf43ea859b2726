/*
 * Adapts a Monarchy provider into PushersDataSource instances: the constructor or create() stores
 * the provider, and get() resolves it and hands the result to newInstance.
 */
package app.session.pushers;

import dagger.internal.Factory;
import com.zhuinden.monarchy.Monarchy;
import javax.inject.Provider;

/**
 * Yields a PushersDataSource wrapping whatever monarchyProvider supplies. Each get() creates a new
 * data source.
 */
public final class MonarchyFactory implements Factory<PushersDataSource> {
  public final Provider<Monarchy> monarchyProvider;

  public MonarchyFactory(Provider<Monarchy> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public PushersDataSource get() {
    // The provider is resolved on every call, so whether data sources share one Monarchy depends
    // on that provider, not on this factory.
    return newInstance(monarchyProvider.get());
  }

  public static MonarchyFactory create(Provider<Monarchy> monarchyProvider) {
    return new MonarchyFactory(monarchyProvider);
  }

  public static PushersDataSource newInstance(Monarchy monarchy) {
    return new PushersDataSource(monarchy);
  }
}
