package app.preview.actions

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import ai.ralnerel.eachchat.android.preview.imagevideo.PreviewImageActivity
import android.app.Activity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeleteItemListener(
    val activity: PreviewImageActivity,
    val path: String,
    val hostActivity: Activity,
) : ActionSheetDialog.OnItemClickListener {
    override fun onItemClick(position: Int) {
        // DeleteObserver dismisses this loading. The delete runs on Schedulers.newThread() and its result
        // is observed on the main thread.
        activity.showLoading(null)
        Observable.create(DeleteObservable(this))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DeleteObserver(this))
    }
}
