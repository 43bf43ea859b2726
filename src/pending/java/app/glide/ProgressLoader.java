package app.glide;

import g.e.a.d.c.u_2;
import g.e.a.d.c.v_2;
import g.e.a.d.c.y;

import java.io.InputStream;

public class ProgressLoader implements u_2<g.e.a.d.c.l_2, InputStream> {
  public final o.e_2.a_2 client;

  public ProgressLoader(o.e_2.a_2 client) {
    this.client = client;
  }

  @Override
  public u_2.a_2<InputStream> a(g.e.a.d.c.l_2 model, int width, int height,
                             g.e.a.d.k_2 options) {
    // Every model gets a fresh fetcher that shares the one client; width, height and options are
    // ignored.
    return new u_2.a_2<>(model, new g.e.a.c.a.b_2(client, model));
  }

  @Override
  public boolean a(g.e.a.d.c.l_2 model) {
    // Accepts every model of this type without checking it.
    return true;
  }

  public static class ProgressLoaderFactory implements v_2<g.e.a.d.c.l_2, InputStream> {
    public final o.e_2.a_2 client;

    public ProgressLoaderFactory(o.e_2.a_2 client) {
      this.client = client;
    }

    @Override
    public u_2<g.e.a.d.c.l_2, InputStream> a(y multiFactory) {
      return new ProgressLoader(client);
    }

    @Override
    public void a() {
      // Do nothing.
    }
  }
}
