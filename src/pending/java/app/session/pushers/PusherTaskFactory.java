/*
 * Produces PusherTask instances from the same three dependencies that AddPusherFactory uses: a
 * pushers API, a Monarchy and an event bus. The factory only holds providers; get() resolves all
 * three and passes them through newInstance, so each call returns a separate PusherTask.
 */
package app.session.pushers;

import dagger.internal.Factory;
import com.zhuinden.monarchy.Monarchy;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class PusherTaskFactory implements Factory<PusherTask> {
  public final Provider<PushersApi> pushersApiProvider;

  public final Provider<Monarchy> monarchyProvider;

  public final Provider<EventBus> eventBusProvider;

  public PusherTaskFactory(Provider<PushersApi> pushersApiProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    this.pushersApiProvider = pushersApiProvider;
    this.monarchyProvider = monarchyProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PusherTask get() {
    return newInstance(pushersApiProvider.get(), monarchyProvider.get(), eventBusProvider.get());
  }

  public static PusherTaskFactory create(Provider<PushersApi> pushersApiProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    return new PusherTaskFactory(pushersApiProvider, monarchyProvider, eventBusProvider);
  }

  /**
   * Parameter order matches the PusherTask constructor; the factory adds no null checks of its
   * own.
   */
  public static PusherTask newInstance(PushersApi pushersApi, Monarchy monarchy, EventBus eventBus) {
    return new PusherTask(pushersApi, monarchy, eventBus);
  }
}
