package app.preview.actions

import ai.ralnerel.eachchat.android.YQLApplication
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class DeleteObservable(private val parent: DeleteItemListener) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        // Emits the delete result once and never signals completion.
        emitter.onNext(
            YQLApplication.getServiceManager().getCollectionFeature().delete(parent.path)
        )
    }
}
