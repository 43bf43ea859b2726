/*
 * Wraps the parent RichEditor's getHtml and setHtml so the content moves in and out as HTML. After
 * each text change it sends the whole current HTML to one optional OnTextChangeNewListener, and
 * after each insertHtml it calls that listener's insertEnd. Images and mentions are built as
 * escaped HTML and sent through insertHtml, so they trigger both callbacks. setPreview lays click
 * spans over the text already present, so it should run after the content is set.
 */
package ai.ralnerel.eachchat.android.team.android.richedit.view;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

/**
 * The topic editor of the post, reply and detail screens: RichEditor plus text-change reports,
 * images, mentions and the edit/preview modes.
 */
public class RichEditorNew extends RichEditor {

    /**
     * Callback contract: onTextChange gets a full HTML snapshot after any edit, and insertEnd
     * follows each insertHtml call.
     */
    public interface OnTextChangeNewListener {
        void onTextChange(String text);

        void insertEnd();
    }

    private OnTextChangeNewListener textChangeListener;

    public RichEditorNew(Context context) {
        this(context, null);
    }

    public RichEditorNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangeListener != null) {
                    // The HTML is rebuilt from the whole content on every change, so the listener
                    // always gets a complete snapshot, never just the edited part.
                    textChangeListener.onTextChange(getHtml());
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeNewListener listener) {
        // Only one listener is held: a new call replaces the previous one, and null stops both
        // callbacks.
        textChangeListener = listener;
    }

    /** Hands the content as HTML to the listener's getHTML(). */
    public void getRealHTML() {
        if (richEditorListener != null) {
            richEditorListener.getHTML(getHtml());
        }
    }

    public void setRealHTML(String html) {
        setHtml(html);
    }

    @Override
    public void insertHtml(String html) {
        super.insertHtml(html);
        // insertEnd runs only after the parent insert has returned, so the listener sees the
        // inserted content already in the editor.
        if (textChangeListener != null) {
            textChangeListener.insertEnd();
        }
    }

    public void insertImage(String url) {
        // htmlEncode escapes quotes, angle brackets and ampersands in the url, so the value stays
        // inside the src attribute. The trailing <br> starts the next text on a new line.
        insertHtml("<img src=\"" + TextUtils.htmlEncode(url) + "\"><br>");
    }

    public void insertMention(String userName, String userId) {
        // The link target is MENTION followed by the escaped id, and the visible text is "@" plus
        // the escaped name. The &nbsp; puts a space after the mention so typing continues outside
        // the link.
        insertHtml("<a href=\"" + MENTION + TextUtils.htmlEncode(userId) + "\">@" + TextUtils.htmlEncode(userName) + "</a>&nbsp;");
    }

    /** Makes the images open through the listener's openImage(). */
    public void addImageClickEvent() {
        Editable text = getText();
        // Only image spans present at call time get a click span, so images inserted afterwards
        // need another call.
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            // Copied into a final local so that each click span opens the source of its own image.
            final String source = span.getSource();
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (richEditorListener != null) {
                        richEditorListener.openImage(source);
                    }
                }
            }, text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public void setEditMode() {
        // Restores touch focus and the cursor only; the movement method and click spans added by
        // setPreview stay in place.
        setFocusableInTouchMode(true);
        setCursorVisible(true);
    }

    /** Read-only: the links and images respond to taps, the text takes no input. */
    public void setPreview() {
        setFocusable(false);
        setCursorVisible(false);
        // LinkMovementMethod is what passes taps to the ClickableSpans added by the two calls
        // below; without it those spans would not react.
        setMovementMethod(LinkMovementMethod.getInstance());
        addMentionClickEvent();
        addImageClickEvent();
    }

    public void clear() {
        // setText triggers afterTextChanged, so a registered listener receives the HTML of the now
        // empty editor.
        setText("");
    }
}
