/*
 * Creates an IdentityTokenTask from a KeyRotator and an AccessTokenProvider. Both providers are
 * stored on construction and resolved only when get() runs. newInstance then calls the task
 * constructor, so each get() returns a new task.
 */
package session.identity.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.network.token.AccessTokenProvider;

public final class IdentityTokenTaskFactory implements Factory<IdentityTokenTask> {
  public final Provider<KeyRotator> identityApiProvider;

  /**
   * The field holds a Provider of AccessTokenProvider, so get() returns the token provider object
   * itself, not a token.
   */
  public final Provider<AccessTokenProvider> accessTokenProvider;

  public IdentityTokenTaskFactory(Provider<KeyRotator> identityApiProvider,
      Provider<AccessTokenProvider> accessTokenProvider) {
    this.identityApiProvider = identityApiProvider;
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public IdentityTokenTask get() {
    return newInstance(identityApiProvider.get(), accessTokenProvider.get());
  }

  public static IdentityTokenTaskFactory create(Provider<KeyRotator> identityApiProvider,
      Provider<AccessTokenProvider> accessTokenProvider) {
    return new IdentityTokenTaskFactory(identityApiProvider, accessTokenProvider);
  }

  public static IdentityTokenTask newInstance(KeyRotator identityApiProvider,
      AccessTokenProvider accessTokenProvider) {
    return new IdentityTokenTask(identityApiProvider, accessTokenProvider);
  }
}
