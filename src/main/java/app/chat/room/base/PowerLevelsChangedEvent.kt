package app.chat.room.base

/** Posted on the EventBus when the room's power levels, and so my role, changed. */
class PowerLevelsChangedEvent
