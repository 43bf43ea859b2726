/*
 * Creates an IdentityRegisterTask2 from a KeyRotator, an IdentityStore and a user id. Each is
 * pulled from its provider on every get() call, and newInstance passes them to the constructor in
 * that order. The three inputs have the same types as those of IdentityAccountManagerFactory, but
 * the object produced is different.
 */
package session.identity.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.session.identity.data.IdentityStore;

public final class IdentityRegisterTaskFactory implements Factory<IdentityRegisterTask2> {
  /**
   * Typed Provider<KeyRotator> despite its name.
   */
  public final Provider<KeyRotator> identityApiProvider;

  public final Provider<IdentityStore> identityStoreProvider;

  public final Provider<String> userIdProvider;

  public IdentityRegisterTaskFactory(Provider<KeyRotator> identityApiProvider,
      Provider<IdentityStore> identityStoreProvider, Provider<String> userIdProvider) {
    this.identityApiProvider = identityApiProvider;
    this.identityStoreProvider = identityStoreProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public IdentityRegisterTask2 get() {
    // Each call resolves all three providers afresh and returns a new IdentityRegisterTask2.
    return newInstance(identityApiProvider.get(), identityStoreProvider.get(), userIdProvider.get());
  }

  public static IdentityRegisterTaskFactory create(
      Provider<KeyRotator> identityApiProvider,
      Provider<IdentityStore> identityStoreProvider, Provider<String> userIdProvider) {
    return new IdentityRegisterTaskFactory(identityApiProvider, identityStoreProvider, userIdProvider);
  }

  public static IdentityRegisterTask2 newInstance(KeyRotator identityApiProvider,
      IdentityStore identityStore, String userId) {
    return new IdentityRegisterTask2(identityApiProvider, identityStore, userId);
  }
}
