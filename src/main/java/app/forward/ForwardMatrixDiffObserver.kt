/*
 * Turns each new room list into a diff for the adapter, building ForwardRoomDiffCallback with the
 * adapter's select mode as read at each change.
 */
package app.forward

import ai.ralnerel.eachchat.android.chat.forward.ForwardMatrixMessageActivity
import androidx.lifecycle.Observer

class ForwardMatrixDiffObserver(val activity: ForwardMatrixMessageActivity): Observer<List<SelectableRoom>> {
    override fun onChanged(it: List<SelectableRoom>) {
        updateDiff(it)
    }

    private fun updateDiff(it: List<SelectableRoom>) {
        val isMulti = activity.adapter.selectMode
        val callback = ForwardRoomDiffCallback(it, isMulti)
        activity.adapter.setNewDiffData(callback)
    }
}
