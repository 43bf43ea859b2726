/*
 * Emits one Boolean, the result of deleting the listener's path through the collection feature, on
 * the thread where the subscription runs.
 */
package app.preview.actions

import app.feature.FeatureFacade
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class DeleteObservable(private val parent: DeleteItemListener) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        emitter.onNext(
            FeatureFacade.getInstance().getCollectionFeature().delete(parent.path)
        )
    }
}
