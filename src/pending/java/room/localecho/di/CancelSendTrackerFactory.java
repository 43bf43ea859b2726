/*
 * Hands Dagger a new CancelSendTracker on every get() call, while create() always returns the same
 * shared factory instance.
 */
package room.localecho.di;

import dagger.internal.Factory;

public final class CancelSendTrackerFactory implements Factory<CancelSendTracker> {
    @Override
    public CancelSendTracker get() {
        return createInstance();
    }

    public static CancelSendTrackerFactory create() {
        return InstanceHolder.getInstance();
    }

    public static CancelSendTracker createInstance() {
        return new CancelSendTracker();
    }

    /**
     * The JVM initialises this holder class only when it is first used, so the shared factory is
     * created lazily and exactly once, with no explicit locking.
     */
    private static final class InstanceHolder {
        public static final CancelSendTrackerFactory INSTANCE = new CancelSendTrackerFactory();

        public static CancelSendTrackerFactory getInstance() {
            return INSTANCE;
        }
    }
}
