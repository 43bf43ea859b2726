/*
 * Produces MarkdownParser instances from a commonmark Parser, an HtmlRenderer and TextPillsUtils.
 * get() resolves the three providers and forwards them to createInstance(), which only calls the
 * MarkdownParser constructor. create() returns a new factory on each call.
 */
package room.localecho.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;
import org.matrix.android.sdk.internal.session.room.localecho.pills.TextPillsUtils;

public final class MarkdownParserProvider implements Factory<MarkdownParser> {
    public final Provider<Parser> parserProvider;
    public final Provider<HtmlRenderer> htmlRendererProvider;
    public final Provider<TextPillsUtils> textPillsUtilsProvider;

    public MarkdownParserProvider(Provider<Parser> parserProvider,
                                  Provider<HtmlRenderer> htmlRendererProvider,
                                  Provider<TextPillsUtils> textPillsUtilsProvider) {
        this.parserProvider = parserProvider;
        this.htmlRendererProvider = htmlRendererProvider;
        this.textPillsUtilsProvider = textPillsUtilsProvider;
    }

    @Override
    public MarkdownParser get() {
        // Builds a new MarkdownParser on every call, although the parser and renderer inside it
        // may be shared if their providers are scoped.
        return createInstance(parserProvider.get(), htmlRendererProvider.get(), textPillsUtilsProvider.get());
    }

    public static MarkdownParserProvider create(Provider<Parser> parserProvider,
                                                Provider<HtmlRenderer> htmlRendererProvider,
                                                Provider<TextPillsUtils> textPillsUtilsProvider) {
        return new MarkdownParserProvider(parserProvider, htmlRendererProvider, textPillsUtilsProvider);
    }

    /**
     * Usable without the factory when the parser, renderer and pill utilities are already at hand,
     * for example when wiring by hand.
     */
    public static MarkdownParser createInstance(Parser parser, HtmlRenderer htmlRenderer,
                                                TextPillsUtils textPillsUtils) {
        return new MarkdownParser(parser, htmlRenderer, textPillsUtils);
    }
}
