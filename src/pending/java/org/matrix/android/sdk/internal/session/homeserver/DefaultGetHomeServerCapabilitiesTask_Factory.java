/*
 * Assembles DefaultGetHomeServerCapabilitiesTask from seven dependencies: the capabilities API, a
 * Monarchy instance, an EventBus, a well-known lookup task, an integration manager config
 * extractor, the home server connection config and the user id. The constructor only stores one
 * provider per dependency. get() resolves all seven, left to right, and passes them to
 * newInstance, which invokes the task constructor in the same order. create() wraps providers into
 * a factory, while newInstance serves callers that already hold the values.
 */
package org.matrix.android.sdk.internal.session.homeserver;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig;
import org.matrix.android.sdk.internal.session.integrationmanager.IntegrationManagerConfigExtractor;
import org.matrix.android.sdk.internal.wellknown.GetWellknownTask;

public final class DefaultGetHomeServerCapabilitiesTask_Factory implements Factory<DefaultGetHomeServerCapabilitiesTask> {
  private final Provider<CapabilitiesAPI> capabilitiesAPIProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GetWellknownTask> getWellknownTaskProvider;

  private final Provider<IntegrationManagerConfigExtractor> configExtractorProvider;

  /**
   * Supplies the home server connection settings. Each get() asks it again, so the task receives
   * whatever config the provider returns at that moment.
   */
  private final Provider<HomeServerConnectionConfig> homeServerConnectionConfigProvider;

  /**
   * A plain String provider. The value passed as userId depends on how this provider was bound,
   * and it is forwarded unchanged.
   */
  private final Provider<String> userIdProvider;

  public DefaultGetHomeServerCapabilitiesTask_Factory(
      Provider<CapabilitiesAPI> capabilitiesAPIProvider, Provider<Monarchy> monarchyProvider,
      Provider<EventBus> eventBusProvider, Provider<GetWellknownTask> getWellknownTaskProvider,
      Provider<IntegrationManagerConfigExtractor> configExtractorProvider,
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
  public DefaultGetHomeServerCapabilitiesTask get() {
    // Makes seven provider calls per get() and builds one new task object per call. An exception
    // from any provider stops construction before the task constructor runs.
    return newInstance(capabilitiesAPIProvider.get(), monarchyProvider.get(), eventBusProvider.get(), getWellknownTaskProvider.get(), configExtractorProvider.get(), homeServerConnectionConfigProvider.get(), userIdProvider.get());
  }

  public static DefaultGetHomeServerCapabilitiesTask_Factory create(
      Provider<CapabilitiesAPI> capabilitiesAPIProvider, Provider<Monarchy> monarchyProvider,
      Provider<EventBus> eventBusProvider, Provider<GetWellknownTask> getWellknownTaskProvider,
      Provider<IntegrationManagerConfigExtractor> configExtractorProvider,
      Provider<HomeServerConnectionConfig> homeServerConnectionConfigProvider,
      Provider<String> userIdProvider) {
    return new DefaultGetHomeServerCapabilitiesTask_Factory(capabilitiesAPIProvider, monarchyProvider, eventBusProvider, getWellknownTaskProvider, configExtractorProvider, homeServerConnectionConfigProvider, userIdProvider);
  }

  public static DefaultGetHomeServerCapabilitiesTask newInstance(CapabilitiesAPI capabilitiesAPI,
      Monarchy monarchy, EventBus eventBus, GetWellknownTask getWellknownTask,
      IntegrationManagerConfigExtractor configExtractor,
      HomeServerConnectionConfig homeServerConnectionConfig, String userId) {
    // Arguments go straight through with no checks, so a null from a provider reaches the
    // constructor as is.
    return new DefaultGetHomeServerCapabilitiesTask(capabilitiesAPI, monarchy, eventBus, getWellknownTask, configExtractor, homeServerConnectionConfig, userId);
  }
}
