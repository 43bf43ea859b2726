/*
 * Supplies UserStore objects by passing the Monarchy from its single provider to the UserStore
 * constructor; each get call fetches the Monarchy again and builds a new store.
 */
package q.g.a.a.b.k.user;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zhuinden.monarchy.Monarchy;

public final class MonarchyFactory implements Factory<UserStore> {
  public final Provider<Monarchy> monarchyProvider;

  public MonarchyFactory(Provider<Monarchy> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public UserStore get() {
    return newInstance(monarchyProvider.get());
  }

  public static MonarchyFactory create(Provider<Monarchy> monarchyProvider) {
    return new MonarchyFactory(monarchyProvider);
  }

  public static UserStore newInstance(Monarchy monarchy) {
    return new UserStore(monarchy);
  }
}
