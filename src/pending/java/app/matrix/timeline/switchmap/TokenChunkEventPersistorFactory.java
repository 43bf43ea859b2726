package app.matrix.timeline.switchmap;

import dagger.internal.Factory;
import com.zhuinden.monarchy.Monarchy;
import javax.inject.Provider;
import org.matrix.android.sdk.internal.session.room.timeline.TokenChunkEventPersistor;

/**
 * Single-dependency factory. Each get() wraps the current Monarchy instance in a new
 * TokenChunkEventPersistor.
 */
public final class TokenChunkEventPersistorFactory implements Factory<TokenChunkEventPersistor> {
  public final Provider<Monarchy> monarchyProvider;

  public TokenChunkEventPersistorFactory(Provider<Monarchy> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public TokenChunkEventPersistor get() {
    return newInstance(monarchyProvider.get());
  }

  public static TokenChunkEventPersistorFactory create(Provider<Monarchy> monarchyProvider) {
    return new TokenChunkEventPersistorFactory(monarchyProvider);
  }

  /**
   * Static builder for callers that already hold an Monarchy value and need no provider.
   */
  public static TokenChunkEventPersistor newInstance(Monarchy monarchy) {
    return new TokenChunkEventPersistor(monarchy);
  }
}
