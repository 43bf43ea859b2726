/*
 * Dagger factory that builds a CryptoSessionInfoProvider around a Monarchy. get() asks the stored
 * provider for a Monarchy and hands it to the static builder, so each get() call constructs a new
 * CryptoSessionInfoProvider.
 */
package app.crypto.service;

import com.zhuinden.monarchy.Monarchy;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CryptoSessionInfoFactory implements Factory<CryptoSessionInfoProvider> {
  public final Provider<Monarchy> monarchyProvider;

  public CryptoSessionInfoFactory(Provider<Monarchy> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public CryptoSessionInfoProvider get() {
    // Nothing is cached here, so repeated calls yield distinct instances.
    return provideCryptoSessionInfo(monarchyProvider.get());
  }

  public static CryptoSessionInfoFactory create(Provider<Monarchy> monarchyProvider) {
    return new CryptoSessionInfoFactory(monarchyProvider);
  }

  public static CryptoSessionInfoProvider provideCryptoSessionInfo(Monarchy monarchy) {
    return new CryptoSessionInfoProvider(monarchy);
  }
}
