package app.backup.prefs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.usercenter.StringResources;
import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StyleIds;
import app.resources.ViewIds;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import androidx.core.content.ContextCompat;

/**
 * Call build() before any setter, since every setter uses views created there. Setters only record
 * flags and text; show() decides final visibility from those flags.
 */
public class AlertDialogBuilder {
    public Context context;
    public Display display;

    public View buttonDivider;
    public View divider;
    public View buttonLayout;

    public LinearLayout rootLayout;
    public FrameLayout customLayout;
    public TextView titleView;
    public TextView messageView;
    public TextView positiveButton;
    public TextView negativeButton;

    public Dialog dialog;

    public boolean hasTitle = false;
    public boolean hasMessage = false;
    public boolean hasPositive = false;
    public boolean hasNegative = false;
    public boolean positiveColorSet = false;
    public boolean notShowHint = false;
    public AlertDialogBuilder(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // display is set only when the lookup returns a window manager, and build() reads its
        // size.
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }
    }

    public AlertDialogBuilder build() {
        View view = View.inflate(context, LayoutIds.view_alertdialog, null);

        // root layout
        rootLayout = view.findViewById(ViewIds.lLayout_bg);

        // views
        titleView = view.findViewById(ViewIds.txt_title);
        // Every optional part starts hidden; updateViewVisibility() reveals those whose setter
        // ran.
        titleView.setVisibility(View.GONE);

        messageView = view.findViewById(ViewIds.txt_msg);
        messageView.setVisibility(View.GONE);
        // Long messages scroll rather than grow past half the screen height, e.g. 1920 px tall
        // gives at most 960 px.
        messageView.setMaxHeight(ScreenUtils.getScreenHeight() / 2);
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());

        negativeButton = view.findViewById(ViewIds.btn_neg);
        negativeButton.setVisibility(View.GONE);

        positiveButton = view.findViewById(ViewIds.btn_pos);
        positiveButton.setVisibility(View.GONE);

        divider = view.findViewById(ViewIds.div_pos_neg);
        buttonDivider = view.findViewById(ViewIds.button_divider);
        customLayout = view.findViewById(ViewIds.custom_layout);
        buttonLayout = view.findViewById(ViewIds.button_layout);

        // dialog
        dialog = new Dialog(context, StyleIds.AlertDialogStyle);
        dialog.setContentView(view);

        // set width for dialog view
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;

        // Dialog width is 80% of the display width, e.g. 1080 px gives 864 px; height wraps
        // content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (screenWidth * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(params);
        return this;
    }

    public AlertDialogBuilder setNotShowHint(boolean notShowHint) {
        this.notShowHint = notShowHint;
        return this;
    }

    public AlertDialogBuilder setCustomView(View view) {
        customLayout.setVisibility(View.VISIBLE);
        customLayout.addView(view);
        return this;
    }

    /**
     * Add a title to dialog.
     */
    public AlertDialogBuilder setTitle(String title) {
        hasTitle = true;
        // Only the empty string falls back to the default hint; other text is shown as given.
        if ("".equals(title)) {
            titleView.setText(StringResources.hint);
        } else {
            titleView.setText(title);
        }
        return this;
    }

    /**
     * Add a title using resId to dialog.
     */
    public AlertDialogBuilder setTitle(int titleId) {
        setTitle(context.getString(titleId));
        return this;
    }

    /**
     * Add a message to dialog.
     */
    public AlertDialogBuilder setMessage(String msg) {
        hasMessage = true;
        if ("".equals(msg)) {
            messageView.setText(StringResources.content);
        } else {
            messageView.setText(msg);
        }
        return this;
    }

    public AlertDialogBuilder setMessageColor(int color) {
        messageView.setTextColor(color);
        return this;
    }

    public AlertDialogBuilder setMessageSize(float sp) {
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * The listener runs before any dismissal. With dismiss false the dialog stays open, so the
     * listener must close it itself if needed.
     */
    public AlertDialogBuilder setPositiveButton(String text, final View.OnClickListener listener, boolean dismiss) {
        hasPositive = true;
        if ("".equals(text)) {
            positiveButton.setText(StringResources.confirm);
        } else {
            positiveButton.setText(text);
        }
        positiveButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            if (dismiss)
                dialog.dismiss();
        });
        return this;
    }

    public void setPositiveButtonEnabled(boolean b)
    {
        positiveButton.setEnabled(b);
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }


        /**
         * This form always dismisses after the listener.
         */
        public AlertDialogBuilder setPositiveButton(String text, final View.OnClickListener listener) {
        return setPositiveButton(text, listener, true);
    }

    public AlertDialogBuilder setPositiveButton(int textId, final View.OnClickListener listener) {
        setPositiveButton(context.getString(textId), listener);
        return this;
    }

    /**
     * Takes a color resource id, unlike setMessageColor, which takes a color value. Setting it
     * stops show() from forcing black text.
     */
    public AlertDialogBuilder setPositiveButtonColor(int color) {
        positiveButton.setTextColor(context.getResources().getColor(color));
        positiveColorSet = true;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, final View.OnClickListener listener) {
        hasNegative = true;
        if ("".equals(text)) {
            negativeButton.setText(StringResources.cancel);
        } else {
            negativeButton.setText(text);
        }
        // The negative button always dismisses after its listener, with no opt-out.
        negativeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }

    public AlertDialogBuilder setNegativeButton(int textId, View.OnClickListener listener) {
        setNegativeButton(context.getString(textId), listener);
        return this;
    }

    /**
     * 根据有否标题、有否positivebutton 调整各部件可视性
     */
    public final void updateViewVisibility() {
        // With no title, no message and the hint not suppressed, the hint is shown as a title so
        // the dialog is never blank.
        if (!this.notShowHint && !hasTitle && !hasMessage) {
            titleView.setText(StringResources.hint);
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasMessage) {
            messageView.setVisibility(View.VISIBLE);
        }
        // With no buttons configured, a default confirm button is added that only dismisses, using
        // the single-button background.
        if (!hasPositive && !hasNegative) {
            positiveButton.setText(StringResources.confirm);
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(DrawableIds.alertdialog_single_selector);
            positiveButton.setOnClickListener(v -> dialog.dismiss());
        }

        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }

        // The divider only appears when both buttons are shown.
        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
        }

        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * Runs whatever click listener the positive button currently has, including any dismissal.
     */
    public void performPositiveClick() {
        positiveButton.performClick();
    }

    public void show() {
        updateViewVisibility();
        // A sole positive button gets black text unless a color was set, and its right margin is
        // zeroed. The margin is changed in place before the dialog is shown.
        if (hasPositive && !hasNegative) {
            if (!positiveColorSet) {
                positiveButton.setTextColor(ContextCompat.getColor(context, ColorIds.black));
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                    positiveButton.getLayoutParams();
            layoutParams.rightMargin = 0;
        }
        dialog.show();
    }

    /**
     * Only the title and message flags are cleared. Button flags, the hint flag and custom views
     * remain. buttonLayout is hidden here and updateViewVisibility() never shows it again.
     */
    public AlertDialogBuilder reset() {
        hasTitle = false;
        hasMessage = false;

        rootLayout.setBackgroundResource(0);
        titleView.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.GONE);

        return this;
    }

    /**
     * Takes dp and converts it to px. The cast requires customLayout to sit inside a LinearLayout.
     */
    public void setCustomViewMarginTop(int topDp) {
        int topMargin = SizeUtils.dp2px(topDp);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) customLayout.getLayoutParams();
        lp.setMargins(lp.leftMargin, topMargin, lp.rightMargin, lp.bottomMargin);
        customLayout.setLayoutParams(lp);
    }

    public void setMessageMarginTop(int topDp) {
        int topMargin = SizeUtils.dp2px(topDp);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) messageView.getLayoutParams();
        lp.setMargins(lp.leftMargin, topMargin, lp.rightMargin, lp.bottomMargin);
        messageView.setLayoutParams(lp);
    }
}
