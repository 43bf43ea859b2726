/*
 * Builds a popup menu of text rows, each with an optional left icon, and shows it next to the last
 * point touched on an anchor view. The constructor puts a touch listener on the anchor that
 * records the raw screen coordinates of each press into touchX and touchY. setItems calls
 * buildMenu, which lays the rows out in a vertical container and measures it into menuWidth and
 * menuHeight. show reads both the touch point and these sizes, so items should be set before the
 * menu is shown. Row clicks dismiss the menu and report the row's index to the
 * OnItemClickListener, whichever of setItems or setOnItemClickListener is called first.
 */
package app.popup2;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.MipmapIds;
import app.resources.StyleIds;
import app.util.DensityUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.analysys.allgro.plugin.ASMProbeHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义弹窗菜单，在指定的位置显示不同数量和内容的item
 * 内容：文字、icon
 */
public class PopupMenu extends PopupWindow {
    /**
     * Rows in the same order as items, so a row's index here is the position reported to the click
     * listener.
     */
    private List<View> itemViews = new ArrayList<>();
    private Context context;
    private View anchorView;
    private int menuWidth;
    private int menuHeight;
    /**
     * Raw screen coordinates from the last ACTION_DOWN on the anchor, or from showAtPoint; show
     * places the menu from them.
     */
    private int touchX;
    private int touchY;
    /**
     * Gap in pixels (10dp) between the touch point and the top or bottom edge of the menu.
     */
    private final int margin;
    /**
     * Fixed width in pixels (100dp) given to every row and divider by setItems.
     */
    private final int minWidth;
    /**
     * Screen size taken once at construction; show uses it to decide whether the menu fits below
     * the touch point.
     */
    private Point screenSize;
    private OnItemClickListener itemClickListener;
    private LinearLayout container;
    private List<FloatMenuItem> items;

    public PopupMenu(Context context, View anchor) {
        super(context);
        // 设置是否允许点击弹出窗口外的地方以关闭此弹出窗口
        // 设置弹出窗口是否可聚焦
        setOutsideTouchable(true);
        setFocusable(true);
        // Outside-touch dismissal in PopupWindow depends on a background drawable on older Android
        // versions.
        setBackgroundDrawable(new BitmapDrawable());
        // The listener returns false, so the anchor still handles its own touches while the
        // position is being recorded.
        anchor.setOnTouchListener(new TouchListener());
        this.context = context;
        anchorView = anchor;
        margin = DensityUtils.dpToPx(context, 10f);
        minWidth = DensityUtils.dpToPx(context, 100f);
        screenSize = new Point(DensityUtils.getScreenWidth(context), DensityUtils.getScreenHeight(context));
        items = new ArrayList<>();
    }

    public PopupMenu(Activity activity) {
        // With the activity's content root as anchor, a press anywhere in the content records the
        // menu position.
        this(activity, activity.findViewById(android.R.id.content));
    }

    public void setItems(List<FloatMenuItem> data) {
        items = data;
        buildMenu(minWidth);
    }

    /**
     * Each call creates a new container and replaces the content view, so rows from an earlier
     * call do not carry over.
     */
    public final void buildMenu(int minWidth) {
        itemViews.clear();
        container = new LinearLayout(context);
        container.setBackground(ContextCompat.getDrawable(context, MipmapIds.bg_shadow));
        container.setOrientation(LinearLayout.VERTICAL);
        int horizontalPadding = DensityUtils.dpToPx(context, 20f);
        int verticalPadding = DensityUtils.dpToPx(context, 13f);
        for (int i = 0; i < items.size(); i++) {
            // Dividers go only between rows, so n items give n-1 dividers, each 1 pixel high.
            if (i > 0) {
                View divideView = new View(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.height = 1;
                params.width = minWidth;
                divideView.setLayoutParams(params);
                divideView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
                divideView.setBackgroundColor(context.getResources().getColor(ColorIds.dividerBg));
                container.addView(divideView);
            }
            TextView textView = new TextView(context);
            textView.setClickable(true);
            textView.setBackground(ContextCompat.getDrawable(context, DrawableIds.menu_selector_item));
            textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            textView.setWidth(minWidth);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(15);

            FloatMenuItem model = items.get(i);
            if (model.isWarning()) {
                textView.setTextColor(context.getResources().getColor(ColorIds.fffa5151));
            } else {
                textView.setTextColor(context.getResources().getColor(ColorIds.black));
            }
            // An icon resource of -1 means the row has no icon.
            if (model.getIconRes() != -1) {
                Drawable drawable = ContextCompat.getDrawable(context, model.getIconRes());
                // setCompoundDrawables draws using the drawable's bounds, so they are set to its
                // intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                textView.setCompoundDrawablePadding(DensityUtils.dpToPx(context, 12f));
                textView.setCompoundDrawables(drawable, null, null, null);
            }
            textView.setText(model.getText());
            // A listener set before the items are built is attached here; otherwise
            // setOnItemClickListener attaches it to the existing rows later.
            if (itemClickListener != null) {
                textView.setOnClickListener(new ItemClickListener(i));
            }
            container.addView(textView);
            itemViews.add(textView);
        }

        // Measuring without limits gives the container's natural size, which show needs to place
        // the menu near screen edges.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        container.measure(widthSpec, heightSpec);
        menuWidth = container.getMeasuredWidth();
        menuHeight = container.getMeasuredHeight();
        setContentView(container);
        setWidth(menuWidth);
        container.requestLayout();
    }

    class ItemClickListener implements View.OnClickListener {
        private int position;

        ItemClickListener(int pos) {
            position = pos;
        }

        @Override
        public void onClick(View v) {
            // The menu closes before the listener runs, so the listener can open another popup.
            dismiss();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
            // Any error from the click-tracking call is swallowed so that it cannot stop the
            // click.
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(v, false);
            } catch (Throwable e) {
                // click tracking must not break the click
            }
        }
    }


    class TouchListener implements View.OnTouchListener {

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the press position is kept; later move and up events do not change it.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchX = (int) event.getRawX();
                touchY = (int) event.getRawY();
            }
            return false;
        }
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundDrawable(new BitmapDrawable());
        }
        //判断触摸点在屏幕的左右位置
        if (touchX <= screenSize.x / 2) {
            if (touchY + menuHeight < screenSize.y) {
                setAnimationStyle(StyleIds.Animation_top_left);
                showAtLocation(anchorView, Gravity.START | Gravity.TOP, touchX, touchY + margin);
            } else {
                setAnimationStyle(StyleIds.Animation_bottom_left);
                showAtLocation(anchorView, Gravity.START | Gravity.TOP, touchX, touchY - menuHeight - margin);
            }
        } else {
            // Right half: x is touchX - menuWidth so that the menu's right edge lines up with the
            // touch point.
            if (touchY + menuHeight < screenSize.y) {
                setAnimationStyle(StyleIds.Animation_top_right);
                showAtLocation(anchorView, Gravity.START | Gravity.TOP, touchX - menuWidth, touchY + margin);
            } else {
                setAnimationStyle(StyleIds.Animation_bottom_right);
                showAtLocation(anchorView, Gravity.START | Gravity.TOP, touchX - menuWidth, touchY - menuHeight - margin);
            }
        }

    }


    /**
     * Shows the menu at the given screen coordinates rather than at the last press on the anchor.
     */
    public void showAtPoint(Point point) {
        touchX = point.x;
        touchY = point.y;
        show();
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }

    /**
     * Replaces the click handler on each row that is already built. A null listener leaves the old
     * handlers in place, but they check for null before calling it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        if (itemClickListener != null) {
            for (int i = 0; i < itemViews.size(); i++) {
                itemViews.get(i).setOnClickListener(new ItemClickListener(i));
            }
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public List<FloatMenuItem> getItems() {
        return items;
    }
}
