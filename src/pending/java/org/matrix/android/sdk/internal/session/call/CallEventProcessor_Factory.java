/*
 * Builds CallEventProcessor instances from the current user id and the
 * DefaultCallSignalingService. get() resolves both providers and passes them to newInstance, which
 * calls the constructor.
 */
package org.matrix.android.sdk.internal.session.call;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallEventProcessor_Factory implements Factory<CallEventProcessor> {
  private final Provider<String> userIdProvider;

  /**
   * Typed to the concrete DefaultCallSignalingService class, so the injected value must be of that
   * class.
   */
  private final Provider<DefaultCallSignalingService> callServiceProvider;

  public CallEventProcessor_Factory(Provider<String> userIdProvider,
      Provider<DefaultCallSignalingService> callServiceProvider) {
    this.userIdProvider = userIdProvider;
    this.callServiceProvider = callServiceProvider;
  }

  @Override
  public CallEventProcessor get() {
    // Both values are fetched on each call, the user id first, and each call creates a new
    // processor.
    return newInstance(userIdProvider.get(), callServiceProvider.get());
  }

  public static CallEventProcessor_Factory create(Provider<String> userIdProvider,
      Provider<DefaultCallSignalingService> callServiceProvider) {
    return new CallEventProcessor_Factory(userIdProvider, callServiceProvider);
  }

  public static CallEventProcessor newInstance(String userId,
      DefaultCallSignalingService callService) {
    return new CallEventProcessor(userId, callService);
  }
}
