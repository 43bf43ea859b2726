/*
 * Shows or hides the save-contact row and its divider together from a Boolean LiveData, so both
 * views always share one visibility. Unlike RoomSummaryObserver, which only ever shows these rows,
 * this observer hides both with GONE when the value is false.
 */
package app.chat.room.base

import ai.ralnerel.eachchat.android.chat.room.setting.RoomSettingActivity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.chat.R

class SaveContactObserver(private val activity: RoomSettingActivity) :Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if(it==true){
            val saveContactDiv = activity.findViewById<LinearLayout>(R.id.saveContactDiv)!!
            saveContactDiv.visibility = View.VISIBLE
            val saveContactLayout = activity.findViewById<LinearLayout>(R.id.saveContactLayout)!!
            saveContactLayout.visibility = View.VISIBLE
        }else{
            val saveContactDiv = activity.findViewById<LinearLayout>(R.id.saveContactDiv)!!
            saveContactDiv.visibility = View.GONE
            val saveContactLayout = activity.findViewById<LinearLayout>(R.id.saveContactLayout)!!
            saveContactLayout.visibility = View.GONE
        }
    }
}
