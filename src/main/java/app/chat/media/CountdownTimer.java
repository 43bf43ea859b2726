/*
 * Wraps RxJava timers that call a TickListener on the Android main thread. scheduleOnce fires once
 * after a delay, and startTicking repeats at a fixed period. The observers it subscribes write the
 * subscription into disposable, and for repeating ticks they also write the elapsed time into
 * elapsedMillis. cancel, isRunning and getCurrentTime read that state. Each start overwrites
 * disposable, so cancel stops only the latest subscription.
 */
package app.chat.media;

import android.annotation.SuppressLint;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * 计时工具类
 */

public class CountdownTimer {
    @FunctionalInterface
    public interface TickListener {
        void onTick(long ticks);
    }

    public io.reactivex.disposables.Disposable disposable;
    public long elapsedMillis = 0;

    public void scheduleOnce(long milliSeconds, CountdownTimer.TickListener rxAction) {

        Observable
                .timer(milliSeconds, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new TimerObserver(this, rxAction));
    }

    public void startTicking(long milliSeconds, CountdownTimer.TickListener rxAction) {
        Observable
                .interval(milliSeconds, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new IntervalObserver(this, milliSeconds, rxAction));
    }

    /**
     * 取消Timer
     */
    public void cancel() {

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @SuppressLint("DefaultLocale")
    public String formatTime(long l) {
        int second = (int) ((l / 1000) % 60); // 秒
        int minute = (int) ((l / 1000) / 60 % 60); // 分
        // Hours are not wrapped at 24: 3,725,000 ms gives 01:02:05, and 90,000,000 ms gives
        // 25:00:00.
        int hour = (int) ((l / 1000) / 3600); // 时

        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    public long getCurrentTime() {
        // 已开始计时则多加一秒
        return elapsedMillis <= 0 ? elapsedMillis : elapsedMillis + 1000;
    }

    public boolean isRunning() {
        return disposable != null && !disposable.isDisposed();
    }

    public static long setElapsedMillis(CountdownTimer instance, long value) {
        instance.elapsedMillis = value;
        return value;
    }

    public static io.reactivex.disposables.Disposable setDisposable(CountdownTimer instance, io.reactivex.disposables.Disposable value) {
        instance.disposable = value;
        return value;
    }
}
