// Stand-in for AutoHeightLayout of the XhsEmoticonsKeyboard library (sj.keyboard), which no registry here
// serves: a keyboard bar that learns the soft keyboard's height when it opens (kept for the next start) and
// tells its subclass, so the emoticon panel can take the same height.
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

public abstract class AutoHeightLayout extends SoftKeyboardSizeWatchLayout implements SoftKeyboardSizeWatchLayout.OnResizeListener {

    private static final String PREFS = "emoticons_keyboard";
    private static final String KEY_HEIGHT = "soft_keyboard_height";

    protected int mSoftKeyboardHeight;

    public AutoHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int fallback = Math.round(250 * context.getResources().getDisplayMetrics().density);
        mSoftKeyboardHeight = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_HEIGHT, fallback);
        addOnResizeListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        onSoftKeyboardHeightChanged(mSoftKeyboardHeight);
    }

    @Override
    public void OnSoftPop(int height) {
        if (height != mSoftKeyboardHeight) {
            mSoftKeyboardHeight = height;
            getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_HEIGHT, height).apply();
            onSoftKeyboardHeightChanged(height);
        }
    }

    @Override
    public void OnSoftClose() {
    }

    public abstract void onSoftKeyboardHeightChanged(int height);
}
