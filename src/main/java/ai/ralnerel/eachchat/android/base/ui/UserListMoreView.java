/*
 * A horizontal row that, after a normal layout pass, hides the trailing children that no longer
 * fit with 6dp of spacing. It then sets the right margin of each visible child and lays the row
 * out again, so the new margins take effect in the same pass.
 */
package ai.ralnerel.eachchat.android.base.ui;

import app.util.DensityUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class UserListMoreView extends LinearLayout {

    public UserListMoreView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public UserListMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public UserListMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public UserListMoreView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The first pass gives the children their widths, which the loop below reads.
        super.onLayout(changed, l, t, r, b);
        int totalWidth = getWidth();
        int childCount = getChildCount();
        int space = DensityUtils.dpToPx(getContext(), 6);
        int needSubtractSpace = 0;
        int totalSubtractSpace = totalWidth;

        boolean isEnough;
        if (childCount > 0) {
            isEnough = false;
            int len = 0;
            for (int i = 0; i < childCount; i++) {
                View childView = getChildAt(i);
                int childViewWidth = childView.getWidth();
                // totalWidth shrinks by at least the spacing at each step, so once it goes
                // negative it stays negative. The visible children are therefore always the first
                // len children, which the margin loop relies on.
                int leftWidth = totalWidth - childViewWidth - space;
                totalWidth = leftWidth;
                if (leftWidth < 0) {
                    isEnough = true;
                    childView.setVisibility(GONE);
                } else {
                    childView.setVisibility(VISIBLE);
                    len++;
                    totalSubtractSpace -= childViewWidth;
                }
            }
            // If some child was hidden, the width left over is split evenly: a width of 300 with
            // children of 100 each hides the third child, leaves 100px for the two visible ones,
            // and gives each a margin of 50. Otherwise each child keeps the 6dp spacing.
            if (isEnough && len > 0) {//空间不够,均分
                needSubtractSpace = totalSubtractSpace / len;
            } else {
                needSubtractSpace = space;
            }
            for (int i = 0; i < len; i++) {
                View childView = getChildAt(i);
                LayoutParams p = (LayoutParams) childView.getLayoutParams();
                p.rightMargin = needSubtractSpace;
            }
        }
        // Runs layout again so the new margins change where the children are placed.
        super.onLayout(true, l, t, r, b);


    }
}
