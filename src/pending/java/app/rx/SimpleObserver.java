package app.rx;

import k.a.b.b_2;
import k.a.v_2;

public abstract class SimpleObserver<T> implements v_2<T> {
    @Override
    public void onSubscribe(b_2 d) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
