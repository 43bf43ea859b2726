package ai.ralnerel.eachchat.android.team.android.richedit.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a full-screen content view above the soft keyboard: its height follows the window's
 * visible frame.
 */
public class AndroidFixWorkaround {

    public static void assistActivity(View content) {
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            content.getWindowVisibleDisplayFrame(visible);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            if (params != null && visible.height() > 0 && params.height != visible.height()) {
                params.height = visible.height();
                content.requestLayout();
            }
        });
    }
}
