/*
 * Hands out new ContentUploadStateTracker objects through one shared, stateless factory. create()
 * returns the same factory every time, while get() and newInstance() construct a fresh tracker on
 * each call.
 */
package app.content.di;

import dagger.internal.Factory;

public final class UploadStateTrackerFactory implements Factory<ContentUploadStateTracker> {

    @Override
    public ContentUploadStateTracker get() {
        return newInstance();
    }

    public static UploadStateTrackerFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ContentUploadStateTracker newInstance() {
        return new ContentUploadStateTracker();
    }

    /**
     * The JVM initializes this nested class on the first call to getInstance(), so the factory is
     * created once, lazily, without explicit locking.
     */
    private static final class InstanceHolder {
        public static final UploadStateTrackerFactory INSTANCE = new UploadStateTrackerFactory();

        public static UploadStateTrackerFactory getInstance() {
            return INSTANCE;
        }
    }
}
