package app.matrix.timeline.switchmap;

import dagger.internal.Factory;
import g.y.a.n_2;
import javax.inject.Provider;
import org.gallarel.android.sdk.internal.session.room.timeline.TokenChunkEventPersistor;

/**
 * Single-dependency factory. Each get() wraps the current n_2 instance in a new
 * TokenChunkEventPersistor.
 */
public final class TokenChunkEventPersistorFactory implements Factory<TokenChunkEventPersistor> {
  public final Provider<n_2> monarchyProvider;

  public TokenChunkEventPersistorFactory(Provider<n_2> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public TokenChunkEventPersistor get() {
    return newInstance(monarchyProvider.get());
  }

  public static TokenChunkEventPersistorFactory create(Provider<n_2> monarchyProvider) {
    return new TokenChunkEventPersistorFactory(monarchyProvider);
  }

  /**
   * Static builder for callers that already hold an n_2 value and need no provider.
   */
  public static TokenChunkEventPersistor newInstance(n_2 monarchy) {
    return new TokenChunkEventPersistor(monarchy);
  }
}
