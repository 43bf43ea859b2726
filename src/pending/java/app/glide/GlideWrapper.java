package app.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

import c.p.a.E;

public final class GlideWrapper {
    // 获取RequestManager对象
    public static GlideRequests getRequests(E activity) {
        // The cast holds only if the app's Glide setup creates GlideRequests as its request
        // managers.
        return (GlideRequests) g.e.a.c_2.a(activity);
    }

    public static GlideRequests getRequests(Fragment fragment) {
        return (GlideRequests) g.e.a.c_2.a(fragment);
    }

    public static GlideRequests getRequests(Context context) {
        return (GlideRequests) g.e.a.c_2.d(context);
    }

    public static g.e.a.c_2 getGlide(Context context) {
        return g.e.a.c_2.a(context);
    }
}
