/*
 * Supplies DefaultRefreshUserThreePidsTask objects to Dagger, drawing a ProfileAPI, a Monarchy and
 * an EventBus from three stored providers. Lookups are deferred until get(), which hands the
 * resolved values to newInstance. Unlike the add, finalize and SMS-validation factories here, this
 * one needs no PendingThreePidMapper.
 */
package org.matrix.android.sdk.internal.session.profile;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultRefreshUserThreePidsTask_Factory implements Factory<DefaultRefreshUserThreePidsTask> {
  private final Provider<ProfileAPI> profileAPIProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultRefreshUserThreePidsTask_Factory(Provider<ProfileAPI> profileAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    this.profileAPIProvider = profileAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultRefreshUserThreePidsTask get() {
    // Queries the three providers in constructor order and returns a new task each time. Repeated
    // calls do not share a task instance.
    return newInstance(profileAPIProvider.get(), monarchyProvider.get(), eventBusProvider.get());
  }

  public static DefaultRefreshUserThreePidsTask_Factory create(
      Provider<ProfileAPI> profileAPIProvider, Provider<Monarchy> monarchyProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultRefreshUserThreePidsTask_Factory(profileAPIProvider, monarchyProvider, eventBusProvider);
  }

  /**
   * Builds the task straight from supplied dependencies, bypassing the providers. Arguments are
   * passed positionally to the constructor.
   */
  public static DefaultRefreshUserThreePidsTask newInstance(ProfileAPI profileAPI, Monarchy monarchy,
      EventBus eventBus) {
    return new DefaultRefreshUserThreePidsTask(profileAPI, monarchy, eventBus);
  }
}
