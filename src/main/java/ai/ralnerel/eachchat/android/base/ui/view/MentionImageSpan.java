/*
 * Draws mention text into a bitmap that an ImageSpan displays, and carries the mentioned user's
 * id, name, MatrixItem and an at-all flag, all set by callers. getMatrixItem fulfils the Matrix
 * SDK's MatrixItemSpan contract.
 */
package ai.ralnerel.eachchat.android.base.ui.view;

import ai.ralnerel.eachchat.android.base.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ImageSpan;

import org.matrix.android.sdk.api.session.room.send.MatrixItemSpan;
import org.matrix.android.sdk.api.util.MatrixItem;

public class MentionImageSpan extends ImageSpan implements MatrixItemSpan {

    private String userId;
    private String name;
    private MatrixItem matrixItem;
    private boolean isAtAll;

    /**
     * textSize is in pixels, as Paint expects, and is widened from int to float for fromText.
     */
    public MentionImageSpan(Context context, int textSize, String text) {
        super(context, fromText(context, textSize, text));
    }

    public MentionImageSpan(Context context, int textSize, String text, int textColor) {
        super(context, fromText(context, textSize, text, textColor));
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
        isAtAll = atAll;
    }

    /**
     * 从文字转换成imagespan的bitmap
     */
    public static Bitmap fromText(Context context, float textSize, String name, int textColor) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        // textColor is a colour resource id resolved here, not an ARGB value.
        paint.setColor(context.getResources().getColor(textColor));
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The bitmap is ascent-to-descent tall and as wide as the measured text, so name must
        // measure at least one pixel wide, because createBitmap rejects zero sizes.
        int dirtyTextHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
        int textWidth = (int) paint.measureText(name);
        Bitmap textBitmap;
        Canvas textCanvas;
        int textX;
        int textY;
        textBitmap = Bitmap.createBitmap(textWidth, dirtyTextHeight, Bitmap.Config.ARGB_4444);
        textCanvas = new Canvas(textBitmap);
        textX = 0;
        // Places the baseline by centring the top-to-bottom box in the bitmap and then raising it
        // by the div_size dimension; for example, height 40, bottom-top 46, bottom 10 and div_size
        // 1 give 20+23-10-1 = 32.
        textY = (int) ((dirtyTextHeight / 2) + (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom
                - context.getResources().getDimension(R.dimen.div_size));
        textCanvas.drawText(name, (float) textX, (float) textY, paint);
        textCanvas.save();
        return textBitmap;
    }

    public static Bitmap fromText(Context context, float textSize, String name) {
        // Uses the mainText colour resource by default.
        return fromText(context, textSize, name, R.color.mainText);
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public MatrixItem getMatrixItem() {
        return matrixItem;
    }
}
