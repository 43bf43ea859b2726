/*
 * Builds CryptoSyncHandler objects from two providers, one for the crypto service and one for the
 * verification service. SyncResponseHandlerFactory takes the result through its
 * cryptoSyncHandlerProvider.
 */
package app.sync.factory;

import app.crypto.service.CryptoService;
import app.messenger.client.sdk.internal.crypto.verification.VerificationService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CryptoSyncHandlerFactory implements Factory<CryptoSyncHandler> {
  public final Provider<CryptoService> cryptoServiceProvider;

  public final Provider<VerificationService> verificationServiceProvider;

  public CryptoSyncHandlerFactory(Provider<CryptoService> cryptoServiceProvider,
      Provider<VerificationService> verificationServiceProvider) {
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.verificationServiceProvider = verificationServiceProvider;
  }

  @Override
  public CryptoSyncHandler get() {
    // Both providers are asked on every call, the crypto service first, so each get() returns a
    // newly constructed handler. Whether the two services are shared between handlers depends on
    // the providers passed in.
    return newInstance(cryptoServiceProvider.get(), verificationServiceProvider.get());
  }

  public static CryptoSyncHandlerFactory create(Provider<CryptoService> cryptoServiceProvider,
      Provider<VerificationService> verificationServiceProvider) {
    return new CryptoSyncHandlerFactory(cryptoServiceProvider, verificationServiceProvider);
  }

  public static CryptoSyncHandler newInstance(CryptoService cryptoService,
      VerificationService verificationService) {
    return new CryptoSyncHandler(cryptoService, verificationService);
  }
}
