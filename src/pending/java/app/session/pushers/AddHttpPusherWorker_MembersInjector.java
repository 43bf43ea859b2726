/*
 * Fills three fields of an already constructed AddHttpPusherWorker instead of passing them to its
 * constructor. injectMembers takes one value from each provider and hands it to the matching
 * static inject method, which assigns it straight into the worker.
 */
package app.session.pushers;

import dagger.MembersInjector;
import com.zhuinden.monarchy.Monarchy;
import javax.inject.Provider;
import org.matrix.android.sdk.internal.session.pushers.AddHttpPusherWorker;
import org.greenrobot.eventbus.EventBus;

public final class AddHttpPusherWorker_MembersInjector implements MembersInjector<AddHttpPusherWorker> {
  private final Provider<PushersApi> pushersApiProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<EventBus> eventBusProvider;

  public AddHttpPusherWorker_MembersInjector(Provider<PushersApi> pushersApiProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    this.pushersApiProvider = pushersApiProvider;
    this.monarchyProvider = monarchyProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(AddHttpPusherWorker instance) {
    injectPushersApi(instance, pushersApiProvider.get());
    injectMonarchy(instance, monarchyProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * The worker's class is in another package, so the field assigned here must be public for this
   * direct write to compile.
   */
  public static void injectPushersApi(AddHttpPusherWorker instance, PushersApi pushersApi) {
    instance.k = pushersApi;
  }

  public static void injectMonarchy(AddHttpPusherWorker instance, Monarchy monarchy) {
    instance.l = monarchy;
  }

  public static void injectEventBus(AddHttpPusherWorker instance, EventBus eventBus) {
    instance.m_3 = eventBus;
  }
}
