/*
 * Builds UserDataSource objects from a Monarchy and a RealmSessionProvider, both resolved from
 * providers each time get runs and passed straight to the UserDataSource constructor through
 * newInstance.
 */
package q.g.a.a.b.k.user;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zhuinden.monarchy.Monarchy;
import app.matrix.android.sdk.impl.database.RealmSessionProvider;

public final class UserDataSourceFactory implements Factory<UserDataSource> {
  public final Provider<Monarchy> monarchyProvider;

  /**
   * Holds a Provider of RealmSessionProvider, not the RealmSessionProvider itself; get calls it
   * once per data source built.
   */
  public final Provider<RealmSessionProvider> realmSessionProvider;

  public UserDataSourceFactory(Provider<Monarchy> monarchyProvider,
      Provider<RealmSessionProvider> realmSessionProvider) {
    this.monarchyProvider = monarchyProvider;
    this.realmSessionProvider = realmSessionProvider;
  }

  @Override
  public UserDataSource get() {
    return newInstance(monarchyProvider.get(), realmSessionProvider.get());
  }

  public static UserDataSourceFactory create(Provider<Monarchy> monarchyProvider,
      Provider<RealmSessionProvider> realmSessionProvider) {
    return new UserDataSourceFactory(monarchyProvider, realmSessionProvider);
  }

  public static UserDataSource newInstance(Monarchy monarchy,
      RealmSessionProvider realmSessionProvider) {
    return new UserDataSource(monarchy, realmSessionProvider);
  }
}
