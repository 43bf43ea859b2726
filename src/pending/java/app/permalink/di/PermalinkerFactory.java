/*
 * Builds a Permalinker by resolving a PermalinkFactory from the held provider and passing it to
 * the constructor.
 */
package app.permalink.di;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PermalinkerFactory implements Factory<Permalinker> {
  public final Provider<PermalinkFactory> permalinkFactory;

  public PermalinkerFactory(Provider<PermalinkFactory> permalinkFactory) {
    this.permalinkFactory = permalinkFactory;
  }

  @Override
  public Permalinker get() {
    // Nothing is cached: each call resolves the provider again and constructs a new Permalinker.
    return newInstance(permalinkFactory.get());
  }

  public static PermalinkerFactory create(Provider<PermalinkFactory> permalinkFactory) {
    return new PermalinkerFactory(permalinkFactory);
  }

  public static Permalinker newInstance(PermalinkFactory permalinkFactory) {
    return new Permalinker(permalinkFactory);
  }
}
