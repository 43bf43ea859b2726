/*
 * Builds an OpenIdManager from a user id, an OpenIdApi and an EventBus. On each get call, the
 * three providers are resolved and the results are passed through newInstance to the constructor.
 */
package app.openid.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class OpenIdManagerFactory implements Factory<OpenIdManager> {
  public final Provider<String> userId;

  public final Provider<OpenIdApi> openIdApi;

  public final Provider<EventBus> eventBus;

  public OpenIdManagerFactory(
      Provider<String> userId,
      Provider<OpenIdApi> openIdAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.userId = userId;
    this.openIdApi = openIdAPIProvider;
    this.eventBus = eventBusProvider;
  }

  @Override
  public OpenIdManager get() {
    // All three providers are resolved in constructor order on every call, and newInstance uses
    // new, so each get returns a distinct OpenIdManager.
    return newInstance(userId.get(), openIdApi.get(), eventBus.get());
  }

  public static OpenIdManagerFactory create(
      Provider<String> userId,
      Provider<OpenIdApi> openIdAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new OpenIdManagerFactory(userId, openIdAPIProvider, eventBusProvider);
  }

  public static OpenIdManager newInstance(String userId, OpenIdApi openIdAPI, EventBus eventBus) {
    return new OpenIdManager(userId, openIdAPI, eventBus);
  }
}
