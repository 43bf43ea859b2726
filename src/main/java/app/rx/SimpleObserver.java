/*
 * Observer base with empty subscribe, error and completion callbacks, so subclasses implement only
 * onNext and errors are dropped unless overridden.
 */
package app.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public abstract class SimpleObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
