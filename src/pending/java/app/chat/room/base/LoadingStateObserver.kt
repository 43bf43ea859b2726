package app.chat.room.base

import ai.ralnerel.eachchat.android.chat.room.setting.RoomSettingActivity
import c.s.J

class LoadingStateObserver(private val activity : RoomSettingActivity) : J<Boolean> {

    /**
     * True calls show2 with empty text; false dismisses it.
     */
    override fun a(it: Boolean) {
        if (it){
            activity.show2("")
        } else {
            activity.dismiss()
        }
    }
}
