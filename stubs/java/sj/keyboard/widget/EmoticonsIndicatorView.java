// Stand-in for EmoticonsIndicatorView of the XhsEmoticonsKeyboard library (sj.keyboard), which no registry
// here serves: a row of dots, one per page of the shown emoticon set, with the current page's dot dark.
package sj.keyboard.widget;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import sj.keyboard.data.PageSetEntity;

public class EmoticonsIndicatorView extends LinearLayout {

    private static final int SELECTED = 0xFF666666;
    private static final int UNSELECTED = 0xFFCCCCCC;

    public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void playTo(int position, PageSetEntity pageSetEntity) {
        removeAllViews();
        int count = pageSetEntity.getPageCount();
        setVisibility(count > 1 ? VISIBLE : INVISIBLE);
        int size = Math.round(6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = params.rightMargin = size / 2;
            addView(dot, params);
        }
        select(position);
    }

    public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
        if (getChildCount() != pageSetEntity.getPageCount()) {
            playTo(newPosition, pageSetEntity);
        } else {
            select(newPosition);
        }
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Dots are plain ovals in two fixed grays in this stub, while the library draws its
            // indicator from its own selected and unselected point images.
            ShapeDrawable dot = new ShapeDrawable(new OvalShape());
            dot.getPaint().setColor(i == position ? SELECTED : UNSELECTED);
            getChildAt(i).setBackground(dot);
        }
    }
}
