/*
 * Dropdown menu popup. The constructor inflates the popup layout and sets window behaviour.
 * setMenuItems rebuilds one TextView row per FloatMenuItem inside the container and fixes the
 * window size, and showOrDismiss toggles the popup under an anchor view. Row clicks go through
 * PopupItemClickListener, which dismisses the popup and forwards the clicked view to the listener
 * given at construction; the row's tag carries the item text so that listener can tell rows apart.
 * Rows and the final size come only from setMenuItems.
 */
package app.ui.widget;

import app.popup2.FloatMenuItem;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StyleIds;
import app.resources.ViewIds;

import app.log.Logger;

import app.util.DensityUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class MorePopupWindow extends PopupWindow {
    public View contentView;
    public LinearLayout menuContainer;
    public Context context;
    public List<FloatMenuItem> menuItems;
    public View.OnClickListener itemClickListener;

    /**
     * Rows added by the last build, kept so a rebuild removes exactly those and leaves any other
     * children of the container in place.
     */
    public List<View> itemViews = new ArrayList<>();

    public int contentWidth;
    public int contentHeight;

    @SuppressLint("InflateParams")
    public MorePopupWindow(Activity context, View.OnClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(LayoutIds.home_more_popup, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);
        //设置动画
        setAnimationStyle(StyleIds.AnimationMainTitleMore);
        //设置可触
        setFocusable(true);
        // This later call overrides the setOutsideTouchable(true) made above.
        setOutsideTouchable(false);
        // Lets the popup work alongside the soft keyboard, which pans the window instead of
        // resizing it.
        setInputMethodMode(MorePopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        menuContainer = contentView.findViewById(ViewIds.root);
    }

    public void setMenuItems(List<FloatMenuItem> menuItems) {
        this.menuItems = menuItems;
        buildMenu(DensityUtils.dpToPx(context,124));
    }

    /**
     * Can be called again: it first removes only the rows it added before, then builds fresh ones.
     */
    public final void buildMenu(int maxWidth) {
        for (View oldView : itemViews) {
            menuContainer.removeView(oldView);
        }
        itemViews.clear();
        int padding = DensityUtils.dpToPx(context,3);
        for (int i = 0; i < menuItems.size(); i++) {
            TextView itemText = new TextView(context);
            itemText.setClickable(true);
            itemText.setSingleLine(true);
            itemText.setEllipsize(TextUtils.TruncateAt.END);
            itemText.setBackground(ContextCompat.getDrawable(context, DrawableIds.menu_selector_item));
            itemText.setPadding(DensityUtils.dpToPx(context,14), 0, DensityUtils.dpToPx(context,20), 0);
            itemText.setHeight(DensityUtils.dpToPx(context,48));
            itemText.setGravity(Gravity.CENTER);
            itemText.setTextSize(15);
            FloatMenuItem menuModel = menuItems.get(i);
            if (menuModel.isWarning()) {
                itemText.setTextColor(context.getResources().getColor(ColorIds.menu_red));
            } else {
                itemText.setTextColor(context.getResources().getColor(ColorIds.black));
            }
            // -1 marks an item with no icon. Otherwise the drawable is given its intrinsic bounds,
            // which setCompoundDrawables requires, and sits to the left of the text.
            if (menuModel.getIconRes() != -1) {
                Drawable imageDrawable = ContextCompat.getDrawable(context, menuModel.getIconRes());
                imageDrawable.setBounds(0, 0, imageDrawable.getIntrinsicWidth(), imageDrawable.getIntrinsicHeight());
                itemText.setCompoundDrawablePadding(DensityUtils.dpToPx(context,10));
                itemText.setCompoundDrawables(imageDrawable, null, null, null);
            }
            itemText.setText(menuModel.getText());
            // Without a listener, rows are clickable but do nothing. With one, the tag holds the
            // item text for the listener to read from the clicked view.
            if (itemClickListener != null) {
                itemText.setTag(menuModel.getText());
                itemText.setOnClickListener(new PopupItemClickListener(this));
            }
            // 将text放入容器里
            menuContainer.addView(itemText);
            // 将text放入代表当前项的集合里
            itemViews.add(itemText);
            // addView gave the row LinearLayout params from the container, so the cast holds and
            // the width can be switched to MATCH_PARENT, making every row as wide as the widest
            // one.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemText.getLayoutParams();
            itemText.setLayoutParams(layoutParams);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemText.setLayoutParams(layoutParams);

        }

        // UNSPECIFIED lets the container report its natural width, which is set by its widest row.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        menuContainer.measure(widthSpec, heightSpec);

        // 得到容器的实际大小
        contentWidth = menuContainer.getMeasuredWidth();
        // The height is counted, not measured: 48 dp per row plus 15 dp. For example, 3 rows give
        // 159 dp, converted to px.
        contentHeight = DensityUtils.dpToPx(context,48) * menuItems.size() + DensityUtils.dpToPx(context,15);
        Logger.d("MorePopWindow", "width:" + contentWidth + " height:" + contentHeight);
        setContentView(menuContainer);
        setWidth(contentWidth);
        setHeight(contentHeight);
        menuContainer.requestLayout();

    }

    public void showOrDismiss(View v) {
        if (!isShowing()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                showAsDropDown(v, 0, -DensityUtils.dpToPx(context, 9));
            } else {
                // From Android N on, the position is computed from the anchor's screen location: x
                // is its left edge and y is its bottom less 9 dp. For example, top 200 px, height
                // 100 px and 27 px for 9 dp give y = 273.
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] + v.getHeight() - DensityUtils.dpToPx(context, 9));
            }
        } else {
            dismiss();
        }
    }

    public static View.OnClickListener getItemClickListener(MorePopupWindow popup) {
        return popup.itemClickListener;
    }
}
