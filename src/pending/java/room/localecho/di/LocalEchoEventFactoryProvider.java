package room.localecho.di;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.permalink.di.PermalinkFactory;
import org.matrix.android.sdk.internal.session.room.localecho.pills.TextPillsUtils;
import org.matrix.android.sdk.internal.util.StringProvider;

public final class LocalEchoEventFactoryProvider implements Factory<LocalEchoEventFactory> {
    public final Provider<Context> contextProvider;
    /**
     * The user id arrives as a plain String provider and is read only when get() runs, not when
     * this factory is built.
     */
    public final Provider<String> userIdProvider;
    public final Provider<StringProvider> stringProvider;
    public final Provider<MarkdownParser> markdownParserProvider;
    public final Provider<TextPillsUtils> textPillsUtilsProvider;
    public final Provider<LocalEchoRepository> localEchoRepositoryProvider;

    public final Provider<PermalinkFactory> permalinkFactoryProvider;

    /**
     * Stores the providers without calling them, so constructing this factory does not require any
     * of the dependencies to exist yet.
     */
    public LocalEchoEventFactoryProvider(Provider<Context> contextProvider,
                                         Provider<String> userIdProvider,
                                         Provider<StringProvider> stringProvider,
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
        // Every provider is queried on each call, so scoped providers yield shared instances while
        // unscoped ones build fresh dependencies each time. The argument order mirrors
        // createInstance's parameter list, and each position has a distinct type, so a swapped
        // argument fails to compile.
        return createInstance(
                contextProvider.get(),
                userIdProvider.get(),
                stringProvider.get(),
                markdownParserProvider.get(),
                textPillsUtilsProvider.get(),
                localEchoRepositoryProvider.get(),
                permalinkFactoryProvider.get()
        );
    }

    /**
     * Static equivalent of the constructor. It returns a new factory on every call rather than one
     * shared instance, unlike CancelSendTrackerFactory.create().
     */
    public static LocalEchoEventFactoryProvider create(Provider<Context> contextProvider,
                                                       Provider<String> userIdProvider,
                                                       Provider<StringProvider> stringProvider,
                                                       Provider<MarkdownParser> markdownParserProvider,
                                                       Provider<TextPillsUtils> textPillsUtilsProvider,
                                                       Provider<LocalEchoRepository> localEchoRepositoryProvider,
                                                       Provider<PermalinkFactory> permalinkFactoryProvider) {
        return new LocalEchoEventFactoryProvider(
                contextProvider,
                userIdProvider,
                stringProvider,
                markdownParserProvider,
                textPillsUtilsProvider,
                localEchoRepositoryProvider,
                permalinkFactoryProvider
        );
    }

    /**
     * Forwards already resolved values unchanged and in the same order to the
     * LocalEchoEventFactory constructor. No null checks are made here, so a null value reaches
     * that constructor as is.
     */
    public static LocalEchoEventFactory createInstance(Context context,
                                                       String userId,
                                                       StringProvider stringProvider,
                                                       MarkdownParser markdownParser,
                                                       TextPillsUtils textPillsUtils,
                                                       LocalEchoRepository localEchoRepository,
                                                       PermalinkFactory permalinkFactory) {
        return new LocalEchoEventFactory(
                context,
                userId,
                stringProvider,
                markdownParser,
                textPillsUtils,
                localEchoRepository,
                permalinkFactory
        );
    }
}
