package app.forward

import ai.ralnerel.eachchat.android.chat.forward.ForwardMatrixMessageActivity
import androidx.lifecycle.Observer

class ForwardMatrixDiffObserver<T>(val activity: ForwardMatrixMessageActivity): Observer<List<ForwardRoomBean>> {
    override fun onChanged(it: List<ForwardRoomBean>) {
        updateDiff(it)
    }

    private fun updateDiff(it: List<ForwardRoomBean>) {
        val isMulti = activity.adapter.multiSelect
        // The new list is diffed together with the current multiSelect mode.
        val callback = ForwardRoomDiffCallback(it, isMulti)
        activity.adapter.setNewDiffData(callback)
    }
}
