/*
 * Supplies RoomMemberEventHandler objects through Dagger's Factory interface. One shared factory
 * instance builds a new handler on every get() call.
 */
package app.room.membership.factory;

public final class RoomMemberEventHandlerFactory implements dagger.internal.Factory<RoomMemberEventHandler> {
    @Override
    public RoomMemberEventHandler get() {
        // Each call returns a fresh handler rather than a shared one.
        return newInstance();
    }

    public static RoomMemberEventHandlerFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The handler takes no constructor arguments, so callers can use this without a factory
     * instance.
     */
    public static RoomMemberEventHandler newInstance() {
        return new RoomMemberEventHandler();
    }

    // Holds the single factory instance, created on first access.
    private static final class InstanceHolder {
        public static final RoomMemberEventHandlerFactory INSTANCE = new RoomMemberEventHandlerFactory();

        public static RoomMemberEventHandlerFactory getInstance() {
            return INSTANCE;
        }
    }
}
