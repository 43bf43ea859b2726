/*
 * An RxJava observer that drives the playback clock. It hands its subscription to the view model
 * so the view model holds the disposable. Each tick moves 1000 ms from the remaining position to
 * the elapsed startPosition, then posts the progress and both formatted times. Errors and
 * completion are ignored.
 */
package app.chat.video

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class PlayTimerObserver(private val viewModel: VideoPlayModel) : Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        viewModel.setTimerDisposable(d)
    }

    override fun onNext(aLong: Long) {
        updateTimer(aLong)
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }

    /**
     * The step is a fixed 1000 ms and does not depend on the tick value. For example, position
     * 5000 and startPosition 3000 become 4000 and 4000.
     */
    fun updateTimer(aLong: Long) {
        viewModel.position = viewModel.position - 1000
        viewModel.startPosition = viewModel.startPosition + 1000
        viewModel.progress.postValue(viewModel.startPosition.toInt())
        viewModel.durationText.postValue(viewModel.formatTime(viewModel.position))
        viewModel.progressText.postValue(viewModel.formatTime(viewModel.startPosition))
    }
}
