/*
 * Creates a PushRulesTask from a PushRulesApi and an EventBus. get() resolves both providers at
 * call time and delegates to newInstance, so each request yields a new task. create() does the
 * same as the public constructor: it wraps the two providers in a new factory.
 */
package app.session.pushers;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class PushRulesTaskFactory implements Factory<PushRulesTask> {
  public final Provider<PushRulesApi> pushRulesApiProvider;

  public final Provider<EventBus> eventBusProvider;

  public PushRulesTaskFactory(Provider<PushRulesApi> pushRulesApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.pushRulesApiProvider = pushRulesApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PushRulesTask get() {
    // No result is kept between calls, so two get() calls return two separate tasks.
    return newInstance(pushRulesApiProvider.get(), eventBusProvider.get());
  }

  public static PushRulesTaskFactory create(Provider<PushRulesApi> pushRulesApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new PushRulesTaskFactory(pushRulesApiProvider, eventBusProvider);
  }

  public static PushRulesTask newInstance(PushRulesApi pushRulesApi, EventBus eventBus) {
    return new PushRulesTask(pushRulesApi, eventBus);
  }
}
