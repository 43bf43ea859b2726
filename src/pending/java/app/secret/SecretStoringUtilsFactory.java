/*
 * Builds SecretStoringUtils objects for Dagger from an Android Context provider. Each get resolves
 * the Context and constructs a new SecretStoringUtils around it; newInstance does the same for a
 * Context the caller supplies.
 */
package app.secret;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SecretStoringUtilsFactory implements Factory<SecretStoringUtils> {

  public final Provider<Context> contextProvider;

  public SecretStoringUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecretStoringUtils get() {
    return newInstance(contextProvider.get());
  }

  public static SecretStoringUtilsFactory create(Provider<Context> contextProvider) {
    return new SecretStoringUtilsFactory(contextProvider);
  }

  /** Proxies {@link SecretStoringUtils#SecretStoringUtils(Context)}. */
  public static SecretStoringUtils newInstance(Context context) {
    return new SecretStoringUtils(context);
  }
}
