/*
 * Supplies the cache directory for a session by passing the session id and Android Context from
 * its two providers to SessionModule.Companion.providesCacheDir.
 */
package org.matrix.android.sdk.internal.session;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class SessionModule_Companion_ProvidesCacheDirFactory implements Factory<File> {
  private final Provider<String> sessionIdProvider;

  private final Provider<Context> contextProvider;

  public SessionModule_Companion_ProvidesCacheDirFactory(Provider<String> sessionIdProvider,
      Provider<Context> contextProvider) {
    this.sessionIdProvider = sessionIdProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // Asks both providers again on each call, so a changed session id gives a different directory.
    return providesCacheDir(sessionIdProvider.get(), contextProvider.get());
  }

  public static SessionModule_Companion_ProvidesCacheDirFactory create(
      Provider<String> sessionIdProvider, Provider<Context> contextProvider) {
    return new SessionModule_Companion_ProvidesCacheDirFactory(sessionIdProvider, contextProvider);
  }

  public static File providesCacheDir(String sessionId, Context context) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // consumers never receive a null File.
    return Preconditions.checkNotNull(SessionModule.Companion.providesCacheDir(sessionId, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
