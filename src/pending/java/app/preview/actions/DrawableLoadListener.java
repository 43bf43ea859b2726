package app.preview.actions;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Same contract as BitmapLoadListener, for the c_2 resource used by the e() request chain.
 */
public class DrawableLoadListener implements g.e.a.h.f_2<g.e.a.d.d.e.c_2> {
    public final g.q.a.b_2 target;
    public final PreviewImageLoader owner;

    public DrawableLoadListener(PreviewImageLoader owner, g.q.a.b_2 target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public boolean a(GlideException e, Object model, g.e.a.h.a.h_2<g.e.a.d.d.e.c_2> target, boolean isFirstResource) {
        // this. selects the field; the parameter of the same name is the request's h_2.
        this.target.a(null);
        return false;
    }

    @Override
    public boolean a(g.e.a.d.d.e.c_2 resource, Object model, g.e.a.h.a.h_2<g.e.a.d.d.e.c_2> target, DataSource dataSource, boolean isFirstResource) {
        this.target.a();
        return false;
    }
}
