/*
 * Supplies LocalEchoEventFactory instances to the Dagger graph from seven providers: the Android
 * context, a user id string, a StringProvider, the markdown parser, TextPillsUtils, the local echo
 * repository and the permalink factory. The static create wraps a set of providers into a factory.
 * get() resolves every provider on each call, and newInstance passes the resolved values to the
 * LocalEchoEventFactory constructor in a fixed order.
 */
package org.matrix.android.sdk.internal.session.room.send;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.session.permalinks.PermalinkFactory;
import org.matrix.android.sdk.internal.session.room.send.pills.TextPillsUtils;
import org.matrix.android.sdk.internal.util.StringProvider;

public final class LocalEchoEventFactory_Factory implements Factory<LocalEchoEventFactory> {
  private final Provider<Context> contextProvider;

  /**
   * Like the other providers, this one is called on every get(), so each event factory receives
   * whatever user id this provider yields at that moment.
   */
  private final Provider<String> userIdProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<MarkdownParser> markdownParserProvider;

  private final Provider<TextPillsUtils> textPillsUtilsProvider;

  private final Provider<LocalEchoRepository> localEchoRepositoryProvider;

  private final Provider<PermalinkFactory> permalinkFactoryProvider;

  public LocalEchoEventFactory_Factory(Provider<Context> contextProvider,
      Provider<String> userIdProvider, Provider<StringProvider> stringProvider,
      Provider<MarkdownParser> markdownParserProvider,
      Provider<TextPillsUtils> textPillsUtilsProvider,
      Provider<LocalEchoRepository> localEchoRepositoryProvider,
      Provider<PermalinkFactory> permalinkFactoryProvider) {
    this.contextProvider = contextProvider;
    this.userIdProvider = userIdProvider;
    this.stringProvider = stringProvider;
    this.markdownParserProvider = markdownParserProvider;
    this.textPillsUtilsProvider = textPillsUtilsProvider;
    this.localEchoRepositoryProvider = localEchoRepositoryProvider;
    this.permalinkFactoryProvider = permalinkFactoryProvider;
  }

  @Override
  public LocalEchoEventFactory get() {
    // Java evaluates these arguments left to right, in constructor order. If any provider throws,
    // construction stops, the exception propagates and no event factory is returned.
    return newInstance(contextProvider.get(), userIdProvider.get(), stringProvider.get(), markdownParserProvider.get(), textPillsUtilsProvider.get(), localEchoRepositoryProvider.get(), permalinkFactoryProvider.get());
  }

  public static LocalEchoEventFactory_Factory create(Provider<Context> contextProvider,
      Provider<String> userIdProvider, Provider<StringProvider> stringProvider,
      Provider<MarkdownParser> markdownParserProvider,
      Provider<TextPillsUtils> textPillsUtilsProvider,
      Provider<LocalEchoRepository> localEchoRepositoryProvider,
      Provider<PermalinkFactory> permalinkFactoryProvider) {
    return new LocalEchoEventFactory_Factory(contextProvider, userIdProvider, stringProvider, markdownParserProvider, textPillsUtilsProvider, localEchoRepositoryProvider, permalinkFactoryProvider);
  }

  public static LocalEchoEventFactory newInstance(Context context, String userId,
      StringProvider stringProvider, MarkdownParser markdownParser,
      TextPillsUtils textPillsUtils, LocalEchoRepository localEchoRepository,
      PermalinkFactory permalinkFactory) {
    // Code that already holds all seven values can call newInstance directly to build an event
    // factory without going through providers.
    return new LocalEchoEventFactory(context, userId, stringProvider, markdownParser, textPillsUtils, localEchoRepository, permalinkFactory);
  }
}
