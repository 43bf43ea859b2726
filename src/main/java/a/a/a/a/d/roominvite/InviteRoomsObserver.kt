/*
 * Counts the pending invites to show and saves their room ids whenever the room summaries change.
 */
package a.a.a.a.d.roominvite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import ai.ralnerel.eachchat.android.base.BaseConstant
import app.backup.prefs.AppConfig
import app.base.getCurrentUserId
import org.matrix.android.sdk.api.session.room.model.RoomSummary

class InviteRoomsObserver(private val inviteCountLiveData:MutableLiveData<Int>, private val viewModel: InviteViewModel):Observer<List<RoomSummary>> {

    override fun onChanged(summaryList: List<RoomSummary>) {
        filterInviteRooms(summaryList)
    }

    private fun filterInviteRooms(summaryList: List<RoomSummary>){
        val userHomeServer = getCurrentUserId()
        val reserveRoomIds = viewModel.getLastInviteRoomIds()

        // A room passes if its id is in the saved id list. Otherwise it needs two things: it is
        // unencrypted or E2EE is on, and the same-server filter is off or its inviterId does not
        // contain the current user id. Because && binds tighter than ||, a saved id passes even
        // when both other checks fail.
        val inviteRoomSummaryList = summaryList.filter { summary ->
            (reserveRoomIds?.isNotEmpty() == true && reserveRoomIds.contains(summary.roomId)) ||
                     (BaseConstant.E2EEnable || !summary.isEncrypted) &&
                            (!AppConfig.isSameServerFilterEnabled() ||
                                    summary.inviterId?.contains(userHomeServer) != true) // with the filter on, rooms whose alias contains the home server are hidden
        }

        // update invite view
        inviteCountLiveData.value = inviteRoomSummaryList.size

        // save the current invite room ids
        viewModel.saveCurrentInviteRoomIds(inviteRoomSummaryList)
    }
}
