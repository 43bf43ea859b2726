/*
 * Connects an interval subscription to RxTimer. It gives the owner the subscription so stop can
 * dispose it, and turns each index into elapsed milliseconds for the owner and listener.
 */
package app.device

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

internal class TimerObserver(val owner: RxTimer, val period: Long, val listener: RxTimer.TickListener?) : Observer<Long> {
    override fun onComplete() {}

    override fun onSubscribe(disposable: Disposable) {
        owner.disposable = disposable
    }

    override fun onNext(t: Long) {
        tick(t)
    }

    override fun onError(e: Throwable) {}

    private fun tick(tick: Long) {
        // With period 500, index 3 gives 1500.
        owner.period = period * tick
        listener?.onTick(period * tick)
    }
}
