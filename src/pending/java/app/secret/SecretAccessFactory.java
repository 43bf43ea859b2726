/*
 * Builds SecretAccess objects for Dagger from a SecretStoringUtils provider. get resolves that
 * provider anew on each call and passes the value through newInstance to the SecretAccess
 * constructor. Code that already holds a SecretStoringUtils can call newInstance directly.
 */
package app.secret;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SecretAccessFactory implements Factory<SecretAccess> {
  public final Provider<SecretStoringUtils> secretStoringUtilsProvider;

  public SecretAccessFactory(Provider<SecretStoringUtils> secretStoringUtilsProvider) {
    this.secretStoringUtilsProvider = secretStoringUtilsProvider;
  }

  @Override
  public SecretAccess get() {
    return newInstance(secretStoringUtilsProvider.get());
  }

  public static SecretAccessFactory create(Provider<SecretStoringUtils> secretStoringUtilsProvider) {
    return new SecretAccessFactory(secretStoringUtilsProvider);
  }

  /** Proxies {@link SecretAccess#SecretAccess(SecretStoringUtils)}. */
  public static SecretAccess newInstance(SecretStoringUtils secretStoringUtils) {
    return new SecretAccess(secretStoringUtils);
  }
}
