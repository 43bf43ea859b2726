/*
 * Produces a GroupSummaryUpdater from a GroupAPI, a Monarchy and an EventBus, each resolved from
 * its provider only when get() runs. The constructor and create() just store the three providers.
 * newInstance calls the GroupSummaryUpdater constructor directly, so every get() call returns a
 * separate updater even if the providers hand back shared dependencies.
 */
package session.group.di;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupSummaryFactory implements Factory<GroupSummaryUpdater> {
  public final Provider<GroupAPI> groupAPIProvider;

  public final Provider<Monarchy> monarchyProvider;

  public final Provider<EventBus> eventBusProvider;

  public GroupSummaryFactory(Provider<GroupAPI> groupAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    this.groupAPIProvider = groupAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public GroupSummaryUpdater get() {
    return newInstance(groupAPIProvider.get(), monarchyProvider.get(), eventBusProvider.get());
  }

  public static GroupSummaryFactory create(Provider<GroupAPI> groupAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    return new GroupSummaryFactory(groupAPIProvider, monarchyProvider, eventBusProvider);
  }

  public static GroupSummaryUpdater newInstance(GroupAPI groupAPI, Monarchy monarchy,
      EventBus eventBus) {
    return new GroupSummaryUpdater(groupAPI, monarchy, eventBus);
  }
}
