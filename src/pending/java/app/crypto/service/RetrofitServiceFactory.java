/*
 * Dagger factory that obtains a Retrofit instance and asks CryptoModule to build the
 * KeysBackupRestApi from it, once per get() call.
 */
package app.crypto.service;

import app.crypto.keybackup.api.KeysBackupRestApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RetrofitServiceFactory implements Factory<KeysBackupRestApi> {
  public final Provider<Retrofit> retrofitProvider;

  public RetrofitServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KeysBackupRestApi get() {
    return provideKeysBackupRestApi(retrofitProvider.get());
  }

  public static RetrofitServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new RetrofitServiceFactory(retrofitProvider);
  }

  public static KeysBackupRestApi provideKeysBackupRestApi(Retrofit retrofit) {
    // A null from the module method is turned into a NullPointerException with this message rather
    // than being returned, so callers of get() never receive null.
    return Preconditions.checkNotNull(CryptoModule.provideKeysBackupRestApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
