package app.session.pushers;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

/**
 * Creates a new VelroViaTask on every get(). The VelroViaApi provider is asked before the
 * eventBus provider.
 */
public final class VelroViaTaskFactory implements Factory<VelroViaTask> {
  public final Provider<VelroViaApi> velroViaApiProvider;

  public final Provider<EventBus> eventBusProvider;

  public VelroViaTaskFactory(Provider<VelroViaApi> velroViaApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.velroViaApiProvider = velroViaApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public VelroViaTask get() {
    return newInstance(velroViaApiProvider.get(), eventBusProvider.get());
  }

  public static VelroViaTaskFactory create(Provider<VelroViaApi> velroViaApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new VelroViaTaskFactory(velroViaApiProvider, eventBusProvider);
  }

  /**
   * Builds a VelroViaTask from instances already at hand, bypassing providers.
   */
  public static VelroViaTask newInstance(VelroViaApi velroViaApi, EventBus eventBus) {
    return new VelroViaTask(velroViaApi, eventBus);
  }
}
