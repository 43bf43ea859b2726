/*
 * Gets the channel member list from SelectHomePresenterImpl.loadChannelUsers on the main thread
 * and passes it unchanged to the presenter's view.
 */
package app.select.home;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;

import java.util.List;

public class ChannelUsersObserver extends SimpleObserver<List<User>> {

    public final SelectHomePresenterImpl presenter;

    public ChannelUsersObserver(SelectHomePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<User> users) {
        SelectHomePresenterImpl.getView(presenter).showUsers(users);
    }
}
