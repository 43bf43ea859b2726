/*
 * Creates a VoipService from a VoipApi and an EventBus, both taken from providers when get() runs,
 * with no caching and no null checks.
 */
package app.di.providers.call;

import org.greenrobot.eventbus.EventBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VoipServiceFactory implements Factory<VoipService> {
  public final Provider<VoipApi> voipAPIProvider;

  public final Provider<EventBus> eventBusProvider;

  public VoipServiceFactory(Provider<VoipApi> voipAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.voipAPIProvider = voipAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public VoipService get() {
    // The VoipApi provider is asked first. If it throws, the EventBus provider is never called and
    // no VoipService is built.
    return provideVoipService(voipAPIProvider.get(), eventBusProvider.get());
  }

  public static VoipServiceFactory create(Provider<VoipApi> voipAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new VoipServiceFactory(voipAPIProvider, eventBusProvider);
  }

  public static VoipService provideVoipService(VoipApi voipAPI, EventBus eventBus) {
    return new VoipService(voipAPI, eventBus);
  }
}
