/*
 * Subclasses PopupWindow only to change showAsDropDown. On Android N and later, a popup whose
 * height is not WRAP_CONTENT is limited to the space below its anchor before it is shown. All
 * showing goes through one helper that uses the gravity overload when the platform has it and
 * mirrors the call to VdsAgent.
 */
package ai.ralnerel.eachchat.android.base.view;

import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
    }

    public BasePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public BasePopupWindow() {
    }

    public BasePopupWindow(View contentView) {
        super(contentView);
    }

    public BasePopupWindow(int width, int height) {
        super(width, height);
    }

    public BasePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public BasePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    /**
     * 解决安卓7.0 弹窗无法全部显示的问题，弹窗自动获取可用范围大小
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Heights set to WRAP_CONTENT are left alone. MATCH_PARENT (-1) fails the positive check
        // below and is replaced with the space left.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() != ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (getContentView().getContext() instanceof Activity) {
                Activity activity = ((Activity) (getContentView().getContext()));
                int screenHeight = ScreenUtils.getContentHeight(activity);
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                int max;
                // Example: content height 1800, anchor top at 400 and anchor height 100 give max =
                // 1300. A height of 600 is kept, while 1500 or MATCH_PARENT becomes 1300.
                max = screenHeight - location[1] - anchor.getHeight();
                if (getHeight() > 0 && getHeight() < max)
                    showCompatSuper(anchor, xoff, yoff, gravity);
                else {
                    setHeight(max);
                    showCompatSuper(anchor, xoff, yoff, gravity);
                }
            } else {
                showCompatSuper(anchor, xoff, yoff, gravity);
            }
        } else {
            showCompatSuper(anchor, xoff, yoff, gravity);
        }
    }

    /**
     * The four-argument showAsDropDown with gravity exists from API 19. Older versions drop the
     * gravity.
     */
    private void showCompatSuper(View anchor, int xoff, int yoff, int gravity) {
        if (Build.VERSION.SDK_INT > 18) {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
            VdsAgent.showAsDropDown(this, anchor, xoff, yoff, gravity);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
            VdsAgent.showAsDropDown(this, anchor, xoff, yoff);
        }
    }
}
