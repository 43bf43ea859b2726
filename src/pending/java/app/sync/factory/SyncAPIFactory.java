/*
 * Produces the SyncAPI by handing a Retrofit instance to SyncAPIModule.provideSyncAPI;
 * SyncTaskFactory uses the result.
 */
package app.sync.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SyncAPIFactory implements Factory<SyncAPI> {
  public final Provider<Retrofit> retrofitProvider;

  public SyncAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SyncAPI get() {
    return newInstance(retrofitProvider.get());
  }

  public static SyncAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new SyncAPIFactory(retrofitProvider);
  }

  public static SyncAPI newInstance(Retrofit retrofit) {
    // If the module method returns null, this throws a NullPointerException with this message at
    // once, instead of passing null into SyncTask.
    return Preconditions.checkNotNull(SyncAPIModule.provideSyncAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
