/*
 * Builds DefaultGetTurnServerTask from a VoipApi and an EventBus, resolving both providers in
 * get() and forwarding them to newInstance.
 */
package org.matrix.android.sdk.internal.session.call;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetTurnServerTask_Factory implements Factory<DefaultGetTurnServerTask> {
  /**
   * The field name capitalises the API differently from the VoipApi type it carries.
   */
  private final Provider<VoipApi> voipAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetTurnServerTask_Factory(Provider<VoipApi> voipAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.voipAPIProvider = voipAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetTurnServerTask get() {
    // A new task is made on every call, and the VoipApi is fetched before the EventBus.
    return newInstance(voipAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetTurnServerTask_Factory create(Provider<VoipApi> voipAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultGetTurnServerTask_Factory(voipAPIProvider, eventBusProvider);
  }

  public static DefaultGetTurnServerTask newInstance(VoipApi voipAPI, EventBus eventBus) {
    return new DefaultGetTurnServerTask(voipAPI, eventBus);
  }
}
