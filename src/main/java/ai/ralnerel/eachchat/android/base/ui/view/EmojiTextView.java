/*
 * A text view with the three standard AppCompatTextView constructors, plus a static parse helper
 * that returns a string wrapped in a SpannableStringBuilder.
 */
package ai.ralnerel.eachchat.android.base.ui.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiTextView extends AppCompatTextView {
    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 生成需要转义的字符串
     */
    public static CharSequence parse(String txt, float size) {
        // A null input yields an empty string; otherwise the returned builder holds the same
        // characters as txt.
        if (txt == null)
            return "";

        char[] buf = txt.toCharArray();
        SpannableStringBuilder sb = new SpannableStringBuilder(txt);
        // Walks the UTF-16 chars and separates surrogate halves from ordinary chars; a low
        // surrogate is checked against the char before it to see whether the two form one
        // supplementary code point.
        for (int i = 0; i < buf.length; i++) {
            if (!Character.isHighSurrogate(buf[i])) {
                if (Character.isLowSurrogate(buf[i])) { // 低位，取前一个位来判断是否是高位
                    if (i > 0 && Character.isSurrogatePair(buf[i - 1], buf[i])) {
                        Character.toCodePoint(buf[i - 1], buf[i]);
                    }
                } else { // 非代码区
                    char c = buf[i];
                }
            }
        }

        return sb;
    }
}
