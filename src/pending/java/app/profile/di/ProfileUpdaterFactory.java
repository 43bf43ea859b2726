package app.profile.di;

import com.zhuinden.monarchy.Monarchy;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

/**
 * Builds a ProfileUpdater from a ProfileApi, a Monarchy and an EventBus. The providers are stored
 * unresolved, and each get call resolves them in constructor order before handing them to
 * newInstance.
 */
public final class ProfileUpdaterFactory implements Factory<ProfileUpdater> {
  public final Provider<ProfileApi> profileApi;

  public final Provider<Monarchy> monarchy;

  public final Provider<EventBus> eventBus;

  public ProfileUpdaterFactory(Provider<ProfileApi> profileAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    this.profileApi = profileAPIProvider;
    this.monarchy = monarchyProvider;
    this.eventBus = eventBusProvider;
  }

  @Override
  public ProfileUpdater get() {
    // A new ProfileUpdater is made per call. If one provider throws, the providers that follow it
    // in this list are not resolved and no updater is built.
    return newInstance(profileApi.get(), monarchy.get(), eventBus.get());
  }

  public static ProfileUpdaterFactory create(Provider<ProfileApi> profileAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    return new ProfileUpdaterFactory(profileAPIProvider, monarchyProvider, eventBusProvider);
  }

  public static ProfileUpdater newInstance(ProfileApi profileAPI, Monarchy monarchy,
      EventBus eventBus) {
    return new ProfileUpdater(profileAPI, monarchy, eventBus);
  }
}
