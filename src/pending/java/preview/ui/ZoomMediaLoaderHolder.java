/*
 * Keeps one shared MediaLoader behind a lazily created singleton; setLoader must run before
 * getLoader, which throws NullPointerException while none is set.
 */
package preview.ui;

import app.preview.loader.MediaLoader;

/**
 *  单例持有媒体加载器
 */
public class ZoomMediaLoaderHolder {
    /**
     * Volatile makes a loader set on one thread visible to getLoader on another.
     */
    public volatile MediaLoader loader;
    private static class Holder {
        public static ZoomMediaLoaderHolder INSTANCE = new ZoomMediaLoaderHolder();
    }
    public static ZoomMediaLoaderHolder getInstance() {
        return ZoomMediaLoaderHolder.Holder.INSTANCE;
    }
    public ZoomMediaLoaderHolder() {
    }
    /**
     * 设置媒体加载器
     *
     * @param loader 加载器
     */
    public void setLoader(MediaLoader loader) {
        this.loader = loader;
    }

    public MediaLoader getLoader() {
        if (loader == null)
            throw new NullPointerException("ZoomMediaLoader loader  no init");
        return loader;
    }
}
