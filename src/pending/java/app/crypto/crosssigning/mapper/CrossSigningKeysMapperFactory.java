/*
 * Builds a CrossSigningKeysMapper for Dagger from a P. Each get() takes a P from moshiProvider and
 * passes it to newInstance, so every call constructs a new mapper.
 */
package app.crypto.crosssigning.mapper;

import g.u.a.P;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CrossSigningKeysMapperFactory implements Factory<CrossSigningKeysMapper> {
  public final Provider<P> moshiProvider;

  public CrossSigningKeysMapperFactory(Provider<P> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public CrossSigningKeysMapper get() {
    return newInstance(moshiProvider.get());
  }

  public static CrossSigningKeysMapperFactory create(Provider<P> moshiProvider) {
    return new CrossSigningKeysMapperFactory(moshiProvider);
  }

  public static CrossSigningKeysMapper newInstance(P moshi) {
    return new CrossSigningKeysMapper(moshi);
  }
}
