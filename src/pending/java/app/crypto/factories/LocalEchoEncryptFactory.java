package app.crypto.factories;

import org.gallarel.android.sdk.api.session.crypto.CryptoService;
import room.localecho.di.LocalEchoRepository;
import h.a.d_2;
import l.a.a_2;

/**
 * Each get() reads the repository and crypto service fields at that moment and builds a new
 * EncryptEventTask from them. No task is reused across calls.
 */
public final class LocalEchoEncryptFactory implements d_2<EncryptEventTask> {
  public final a_2<LocalEchoRepository> localEchoRepositoryProvider;

  public final a_2<CryptoService> cryptoServiceProvider;

  public LocalEchoEncryptFactory(a_2<LocalEchoRepository> localEchoRepositoryProvider,
      a_2<CryptoService> cryptoServiceProvider) {
    this.localEchoRepositoryProvider = localEchoRepositoryProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
  }

  @Override
  public EncryptEventTask get() {
    // The argument order is LocalEchoRepository then CryptoService, matching newInstance. The
    // types differ, so a swap fails to compile.
    return newInstance(localEchoRepositoryProvider.get(), cryptoServiceProvider.get());
  }

  public static LocalEchoEncryptFactory create(a_2<LocalEchoRepository> localEchoRepositoryProvider,
      a_2<CryptoService> cryptoServiceProvider) {
    return new LocalEchoEncryptFactory(localEchoRepositoryProvider, cryptoServiceProvider);
  }

  public static EncryptEventTask newInstance(LocalEchoRepository localEchoRepository,
      CryptoService cryptoService) {
    return new EncryptEventTask(localEchoRepository, cryptoService);
  }
}
