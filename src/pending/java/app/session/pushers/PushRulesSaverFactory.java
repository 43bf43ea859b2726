/*
 * Produces a FetchPushRulesTask from three dependencies: a PushRulesApi, a SavePushRulesTask and
 * an EventBus. Each get() draws one value from each provider and hands them to newInstance, which
 * calls the constructor in that order. A fresh task is built on every call. create() and the
 * constructor wrap the same three providers.
 */
package app.session.pushers;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class PushRulesSaverFactory implements Factory<FetchPushRulesTask> {
  public final Provider<PushRulesApi> pushRulesApiProvider;

  public final Provider<SavePushRulesTask> savePushRulesTaskProvider;

  public final Provider<EventBus> eventBusProvider;

  public PushRulesSaverFactory(Provider<PushRulesApi> pushRulesApiProvider,
      Provider<SavePushRulesTask> savePushRulesTaskProvider, Provider<EventBus> eventBusProvider) {
    this.pushRulesApiProvider = pushRulesApiProvider;
    this.savePushRulesTaskProvider = savePushRulesTaskProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public FetchPushRulesTask get() {
    // The arguments go in the constructor's order: api, save task, then event bus. A provider that
    // throws stops the build before any task exists.
    return newInstance(pushRulesApiProvider.get(), savePushRulesTaskProvider.get(), eventBusProvider.get());
  }

  public static PushRulesSaverFactory create(Provider<PushRulesApi> pushRulesApiProvider,
      Provider<SavePushRulesTask> savePushRulesTaskProvider, Provider<EventBus> eventBusProvider) {
    return new PushRulesSaverFactory(pushRulesApiProvider, savePushRulesTaskProvider, eventBusProvider);
  }

  /**
   * Lets a caller that already holds the three values build the task without going through
   * providers.
   */
  public static FetchPushRulesTask newInstance(PushRulesApi pushRulesApi,
      SavePushRulesTask savePushRulesTask, EventBus eventBus) {
    return new FetchPushRulesTask(pushRulesApi, savePushRulesTask, eventBus);
  }
}
