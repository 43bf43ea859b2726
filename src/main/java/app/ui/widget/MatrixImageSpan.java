/*
 * Image span that renders text, such as a name, into a bitmap so the span draws it as a single
 * image. It also carries the MatrixItem, user id, name, at-all flag and start and end indices,
 * which callers set after creating it. getMatrixItem fulfils the MatrixItemSpan interface.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ImageSpan;

import app.resources.ColorIds;
import app.DimenIds;

import org.matrix.android.sdk.api.session.room.send.MatrixItemSpan;
import org.matrix.android.sdk.api.util.MatrixItem;

public class MatrixImageSpan extends ImageSpan implements MatrixItemSpan {

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public MatrixItem matrixItem;
    public String userId;
    public String name;
    public boolean atAll;
    public int startIndex;
    public int endIndex;

    public MatrixImageSpan(Context context, int textSize, String atName) {
        super(context, createTextBitmap(context, textSize, atName));
    }

    public void setMatrixItem(MatrixItem matrixItem) {
        this.matrixItem = matrixItem;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAtAll(boolean atAll) {
        this.atAll = atAll;
    }

    /**
     * Width is the measured text width truncated to int, and height is the font's descent minus
     * its ascent. The text must measure at least 1 px wide, because Bitmap.createBitmap rejects a
     * zero width.
     */
    public static Bitmap createTextBitmap(Context context, float textSize, String text, int colorId) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(context.getResources().getColor(colorId));
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int width = (int) paint.measureText(text);
        int height = fm.descent - fm.ascent;

        Bitmap textBtm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(textBtm);

        // The baseline is half the height plus half the top-to-bottom line box, minus its bottom,
        // less the div_size dimension. For example, ascent -30, descent 8, top -32 and bottom 9
        // give height 38 and y = 19 + 20 - 9 = 30 before that offset.
        int y = (int) (height / 2 + (fm.bottom - fm.top) / 2 - fm.bottom - context.getResources().getDimension(DimenIds.div_size));
        canvas.drawText(text, 0, y, paint);
        canvas.save();
        return textBtm;
    }

    public static Bitmap createTextBitmap(Context context, float textSize, String text) {
        return createTextBitmap(context, textSize, text, ColorIds.mainText);
    }

    @Override
    public MatrixItem getMatrixItem() {
        return matrixItem;
    }

    public String getUserId() {
        return userId;
    }
}
