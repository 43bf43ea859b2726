// Stand-in for SoftKeyboardSizeWatchLayout of the XhsEmoticonsKeyboard library (sj.keyboard), which no
// registry here serves: a RelativeLayout that watches the window's visible frame and reports when the soft
// keyboard opens (with its height) and when it closes.
package sj.keyboard.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class SoftKeyboardSizeWatchLayout extends RelativeLayout {

    public interface OnResizeListener {
        void OnSoftPop(int height);

        void OnSoftClose();
    }

    private final List<OnResizeListener> resizeListeners = new ArrayList<>();
    private boolean softKeyboardPop;
    private int keyboardHeight;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::checkKeyboard;

    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnResizeListener(OnResizeListener listener) {
        resizeListeners.add(listener);
    }

    public boolean isSoftKeyboardPop() {
        return softKeyboardPop;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    /** The keyboard counts as open when it hides more than a fifth of the window. */
    private void checkKeyboard() {
        View root = getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int screenHeight = root.getHeight();
        if (screenHeight == 0) {
            return;
        }
        int hidden = screenHeight - visible.bottom;
        if (hidden > screenHeight / 5) {
            if (!softKeyboardPop || hidden != keyboardHeight) {
                softKeyboardPop = true;
                keyboardHeight = hidden;
                for (OnResizeListener listener : new ArrayList<>(resizeListeners)) {
                    listener.OnSoftPop(hidden);
                }
            }
        } else if (softKeyboardPop) {
            softKeyboardPop = false;
            for (OnResizeListener listener : new ArrayList<>(resizeListeners)) {
                listener.OnSoftClose();
            }
        }
    }
}
