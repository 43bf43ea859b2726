package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import g.e.a.d.b.q_2;

import java.io.File;

/**
 * Request builder whose chained calls keep returning this type.
 */
public class GlideRequest<TranscodeType> extends g.e.a.l_2<TranscodeType> implements Cloneable {
    /**
     * Passes every argument through unchanged; GlideRequests builds instances with its own glide,
     * itself as request manager, and its own context.
     */
    public GlideRequest(g.e.a.c_2 glide, g.e.a.n_2 requestManager,
                 Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Each override delegates to the parent and narrows the return type with an unchecked raw
     * cast, so builder chains keep GlideRequest and its options methods without casts at call
     * sites.
     */
    @Override
    public GlideRequest<TranscodeType> a(float value) {
        return (GlideRequest) super.a(value);
    }

    @Override
    public GlideRequest<TranscodeType> b(boolean flag) {
        return (GlideRequest) super.b(flag);
    }

    @Override
    public GlideRequest<TranscodeType> a(q_2 strategy) {
        return (GlideRequest) super.a(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> a(Priority priority) {
        return (GlideRequest) super.a(priority);
    }

    @Override
    public GlideRequest<TranscodeType> a(Drawable drawable) {
        return (GlideRequest) super.a(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> c(int id) {
        return (GlideRequest) super.c(id);
    }

    @Override
    public GlideRequest<TranscodeType> a(int id) {
        return (GlideRequest) super.a(id);
    }

    @Override
    public GlideRequest<TranscodeType> a(boolean skip) {
        return (GlideRequest) super.a(skip);
    }

    @Override
    public GlideRequest<TranscodeType> b(int width, int height) {
        return (GlideRequest) super.b(width, height);
    }

    @Override
    public GlideRequest<TranscodeType> a(g.e.a.d.h_2 key) {
        return (GlideRequest) super.a(key);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> a(g.e.a.d.j_2<Y> option, Y value) {
        return (GlideRequest) super.a(option, value);
    }

    @Override
    public GlideRequest<TranscodeType> a(Class<?> clazz) {
        return (GlideRequest) super.a(clazz);
    }

    @Override
    public GlideRequest<TranscodeType> a(DownsampleStrategy strategy) {
        return (GlideRequest) super.a(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> F() {
        return (GlideRequest) super.F();
    }

    @Override
    public GlideRequest<TranscodeType> b() {
        return (GlideRequest) super.b();
    }

    @Override
    public GlideRequest<TranscodeType> H() {
        return (GlideRequest) super.H();
    }

    @Override
    public GlideRequest<TranscodeType> G() {
        return (GlideRequest) super.G();
    }

    @Override
    public GlideRequest<TranscodeType> a(g.e.a.d.n_2<Bitmap> transformation) {
        return (GlideRequest) super.a(transformation);
    }

    @Override
    public GlideRequest<TranscodeType> E() {
        // Returns this after calling super instead of casting the parent's result, so the chain
        // continues on this same object whatever the parent hands back.
        super.E();
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> a(g.e.a.h.a_2<?> options) {
        return (GlideRequest) super.a(options);
    }

    @Override
    public GlideRequest<TranscodeType> a(g.e.a.o_2<?, ? super TranscodeType> options) {
        return (GlideRequest) super.a(options);
    }

    @Override
    public GlideRequest<TranscodeType> b(g.e.a.h.f_2<TranscodeType> listener) {
        return (GlideRequest) super.b(listener);
    }

    @Override
    public GlideRequest<TranscodeType> a(g.e.a.h.f_2<TranscodeType> listener) {
        return (GlideRequest) super.a(listener);
    }

    /**
     * Accepts any builder of the parent type, not only a GlideRequest, and still returns this
     * type.
     */
    @Override
    public GlideRequest<TranscodeType> a(g.e.a.l_2<TranscodeType> builder) {
        return (GlideRequest) super.a(builder);
    }

    @Override
    public GlideRequest<TranscodeType> a(Object model) {
        return (GlideRequest) super.a(model);
    }

    @Override
    public GlideRequest<TranscodeType> a(String string) {
        return (GlideRequest) super.a(string);
    }

    @Override
    public GlideRequest<TranscodeType> a(File file) {
        return (GlideRequest) super.a(file);
    }

    @Override
    public GlideRequest<TranscodeType> a(Integer id) {
        return (GlideRequest) super.a(id);
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        // The cast relies on the parent's clone keeping the runtime class; otherwise this throws
        // ClassCastException.
        return (GlideRequest) super.clone();
    }
}
