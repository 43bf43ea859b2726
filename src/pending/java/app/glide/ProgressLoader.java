/*
 * Lets Glide load GlideUrl models as InputStreams through an OkHttpStreamFetcher. The factory
 * holds a client and passes it to each loader it builds, and each loader passes it to each
 * fetcher, so every load uses that one client instance.
 */
package app.glide;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class ProgressLoader implements ModelLoader<com.bumptech.glide.load.model.GlideUrl, InputStream> {
  /**
   * Set once by the constructor and passed unchanged to every fetcher; it is never checked for
   * null.
   */
  public final o.e_2.a_2 client;

  public ProgressLoader(o.e_2.a_2 client) {
    this.client = client;
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(com.bumptech.glide.load.model.GlideUrl model, int width, int height,
                             com.bumptech.glide.load.Options options) {
    // Every model gets a fresh fetcher that shares the one client; width, height and options are
    // ignored.
    return new ModelLoader.LoadData<>(model, new com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher(client, model));
  }

  @Override
  public boolean handles(com.bumptech.glide.load.model.GlideUrl model) {
    // Accepts every model of this type without checking it.
    return true;
  }

  public static class ProgressLoaderFactory implements ModelLoaderFactory<com.bumptech.glide.load.model.GlideUrl, InputStream> {
    public final o.e_2.a_2 client;

    public ProgressLoaderFactory(o.e_2.a_2 client) {
      this.client = client;
    }

    @Override
    public ModelLoader<com.bumptech.glide.load.model.GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // Makes a new loader on each call, all sharing this factory's client; multiFactory goes
      // unused.
      return new ProgressLoader(client);
    }

    /**
     * Nothing is released here, because this factory receives the client rather than creating it.
     */
    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
