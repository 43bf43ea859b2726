/*
 * Supplies CrossSigningKeysStore objects to Dagger. Each get() asks the injected provider for a
 * CrossSigningKeysMapper and passes it to newInstance, which constructs a new store every time.
 * create() only wraps a provider for use in the graph.
 */
package app.crypto.crosssigning2;

import app.crypto.crosssigning.mapper.CrossSigningKeysMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CrossSigningKeysFactory implements Factory<CrossSigningKeysStore> {
  public final Provider<CrossSigningKeysMapper> crossSigningKeysMapperProvider;

  public CrossSigningKeysFactory(Provider<CrossSigningKeysMapper> crossSigningKeysMapperProvider) {
    this.crossSigningKeysMapperProvider = crossSigningKeysMapperProvider;
  }

  @Override
  public CrossSigningKeysStore get() {
    return newInstance(crossSigningKeysMapperProvider.get());
  }

  public static CrossSigningKeysFactory create(Provider<CrossSigningKeysMapper> crossSigningKeysMapperProvider) {
    return new CrossSigningKeysFactory(crossSigningKeysMapperProvider);
  }

  /**
   * Usable outside the graph: whatever mapper the caller passes goes straight to the store's
   * constructor.
   */
  public static CrossSigningKeysStore newInstance(CrossSigningKeysMapper crossSigningKeysMapper) {
    return new CrossSigningKeysStore(crossSigningKeysMapper);
  }
}
