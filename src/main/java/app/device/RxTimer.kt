/*
 * Emits periodic ticks on the main thread and formats elapsed milliseconds as clock text. start
 * subscribes a TimerObserver, which stores the subscription in disposable and the latest elapsed
 * time in period. stop disposes that subscription. Each start overwrites disposable, so stop ends
 * only the newest subscription.
 */
package app.device

import android.annotation.SuppressLint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class RxTimer {

    internal var disposable: Disposable? = null
    /**
     * TimerObserver overwrites this with the elapsed milliseconds of the latest tick, not the
     * interval length.
     */
    internal var period: Long = 0

    interface TickListener {
        fun onTick(elapsed: Long)
    }

    /**
     * @param period, after that is an observer is called, milliseconds
     */
    fun start(period: Long, listener: TickListener?) {
        // interval first emits index 0 after one period, so the first onTick reports 0 even though
        // one period has passed.
        Observable.interval(period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TimerObserver(this, period, listener)
        )
    }

    fun stop() {
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }
    }

    @SuppressLint("DefaultLocale")
    fun formatDuration(milliSeconds: Long): String {
        // For example, 754000 ms gives 754 s and "12:34", while 3725000 ms gives hour 1,
        // minuteRest 2, sec 5 and "01:02:05".
        val seconds = milliSeconds / 1000
        val sec = (seconds % 60).toInt()
        val min = (seconds / 60).toInt()
        val hour = (seconds / 3600).toInt()

        if (hour == 0) {
            return "%02d:%02d".format(min, sec)
        } else {
            val minuteRest = ((seconds - hour * 3600) / 60).toInt()
            return "%02d:%02d:%02d".format(hour, minuteRest, sec)
        }
    }

}
