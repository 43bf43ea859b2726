/*
 * Draws a vertical strip of index characters, one per row of fixed height, and turns touches on it
 * into character selections. A caller fills the characters through setCHARS or its user-list
 * helpers, which also resize the view to fit the rows. onLayout works out the text baseline from
 * the paint, and onDraw uses it for every row. onTouchEvent maps each touch to a row through
 * getIndexAt, highlights that row with a circle and a second text colour, and reports it to the
 * registered listener.
 */
package ai.ralnerel.eachchat.android.base.ui.view;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.util.DensityUtils;
import ai.ralnerel.eachchat.R;
import app.log.Logger;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class IndexView extends View {

    // 字体大小
    public float indexTextSize = 24;
    // 字体颜色
    public int charTextColor = Color.BLACK, indexTextColor = Color.RED;
    /**
     * 每个Index的高度
     */
    public float itemHeight;
    /**
     * Centred, bold sans-serif paint, so the x passed to drawText is the middle of the character.
     */
    public TextPaint textPaint;
    /**
     * Distance from the top of a row to the text baseline, set in onLayout and reused for every
     * row in onDraw.
     */
    public float textBaseline;
    /**
     * Row that is drawn highlighted; -1 means none, which is also what a finished touch leaves
     * behind.
     */
    public int selectedIndex = -1;
    public OnCharIndexChangedListener listener;
    public Paint circlePaint;
    public Drawable indexBackground;
    public Context context;
    /**
     * Holds a single '#' until setCHARS replaces the characters.
     */
    public char[] indexChars = new char[]{'#'};


    public IndexView(Context context) {
        super(context);
        init(context, null);
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * All three constructors run this, so paints, row height and colours are set before the first
     * layout or draw.
     */
    public final void init(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndexView);
            //获取自定義属性和默认值
            indexTextSize = typedArray.getDimension(R.styleable.IndexView_indexTextSize, indexTextSize);
            charTextColor = typedArray.getColor(R.styleable.IndexView_charTextColor, charTextColor);
            indexTextColor = typedArray.getColor(R.styleable.IndexView_indexTextColor, indexTextColor);
            typedArray.recycle();
        }
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(context.getResources().getColor(ColorIds.send_btn_color));
        this.context = context;
        indexBackground = context.getResources().getDrawable(DrawableIds.index_color);
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(indexTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Typeface font = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        textPaint.setTypeface(font);
        // Row height is always 15dp and no XML attribute changes it, so text size and row spacing
        // are independent.
        itemHeight = DensityUtils.dpToPx(context, 15);
    }

    public float getItemHeight() {
        return itemHeight;
    }

    /**
     * Copies the characters in order and sizes the view to fit them. The height gets one spare
     * row, so three characters with 45px rows give 180px, and an empty list gives a height of 0.
     * The view must already have layout params when this runs.
     */
    public void setCHARS(List<Character> chars) {
        indexChars = new char[chars.size()];
        for (int i = 0; i < chars.size(); i++) {
            indexChars[i] = chars.get(i);
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = 0;
        if (chars.size() > 0) {
            params.height = (int) (itemHeight * (chars.size() + 1));
        }
        setLayoutParams(params);
        postInvalidate();
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        //获取字体高度
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        //计算字体实际高度
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        // Centres the text box vertically in a row. With itemHeight 45, a text height of 30 and a
        // bottom of 6, the baseline is 45 - 7.5 - 6 = 31.5.
        textBaseline = itemHeight - (itemHeight - textHeight) / 2 - fontMetrics.bottom;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Centres the characters in a 20dp column inside the horizontal padding; at 3x density
        // with no padding this is 60 / 2 = 30px.
        float x = getPaddingLeft() + (DensityUtils.dpToPx(context, 20) - getPaddingLeft() - getPaddingRight()) / 2.0F;
        float y = getPaddingTop() + textBaseline;
        float backgroundY = getPaddingTop() +itemHeight / 2;
        // Nothing is drawn when the padding leaves no room for the column or the baseline does not
        // come out below the top edge.
        if (x <= 0|| y <= 0) {
            return;
        }
        for (int i = 0; i < indexChars.length; i++) {
            char indexChar = indexChars[i];
            //如果是选中的索引，设置别的颜色
            textPaint.setColor(i == selectedIndex ? indexTextColor : charTextColor);
            //draw 被选中的背景
            if(i == selectedIndex){
                // The highlight is a circle centred on the middle of the selected row, with half
                // the baseline distance as its radius.
                canvas.drawCircle(x,backgroundY,textBaseline/2,circlePaint);
            }
            //当前索引字符对应的全局Y坐标（通过baseline算出）
            canvas.drawText(String.valueOf(indexChar), x, y, textPaint);
            //移动baseline
            y += itemHeight;
            backgroundY += itemHeight;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stays -1 for UP and CANCEL, so the check below clears the highlight when a touch ends.
        int index = -1;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                index = getIndexAt(event);
                if (index != -1 && listener != null) {
                    Logger.debug("",""+(index*itemHeight+getPaddingTop()));
                    listener.onIndexTouched(String.valueOf(indexChars[index]), index);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                index = getIndexAt(event);
                if (index != -1 && listener != null) {
                    listener.onIndexTouched(String.valueOf(indexChars[index]), index);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    // The end of a touch is reported with a null value and position 0.
                    listener.onIndexTouched(null, 0);
                }
                break;
        }
        //切换颜色
        if (index != selectedIndex) {
            //重新选择了Index，重绘
            selectedIndex = index;
            invalidate();
            if (selectedIndex != -1 && listener != null) {
                listener.onIndexChanged(indexChars[selectedIndex]);
            }
        }
        // Taking every event keeps the MOVE, UP and CANCEL events of the same touch coming to this
        // view.
        return true;
    }

    /**
     * 计算touch位置对应的index
     */
    public final int getIndexAt(MotionEvent event) {

        //没有itemHeight
        if (this.itemHeight <= 0) {
            return -1;
        }

        // Touches above or below the rows are clamped to the first or last character. The cast
        // truncates toward zero, so with itemHeight 45 a y of 100 gives row 2, and a y of -30
        // already gives 0.
        float y = event.getY() - getPaddingTop();
        int index = (int) (y / itemHeight);
        if (index < 0) {
            index = 0;
        } else if (index >= indexChars.length) {
            index = indexChars.length - 1;
        }
        return index;
    }

    public void setOnCharIndexChangedListener(OnCharIndexChangedListener listener) {
        this.listener = listener;
    }

    public interface OnCharIndexChangedListener {
        /**
         * touch index切换时的事件
         *
         * @param index 当前touch的字符index
         */
        void onIndexChanged(char index);

        /**
         * touch 当前index的集合事件
         *
         * @param indexValue touch的索引字符串，当touch结束时indexValue == null
         */
        void onIndexTouched(String indexValue, int indexPosition);
    }

    /** Sets the index to the first letters of the users, in list order, each letter once. */
    public void setCHARSAsync(List<ai.ralnerel.eachchat.android.base.bean.contacts.User> users) {
        List<Character> chars = new java.util.ArrayList<>();
        for (ai.ralnerel.eachchat.android.base.bean.contacts.User user : users) {
            if (!chars.contains(user.getFirstLetter())) chars.add(user.getFirstLetter());
        }
        setCHARS(chars);
    }

    /** As setCHARSAsync, for the user rows of a department list (its department rows have no letter). */
    public void setCHARSAsyncEx(List<? extends ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean> beans) {
        List<ai.ralnerel.eachchat.android.base.bean.contacts.User> users = new java.util.ArrayList<>();
        for (ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean bean : beans) {
            // Only DepartmentUserBean entries add a user, so any other bean adds no letter.
            if (bean instanceof ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean) {
                users.add(((ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean) bean).getUser());
            }
        }
        setCHARSAsync(users);
    }
}
