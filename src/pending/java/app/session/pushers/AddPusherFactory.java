/*
 * Builds a new AddPusherTask on every get() call from a pushers API, a Monarchy and an event bus,
 * each fetched from its provider at that moment. create is the static counterpart of the
 * constructor, and newInstance builds the task from values that are already resolved.
 */
package app.session.pushers;

import dagger.internal.Factory;
import com.zhuinden.monarchy.Monarchy;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class AddPusherFactory implements Factory<AddPusherTask> {
  public final Provider<PushersApi> pushersApiProvider;

  public final Provider<Monarchy> monarchyProvider;

  public final Provider<EventBus> eventBusProvider;

  public AddPusherFactory(Provider<PushersApi> pushersApiProvider, Provider<Monarchy> monarchyProvider,
      Provider<EventBus> eventBusProvider) {
    this.pushersApiProvider = pushersApiProvider;
    this.monarchyProvider = monarchyProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AddPusherTask get() {
    // Providers are queried left to right; an exception from one stops the build before the task
    // exists.
    return newInstance(pushersApiProvider.get(), monarchyProvider.get(), eventBusProvider.get());
  }

  public static AddPusherFactory create(Provider<PushersApi> pushersApiProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    return new AddPusherFactory(pushersApiProvider, monarchyProvider, eventBusProvider);
  }

  public static AddPusherTask newInstance(PushersApi pushersApi, Monarchy monarchy,
      EventBus eventBus) {
    return new AddPusherTask(pushersApi, monarchy, eventBus);
  }
}
