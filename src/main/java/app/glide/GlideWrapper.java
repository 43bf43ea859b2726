/*
 * Static shortcuts into Glide. The with overloads return a request manager bound to the lifecycle
 * of the given activity, fragment or context, and getGlide returns the shared Glide instance.
 */
package app.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;

public final class GlideWrapper {
    // 获取RequestManager对象
    public static com.bumptech.glide.RequestManager getRequests(FragmentActivity activity) {
        return com.bumptech.glide.Glide.with(activity);
    }

    public static com.bumptech.glide.RequestManager getRequests(Fragment fragment) {
        return com.bumptech.glide.Glide.with(fragment);
    }

    /**
     * For an application context, the manager lives as long as the application.
     */
    public static com.bumptech.glide.RequestManager getRequests(Context context) {
        return com.bumptech.glide.Glide.with(context);
    }

    public static com.bumptech.glide.Glide getGlide(Context context) {
        return com.bumptech.glide.Glide.get(context);
    }
}
