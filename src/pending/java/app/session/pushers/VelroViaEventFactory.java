package app.session.pushers;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

/**
 * Creates a new VelroViaEvent on every get(). The VelroViaApi provider is asked before the
 * eventBus provider.
 */
public final class VelroViaEventFactory implements Factory<VelroViaEvent> {
  public final Provider<VelroViaApi> velroViaApiProvider;

  public final Provider<EventBus> eventBusProvider;

  public VelroViaEventFactory(Provider<VelroViaApi> velroViaApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.velroViaApiProvider = velroViaApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public VelroViaEvent get() {
    return newInstance(velroViaApiProvider.get(), eventBusProvider.get());
  }

  public static VelroViaEventFactory create(Provider<VelroViaApi> velroViaApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new VelroViaEventFactory(velroViaApiProvider, eventBusProvider);
  }

  /**
   * Builds a VelroViaEvent from instances already at hand, bypassing providers.
   */
  public static VelroViaEvent newInstance(VelroViaApi velroViaApi, EventBus eventBus) {
    return new VelroViaEvent(velroViaApi, eventBus);
  }
}
