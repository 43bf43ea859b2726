/*
 * Shows a user avatar in an ImageView. An empty or null URL sets the bundled default person icon
 * at once. Otherwise Glide loads the URL with 50dp rounded corners and shows that same icon while
 * loading and on failure.
 */
package app.chat.media;

import ai.ralnerel.eachchat.R;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.glide.GlideWrapper;
import app.util.DensityUtils;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class AvatarLoader {
    public static void loadAvatar(Context context, String url, final ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.default_person_icon);
        } else {
            GlideWrapper.getRequests(context)
                    .load(url)
                    .transform(new RoundedCorners(DensityUtils.dpToPx(context, 50.0F)))
                    .error(R.mipmap.default_person_icon)
                    .placeholder(R.mipmap.default_person_icon)
                    .into(imageView);
        }
    }
}
