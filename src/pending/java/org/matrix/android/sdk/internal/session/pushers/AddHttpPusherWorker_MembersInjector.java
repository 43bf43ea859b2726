/*
 * Fills the fields of an AddHttpPusherWorker that already exists rather than constructing one.
 * injectMembers takes one value from each of the three providers and assigns pushersAPI, monarchy
 * and eventBus directly on the instance. The static inject methods write these fields without
 * setters, so the fields must stay visible from this package. The worker's dependencies are only
 * set once injectMembers has run.
 */
package org.matrix.android.sdk.internal.session.pushers;

import com.zhuinden.monarchy.Monarchy;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.di.SessionDatabase;

public final class AddHttpPusherWorker_MembersInjector implements MembersInjector<AddHttpPusherWorker> {
  private final Provider<PushersAPI> pushersAPIProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<EventBus> eventBusProvider;

  public AddHttpPusherWorker_MembersInjector(Provider<PushersAPI> pushersAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    this.pushersAPIProvider = pushersAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AddHttpPusherWorker> create(
      Provider<PushersAPI> pushersAPIProvider, Provider<Monarchy> monarchyProvider,
      Provider<EventBus> eventBusProvider) {
    return new AddHttpPusherWorker_MembersInjector(pushersAPIProvider, monarchyProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(AddHttpPusherWorker instance) {
    // The fields are assigned one after another: pushersAPI, then monarchy, then eventBus. If a
    // provider throws, the fields after it stay unset.
    injectPushersAPI(instance, pushersAPIProvider.get());
    injectMonarchy(instance, monarchyProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectPushersAPI(AddHttpPusherWorker instance, PushersAPI pushersAPI) {
    instance.pushersAPI = pushersAPI;
  }

  @SessionDatabase
  public static void injectMonarchy(AddHttpPusherWorker instance, Monarchy monarchy) {
    instance.monarchy = monarchy;
  }

  public static void injectEventBus(AddHttpPusherWorker instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
