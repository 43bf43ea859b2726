/*
 * Supplies a GroupAPI by passing the Retrofit taken from its provider on each get() call to
 * GroupAPIModule.provideGroupAPI.
 */
package session.group.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GroupAPIFactory implements Factory<GroupAPI> {
  public final Provider<Retrofit> retrofitProvider;

  public GroupAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GroupAPI get() {
    return provideGroupAPI(retrofitProvider.get());
  }

  public static GroupAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new GroupAPIFactory(retrofitProvider);
  }

  public static GroupAPI provideGroupAPI(Retrofit retrofit) {
    // A null return from the module method becomes a NullPointerException carrying this message
    // instead of being handed to dependents.
    return Preconditions.checkNotNull(GroupAPIModule.provideGroupAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
