/*
 * Builds RoomDisplayNameResolver objects from a StringProvider provider and a String provider used
 * as the user id. create keeps the providers. get() resolves both and passes them to newInstance,
 * which calls the resolver constructor, so each call gives a new resolver.
 */
package org.matrix.android.sdk.internal.session.room.membership;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.util.StringProvider;

public final class RoomDisplayNameResolver_Factory implements Factory<RoomDisplayNameResolver> {
  private final Provider<StringProvider> stringProvider;

  /**
   * Its value becomes the userId constructor argument of each resolver.
   */
  private final Provider<String> userIdProvider;

  public RoomDisplayNameResolver_Factory(Provider<StringProvider> stringProvider,
      Provider<String> userIdProvider) {
    this.stringProvider = stringProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public RoomDisplayNameResolver get() {
    return newInstance(stringProvider.get(), userIdProvider.get());
  }

  public static RoomDisplayNameResolver_Factory create(Provider<StringProvider> stringProvider,
      Provider<String> userIdProvider) {
    return new RoomDisplayNameResolver_Factory(stringProvider, userIdProvider);
  }

  public static RoomDisplayNameResolver newInstance(StringProvider stringProvider, String userId) {
    return new RoomDisplayNameResolver(stringProvider, userId);
  }
}
