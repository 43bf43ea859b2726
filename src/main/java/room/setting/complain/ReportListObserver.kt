/*
 * Replaces the report adapter's whole data set with each list the observed LiveData emits,
 * dropping the old items and their positions.
 */
package room.setting.complain

import ai.ralnerel.eachchat.android.chat.room.setting.complain.ReportBean
import ai.ralnerel.eachchat.android.chat.room.setting.complain.ReportRoomActivity
import androidx.lifecycle.Observer

class ReportListObserver(val activity: ReportRoomActivity) : Observer<List<ReportBean>> {
    override fun onChanged(it: List<ReportBean>) {
        activity.adapter.setNewData(it)
    }
}
