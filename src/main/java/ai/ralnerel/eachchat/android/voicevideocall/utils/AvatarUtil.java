/*
 * Shows a user avatar in an ImageView: an empty or null URL sets the default person icon directly,
 * otherwise Glide loads the URL with rounded corners and uses the same icon as both placeholder
 * and error image.
 */
package ai.ralnerel.eachchat.android.voicevideocall.utils;

import ai.ralnerel.eachchat.android.R;
import com.bumptech.glide.Glide;
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class AvatarUtil {

    public static void loadAvatar(Context context, String avatarUrl, ImageView avatarImage){
        if (TextUtils.isEmpty(avatarUrl))
            avatarImage.setImageResource(R.mipmap.default_person_icon);
        else
            Glide.with(context)
                    .load(avatarUrl)
                    .transform(new RoundedCorners(ScreenUtils.dip2px(context, 50.0F)))
                    .error(R.mipmap.default_person_icon)
                    .placeholder(R.mipmap.default_person_icon)
                    .into(avatarImage);
    }
}
