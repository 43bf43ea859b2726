/*
 * Creates a RoomRuleTask on each get() call from a RoomGetter and a user id string, both taken
 * from their providers when get() runs rather than when the factory is built.
 */
package app.session.pushers;

import app.room.RoomGetter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RoomRuleFactory implements Factory<RoomRuleTask> {
  public final Provider<RoomGetter> roomGetterProvider;

  public final Provider<String> userIdProvider;

  public RoomRuleFactory(Provider<RoomGetter> roomGetterProvider, Provider<String> userIdProvider) {
    this.roomGetterProvider = roomGetterProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public RoomRuleTask get() {
    return newInstance(roomGetterProvider.get(), userIdProvider.get());
  }

  public static RoomRuleFactory create(Provider<RoomGetter> roomGetterProvider,
      Provider<String> userIdProvider) {
    return new RoomRuleFactory(roomGetterProvider, userIdProvider);
  }

  /**
   * Arguments go to the RoomRuleTask constructor in the same order; no check is made on the user
   * id.
   */
  public static RoomRuleTask newInstance(RoomGetter roomGetter, String userId) {
    return new RoomRuleTask(roomGetter, userId);
  }
}
