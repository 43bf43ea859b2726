/*
 * An observer that ignores every diff. Its constructor is private, so it is only used through the
 * shared companion instance.
 */
package a.a.a.a.d.roominvite

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil

class NoOpInviteObserver private constructor(): Observer<DiffUtil.DiffResult> {
    override fun onChanged(it: DiffUtil.DiffResult) {
        /* no-op */
    }

    companion object {
        val instance = NoOpInviteObserver()
    }
}
