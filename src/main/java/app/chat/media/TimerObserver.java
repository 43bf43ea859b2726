/*
 * Receives the single emission of CountdownTimer.scheduleOnce. It records the subscription on the
 * owning timer and passes the emitted value, which is 0, to the listener.
 */
package app.chat.media;

import io.reactivex.Observer;

public class TimerObserver implements Observer<Long> {
    public final CountdownTimer owner;
    public final CountdownTimer.TickListener listener;

    public TimerObserver(CountdownTimer owner, CountdownTimer.TickListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        CountdownTimer.setDisposable(owner, disposable);
    }

    @Override
    public void onNext(Long o) {
        if (listener != null) {
            listener.onTick(o);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Cancelling on error or on completion makes the owner's isRunning return false once the
        // one-shot timer has ended.
        owner.cancel();
    }

    @Override
    public void onComplete() {
        owner.cancel();
    }
}
