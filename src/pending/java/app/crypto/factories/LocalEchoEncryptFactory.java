/*
 * Supplies EncryptEventTask objects to Dagger from a LocalEchoRepository and a CryptoService. Each
 * get() resolves both providers and passes them to newInstance, which constructs a new task every
 * time. create() only wraps the two providers.
 */
package app.crypto.factories;

import org.matrix.android.sdk.api.session.crypto.CryptoService;
import room.localecho.di.LocalEchoRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalEchoEncryptFactory implements Factory<EncryptEventTask> {
  public final Provider<LocalEchoRepository> localEchoRepositoryProvider;

  public final Provider<CryptoService> cryptoServiceProvider;

  public LocalEchoEncryptFactory(Provider<LocalEchoRepository> localEchoRepositoryProvider,
      Provider<CryptoService> cryptoServiceProvider) {
    this.localEchoRepositoryProvider = localEchoRepositoryProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
  }

  @Override
  public EncryptEventTask get() {
    // The repository comes first, then the CryptoService. The two types differ, so the order is
    // checked at compile time.
    return newInstance(localEchoRepositoryProvider.get(), cryptoServiceProvider.get());
  }

  public static LocalEchoEncryptFactory create(Provider<LocalEchoRepository> localEchoRepositoryProvider,
      Provider<CryptoService> cryptoServiceProvider) {
    return new LocalEchoEncryptFactory(localEchoRepositoryProvider, cryptoServiceProvider);
  }

  public static EncryptEventTask newInstance(LocalEchoRepository localEchoRepository,
      CryptoService cryptoService) {
    return new EncryptEventTask(localEchoRepository, cryptoService);
  }
}
