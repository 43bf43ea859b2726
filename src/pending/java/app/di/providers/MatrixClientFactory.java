/*
 * Supplies MatrixClient instances for Dagger by reading an MxCryptoConfig from the injected
 * provider and handing it to ProvidersModule.provideMatrixClient. Nothing is cached here, so each
 * get() repeats both the provider lookup and the module call.
 */
package app.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.matrix.client.sdk.api.MxCryptoConfig;
import org.matrix.client.sdk.api.core.MatrixClient;

public final class MatrixClientFactory implements Factory<MatrixClient> {
  public final Provider<MxCryptoConfig> matrixConfigurationProvider;

  public MatrixClientFactory(Provider<MxCryptoConfig> matrixConfigurationProvider) {
    this.matrixConfigurationProvider = matrixConfigurationProvider;
  }

  @Override
  public MatrixClient get() {
    return provideMatrixClient(matrixConfigurationProvider.get());
  }

  public static MatrixClientFactory create(
      Provider<MxCryptoConfig> matrixConfigurationProvider) {
    return new MatrixClientFactory(matrixConfigurationProvider);
  }

  public static MatrixClient provideMatrixClient(MxCryptoConfig matrixConfiguration) {
    // Throws NullPointerException with this message when the module method returns null, so a null
    // client never reaches the caller.
    return Preconditions.checkNotNull(ProvidersModule.provideMatrixClient(matrixConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
