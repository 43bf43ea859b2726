/*
 * Builds and shows a dropdown menu popup from a list of FloatMenuItem entries. The constructor
 * inflates the popup layout and finds the vertical container that will hold the rows. addItems
 * stores the list and rebuilds every row, so it must run before the menu has any rows to show.
 * Each row is a TextView that shares the one click listener given to the constructor and is tagged
 * with its item text, so the listener can tell rows apart. After the rows are built, the window
 * takes the measured width and a height computed from the row count, and showPopupWindow toggles
 * between showing below an anchor and dismissing.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.post;

import ai.ralnerel.eachchat.android.base.R;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import app.util.DensityUtils;
import app.popup2.FloatMenuItem;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class RichFontPopupWindow extends PopupWindow {
    private View contentView;
    private LinearLayout menuLayout;
    private Context context;
    /**
     * Stays null until addItems runs, and generateLayout iterates over it.
     */
    private List<FloatMenuItem> menuItemList;
    /**
     * Width and height last applied to the window by generateLayout.
     */
    private int menuWidth;
    private int menuHeight;
    private View.OnClickListener mListener;
    /**
     * Holds only the TextView rows in display order, not the divider views.
     */
    private List<View> views = new ArrayList<>();

    public RichFontPopupWindow(Activity context, View.OnClickListener listener){
        this.context = context;
        this.mListener = listener;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.home_more_popup, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets a tap outside the popup close it; a
        // background drawable is set below for the same handling.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(00000000));
        setAnimationStyle(com.ralnerel.ai.team.R.style.AnimationMainTitleMore);
        // This container sits inside the inflated layout; generateLayout later makes it the
        // window's whole content view.
        menuLayout = contentView.findViewById(com.ralnerel.ai.team.R.id.root);
    }

    public void addItems(List<FloatMenuItem> items) {
        menuItemList = items;
        // Each call replaces the previous list and rebuilds all rows.
        generateLayout(DensityUtils.dpToPx(context, 130f));
    }

    private void generateLayout(int preWidth) {
        // The tracking list and the rows already in menuLayout are both reset here.
        views.clear();
        menuLayout.removeAllViews();
        TextView item;
        int margin = DensityUtils.dpToPx(context, 3f);
        // Dividers go only before rows after the first, so n items give n-1 one-pixel lines, each
        // inset by the 3dp margin on both sides.
        for (int i = 0; i < menuItemList.size(); i++) {
            if (i > 0){
                View line = new View(context);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearParams.height = 1;
                linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                linearParams.setMargins(margin,0,margin,0);
                line.setLayoutParams(linearParams);//设置显示的位置（参考父类）
                line.setBackgroundColor(context.getResources().getColor(com.ralnerel.ai.team.R.color.dividerBg));//设置显示这的背景颜色
                menuLayout.addView(line);
            }

            item = new TextView(context);
            item.setClickable(true);
            item.setSingleLine(true);
            item.setEllipsize(TextUtils.TruncateAt.END);
            item.setBackground(ContextCompat.getDrawable(context, com.ralnerel.ai.team.R.drawable.menu_selector_item));
            int padding = DensityUtils.dpToPx(context, 16f);
            item.setPadding(padding,0,padding,0);
            item.setHeight(DensityUtils.dpToPx(context, 40f));
            item.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            item.setTextSize(16f);
            FloatMenuItem menuItem = menuItemList.get(i);
            // Warning items get the red menu color, all others the normal content text color.
            if (menuItem.isWarning()){
                item.setTextColor(context.getResources().getColor(com.ralnerel.ai.team.R.color.menu_red));
            }else {
                item.setTextColor(context.getResources().getColor(com.ralnerel.ai.team.R.color.text_content));
            }
            // An icon resource of -1 means no icon. The bounds must be set by hand because
            // setCompoundDrawables, unlike the intrinsic-bounds variant, draws with the drawable's
            // current bounds.
            if (menuItem.getIconRes() != -1) {
                Drawable drawable = ContextCompat.getDrawable(context, menuItem.getIconRes());
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                item.setCompoundDrawablePadding(DensityUtils.dpToPx(context, 6f));
                item.setCompoundDrawables(drawable, null, null, null);
            }
            item.setText(menuItem.getText());
            // The tag is set only when a listener exists; it is the item text, which the shared
            // listener can read back from the clicked view.
            if (mListener != null) {
                item.setTag(menuItem.getText());
                item.setOnClickListener(mListener);
            }
            menuLayout.addView(item);
            views.add(item);
            // addView gave the row the container's default params; they are read back and widened
            // to MATCH_PARENT so each row spans the full menu width.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item.getLayoutParams();
            //将布局对象设置个新的（要显示在当前布的局中）
            item.setLayoutParams(layoutParams);
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;//设置宽度
            item.setLayoutParams(layoutParams);
        }
        // Measuring with no constraints yields the content's natural width, which becomes the
        // window width.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        menuLayout.measure(w, h);
        menuWidth = menuLayout.getMeasuredWidth();
        // Height is computed rather than measured: 40dp per row plus 15dp, ignoring the dividers.
        // For example, 3 items where 40dp is 120px and 15dp is 45px give 3*120+45 = 405px.
        menuHeight = DensityUtils.dpToPx(context, 40f) * menuItemList.size()
                + DensityUtils.dpToPx(context, 15f);
        LogUtil.d("MorePopWindow", "width:" + menuWidth + " height:" + menuHeight);
        setContentView(menuLayout);
        setWidth(menuWidth);
        setHeight(menuHeight);
        menuLayout.requestLayout();
    }

    public void showPopupWindow(View parent) {
        // A second call while the menu is open closes it instead of showing it again.
        if (!isShowing()) {
            showAsDropDown(parent,0,0);
            VdsAgent.showAsDropDown((PopupWindow) this, parent, 0, 0);
        } else {
            dismiss();
        }
    }
}
