package app.crypto.crosssigning2;

import app.crypto.crosssigning.mapper.CrossSigningKeysMapper;
import h.a.d_2;
import l.a.a_2;

/**
 * Each get() reads the mapper field and wraps the result in a new CrossSigningKeysStore. No store
 * is reused across calls.
 */
public final class CrossSigningKeysFactory implements d_2<CrossSigningKeysStore> {
  public final a_2<CrossSigningKeysMapper> crossSigningKeysMapperProvider;

  public CrossSigningKeysFactory(a_2<CrossSigningKeysMapper> crossSigningKeysMapperProvider) {
    this.crossSigningKeysMapperProvider = crossSigningKeysMapperProvider;
  }

  @Override
  public CrossSigningKeysStore get() {
    return newInstance(crossSigningKeysMapperProvider.get());
  }

  public static CrossSigningKeysFactory create(a_2<CrossSigningKeysMapper> crossSigningKeysMapperProvider) {
    return new CrossSigningKeysFactory(crossSigningKeysMapperProvider);
  }

  /**
   * get() delegates here, so construction stays in one place.
   */
  public static CrossSigningKeysStore newInstance(CrossSigningKeysMapper crossSigningKeysMapper) {
    return new CrossSigningKeysStore(crossSigningKeysMapper);
  }
}
