/*
 * Produces new DownloadStateTracker objects. The factory itself holds no state, so create()
 * returns one instance kept in a nested holder class that the JVM initializes on first access.
 */
package app.download.di;

import dagger.internal.Factory;

public final class DownloadStateTrackerFactory implements Factory<DownloadStateTracker> {
    @Override
    public DownloadStateTracker get() {
        return newInstance();
    }

    public static DownloadStateTrackerFactory create() {
        return SingletonHolder.getInstance();
    }

    public static DownloadStateTracker newInstance() {
        return new DownloadStateTracker();
    }

    private static final class SingletonHolder {
        public static final DownloadStateTrackerFactory INSTANCE = new DownloadStateTrackerFactory();

        public static DownloadStateTrackerFactory getInstance() {
            return INSTANCE;
        }
    }
}
