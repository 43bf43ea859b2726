/*
 * Supplies RoomChangeMembershipStateDataSource objects through Dagger's Factory interface. The
 * factory itself is one shared instance, but every get() call builds a new data source.
 */
package app.room.membership.factory;

public final class RoomChangeMembershipStateDataSourceFactory implements dagger.internal.Factory<RoomChangeMembershipStateDataSource> {
    @Override
    public RoomChangeMembershipStateDataSource get() {
        // Nothing is cached here, so two calls return two distinct data sources.
        return newInstance();
    }

    public static RoomChangeMembershipStateDataSourceFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The data source needs no dependencies, so this static path builds the same object as get()
     * without a factory.
     */
    public static RoomChangeMembershipStateDataSource newInstance() {
        return new RoomChangeMembershipStateDataSource();
    }

    // Holds the single factory instance, created on first access.
    private static final class InstanceHolder {
        public static final RoomChangeMembershipStateDataSourceFactory INSTANCE = new RoomChangeMembershipStateDataSourceFactory();

        public static RoomChangeMembershipStateDataSourceFactory getInstance() {
            return INSTANCE;
        }
    }
}
