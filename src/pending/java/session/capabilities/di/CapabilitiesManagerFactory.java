/*
 * Builds a CapabilitiesManager from seven dependencies, each held as a Provider so that nothing is
 * resolved until get() is called. get() pulls one value from every provider and hands them to
 * newInstance, which calls the constructor directly; create() and the public constructor only
 * store the providers. Because newInstance uses new, each get() call yields a distinct
 * CapabilitiesManager. Whether the dependencies themselves are shared depends on what the supplied
 * providers return.
 */
package session.capabilities.di;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig;
import org.matrix.android.sdk.internal.session.config.ConfigExtractor;
import org.matrix.android.sdk.internal.wellknown.GetWellknownTask;

public final class CapabilitiesManagerFactory implements Factory<CapabilitiesManager> {
  public final Provider<CapabilitiesAPI> capabilitiesAPIProvider;

  public final Provider<Monarchy> monarchyProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<GetWellknownTask> getWellknownTaskProvider;

  public final Provider<ConfigExtractor> configExtractorProvider;

  public final Provider<HomeServerConnectionConfig> homeServerConnectionConfigProvider;

  /**
   * The string it supplies is passed as the last constructor argument, userId.
   */
  public final Provider<String> userIdProvider;

  public CapabilitiesManagerFactory(Provider<CapabilitiesAPI> capabilitiesAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider,
      Provider<GetWellknownTask> getWellknownTaskProvider,
      Provider<ConfigExtractor> configExtractorProvider,
      Provider<HomeServerConnectionConfig> homeServerConnectionConfigProvider,
      Provider<String> userIdProvider) {
    this.capabilitiesAPIProvider = capabilitiesAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.eventBusProvider = eventBusProvider;
    this.getWellknownTaskProvider = getWellknownTaskProvider;
    this.configExtractorProvider = configExtractorProvider;
    this.homeServerConnectionConfigProvider = homeServerConnectionConfigProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public CapabilitiesManager get() {
    // Each provider is queried once per get() call, left to right, and the results are passed by
    // position, so this argument order must follow the CapabilitiesManager constructor.
    return newInstance(capabilitiesAPIProvider.get(), monarchyProvider.get(), eventBusProvider.get(), getWellknownTaskProvider.get(), configExtractorProvider.get(), homeServerConnectionConfigProvider.get(), userIdProvider.get());
  }

  public static CapabilitiesManagerFactory create(
      Provider<CapabilitiesAPI> capabilitiesAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider,
      Provider<GetWellknownTask> getWellknownTaskProvider,
      Provider<ConfigExtractor> configExtractorProvider,
      Provider<HomeServerConnectionConfig> homeServerConnectionConfigProvider,
      Provider<String> userIdProvider) {
    return new CapabilitiesManagerFactory(capabilitiesAPIProvider, monarchyProvider, eventBusProvider, getWellknownTaskProvider, configExtractorProvider, homeServerConnectionConfigProvider, userIdProvider);
  }

  /**
   * Takes plain instances rather than providers and does no null checks of its own before calling
   * the constructor.
   */
  public static CapabilitiesManager newInstance(CapabilitiesAPI capabilitiesAPI, Monarchy monarchy,
      EventBus eventBus, GetWellknownTask getWellknownTask, ConfigExtractor configExtractor,
      HomeServerConnectionConfig homeServerConnectionConfig, String userId) {
    return new CapabilitiesManager(capabilitiesAPI, monarchy, eventBus, getWellknownTask, configExtractor, homeServerConnectionConfig, userId);
  }
}
