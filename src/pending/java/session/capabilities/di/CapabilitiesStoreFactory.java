/*
 * Creates a new CapabilitiesStore around the Monarchy taken from its provider on each get() call.
 * create() only wraps the provider, and newInstance builds the store from a plain Monarchy.
 */
package session.capabilities.di;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CapabilitiesStoreFactory implements Factory<CapabilitiesStore> {
  public final Provider<Monarchy> monarchyProvider;

  public CapabilitiesStoreFactory(Provider<Monarchy> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public CapabilitiesStore get() {
    // Queries the provider on every call, so a new store is built each time.
    return newInstance(monarchyProvider.get());
  }

  public static CapabilitiesStoreFactory create(Provider<Monarchy> monarchyProvider) {
    return new CapabilitiesStoreFactory(monarchyProvider);
  }

  public static CapabilitiesStore newInstance(Monarchy monarchy) {
    return new CapabilitiesStore(monarchy);
  }
}
