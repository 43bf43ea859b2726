package app.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import g.e.a.d.b.q_2;

/**
 * Request options whose chained calls keep returning this type.
 */
public final class GlideRequestOptions extends g.e.a.h.g_2 implements Cloneable {
    /**
     * Each override delegates to the parent and casts the result, so a chain started on this type
     * stays on this type without casts at call sites.
     */
    @Override
    public GlideRequestOptions a(float value) {
        return (GlideRequestOptions) super.a(value);
    }

    @Override
    public GlideRequestOptions b(boolean flag) {
        return (GlideRequestOptions) super.b(flag);
    }

    @Override
    public GlideRequestOptions a(q_2 strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    @Override
    public GlideRequestOptions a(Priority priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @Override
    public GlideRequestOptions a(Drawable drawable) {
        return (GlideRequestOptions) super.a(drawable);
    }

    @Override
    public GlideRequestOptions c(int id) {
        return (GlideRequestOptions) super.c(id);
    }

    @Override
    public GlideRequestOptions a(int id) {
        return (GlideRequestOptions) super.a(id);
    }

    @Override
    public GlideRequestOptions a(boolean skip) {
        return (GlideRequestOptions) super.a(skip);
    }

    @Override
    public GlideRequestOptions b(int width, int height) {
        return (GlideRequestOptions) super.b(width, height);
    }

    @Override
    public GlideRequestOptions a(g.e.a.d.h_2 key) {
        return (GlideRequestOptions) super.a(key);
    }

    @Override
    public GlideRequestOptions clone() {
        // The cast relies on the parent's clone keeping the runtime class of this object.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public <Y> GlideRequestOptions a(g.e.a.d.j_2<Y> option, Y value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @Override
    public GlideRequestOptions a(Class<?> clazz) {
        return (GlideRequestOptions) super.a(clazz);
    }

    @Override
    public GlideRequestOptions a(DecodeFormat format) {
        return (GlideRequestOptions) super.a(format);
    }

    @Override
    public GlideRequestOptions a(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    @Override
    public GlideRequestOptions F() {
        return (GlideRequestOptions) super.F();
    }

    @Override
    public GlideRequestOptions H() {
        return (GlideRequestOptions) super.H();
    }

    @Override
    public GlideRequestOptions G() {
        return (GlideRequestOptions) super.G();
    }

    @Override
    public GlideRequestOptions a(g.e.a.d.n_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    /**
     * Takes options of the parent type, yet still returns this narrower type for further chaining.
     */
    @Override
    public GlideRequestOptions a(g.e.a.h.a_2<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public GlideRequestOptions E() {
        // Returns this rather than casting the parent's result, so the chain keeps this exact
        // object whatever the parent returns.
        super.E();
        return this;
    }

    @Override
    public GlideRequestOptions a() {
        return (GlideRequestOptions) super.a();
    }
}
