/*
 * Edits styled text inside an EditText and converts it to and from HTML with Android's Html class.
 * The style setters all go through toggle. toggle adds or removes one span over the selection,
 * then calls getState, which reports the styles just before the cursor to the decoration listener.
 * Mention links only reach the editor listener after addMentionClickEvent replaces their spans.
 * That call must come after setHtml or insertHtml, because both create plain URLSpans again.
 * Scroll changes are passed to the scroll listener, which is also told when the editor reaches the
 * top or the bottom.
 */
package ai.ralnerel.eachchat.android.team.android.richedit.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * The topic editor: an EditText whose content is HTML (Html.fromHtml/toHtml). Bold, italic,
 * underline and headings style the selection; mentions are links "mention:<userId>".
 */
public class RichEditor extends EditText {

    public enum Type {
        BOLD, ITALIC, UNDERLINE, H1, H2, H3, H4
    }

    /**
     * Within this class only mention is called, from the spans set by addMentionClickEvent.
     */
    public interface RichEditorListener {
        void openImage(String url);

        void openFile(String path);

        void openUrl(String url);

        void getHTML(String html);

        void mention(String userId);

        void replaceUrl2FilePath(String url, String newUrl);
    }

    public interface OnScrollChangeListener {
        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);
    }

    /**
     * A link whose URL starts with this prefix is a mention; the rest of the URL is the user id.
     */
    static final String MENTION = "mention:";
    /**
     * Heading sizes in dp, indexed by heading number minus one: H1 is 24 and H4 is 18.
     */
    private static final int[] HEADING_DP = {24, 22, 20, 18};

    /**
     * Read when a mention is clicked, so a listener set after addMentionClickEvent still receives
     * the clicks.
     */
    RichEditorListener richEditorListener;
    private OnScrollChangeListener scrollChangeListener;
    private OnDecorationStateListener decorationStateListener;

    public RichEditor(Context context) {
        super(context);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRichEditorListener(RichEditorListener listener) {
        richEditorListener = listener;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        decorationStateListener = listener;
    }

    /** A CSS colour, "rgb(r,g,b[,a])" or "#rrggbb", as the editor's background. */
    public void setBackgroundColor(String color) {
        // Only the first three rgb parts are used, so an alpha part is ignored. For example,
        // "rgb(10, 20, 30)" gives the parts "10", " 20" and " 30", each trimmed before parsing. A
        // malformed number or colour throws.
        String c = color.trim();
        if (c.startsWith("rgb")) {
            String[] parts = c.substring(c.indexOf('(') + 1, c.indexOf(')')).split(",");
            setBackgroundColor(android.graphics.Color.rgb(Integer.parseInt(parts[0].trim()),
                    Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim())));
        } else {
            setBackgroundColor(android.graphics.Color.parseColor(c));
        }
    }

    public String getHtml() {
        // Consecutive paragraph mode writes each newline-separated line as its own paragraph.
        return Html.toHtml(getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }

    public void setHtml(String html) {
        // Null clears the editor. Compact mode separates block elements with single newlines.
        setText(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
    }

    /** Replaces the selection with the given HTML. */
    public void insertHtml(String html) {
        Editable text = getText();
        // Orders the selection ends and raises a negative position (no selection) to 0, so the
        // HTML is inserted at the start.
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        Spanned inserted = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        text.replace(start, end, inserted);
        // Places the cursor right after the inserted text, capped at the text length.
        setSelection(Math.min(text.length(), start + inserted.length()));
    }

    public void focusEditor() {
        requestFocus();
        setSelection(getText().length());
    }

    public void setBold() {
        toggle(new StyleSpan(Typeface.BOLD));
    }

    public void setItalic() {
        toggle(new StyleSpan(Typeface.ITALIC));
    }

    public void setUnderline() {
        toggle(new UnderlineSpan());
    }

    /** Heading 1 to 4: a larger bold size on the selection. */
    public void setHeading(int heading) {
        float density = getResources().getDisplayMetrics().density;
        // Only headings 1 to 4 are valid; any other number throws. For example, heading 2 at
        // density 3 gives 22 × 3 = 66 px.
        toggle(new AbsoluteSizeSpan((int) (HEADING_DP[heading - 1] * density)));
    }

    /** Reports the styles at the cursor to the decoration listener. */
    public void getState() {
        if (decorationStateListener == null) {
            return;
        }
        List<Type> types = new ArrayList<>();
        int at = Math.max(0, getSelectionStart());
        // Takes the spans touching the character before the cursor. At position 0 the range is 0
        // to 0.
        for (Object span : getText().getSpans(Math.max(0, at - 1), at, Object.class)) {
            if (span instanceof StyleSpan) {
                int style = ((StyleSpan) span).getStyle();
                if (style == Typeface.BOLD) types.add(Type.BOLD);
                if (style == Typeface.ITALIC) types.add(Type.ITALIC);
            } else if (span instanceof UnderlineSpan) {
                types.add(Type.UNDERLINE);
            } else if (span instanceof AbsoluteSizeSpan) {
                // Converts the pixel size back to dp and rounds it to find the heading. For
                // example, 66 px at density 3 is 22 dp, which is index 1 and gives H2. This relies
                // on H1 to H4 being consecutive in Type.
                float dp = ((AbsoluteSizeSpan) span).getSize() / getResources().getDisplayMetrics().density;
                for (int i = 0; i < HEADING_DP.length; i++) {
                    if (Math.round(dp) == HEADING_DP[i]) types.add(Type.values()[Type.H1.ordinal() + i]);
                }
            }
        }
        // Sends the whole plain text with the types found. Overlapping spans of the same kind can
        // add one type twice.
        decorationStateListener.onStateChangeListener(getText().toString(), types);
    }

    /** Makes the mention links open the user through the listener's mention(). */
    public void addMentionClickEvent() {
        Editable text = getText();
        // Each mention span is replaced by one with the same URL and range whose click calls the
        // listener. The original flags become exclusive-exclusive.
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            final String url = span.getURL();
            if (url == null || !url.startsWith(MENTION)) {
                continue;
            }
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new URLSpan(url) {
                @Override
                public void onClick(View widget) {
                    if (richEditorListener != null) {
                        // Passes the URL without the prefix; for example, "mention:u1" gives "u1".
                        richEditorListener.mention(url.substring(MENTION.length()));
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener == null) {
            return;
        }
        // At the top, onPageTop is called. When the visible bottom reaches the layout's height,
        // onPageEnd is called. onScrollChanged follows in every case.
        if (t == 0) {
            scrollChangeListener.onPageTop(l, t, oldl, oldt);
        } else if (getLayout() != null && t + getHeight() >= getLayout().getHeight()) {
            scrollChangeListener.onPageEnd(l, t, oldl, oldt);
        }
        scrollChangeListener.onScrollChanged(l, t, oldl, oldt);
    }

    private void toggle(Object style) {
        Editable text = getText();
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        // Needs a non-empty selection; a bare cursor changes nothing and reports no state.
        if (start < 0 || start == end) {
            return;
        }
        boolean removed = false;
        // getSpans also returns spans that only overlap the selection, and each is removed whole,
        // including its part outside the selection. A StyleSpan of a different style, such as
        // italic when setting bold, is left in place.
        for (Object span : text.getSpans(start, end, style.getClass())) {
            if (span instanceof StyleSpan && ((StyleSpan) span).getStyle() != ((StyleSpan) style).getStyle()) {
                continue;
            }
            // Another heading size is replaced, the same one is toggled off.
            text.removeSpan(span);
            // For bold, italic and underline, any removal counts as toggling off. For sizes, only
            // an equal size does. Another size is removed and the new one is still added below.
            // For example, 22 dp followed by setHeading(1) gives 24 dp.
            removed |= !(span instanceof AbsoluteSizeSpan)
                    || ((AbsoluteSizeSpan) span).getSize() == ((AbsoluteSizeSpan) style).getSize();
        }
        if (!removed) {
            // Exclusive at the start and inclusive at the end, so text typed at the end of the
            // range takes the style.
            text.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // Reports the styles after the change to the decoration listener.
        getState();
    }
}
