/*
 * Supplies TimelineEventDecryptor objects for dependency injection. get() pulls a K value and a
 * CryptoService from the two stored providers and passes them to newInstance, which calls the
 * constructor, so each call builds a new decryptor.
 */
package app.matrix.timeline.switchmap;

import org.matrix.android.sdk.api.session.crypto.CryptoService;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.cache.K;

public final class EventDecryptorFactory implements Factory<TimelineEventDecryptor> {
  public final Provider<K> realmConfigurationProvider;

  public final Provider<CryptoService> cryptoServiceProvider;

  public EventDecryptorFactory(Provider<K> realmConfigurationProvider,
      Provider<CryptoService> cryptoServiceProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
  }

  @Override
  public TimelineEventDecryptor get() {
    // Arguments go in constructor order, K first and CryptoService second; newInstance can also be
    // called directly by code that already holds both values.
    return newInstance(realmConfigurationProvider.get(), cryptoServiceProvider.get());
  }

  public static EventDecryptorFactory create(
      Provider<K> realmConfigurationProvider,
      Provider<CryptoService> cryptoServiceProvider) {
    return new EventDecryptorFactory(realmConfigurationProvider, cryptoServiceProvider);
  }

  public static TimelineEventDecryptor newInstance(K realmConfiguration,
      CryptoService cryptoService) {
    return new TimelineEventDecryptor(realmConfiguration, cryptoService);
  }
}
