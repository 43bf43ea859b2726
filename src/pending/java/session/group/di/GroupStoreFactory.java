/*
 * Creates a GroupStore from a Monarchy and a GroupFactory. Both are fetched from their providers
 * whenever get() is called and passed to newInstance, which invokes the constructor, so each call
 * returns a new GroupStore.
 */
package session.group.di;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupStoreFactory implements Factory<GroupStore> {
  public final Provider<Monarchy> monarchyProvider;

  /**
   * Supplies the GroupFactory passed as the store's second constructor argument.
   */
  public final Provider<GroupFactory> groupFactoryProvider;

  public GroupStoreFactory(Provider<Monarchy> monarchyProvider,
      Provider<GroupFactory> groupFactoryProvider) {
    this.monarchyProvider = monarchyProvider;
    this.groupFactoryProvider = groupFactoryProvider;
  }

  @Override
  public GroupStore get() {
    return newInstance(monarchyProvider.get(), groupFactoryProvider.get());
  }

  public static GroupStoreFactory create(Provider<Monarchy> monarchyProvider,
      Provider<GroupFactory> groupFactoryProvider) {
    return new GroupStoreFactory(monarchyProvider, groupFactoryProvider);
  }

  public static GroupStore newInstance(Monarchy monarchy, GroupFactory groupFactory) {
    return new GroupStore(monarchy, groupFactory);
  }
}
