/*
 * Passes each emitted count unchanged to the presenter view's setSortMode.
 */
package app.group.presenter.impl;

import app.rx.SimpleObserver;

public class CountObserver extends SimpleObserver<Integer> {

    public final GroupPresenterImpl presenter;

    public CountObserver(GroupPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Integer count) {
        GroupPresenterImpl.getView(presenter).setSortMode(count);
    }
}
