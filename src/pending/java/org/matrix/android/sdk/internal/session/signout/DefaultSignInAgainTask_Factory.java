/*
 * Builds DefaultSignInAgainTask instances for Dagger from four injected providers: a SignOutAPI,
 * the SessionParams, a SessionParamsStore and an EventBus. create wraps the providers once. Each
 * later get() pulls one value from every provider and hands them, in constructor order, to
 * newInstance, which calls the task's constructor directly.
 */
package org.matrix.android.sdk.internal.session.signout;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.api.auth.data.SessionParams;
import org.matrix.android.sdk.internal.auth.SessionParamsStore;

public final class DefaultSignInAgainTask_Factory implements Factory<DefaultSignInAgainTask> {
  private final Provider<SignOutAPI> signOutAPIProvider;

  private final Provider<SessionParams> sessionParamsProvider;

  private final Provider<SessionParamsStore> sessionParamsStoreProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultSignInAgainTask_Factory(Provider<SignOutAPI> signOutAPIProvider,
      Provider<SessionParams> sessionParamsProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<EventBus> eventBusProvider) {
    this.signOutAPIProvider = signOutAPIProvider;
    this.sessionParamsProvider = sessionParamsProvider;
    this.sessionParamsStoreProvider = sessionParamsStoreProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultSignInAgainTask get() {
    // Calls get() on each provider every time, so whether two tasks share a SessionParams or
    // EventBus depends on how those providers are bound, not on this factory.
    return newInstance(signOutAPIProvider.get(), sessionParamsProvider.get(), sessionParamsStoreProvider.get(), eventBusProvider.get());
  }

  public static DefaultSignInAgainTask_Factory create(Provider<SignOutAPI> signOutAPIProvider,
      Provider<SessionParams> sessionParamsProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultSignInAgainTask_Factory(signOutAPIProvider, sessionParamsProvider, sessionParamsStoreProvider, eventBusProvider);
  }

  /**
   * Lets callers build a task from values they already hold, without going through the providers.
   */
  public static DefaultSignInAgainTask newInstance(SignOutAPI signOutAPI,
      SessionParams sessionParams, SessionParamsStore sessionParamsStore, EventBus eventBus) {
    return new DefaultSignInAgainTask(signOutAPI, sessionParams, sessionParamsStore, eventBus);
  }
}
