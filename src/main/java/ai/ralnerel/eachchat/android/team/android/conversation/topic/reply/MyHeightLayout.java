/*
 * Keeps the latest soft keyboard height reported by AutoHeightLayout and passes it to one optional
 * Callback.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic.reply;

import android.content.Context;
import android.util.AttributeSet;

import sj.keyboard.widget.AutoHeightLayout;

public class MyHeightLayout extends AutoHeightLayout {
    private int height;

    private Callback callback;
    public MyHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        this.height = height;
        // With no callback set, the height is still stored but nobody is told.
        if (callback != null) {
            callback.softHightChanged(this.height);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void softHightChanged(int height);
    }
}
