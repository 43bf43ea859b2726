/*
 * Same shape as the companion factory for GroupAPI, but the Retrofit ends up in
 * GroupModule.providesGroupAPI. The provider is held unresolved until get(), which forwards the
 * Retrofit to the static providesGroupAPI. create() is just a static spelling of the constructor.
 */
package org.matrix.android.sdk.internal.session.group;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GroupModule_ProvidesGroupAPIFactory implements Factory<GroupAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public GroupModule_ProvidesGroupAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GroupAPI get() {
    // Nothing is cached here: each call fetches Retrofit and invokes the module method again.
    return providesGroupAPI(retrofitProvider.get());
  }

  public static GroupModule_ProvidesGroupAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new GroupModule_ProvidesGroupAPIFactory(retrofitProvider);
  }

  public static GroupAPI providesGroupAPI(Retrofit retrofit) {
    // Calls GroupModule.providesGroupAPI directly rather than the companion. A null result throws
    // NullPointerException here.
    return Preconditions.checkNotNull(GroupModule.providesGroupAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
