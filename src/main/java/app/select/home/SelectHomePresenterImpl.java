/*
 * Loads user lists for the home selection screen away from the main thread and gives them to the
 * view. Each load method wraps one UserListLoader query in an Observable that runs on a new
 * thread. A null result becomes an empty list, and the list is delivered on the Android main
 * thread to an observer that calls showUsers. Each call starts its own thread, so two loads in a
 * row may finish in either order.
 */
package app.select.home;

import app.contacts.userlist.UserListLoader;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;

import java.util.ArrayList;
import java.util.List;

public class SelectHomePresenterImpl implements SelectHomePresenter {

    public SelectHomeView view;
    public UserListLoader model;

    /**
     * The observer classes in this package use this static method to reach the view.
     */
    public static SelectHomeView getView(SelectHomePresenterImpl presenter) {
        return presenter.view;
    }

    public SelectHomePresenterImpl(SelectHomeView view) {
        this.view = view;
        // Each presenter creates and keeps its own loader.
        model = new UserListLoader();
    }

    public void loadGroupUsers(String groupId, boolean canIncludeMe) {
        // The query runs inside create, so an exception it throws goes to the observer's onError
        // and no list is emitted. Only onNext is sent, never onComplete.
        io.reactivex.Observable.<List<User>>create(emitter -> {
            List<User> users = model.getUsersByGroupId(groupId, canIncludeMe);
            // A null result becomes an empty list, so showUsers always gets a list object.
            if (users == null) {
                users = new ArrayList<>();
            }
            emitter.onNext(users);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GroupUsersObserver(SelectHomePresenterImpl.this));
    }

    public void loadUsersByIds(List<String> userIds, boolean canIncludeMe) {
        io.reactivex.Observable.<List<User>>create(emitter -> {
            List<User> users = model.getUsersByIds(userIds, canIncludeMe);
            if (users == null) {
                users = new ArrayList<>();
            }
            emitter.onNext(users);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UserIdsObserver(SelectHomePresenterImpl.this));
    }

    public void loadTeamUsers(int teamId) {
        io.reactivex.Observable.<List<User>>create(emitter -> {
            // The team query always passes false for the include flag. The group and id queries
            // pass on the caller's canIncludeMe.
            List<User> users = model.getUsersByTeamId(teamId, false);
            if (users == null) {
                users = new ArrayList<>();
            }
            emitter.onNext(users);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new TeamUsersObserver(SelectHomePresenterImpl.this));
    }

    public void loadChannelUsers(String channelId) {
        io.reactivex.Observable.<List<User>>create(emitter -> {
            // The channel query takes no include flag.
            List<User> users = model.getUsersByChannelId(channelId);
            if (users == null) {
                users = new ArrayList<>();
            }
            emitter.onNext(users);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ChannelUsersObserver(SelectHomePresenterImpl.this));
    }
}
