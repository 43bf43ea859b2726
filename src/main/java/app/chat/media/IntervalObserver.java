/*
 * Receives the repeating ticks started by CountdownTimer.startTicking and turns each tick index
 * into elapsed milliseconds for the owning timer and its listener.
 */
package app.chat.media;

import io.reactivex.Observer;

public class IntervalObserver implements Observer<Long> {
    public final long periodMillis;
    public final CountdownTimer owner;
    public final CountdownTimer.TickListener listener;

    public IntervalObserver(CountdownTimer owner, long periodMillis, CountdownTimer.TickListener listener) {
        this.owner = owner;
        this.periodMillis = periodMillis;
        this.listener = listener;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        CountdownTimer.setDisposable(owner, disposable);
    }

    @Override
    public void onNext(Long aLong) {
        // The index is multiplied by the period. With a 500 ms period, index 0 (the first tick,
        // after 500 ms) gives 0 and index 3 gives 1500. The owner is updated before the listener
        // runs.
        CountdownTimer.setElapsedMillis(owner, aLong * periodMillis);
        if (listener != null) {
            listener.onTick(aLong * periodMillis);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
