/*
 * Builds a bottom-anchored action sheet dialog. The constructor looks up the default display, and
 * build() inflates the layout, finds its views and creates the Dialog. Because setTitle,
 * setSubTitle and show use the views that build() assigns, build() must run first. Items are only
 * collected in sheetItems until show() turns them into clickable rows through buildItemViews. The
 * shared hasTitle flag decides which backgrounds and dividers appear. A click on any row or on
 * cancel dismisses the dialog.
 */
package ai.ralnerel.eachchat.android.base.ui;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StyleIds;
import app.resources.ViewIds;
import app.util.DensityUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog {
    public final Context context;
    public Dialog dialog;
    public TextView cancelView;
    public LinearLayout contentLayout;
    public List<SheetItem> sheetItems;
    public Display display;
    public TextView titleView;
    public TextView subTitleView;
    public View bottomDividerView;
    public View topDividerView;
    public LinearLayout titleLayout;

    public boolean hasTitle = false;

    public ActionSheetDialog(Context context) {
        this.context = context;
        // build() later reads display to size the sheet, so it depends on this lookup returning a
        // window manager.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            display = wm.getDefaultDisplay();
        }
    }

    public ActionSheetDialog build() {
        View view = View.inflate(context, LayoutIds.view_new_actionsheet, null);
        // 获取自定义Dialog布局中的控件
        Point size = new Point();
        display.getSize(size);
        // Sets the minimum width to the full display width so the sheet spans the screen.
        view.setMinimumWidth(size.x);
        titleLayout = view.findViewById(ViewIds.layout_title);
        contentLayout = view.findViewById(ViewIds.lLayout_content);
        titleView = view.findViewById(ViewIds.txt_title);
        subTitleView = view.findViewById(ViewIds.sub_title);
        cancelView = view.findViewById(ViewIds.txt_cancel);
        // The dialog field is assigned a few lines below, before any click can reach this
        // listener.
        cancelView.setOnClickListener(v -> dialog.dismiss());
        bottomDividerView = view.findViewById(ViewIds.view_bottom_divider);
        topDividerView = view.findViewById(ViewIds.view_top_divider);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, StyleIds.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // Bottom-start gravity with zero x and y offsets pins the sheet flush to the
            // bottom-left corner.
            dialogWindow.setGravity(Gravity.START | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = 0;
            dialogWindow.setAttributes(lp);
        }
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        // A null or empty title is ignored: the title area keeps its inflated visibility and
        // hasTitle stays unchanged.
        if (TextUtils.isEmpty(title)) {
            return this;
        }
        // hasTitle later chooses the first row's background in buildItemViews and hides the top
        // divider in show.
        hasTitle = true;
        titleLayout.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return this;
    }

    public ActionSheetDialog setSubTitle(String subTitle) {
        if (TextUtils.isEmpty(subTitle)) {
            return this;
        }
        hasTitle = true;
        titleLayout.setVisibility(View.VISIBLE);
        subTitleView.setVisibility(View.VISIBLE);
        subTitleView.setText(subTitle);
        return this;
    }

    /**
     * @param strItem 条目名称
     * @param color 条目字体颜色，设置null则默认黑色
     * @param listener 条目点击监听器
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color,
                                          OnItemClickListener listener) {
        // The list is created lazily, so getSheetItems returns null until the first item is added.
        if (sheetItems == null) {
            sheetItems = new ArrayList<>();
        }
        sheetItems.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, Drawable drawable,
                                          OnItemClickListener listener) {
        if (sheetItems == null) {
            sheetItems = new ArrayList<>();
        }
        sheetItems.add(new DrawableSheetItem(strItem, color, drawable, listener));
        return this;
    }

    /**
     * 设置条目布局
     */
    public final void buildItemViews() {
        // With no items and no title, cancel is the only element, so it takes the top-style
        // background and the divider above it is hidden.
        if (sheetItems == null || sheetItems.size() <= 0) {
            if (!hasTitle) {
                bottomDividerView.setVisibility(View.GONE);
                cancelView.setBackground(ContextCompat.getDrawable(context, DrawableIds.new_actionsheet_top_selector));
            }
            return;
        }
        int size = sheetItems.size();
        for (int i = 0; i < size; i++) {
            // A final copy of the loop index lets the click lambda report the item's position in
            // sheetItems order.
            final int index = i;
            SheetItem item = sheetItems.get(i);
            String strItem = item.text;
            SheetItemColor color = item.color;
            final OnItemClickListener listener = item.listener;

            // 每个条目的根布局
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

            // Text
            TextView textView = new TextView(context);
            textView.setText(strItem);
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER);

            // Only the first row under no title gets the top-style selector; every other row uses
            // the list selector.
            if (hasTitle || i != 0) {
                linearLayout.setBackground(ContextCompat.getDrawable(context, DrawableIds.selector_listview_item));
            }else {
                linearLayout.setBackground(ContextCompat.getDrawable(context, DrawableIds.new_actionsheet_top_selector));
            }

            // A null color falls back to Black, "#000000".
            if (color == null) {
                textView.setTextColor(Color.parseColor(SheetItemColor.Black.getName()));
            } else {
                textView.setTextColor(Color.parseColor(color.getName()));
            }

            // 设置每个条目点击事件
            linearLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(index);
                }
                dialog.dismiss();
            });

            // The icon is dereferenced here, so a DrawableSheetItem needs a non-null drawable. It
            // is drawn on the start side with an 8dp gap before the text.
            if (item instanceof DrawableSheetItem) {
                Drawable drawable = ((DrawableSheetItem) item).icon;
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                textView.setCompoundDrawablePadding(DensityUtils.dpToPx(context, 8.0F));
            }

            float scale = context.getResources().getDisplayMetrics().density;
            // Converts 56dp to pixels with rounding, e.g. density 2.75 gives 154 + 0.5 = 154.5,
            // which is cast to 154.
            int height = (int) (56 * scale + 0.5f);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height));
            linearLayout.addView(textView);
            contentLayout.addView(linearLayout);

            // Adds a 1-pixel divider between rows but not after the last one, so three items get
            // two dividers.
            if (i != (size - 1)) {
                View view = new View(context);
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                view.setBackgroundColor(ContextCompat.getColor(context, ColorIds.dividerBg));
                contentLayout.addView(view);
            }
        }
    }

    public void show() {
       // Rows are created at show time, so items added after build() still appear.
       buildItemViews();
        // The top divider is hidden when neither a title nor a subtitle was set.
        if (!hasTitle) {
            topDividerView.setVisibility(View.GONE);
        }
        dialog.show();
    }

    public List<SheetItem> getSheetItems() {
        return sheetItems;
    }

    public static class SheetItem {
        public String text;
        public OnItemClickListener listener;
        public SheetItemColor color;

        public SheetItem(String strItem, SheetItemColor color,
                         OnItemClickListener listener) {
            this.text = strItem;
            this.color = color;
            this.listener = listener;
        }
    }

    /**
     * The constructor passes the same values to super, so the SheetItem fields that buildItemViews
     * reads through a SheetItem reference hold them too.
     */
    public static class DrawableSheetItem extends SheetItem {
        public String text;
        public OnItemClickListener listener;
        public SheetItemColor color;
        public Drawable icon;

        public DrawableSheetItem(String strItem, SheetItemColor color, Drawable drawable,
                                 OnItemClickListener listener) {
            super(strItem, color, listener);
            this.text = strItem;
            this.color = color;
            this.icon = drawable;
            this.listener = listener;
        }
    }

    public enum SheetItemColor {
        /**
         * Each name is a hex string that buildItemViews passes to Color.parseColor.
         */
        Black("#000000"), Red("#FA5151");

        public String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Enum constants are shared, so changing a name here changes that color for every sheet
         * that uses it afterwards.
         */
        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * which is the zero-based position of the item in the order it was added.
     */
    public interface OnItemClickListener {
        /**
         * @param which 哪个item被点击了
         */
        void onItemClick(int which);
    }

}
