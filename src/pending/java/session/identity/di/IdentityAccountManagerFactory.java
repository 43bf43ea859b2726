/*
 * Creates an IdentityAccountManager from a KeyRotator, an IdentityStore and a user id string, each
 * taken from its provider when get() is called. create() or the constructor stores the providers.
 * newInstance passes the resolved values by position to the constructor, so every get() returns a
 * new manager.
 */
package session.identity.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.session.identity.data.IdentityStore;

public final class IdentityAccountManagerFactory implements Factory<IdentityAccountManager> {
  /**
   * Holds a Provider<KeyRotator> even though the field is named identityApiProvider; newInstance
   * reuses that name for its KeyRotator parameter.
   */
  public final Provider<KeyRotator> identityApiProvider;

  public final Provider<IdentityStore> identityStoreProvider;

  public final Provider<String> userIdProvider;

  public IdentityAccountManagerFactory(Provider<KeyRotator> identityApiProvider,
      Provider<IdentityStore> identityStoreProvider, Provider<String> userIdProvider) {
    this.identityApiProvider = identityApiProvider;
    this.identityStoreProvider = identityStoreProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public IdentityAccountManager get() {
    return newInstance(identityApiProvider.get(), identityStoreProvider.get(), userIdProvider.get());
  }

  public static IdentityAccountManagerFactory create(Provider<KeyRotator> identityApiProvider,
      Provider<IdentityStore> identityStoreProvider, Provider<String> userIdProvider) {
    return new IdentityAccountManagerFactory(identityApiProvider, identityStoreProvider, userIdProvider);
  }

  public static IdentityAccountManager newInstance(KeyRotator identityApiProvider,
      IdentityStore identityStore, String userId) {
    return new IdentityAccountManager(identityApiProvider, identityStore, userId);
  }
}
