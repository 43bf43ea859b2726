// Stand-in for ImageUtil of the ImagePreview library (cc.shinichi.library), which no registry here serves: the
// image's shape (long, wide, small against the screen) and the zoom scales the viewer gives each shape.
package cc.shinichi.library.tool.image;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

public final class ImageUtil {

    private ImageUtil() {
    }

    /** Width and height of the image file, read from its header; 0 when it cannot be read. */
    private static int[] widthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    private static DisplayMetrics screen(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** Taller than the screen's own ratio. */
    public static boolean isLongImage(Context context, String path) {
        int[] wh = widthHeight(path);
        DisplayMetrics dm = screen(context);
        return wh[0] > 0 && wh[1] > wh[0] && (float) wh[1] / wh[0] >= (float) dm.heightPixels / dm.widthPixels;
    }

    /** At least twice as wide as high. */
    public static boolean isWideImage(Context context, String path) {
        int[] wh = widthHeight(path);
        return wh[1] > 0 && wh[0] >= 2 * wh[1];
    }

    /** Narrower than the screen. */
    public static boolean isSmallImage(Context context, String path) {
        int[] wh = widthHeight(path);
        return wh[0] > 0 && wh[0] < screen(context).widthPixels;
    }

    private static float screenWidthOver(Context context, String path) {
        int[] wh = widthHeight(path);
        return wh[0] > 0 ? (float) screen(context).widthPixels / wh[0] : 1f;
    }

    /** A long image first fills the screen's width. */
    public static float getLongImageMinScale(Context context, String path) {
        return screenWidthOver(context, path);
    }

    public static float getLongImageMaxScale(Context context, String path) {
        return getLongImageMinScale(context, path) * 2;
    }

    /** A double tap zooms a wide image to the screen's height. */
    public static float getWideImageDoubleScale(Context context, String path) {
        int[] wh = widthHeight(path);
        return wh[1] > 0 ? (float) screen(context).heightPixels / wh[1] : 1f;
    }

    public static float getSmallImageMinScale(Context context, String path) {
        return screenWidthOver(context, path);
    }

    public static float getSmallImageMaxScale(Context context, String path) {
        return screenWidthOver(context, path) * 2;
    }

    /** A BMP, by the URL's extension or the file's decoded type: the viewer does not tile those. */
    public static boolean isBmpImageWithMime(String url, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return "image/bmp".equals(options.outMimeType) || (url != null && url.toLowerCase().endsWith(".bmp"));
    }
}
