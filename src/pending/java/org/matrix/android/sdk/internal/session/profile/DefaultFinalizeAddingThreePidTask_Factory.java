/*
 * Supplies DefaultFinalizeAddingThreePidTask objects to Dagger from five providers: ProfileAPI,
 * Monarchy, PendingThreePidMapper, a String user id and EventBus. The providers are kept as fields
 * and only resolved inside get(), which forwards the five values to newInstance and so to the task
 * constructor. The String provider is the only dependency identified purely by type String, so the
 * user id it returns is whatever that binding supplies.
 */
package org.matrix.android.sdk.internal.session.profile;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultFinalizeAddingThreePidTask_Factory implements Factory<DefaultFinalizeAddingThreePidTask> {
  private final Provider<ProfileAPI> profileAPIProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<PendingThreePidMapper> pendingThreePidMapperProvider;

  /**
   * Provider of the user id handed to the task as its userId argument. The value is read once per
   * get() call and not stored by this factory.
   */
  private final Provider<String> userIdProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultFinalizeAddingThreePidTask_Factory(Provider<ProfileAPI> profileAPIProvider,
      Provider<Monarchy> monarchyProvider,
      Provider<PendingThreePidMapper> pendingThreePidMapperProvider, Provider<String> userIdProvider,
      Provider<EventBus> eventBusProvider) {
    this.profileAPIProvider = profileAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.pendingThreePidMapperProvider = pendingThreePidMapperProvider;
    this.userIdProvider = userIdProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultFinalizeAddingThreePidTask get() {
    // Resolves all five providers on every call and builds a new task. The user id is therefore
    // read again each time rather than captured when the factory was created.
    return newInstance(profileAPIProvider.get(), monarchyProvider.get(), pendingThreePidMapperProvider.get(), userIdProvider.get(), eventBusProvider.get());
  }

  public static DefaultFinalizeAddingThreePidTask_Factory create(
      Provider<ProfileAPI> profileAPIProvider, Provider<Monarchy> monarchyProvider,
      Provider<PendingThreePidMapper> pendingThreePidMapperProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultFinalizeAddingThreePidTask_Factory(profileAPIProvider, monarchyProvider, pendingThreePidMapperProvider, userIdProvider, eventBusProvider);
  }

  /**
   * Constructs the task from ready-made dependencies. Because userId is a plain String, the
   * argument order here must stay matched to the task constructor for the value to land in the
   * right parameter.
   */
  public static DefaultFinalizeAddingThreePidTask newInstance(ProfileAPI profileAPI,
      Monarchy monarchy, PendingThreePidMapper pendingThreePidMapper, String userId,
      EventBus eventBus) {
    return new DefaultFinalizeAddingThreePidTask(profileAPI, monarchy, pendingThreePidMapper, userId, eventBus);
  }
}
