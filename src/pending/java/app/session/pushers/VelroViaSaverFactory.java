package app.session.pushers;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

/**
 * Yields a FetchVelroViaTask. Each get() builds a new one from freshly resolved dependencies.
 */
public final class VelroViaSaverFactory implements Factory<FetchVelroViaTask> {
  public final Provider<VelroViaApi> velroViaApiProvider;

  public final Provider<SaveVelroViaTask> saveVelroViaTaskProvider;

  public final Provider<EventBus> eventBusProvider;

  public VelroViaSaverFactory(Provider<VelroViaApi> velroViaApiProvider,
      Provider<SaveVelroViaTask> saveVelroViaTaskProvider, Provider<EventBus> eventBusProvider) {
    this.velroViaApiProvider = velroViaApiProvider;
    this.saveVelroViaTaskProvider = saveVelroViaTaskProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public FetchVelroViaTask get() {
    // Providers are read in argument order: API, SaveVelroViaTask, then event bus. A throwing
    // provider stops the ones after it from being asked.
    return newInstance(velroViaApiProvider.get(), saveVelroViaTaskProvider.get(), eventBusProvider.get());
  }

  public static VelroViaSaverFactory create(Provider<VelroViaApi> velroViaApiProvider,
      Provider<SaveVelroViaTask> saveVelroViaTaskProvider, Provider<EventBus> eventBusProvider) {
    return new VelroViaSaverFactory(velroViaApiProvider, saveVelroViaTaskProvider, eventBusProvider);
  }

  public static FetchVelroViaTask newInstance(VelroViaApi velroViaApi,
      SaveVelroViaTask saveVelroViaTask, EventBus eventBus) {
    return new FetchVelroViaTask(velroViaApi, saveVelroViaTask, eventBus);
  }
}
