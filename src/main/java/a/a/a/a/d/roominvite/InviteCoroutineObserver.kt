/*
 * Rebuilds the invite list each time the observed room summaries change. A coroutine on the
 * default dispatcher turns each summary into a display item and adds the locally stored invites
 * that were accepted but are still joining. It diffs that list against the view model's current
 * list. On the main thread it then swaps in the new list and posts the diff. The list and the diff
 * must stay in step, because the observer that applies the diff reads invitedRooms.
 */
package a.a.a.a.d.roominvite

import ai.ralnerel.eachchat.android.kt.models.RoomInviteDisplay
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import ai.ralnerel.eachchat.android.base.BaseConstant
import app.contact.group.toRoomInviteDisplay
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.session.room.model.RoomSummary

class InviteCoroutineObserver(private val inviteLiveData:MutableLiveData<DiffUtil.DiffResult>, private val viewModel: InviteViewModel):Observer<List<RoomSummary>> {
    override fun onChanged(summaryList: List<RoomSummary>) {
        // Cancel a rebuild that is still running, so an older summary list cannot publish after a
        // newer one.
        viewModel.saveJob?.cancel()
        viewModel.saveJob = viewModel.viewModelScope.launch (Dispatchers.Default){
            val invitedRooms = arrayListOf<RoomInviteDisplay>()
            // get latest invite rooms
            summaryList.toList().filter {
                // Encrypted rooms are kept only when the E2EE flag is on.
                BaseConstant.E2EEnable || !it.isEncrypted
            }.forEach {
                invitedRooms.add(
                    it.toRoomInviteDisplay(
                        viewModel.session,
                        viewModel.contactsRepository
                    )
                )
            }
            // resume those accepted, but joining
            viewModel.local.getAll().forEach {
                // Stored entries get their inviter name and avatar refreshed on every rebuild. A
                // null inviterId is looked up as an empty id.
                it.inviterName = viewModel.resolveInviterName(it.inviterId)
                it.avatarUrl = viewModel.session?.getUser(it.inviterId ?: "")?.avatarUrl
                it.displayed = true
                invitedRooms.add(it)
            }
            // The diff is computed off the main thread, from the previous list to the new one,
            // with move detection turned on.
            val diffResult = DiffUtil.calculateDiff(RoomInviteDiffCallback(viewModel.invitedRooms, invitedRooms), true)
            withContext(Dispatchers.Main){
                // Assign the list before posting the diff, so the observer reads the new data when
                // it applies the diff.
                viewModel.invitedRooms = invitedRooms

                inviteLiveData.value = diffResult
                LogUtils.i("-->", "observer invite room, notify")
            }
        }
    }
}
