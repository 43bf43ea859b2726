/*
 * Lays out a title bar as one custom view group: a left title with a back arrow, a center block
 * with a title and an optional subtitle, a right row of action views, and a 1px divider along the
 * bottom. init computes the sizes in pixels, then builds the children, then applies XML
 * attributes. onMeasure and onLayout push every child down by statusBarHeight when the bar is
 * immersive, so the bar can draw behind the status bar. Each action view carries its Action as its
 * tag, and onClick reads that tag to send the click back to the Action.
 */
package ai.ralnerel.eachchat.android.base.ui;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.MipmapIds;
import app.util.StatusBarUtils;
import ai.ralnerel.eachchat.android.base.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.analysys.allgro.plugin.ASMProbeHelp;

import java.util.LinkedList;

public class TitleBar extends ViewGroup implements View.OnClickListener {
    public LinearLayout centerLayout;
    public TextView titleView;
    public TextView centerText;
    public TextView subTitleView;
    public LinearLayout rightView;
    public View divider;
    /**
     * Both icon ids are kept so that each setter can apply its own side again without clearing the
     * other one.
     */
    public int centerLeftIcon;
    public int centerRightIcon;
    /**
     * Height of the bar in pixels, not counting the status bar; onMeasure adds statusBarHeight on
     * top of it.
     */
    public int barHeight;
    public int statusBarHeight;
    /**
     * Set in onMeasure and read by onLayout to place the right row against the far edge.
     */
    public int width;
    public int edgePadding;
    public int actionPadding;
    /**
     * A value of 0 means no color is applied; createActionView skips it in that case.
     */
    public int actionTextColor;
    public int titleEndPadding;
    public ColorStateList actionTextColorList;
    /**
     * Field initializers run before the constructor body, so init already sees true here and reads
     * the status bar height.
     */
    public boolean immersive = true;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The paddings must be set before initViews, because initViews reads edgePadding and
     * titleEndPadding when it sets the children's padding.
     */
    public final void init(Context context, AttributeSet attrs) {
        if (immersive) {
            statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
        }
        actionPadding = dpToPx(4);
        edgePadding = dpToPx(8);
        titleEndPadding = dpToPx(24);
        int titleBarHeight = dpToPx(44);
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        // The bar only grows with the font scale and never shrinks: at density 3, 44dp is 132px,
        // and a font scale of 1.3 makes it 171px (171.6, truncated by the compound assignment).
        if (conf.fontScale > 1.0f) {
            titleBarHeight *= conf.fontScale;
        }
        barHeight = titleBarHeight;


        initViews(context);
        setActionTextColor(AppCompatResources.getColorStateList(context, ColorIds.selector_title_right_text_green));
        setLeftTextColor(getResources().getColor(ColorIds.forward_msg_content));
        setLeftTextSize(16);


        // XML attributes are applied over the defaults. showDivider defaults to false, so a bar
        // inflated from XML hides its divider unless the attribute is set. A bar built in code has
        // no attrs and keeps its divider visible.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
            String title = array.getString(R.styleable.TitleBar_centerTitle);
            if (!TextUtils.isEmpty(title)) {
                setCenterTitle(title);
            }
            boolean showDivider = array.getBoolean(R.styleable.TitleBar_showDivider, false);
            if (!showDivider) {
                divider.setVisibility(GONE);
            }
            array.recycle();
        }

        setContentDescription(getContext().getString(R.string.title_bar_content_description));
    }

    /**
     * 修改沉浸状态
     */
    public TitleBar setImmersive(boolean immersive) {
        this.immersive = immersive;
        // Only the stored offset changes here; the new height is used from the next measure pass.
        if (this.immersive) {
            statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
        } else {
            statusBarHeight = 0;
        }
        return this;
    }

    public TitleBar setLeftIcon(int resId) {
        // The id is used as the start drawable; 0 clears it.
        titleView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    public TitleBar setLeftClickListener(OnClickListener listener) {
        titleView.setOnClickListener(listener);
        return this;
    }

    public final void initViews(Context context) {

        //左标题
        titleView = new TextView(context);
        titleView.setMaxWidth(dpToPx(120));
        titleView.setTextSize(16);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        // Start padding is twice edgePadding (16dp), and end padding is 24dp to leave a wider tap
        // area.
        titleView.setPadding(edgePadding + edgePadding, 0, titleEndPadding, 0);
        titleView.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.selector_click));

        //中间标题
        centerLayout = new LinearLayout(context);
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        centerText = new TextView(context);
        centerText.setLines(1);
        centerText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        centerText.getPaint().setFakeBoldText(true);
        centerText.setCompoundDrawablePadding(dpToPx(5));
        centerText.setPadding(edgePadding + edgePadding, 0, 0, 0);
        centerText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        subTitleView = new TextView(context);
        subTitleView.setVisibility(View.GONE);
        centerLayout.addView(centerText);
        centerLayout.addView(subTitleView);
        centerTexts();

        //右侧布局
        rightView = new LinearLayout(context);

        //分割线
        divider = new View(context);

        // titleView and rightView share this params object: wrap their width and fill the bar's
        // height.
        LayoutParams wrapParent = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

        //以下为样式设置

        centerText.setTextSize(17);
        centerText.setSingleLine();
        centerText.setGravity(Gravity.CENTER);
        centerText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        centerText.setTextColor(getResources().getColor(ColorIds.black));

        subTitleView.setTextSize(12);
        subTitleView.setTextColor(getResources().getColor(ColorIds.forward_msg_content));
        subTitleView.setSingleLine();
        subTitleView.setEllipsize(TextUtils.TruncateAt.END);

        rightView.setPadding(edgePadding + edgePadding, 0, edgePadding, 0);

        // Children are added in this order, so the divider is added last and draws over the
        // others.
        addView(titleView, wrapParent);
        addView(centerLayout);
        addView(rightView, wrapParent);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        /** 以下为样式设置 */

        setDividerColor(getResources().getColor(ColorIds.dividerBg));
        // The back arrow is the default left icon; setLeftIcon can replace it.
        setLeftIcon(MipmapIds.arrow_left_icon); //左边图标
        setBackgroundColor(getResources().getColor(ColorIds.titleBarBackground)); //背景颜色
    }

    //Also: set left text by leftTitle.

    /**
     * 修改左标题
     */
    public TitleBar setLeftTitle(CharSequence leftTitle) {
        // The text color is reset each time, which overrides any earlier setLeftTextColor.
        titleView.setText(leftTitle);
        titleView.setTextColor(getResources().getColor(ColorIds.forward_msg_content));
        return this;
    }

    public void setLeftMaxWidth(int maxWidth) {
        titleView.setMaxWidth(maxWidth);
    }

    public TitleBar setLeftTextSize(float size) {
        titleView.setTextSize(size);
        return this;
    }

    public TitleBar setLeftTextColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public TitleBar setLeftVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }


    /**
     * 修改中间标题
     */
    public TitleBar setCenterTitle(CharSequence title) {
        // Null or empty input becomes "". Line breaks and tabs are removed so the title stays on
        // its single line.
        String str = "";
        if (!TextUtils.isEmpty(title)) {
            str = title.toString().replace("\n", "").replace("\t", "");
        }
        centerText.setText(str);
        return this;
    }


    public TitleBar setSubTitle(CharSequence title) {
        // An empty subtitle hides the view rather than leaving a blank line under the title.
        if (TextUtils.isEmpty(title)) {
            subTitleView.setVisibility(View.GONE);
        } else {
            subTitleView.setText(title);
            subTitleView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public TitleBar setCenterTitleRes(int id) {
        setCenterTitle(getResources().getString(id));
        return this;
    }

    public TitleBar setSubTitleSize(float size) {
        subTitleView.setTextSize(size);
        return this;
    }

    public TitleBar setSubTitleColor(int colorRes) {
        // Unlike setDividerColor, this takes a color resource id and resolves it here.
        subTitleView.setTextColor(getResources().getColor(colorRes));
        return this;
    }

    public TitleBar setDividerColor(int color) {
        divider.setBackgroundColor(color);
        return this;
    }

    public TitleBar setActionTextColor(ColorStateList colorList) {
        // This only affects action views created after the call; existing actions keep their
        // color.
        this.actionTextColorList = colorList;
        return this;
    }


    public TitleBar centerTexts() {
        // Aligns the center block and the subtitle to the start, centered vertically.
        centerLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        subTitleView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only views whose tag is an Action dispatch a click. The tracking call comes after and
        // any error from it is swallowed, so tracking cannot break the click.
        Object tag = v.getTag();
        if (tag instanceof Action) {
            Action action = (Action) tag;
            action.onAction(v);
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false);
        } catch (Throwable e) {
        }

    }

    public View addAction(Action action) {
        int index = rightView.getChildCount();
        return addActionAt(action, index);
    }

    /**
     * index is a position among rightView's children; addAction passes the current count to append
     * at the end.
     */
    public View addActionAt(Action action, int index) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

        View view = createActionView(action);
        int margin = dpToPx(10);
        // This replaces the actionPadding that createActionView set, so each added action ends up
        // with 10dp on both sides.
        view.setPadding(margin, 0, margin, 0);
        view.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.selector_click));
        rightView.addView(view, index, params);
        return view;
    }

    /**
     * 移除所有右图标
     */
    public void clearActions() {
        rightView.removeAllViews();
    }

    /**
     * 移除标题的Action
     */
    public void removeAction(Action action) {
        // cnt is fixed before the loop and not reduced on removal, so the last indices can go past
        // the end; getChildAt then gives null, which the null check skips. Every child whose
        // Action tag equals the argument is removed.
        int cnt = rightView.getChildCount();
        for (int i = 0; i < cnt; ++i) {
            View view = rightView.getChildAt(i);
            if (view != null) {
                Object tag = view.getTag();
                if (tag instanceof Action) {
                    if (tag.equals(action)) {
                        rightView.removeView(view);
                        i--;
                    }
                }
            }
        }
    }

    /**
     * 取右图标数量
     */
    public int getActionCount() {
        return rightView.getChildCount();
    }


    public final View createActionView(Action action) {
        View actionView;
        // An empty or null text selects an ImageView built from the icon; otherwise a TextView is
        // used.
        if (TextUtils.isEmpty(action.getText())) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(action.getIconRes());
            actionView = imageView;
        } else {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText(action.getText());
            textView.setTextSize(16);
            if (actionTextColor != 0)
                textView.setTextColor(actionTextColor);
            // The color list is applied after the plain color, so the list wins when both are set.
            if (actionTextColorList != null)
                textView.setTextColor(actionTextColorList);
            actionView = textView;
        }
        actionView.setPadding(actionPadding, 0, actionPadding, 0);
        actionView.setTag(action);
        actionView.setOnClickListener(this);
        return actionView;
    }

    public View findActionView(Action action) {
        // Tags are compared with equals, and the first matching view in this bar is returned, or
        // null if none matches.
        return findViewWithTag(action);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        //+statusBarHeight
        final int heightSize;
        // If the height is not fixed, the bar reports barHeight plus the status bar, and its
        // children get exactly barHeight. If the height is fixed, the status bar is still added on
        // top of the given size.
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = barHeight + statusBarHeight;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY);
        } else {
            heightSize = MeasureSpec.getSize(heightMeasureSpec) + statusBarHeight;
        }
        width = MeasureSpec.getSize(widthMeasureSpec);
        measureChild(titleView, widthMeasureSpec, heightMeasureSpec);
        measureChild(rightView, widthMeasureSpec, heightMeasureSpec);
        // The center gets the width minus twice the wider side, which keeps it centered: width
        // 1080 with a 200px left and a 150px right gives 1080 - 400 = 680.
        if (titleView.getMeasuredWidth() > rightView.getMeasuredWidth()) {
            centerLayout.measure(MeasureSpec.makeMeasureSpec(width - titleView.getMeasuredWidth() * 2, MeasureSpec.EXACTLY), heightMeasureSpec);
        } else {
            centerLayout.measure(MeasureSpec.makeMeasureSpec(width - rightView.getMeasuredWidth() * 2, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
        measureChild(divider, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), heightSize);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each row starts at statusBarHeight, under the status bar area.
        titleView.layout(0, statusBarHeight, titleView.getMeasuredWidth(), titleView.getMeasuredHeight() + statusBarHeight);
        rightView.layout(width - rightView.getMeasuredWidth(), statusBarHeight, width, rightView.getMeasuredHeight() + statusBarHeight);
        // The center starts after the left title when it is visible, or at 16dp when it is not.
        // Its right edge is set from the left title's width.
        centerLayout.layout(titleView.getVisibility() == VISIBLE ? titleView.getMeasuredWidth() : edgePadding + edgePadding, statusBarHeight,
                width - titleView.getMeasuredWidth(), getMeasuredHeight());
        // The divider sits on the bottom edge of the full measured height.
        divider.layout(0, getMeasuredHeight() - divider.getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight());
    }


    public static int dpToPx(int dp) {
        // Uses the system display density, rounded to the nearest pixel: at density 3, 44dp gives
        // 132.5, which becomes 132.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public TitleBar setCenterLeftIcon(int resId) {
        centerLeftIcon = resId;
        // The other side's stored icon is passed again so it is kept.
        centerText.setCompoundDrawablesWithIntrinsicBounds(centerLeftIcon, 0, centerRightIcon, 0);
        return this;
    }

    public TitleBar setCenterRightIcon(int resId) {
        centerRightIcon = resId;
        centerText.setCompoundDrawablesWithIntrinsicBounds(centerLeftIcon, 0, centerRightIcon, 0);
        return this;
    }


    /**
     * 取中间标题内容
     */
    public TextView getCenterText() {
        return centerText;
    }

    /**
     * 取右图标内容
     */
    public View getRightView() {
        return rightView;
    }


    /**
     * 设置点击事件
     */
    public interface Action {
        String getText();

        int getIconRes();

        void onAction(View view);
    }

    /**
     * 带点击事件的文本图标
     */
    public abstract static class TextAction implements Action {
        public final String text;

        public TextAction(String text) {
            this.text = text;
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public int getIconRes() {
            // 0 means no icon; a text action only shows its text.
            return 0;
        }
    }

    /**
     * 带点击事件的图标
     */
    public abstract static class IconAction implements Action {
        public int iconRes;

        public IconAction(int drawable) {
            iconRes = drawable;
        }

        @Override
        public int getIconRes() {
            return iconRes;
        }

        @Override
        public String getText() {
            // A null text makes createActionView build an image view from iconRes.
            return null;
        }
    }

    public static class ActionList extends LinkedList<Action> {
    }

    /**
     * 设置titleBar标题
     */
    public static void setTitle(TitleBar titleBar, String centerTitle) {
        // Static helper that sets the center title of the given bar.
        titleBar.setCenterTitle(centerTitle);
    }


}
