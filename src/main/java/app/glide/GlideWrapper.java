package app.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;

public final class GlideWrapper {
    // 获取RequestManager对象
    public static GlideRequests getRequests(FragmentActivity activity) {
        // The cast holds only if the app's Glide setup creates GlideRequests as its request
        // managers.
        return (GlideRequests) com.bumptech.glide.Glide.with(activity);
    }

    public static GlideRequests getRequests(Fragment fragment) {
        return (GlideRequests) com.bumptech.glide.Glide.with(fragment);
    }

    public static GlideRequests getRequests(Context context) {
        return (GlideRequests) com.bumptech.glide.Glide.with(context);
    }

    public static com.bumptech.glide.Glide getGlide(Context context) {
        return com.bumptech.glide.Glide.get(context);
    }
}
