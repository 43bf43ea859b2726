/*
 * Creates DownloadService objects for Dagger, each built around a DownloadStateTracker taken from
 * the injected provider.
 */
package app.download.di;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DownloadServiceFactory implements Factory<DownloadService> {
    public final Provider<DownloadStateTracker> downloadStateTrackerProvider;

    public DownloadServiceFactory(Provider<DownloadStateTracker> downloadStateTrackerProvider) {
        this.downloadStateTrackerProvider = downloadStateTrackerProvider;
    }

    /**
     * The provider is consulted on every call, and a new DownloadService is constructed each time.
     * Whether services share one tracker depends on what the provider returns.
     */
    @Override
    public DownloadService get() {
        return newInstance(downloadStateTrackerProvider.get());
    }

    public static DownloadServiceFactory create(Provider<DownloadStateTracker> downloadStateTrackerProvider) {
        return new DownloadServiceFactory(downloadStateTrackerProvider);
    }

    public static DownloadService newInstance(DownloadStateTracker downloadStateTracker) {
        return new DownloadService(downloadStateTracker);
    }
}
