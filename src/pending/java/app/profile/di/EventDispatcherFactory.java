/*
 * Builds an EventDispatcher from a ProfileApi and an EventBus. Both are taken from the held
 * providers at the moment get is called.
 */
package app.profile.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class EventDispatcherFactory implements Factory<EventDispatcher> {
  public final Provider<ProfileApi> profileApi;

  public final Provider<EventBus> eventBus;

  public EventDispatcherFactory(Provider<ProfileApi> profileAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.profileApi = profileAPIProvider;
    this.eventBus = eventBusProvider;
  }

  @Override
  public EventDispatcher get() {
    // Each call resolves both providers in constructor order and returns a new EventDispatcher, so
    // instances are never shared through this factory.
    return newInstance(profileApi.get(), eventBus.get());
  }

  public static EventDispatcherFactory create(Provider<ProfileApi> profileAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new EventDispatcherFactory(profileAPIProvider, eventBusProvider);
  }

  public static EventDispatcher newInstance(ProfileApi profileAPI, EventBus eventBus) {
    return new EventDispatcher(profileAPI, eventBus);
  }
}
