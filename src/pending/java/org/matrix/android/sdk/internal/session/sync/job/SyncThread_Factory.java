/*
 * Supplies SyncThread objects built from a sync task, a typing-users tracker, a network
 * connectivity checker, a background detection observer and an active call handler. The
 * constructor and create only store the five providers; get() pulls one value from each and hands
 * them to newInstance, which calls the SyncThread constructor.
 */
package org.matrix.android.sdk.internal.session.sync.job;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.network.NetworkConnectivityChecker;
import org.matrix.android.sdk.internal.session.call.ActiveCallHandler;
import org.matrix.android.sdk.internal.session.sync.SyncTask;
import org.matrix.android.sdk.internal.session.typing.DefaultTypingUsersTracker;
import org.matrix.android.sdk.internal.util.BackgroundDetectionObserver;

public final class SyncThread_Factory implements Factory<SyncThread> {
  private final Provider<SyncTask> syncTaskProvider;

  /**
   * Typed as the concrete DefaultTypingUsersTracker, which is the class SyncThread receives.
   */
  private final Provider<DefaultTypingUsersTracker> typingUsersTrackerProvider;

  private final Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider;

  private final Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider;

  private final Provider<ActiveCallHandler> activeCallHandlerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public SyncThread_Factory(Provider<SyncTask> syncTaskProvider,
      Provider<DefaultTypingUsersTracker> typingUsersTrackerProvider,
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
  public SyncThread get() {
    // Every call asks each provider again, so whether successive SyncThread objects share a
    // SyncTask or tracker depends on how those providers are scoped.
    return newInstance(syncTaskProvider.get(), typingUsersTrackerProvider.get(), networkConnectivityCheckerProvider.get(), backgroundDetectionObserverProvider.get(), activeCallHandlerProvider.get());
  }

  public static SyncThread_Factory create(Provider<SyncTask> syncTaskProvider,
      Provider<DefaultTypingUsersTracker> typingUsersTrackerProvider,
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider,
      Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider,
      Provider<ActiveCallHandler> activeCallHandlerProvider) {
    return new SyncThread_Factory(syncTaskProvider, typingUsersTrackerProvider, networkConnectivityCheckerProvider, backgroundDetectionObserverProvider, activeCallHandlerProvider);
  }

  /**
   * Passes the five arguments in the same order to the SyncThread constructor; usable directly
   * when the dependencies already exist.
   */
  public static SyncThread newInstance(SyncTask syncTask,
      DefaultTypingUsersTracker typingUsersTracker,
      NetworkConnectivityChecker networkConnectivityChecker,
      BackgroundDetectionObserver backgroundDetectionObserver,
      ActiveCallHandler activeCallHandler) {
    return new SyncThread(syncTask, typingUsersTracker, networkConnectivityChecker, backgroundDetectionObserver, activeCallHandler);
  }
}
