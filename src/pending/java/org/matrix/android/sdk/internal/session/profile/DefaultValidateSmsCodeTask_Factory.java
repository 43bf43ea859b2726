/*
 * Supplies DefaultValidateSmsCodeTask objects to Dagger by resolving a ProfileAPI, a Monarchy, a
 * PendingThreePidMapper and an EventBus from four providers. These are the same four dependency
 * types, in the same order, as the add-three-pid factory. Resolution waits until get(), which
 * passes the values to newInstance and then to the task constructor.
 */
package org.matrix.android.sdk.internal.session.profile;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultValidateSmsCodeTask_Factory implements Factory<DefaultValidateSmsCodeTask> {
  private final Provider<ProfileAPI> profileAPIProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<PendingThreePidMapper> pendingThreePidMapperProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultValidateSmsCodeTask_Factory(Provider<ProfileAPI> profileAPIProvider,
      Provider<Monarchy> monarchyProvider,
      Provider<PendingThreePidMapper> pendingThreePidMapperProvider,
      Provider<EventBus> eventBusProvider) {
    this.profileAPIProvider = profileAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.pendingThreePidMapperProvider = pendingThreePidMapperProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultValidateSmsCodeTask get() {
    // Reads all four providers on every call and returns a newly constructed task. Any sharing of
    // dependencies comes from provider scoping, not from this factory.
    return newInstance(profileAPIProvider.get(), monarchyProvider.get(), pendingThreePidMapperProvider.get(), eventBusProvider.get());
  }

  public static DefaultValidateSmsCodeTask_Factory create(
      Provider<ProfileAPI> profileAPIProvider, Provider<Monarchy> monarchyProvider,
      Provider<PendingThreePidMapper> pendingThreePidMapperProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultValidateSmsCodeTask_Factory(profileAPIProvider, monarchyProvider, pendingThreePidMapperProvider, eventBusProvider);
  }

  /**
   * Lets a caller build the task from dependencies it already has, without providers. The
   * parameter order follows the constructor.
   */
  public static DefaultValidateSmsCodeTask newInstance(ProfileAPI profileAPI, Monarchy monarchy,
      PendingThreePidMapper pendingThreePidMapper, EventBus eventBus) {
    return new DefaultValidateSmsCodeTask(profileAPI, monarchy, pendingThreePidMapper, eventBus);
  }
}
