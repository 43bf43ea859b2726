/*
 * Gets the users found by SelectHomePresenterImpl.loadUsersByIds on the main thread and passes the
 * list unchanged to the presenter's view.
 */
package app.select.home;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;

import java.util.List;

public class UserIdsObserver extends SimpleObserver<List<User>> {

    public final SelectHomePresenterImpl presenter;

    public UserIdsObserver(SelectHomePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<User> users) {
        SelectHomePresenterImpl.getView(presenter).showUsers(users);
    }
}
