package app.session.pushers;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

/**
 * Creates a new PushRuleProcessor on every get(). The VelroViaApi provider is asked before the
 * eventBus provider.
 */
public final class PushRuleProcessorFactory implements Factory<PushRuleProcessor> {
  public final Provider<VelroViaApi> velroViaApiProvider;

  public final Provider<EventBus> eventBusProvider;

  public PushRuleProcessorFactory(Provider<VelroViaApi> velroViaApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.velroViaApiProvider = velroViaApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PushRuleProcessor get() {
    return newInstance(velroViaApiProvider.get(), eventBusProvider.get());
  }

  public static PushRuleProcessorFactory create(Provider<VelroViaApi> velroViaApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new PushRuleProcessorFactory(velroViaApiProvider, eventBusProvider);
  }

  /**
   * Builds a PushRuleProcessor from instances already at hand, bypassing providers.
   */
  public static PushRuleProcessor newInstance(VelroViaApi velroViaApi, EventBus eventBus) {
    return new PushRuleProcessor(velroViaApi, eventBus);
  }
}
