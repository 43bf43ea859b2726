/*
 * Clickable text span whose look comes from its public fields. A click is forwarded to the user
 * listener with type and userId, to the text listener with the stored text, or to both when both
 * are set. The first constructor fills the user-click fields and the other two fill the text-click
 * fields. Every click is then reported to the tracking helper.
 */
package app.ui.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class ClickableLinkSpan extends ClickableSpan {

    public int type;
    public String userId;
    public int color; //字体颜色
    public boolean underlined = false; //是否有下划线,默认无
    /**
     * The value -1 makes updateDrawState keep the paint's own size. No constructor sets textSize
     * or bold, so both take effect only when assigned directly.
     */
    public float textSize = -1f;//字体大小 默认正常
    public boolean bold = false;//粗体 默认无

    public UserClickListener userClickListener;

    public TextClickListener textClickListener;

    public String text;

    /**
     * 带参数的构造器
     *
     * @param color             字体颜色
     * @param userClickListener 用户点击事件监听
     */

    public ClickableLinkSpan(int type, String userId, int color, UserClickListener userClickListener, boolean underlined) {
        super();
        this.type = type;
        this.userId = userId;
        this.color = color;
        this.userClickListener = userClickListener;
        this.underlined = underlined;
    }

    /**
     * 带参数的构造器
     */

    public ClickableLinkSpan(String text, int color, TextClickListener textClickListener) {
        super();
        this.color = color;
        this.textClickListener = textClickListener;
        this.text = text;
    }

    /**
     * 带参数的构造器
     */

    public ClickableLinkSpan(String text, int color, boolean underlined, TextClickListener textClickListener) {
        super();
        this.color = color;
        this.textClickListener = textClickListener;
        this.text = text;
        this.underlined = underlined;
    }

    /**
     * Not calling super drops ClickableSpan's default link colour and underline, so only these
     * fields decide the look on each redraw.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        //设置字体颜色
        ds.setColor(color);
        //设置是否显示下划线
        ds.setUnderlineText(underlined);
        if (textSize != -1f) {
            ds.setTextSize(textSize);
        }
        ds.setFakeBoldText(bold);
    }

    @Override
    public void onClick(View widget) {
        if (null != userClickListener) {
            if (userClickListener != null) {
                userClickListener.onUserClick(type, this.userId);
            }
        }
        if (null != textClickListener) {
            if (textClickListener != null) {
                textClickListener.onTextClick(this.text);
            }
        }
        // Catching Throwable stops any failure in the tracking call from escaping the click; the
        // listeners have already run by this point.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(widget, false);
        } catch (Throwable ignored) {
        }
    }

    public interface UserClickListener {
        void onUserClick(int type, String userId);
    }

    public interface TextClickListener {
        void onTextClick(String text);
    }
}
