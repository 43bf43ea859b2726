/*
 * Builds SyncHandler objects from five injected collaborators: a SyncTask, a TypingUsersTracker, a
 * NetworkConnectivityChecker, a BackgroundDetectionObserver and an ActiveCallHandler. The factory
 * only keeps providers; get resolves each of them eagerly and hands the results to newInstance,
 * which calls the SyncHandler constructor. Unlike the terms factories, no dependency is wrapped in
 * a Lazy here, so every collaborator is created or fetched before the handler exists.
 */
package q.g.a.a.b.k.u.sync;

import javax.inject.Provider;

import dagger.internal.Factory;
import org.matrix.android.sdk.internal.util.BackgroundDetectionObserver;

import app.matrix.android.sdk.impl.network.NetworkConnectivityChecker;
import app.di.providers.call.ActiveCallHandler;
import q.g.a.a.b.k.u.sync.SyncTask;
import q.g.a.a.b.k.typing.TypingUsersTracker;

public final class SyncHandlerFactory implements Factory<SyncHandler> {
  public final Provider<SyncTask> syncTaskProvider;
  public final Provider<TypingUsersTracker> typingUsersTrackerProvider;
  public final Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider;
  public final Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider;
  public final Provider<ActiveCallHandler> activeCallHandlerProvider;

  public SyncHandlerFactory(Provider<SyncTask> syncTaskProvider,
      Provider<TypingUsersTracker> typingUsersTrackerProvider,
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider,
      Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider,
      Provider<ActiveCallHandler> activeCallHandlerProvider) {
    this.syncTaskProvider = syncTaskProvider;
    this.typingUsersTrackerProvider = typingUsersTrackerProvider;
    this.networkConnectivityCheckerProvider = networkConnectivityCheckerProvider;
    this.backgroundDetectionObserverProvider = backgroundDetectionObserverProvider;
    this.activeCallHandlerProvider = activeCallHandlerProvider;
  }

  @Override
  public SyncHandler get() {
    // Resolves all five providers in argument order on every call; if any provider throws, no
    // SyncHandler is built. Whether handlers share a tracker or call handler depends solely on
    // what those providers return.
    return newInstance(syncTaskProvider.get(), typingUsersTrackerProvider.get(), networkConnectivityCheckerProvider.get(), backgroundDetectionObserverProvider.get(), activeCallHandlerProvider.get());
  }

  public static SyncHandlerFactory create(Provider<SyncTask> syncTaskProvider,
      Provider<TypingUsersTracker> typingUsersTrackerProvider,
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider,
      Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider,
      Provider<ActiveCallHandler> activeCallHandlerProvider) {
    return new SyncHandlerFactory(syncTaskProvider, typingUsersTrackerProvider, networkConnectivityCheckerProvider, backgroundDetectionObserverProvider, activeCallHandlerProvider);
  }

  public static SyncHandler newInstance(SyncTask syncTask, TypingUsersTracker typingUsersTracker,
      NetworkConnectivityChecker networkConnectivityChecker,
      BackgroundDetectionObserver backgroundDetectionObserver,
      ActiveCallHandler activeCallHandler) {
    // newInstance can also be called directly with ready instances, bypassing the providers.
    return new SyncHandler(syncTask, typingUsersTracker, networkConnectivityChecker, backgroundDetectionObserver, activeCallHandler);
  }
}
