/*
 * Data-free marker that RoomPermissionModel posts on the EventBus after power levels reload.
 */
package ai.ralnerel.eachchat.android.chat.room.setting

class UpdatePowerLevelsEvent
