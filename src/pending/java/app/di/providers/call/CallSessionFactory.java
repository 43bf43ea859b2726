/*
 * Builds a CallSession from the user id string and a CallHandler, each taken from its provider on
 * every get(). Nothing is cached, so each call constructs a new CallSession.
 */
package app.di.providers.call;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CallSessionFactory implements Factory<CallSession> {
  public final Provider<String> userIdProvider;

  public final Provider<CallHandler> callServiceProvider;

  public CallSessionFactory(Provider<String> userIdProvider,
      Provider<CallHandler> callServiceProvider) {
    this.userIdProvider = userIdProvider;
    this.callServiceProvider = callServiceProvider;
  }

  @Override
  public CallSession get() {
    // The user id is read before the CallHandler, following argument order.
    return provideCallSession(userIdProvider.get(), callServiceProvider.get());
  }

  public static CallSessionFactory create(Provider<String> userIdProvider,
      Provider<CallHandler> callServiceProvider) {
    return new CallSessionFactory(userIdProvider, callServiceProvider);
  }

  public static CallSession provideCallSession(String userId, CallHandler callService) {
    return new CallSession(userId, callService);
  }
}
