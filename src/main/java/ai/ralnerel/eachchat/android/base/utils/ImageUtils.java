package ai.ralnerel.eachchat.android.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Image loading of the team screens.
 */
public class ImageUtils {

    /** Loads url into iv with rounded corners: placeholder while it loads, error when it fails. */
    public static void loadImageWithRoundedCorners(Context context, String url, int placeholder, int error, ImageView iv) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).transform(new RoundedCorners(8)).into(iv);
    }
}
