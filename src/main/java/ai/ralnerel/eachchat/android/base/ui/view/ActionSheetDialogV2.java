/*
 * Builds a bottom-anchored list dialog of tappable text rows, each with an optional icon and
 * colour. Callers create it with a context, call builder() to inflate the layout and create the
 * Dialog, chain addSheetItem() to queue rows, then call show(). show() clears the list container
 * and turns each queued SheetItem into a TextView, with a divider between rows. Tapping a row
 * passes its queue index to that row's listener and dismisses the dialog. builder() must run
 * before show(), because show() uses the dialog and container that builder() creates.
 */
package ai.ralnerel.eachchat.android.base.ui.view;

import ai.ralnerel.eachchat.android.base.R;
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialogV2 {

    private Context context;
    private Dialog dialog;
    private ScrollView sLayout_content;
    private LinearLayout lLayout_content;
    /**
     * Rows queued by addSheetItem in display order; the list is created lazily, so it stays null
     * until the first item is added.
     */
    private List<SheetItem> sheetItemList;
    /**
     * Screen used to size the sheet; it stays null when no WindowManager is returned, and
     * builder() then cannot read its width.
     */
    private Display display;

    public ActionSheetDialogV2(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }
    }

    /**
     * Creates a fresh Dialog and content view on each call and returns this for chaining; queued
     * items are kept, because rows are only built from the list at show().
     */
    public ActionSheetDialogV2 builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet_v2, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 获取自定义Dialog布局中的控件
        sLayout_content = view.findViewById(R.id.sLayout_content);
        lLayout_content = view.findViewById(R.id.lLayout_content);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // LEFT|BOTTOM gravity with zero x/y offsets pins the window to the bottom-left corner,
            // and the minimum width set above stretches the sheet across the screen.
            dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);//底部靠左
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0; //新位置X坐标
            lp.y = 0; //新位置Y坐标
            dialogWindow.setAttributes(lp);
        }

        return this;
    }

    /**
     * resId 0 means no icon; color 0 means the default mainText colour, otherwise color is a
     * colour resource id rather than an ARGB value. listener may be null, and a tap then only
     * dismisses. Items added after show() appear only on the next show().
     */
    public ActionSheetDialogV2 addSheetItem(String strItem, @DrawableRes int resId, int color, OnSheetItemClickListener listener) {
        if (sheetItemList == null) {
            sheetItemList = new ArrayList<SheetItem>();
        }
        sheetItemList.add(new SheetItem(strItem, resId, color, listener));
        return this;
    }

    /**
     * 设置条目布局
     */
    private void setSheetItems() {
        // With no queued items nothing is added, so the container stays empty.
        if (sheetItemList == null || sheetItemList.size() <= 0) {
            return;
        }

        int size = sheetItemList.size();

        // 循环添加条目
        for (int i = 0; i < size; i++) {
            SheetItem sheetItem = sheetItemList.get(i);
            String strItem = sheetItem.name;
            int color = sheetItem.color;
            int resId = sheetItem.resId;
            final OnSheetItemClickListener itemClickListener = sheetItem.itemClickListener;


            TextView textView = new TextView(context);
            textView.setText(strItem);
            textView.setTextSize(16);
            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            textView.setPadding(ScreenUtils.dip2px(context, 16), 0, 0, 0);
            if (resId != 0) {
                textView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
                textView.setCompoundDrawablePadding(ScreenUtils.dip2px(context, 10));
            }

            // The first row gets its own background selector, and the other rows share the
            // list-item selector.
            if (i == 0) {
                textView.setBackgroundResource(R.drawable.selector_dialogv2_item);
            } else {
                textView.setBackgroundResource(R.drawable.selector_listview_item);
            }
            if (color == 0) {
                textView.setTextColor(context.getResources().getColor(R.color.mainText));
            } else {
                textView.setTextColor(context.getResources().getColor(color));
            }

            // Converts 50 dp to pixels with rounding: at density 3.0, 50*3+0.5 = 150.5, which
            // truncates to 150 px.
            float scale = context.getResources().getDisplayMetrics().density;
            int height = (int) (50 * scale + 0.5f);

            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

            // Copy of the loop index captured by the click listener so that each row reports its
            // own position; for example, the third row reports 2.
            final int position = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.lambdaOnClick(v);
                    if (itemClickListener != null) {
                        itemClickListener.onClick(position);
                    }
                    // Dismissal runs after the callback, whether or not a listener was set.
                    dialog.dismiss();
                }
            });

            lLayout_content.addView(textView);

            //切割线
            if (i != size - 1) {
                View div = new View(context);
                LinearLayout.LayoutParams mylp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                mylp.height = 1;
                mylp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mylp.setMargins(ScreenUtils.dip2px(context, 16), 0, ScreenUtils.dip2px(context, 16), 0);
                div.setLayoutParams(mylp);
                div.setBackgroundColor(context.getResources().getColor(R.color.dividerBg));
                lLayout_content.addView(div);
            }


        }
    }

    public void show() {
        // Clearing first lets show() run again without duplicating rows, since setSheetItems
        // rebuilds every row from the list.
        lLayout_content.removeAllViews();
        setSheetItems();
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * Receives the zero-based position of the tapped row, counted in the order the rows were
     * added.
     */
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * Holds one queued row until show() turns it into a view; the constructor takes resId before
     * color.
     */
    public class SheetItem {
        String name;
        int color;
        int resId;
        OnSheetItemClickListener itemClickListener;

        public SheetItem(String name, int resId, int color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.resId = resId;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

}
