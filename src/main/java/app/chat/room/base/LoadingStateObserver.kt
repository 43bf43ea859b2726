/*
 * Maps a loading flag onto the activity's progress dialog: true shows it with an empty message,
 * and false dismisses it.
 */
package app.chat.room.base

import ai.ralnerel.eachchat.android.chat.room.setting.RoomSettingActivity
import androidx.lifecycle.Observer

class LoadingStateObserver(private val activity : RoomSettingActivity) : Observer<Boolean> {

    override fun onChanged(it: Boolean) {
        if (it){
            activity.show2("")
        } else {
            activity.dismiss()
        }
    }
}
