/*
 * Handles the delete result on the main thread. It dismisses the loading first. On success it
 * posts a collection_delete_success event, shows a toast and closes the host activity; on failure
 * it only shows a toast.
 */
package app.preview.actions

import ai.ralnerel.eachchat.R
import app.rx.SimpleObserver
import org.greenrobot.eventbus.EventBus
import app.event.ActionBean

class DeleteObserver(private val parent: DeleteItemListener) : SimpleObserver<Boolean>() {
    override fun onNext(aBoolean: Boolean) {
        onDeleteResult(aBoolean!!)
    }

    fun onDeleteResult(aBoolean: Boolean) {
        parent.activity.dismissLoading()
        if (aBoolean) {
            val bean = ActionBean("collection_delete_success")
            EventBus.getDefault().post(bean)
            parent.activity
                .showToast(parent.hostActivity.getString(R.string.delete_success))
            parent.hostActivity.finish()
        } else {
            parent.activity
                .showToast(parent.hostActivity.getString(R.string.delete_fail))
        }
    }
}
