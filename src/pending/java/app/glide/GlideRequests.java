package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import g.e.a.e.r;

import java.io.File;

public class GlideRequests extends g.e.a.n_2 {
    public GlideRequests(g.e.a.c_2 glide, g.e.a.e.m_2 lifecycle,
                         r treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> a(Class<ResourceType>
                                                                resourceClass) {
        // Every typed request is built here as a GlideRequest, so the casts below hold as long as
        // the parent builds its requests through this method.
        return new GlideRequest<>(this.d, this, resourceClass, this.e);
    }

    @Override
    public GlideRequest<File> f() {
        return (GlideRequest<File>) super.f();
    }

    @Override
    public GlideRequest<Drawable> c() {
        return (GlideRequest<Drawable>) super.c();
    }

    @Override
    public GlideRequest<Drawable> a(Object model) {
        return (GlideRequest<Drawable>) super.a(model);
    }

    @Override
    public GlideRequest<Drawable> a(File model) {
        return (GlideRequest<Drawable>) super.a(model);
    }

    @Override
    public GlideRequest<Drawable> a(String model) {
        return (GlideRequest<Drawable>) super.a(model);
    }

    public GlideRequest<Drawable> loadResId(Integer id) {
        return (GlideRequest<Drawable>) super.a(id);
    }

    @Override
    public GlideRequest<Bitmap> b() {
        return (GlideRequest<Bitmap>) super.b();
    }

    @Override
    public GlideRequest<g.e.a.d.d.e.c_2> e() {
        return (GlideRequest<g.e.a.d.d.e.c_2>) super.e();
    }

    public GlideRequest<File> asDownloadOnly() {
        return (GlideRequest<File>) super.d();
    }

    // Options of another type are copied into a GlideRequestOptions first.
    @Override
    public void a(g.e.a.h.g_2 requestOptions) {
        // Options already of the narrower type are passed on without copying.
        if (requestOptions instanceof GlideRequestOptions) {
            super.a( requestOptions);
        } else {
            // Copying into fresh options keeps later chained calls typed as GlideRequestOptions.
            super.a(new GlideRequestOptions().a(requestOptions));
        }
    }
}
