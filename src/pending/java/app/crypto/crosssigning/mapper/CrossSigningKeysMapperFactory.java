package app.crypto.crosssigning.mapper;

import g.u.a.P;
import h.a.d_2;
import l.a.a_2;

/**
 * Each get() reads the moshi field and builds a new CrossSigningKeysMapper from it by delegating
 * to newInstance.
 */
public final class CrossSigningKeysMapperFactory implements d_2<CrossSigningKeysMapper> {
  public final a_2<P> moshiProvider;

  public CrossSigningKeysMapperFactory(a_2<P> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public CrossSigningKeysMapper get() {
    return newInstance(moshiProvider.get());
  }

  public static CrossSigningKeysMapperFactory create(a_2<P> moshiProvider) {
    return new CrossSigningKeysMapperFactory(moshiProvider);
  }

  public static CrossSigningKeysMapper newInstance(P moshi) {
    return new CrossSigningKeysMapper(moshi);
  }
}
