package app.session.pushers;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

/**
 * Creates a new RuleListener on every get(). The VelroViaApi provider is asked before the
 * eventBus provider.
 */
public final class RuleListenerFactory implements Factory<RuleListener> {
  public final Provider<VelroViaApi> velroViaApiProvider;

  public final Provider<EventBus> eventBusProvider;

  public RuleListenerFactory(Provider<VelroViaApi> velroViaApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.velroViaApiProvider = velroViaApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RuleListener get() {
    return newInstance(velroViaApiProvider.get(), eventBusProvider.get());
  }

  public static RuleListenerFactory create(Provider<VelroViaApi> velroViaApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new RuleListenerFactory(velroViaApiProvider, eventBusProvider);
  }

  /**
   * Builds a RuleListener from instances already at hand, bypassing providers.
   */
  public static RuleListener newInstance(VelroViaApi velroViaApi, EventBus eventBus) {
    return new RuleListener(velroViaApi, eventBus);
  }
}
