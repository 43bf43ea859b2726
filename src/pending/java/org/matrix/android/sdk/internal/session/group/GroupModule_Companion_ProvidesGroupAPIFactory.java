/*
 * Produces a GroupAPI for injection by passing a Retrofit to
 * GroupModule.Companion.providesGroupAPI. The constructor and create() only store the Retrofit
 * provider. get() resolves it and routes it through the static providesGroupAPI, which callers
 * already holding a Retrofit can use directly without a factory.
 */
package org.matrix.android.sdk.internal.session.group;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GroupModule_Companion_ProvidesGroupAPIFactory implements Factory<GroupAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public GroupModule_Companion_ProvidesGroupAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GroupAPI get() {
    // Retrofit is fetched on every call, and the companion method runs again each time.
    return providesGroupAPI(retrofitProvider.get());
  }

  public static GroupModule_Companion_ProvidesGroupAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new GroupModule_Companion_ProvidesGroupAPIFactory(retrofitProvider);
  }

  public static GroupAPI providesGroupAPI(Retrofit retrofit) {
    // A null GroupAPI from the companion method becomes a NullPointerException with this message,
    // so no null reaches dependants.
    return Preconditions.checkNotNull(GroupModule.Companion.providesGroupAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
