/*
 * Checks and starts a voice or video call in the chat's room. It fetches the seconds already used,
 * returns quietly if AppConfig disables that call type, and shows limit tips when the quota is
 * exceeded. Otherwise it asks the room service to start the call. Failures are posted to
 * chatModel.error rather than thrown.
 */
package app.chat.room

import app.resources.AppGlobals
import app.backup.prefs.AppConfig
import app.backup.prefs.BaseCompatActivity
import app.attachment.StringRes

internal class StartVideoCallCoroutine(
    private val chatModel: ChatModel,
    private val isVideo: Boolean,
    private val activity: BaseCompatActivity
) {

    suspend fun run() {
        try {
            // An exception from this fetch, like any in the rest of the body, is caught below.
            val usageCount = StartCallUsageCountCoroutine(chatModel, isVideo).run()

            // the limits are given in minutes, the used count in seconds
            if (isVideo) {
                if (!AppConfig.isVideoCallEnabled()) {
                    return
                }

                // A null count skips the quota check, so the call goes ahead.
                if (usageCount != null) {
                    // A limit of 0 or less turns the check off; with 10 minutes, 600 used seconds
                    // still pass and 601 block.
                    if (AppConfig.videoCallMinutes() > 0 && usageCount > AppConfig.videoCallMinutes() * 60) {
                        chatModel.showLimitTips(
                            activity,
                            StringRes.insufficient_call_time,
                            StringRes.video_insufficient_call_time_tips
                        )
                        return
                    }
                }
            } else {
                if (!AppConfig.isAudioCallEnabled()) {
                    return
                }

                if (usageCount != null) {
                    if (AppConfig.audioCallMinutes() > 0 && usageCount > AppConfig.audioCallMinutes() * 60) {
                        chatModel.showLimitTips(
                            activity,
                            StringRes.insufficient_call_time,
                            StringRes.audio_insufficient_call_time_tips
                        )
                        return
                    }
                }
            }

            // A missing roomService counts as a failed start, and either way the on_the_line
            // string is posted as the error.
            val isSessionAvailable =
                chatModel.roomService?.startCall(chatModel.getRoomId(), chatModel.getRoom().roomSummary()?.j(), isVideo) ?: false
            if (!isSessionAvailable) {
                chatModel.error.value = Throwable(AppGlobals.getAppContext().getString(StringRes.on_the_line))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            chatModel.error.value = e
        }
    }
}
