/*
 * Loads user lists for a selection screen from the contacts model and hands each list to the view
 * through updateContacts. Every load method builds the same one-shot pipeline: it wraps one model
 * query in an observable, turns a null result into an empty list and delivers it through a
 * SimpleObserver. The presenter holds only the view given at construction and one model it creates
 * itself, and no state is shared between loads. Results of overlapping loads reach the view in
 * whatever order their queries finish.
 */
package ai.ralnerel.eachchat.android.select.fragment.home;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.contacts.fragment.model.ContactsModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Each load queries the model on a new thread and passes the list to the view on the main thread.
 */
public class SelectHomePresenter implements SelectContract.Presenter {
    private SelectContract.View mView;
    private ContactsModel mContractsModel;


    public SelectHomePresenter(SelectContract.View view) {
        mView = view;
        // The model is built here rather than passed in, so each presenter gets its own instance.
        mContractsModel = new ContactsModel();
    }

    @Override
    public void loadRecentContracts() {
        // Only onNext is emitted and never onComplete. An exception from the model goes to the
        // observer's onError instead of reaching the view.
        Observable.create((ObservableOnSubscribe<List<User>>) emitter -> {
            List<User> users = mContractsModel
                    .getRecentContactsSort(false);
            // Each call starts a fresh thread through Schedulers.newThread, so repeated loads run
            // side by side instead of waiting for each other.
            if (users == null) {
                users = new ArrayList<>();
            }
            // A null result is replaced because RxJava 2 rejects null in onNext. This way the view
            // always receives a list, empty when nothing is found.
            emitter.onNext(users);
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<User>>() {
                    @Override
                    public void onNext(List<User> contactBeans) {
                        // Because of observeOn, this runs on the Android main thread, where the
                        // view may update its widgets.
                        mView.updateContacts(contactBeans);
                    }
                });
    }

    @Override
    public void loadContractsInGroup(String groupId, boolean showAll) {
        // Works like loadRecentContracts, passing groupId and showAll through to the model
        // unchanged.
        Observable.create((ObservableOnSubscribe<List<User>>) emitter -> {
            List<User> users = mContractsModel
                    .getUsersInGroup(groupId, showAll);
            if (users == null) {
                users = new ArrayList<>();
            }
            emitter.onNext(users);
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<User>>() {
                    @Override
                    public void onNext(List<User> contactBeans) {
                        mView.updateContacts(contactBeans);
                    }
                });
    }

    /**
     * This overload loads users for several groups in one query.
     */
    @Override
    public void loadContractsInGroup(List<String> groupIds, boolean showAll) {
        Observable.create((ObservableOnSubscribe<List<User>>) emitter -> {
            // The list form of getUsersInGroup is called here, so one model call covers every id
            // in groupIds.
            List<User> users = mContractsModel
                    .getUsersInGroup(groupIds, showAll);
            if (users == null) {
                users = new ArrayList<>();
            }
            emitter.onNext(users);
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<User>>() {
                    @Override
                    public void onNext(List<User> contactBeans) {
                        mView.updateContacts(contactBeans);
                    }
                });
    }

    @Override
    public void loadTeamMember(int teamId) {
        // The team id is an int, unlike the string ids of the other loads, and the model flag is
        // always false here.
        Observable.create((ObservableOnSubscribe<List<User>>) emitter -> {
            List<User> users = mContractsModel
                    .getUsersInTeam(teamId, false);
            if (users == null) {
                users = new ArrayList<>();
            }
            emitter.onNext(users);
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<User>>() {
                    @Override
                    public void onNext(List<User> contactBeans) {
                        mView.updateContacts(contactBeans);
                    }
                });
    }

    @Override
    public void loadChannelMember(String channelId) {
        // Members come from getNormalUsersInChannel, the only query here that takes no boolean
        // flag.
        Observable.create((ObservableOnSubscribe<List<User>>) emitter -> {
            List<User> users = mContractsModel
                    .getNormalUsersInChannel(channelId);
            // The same null-to-empty replacement as in the other loads keeps onNext from getting
            // null.
            if (users == null) {
                users = new ArrayList<>();
            }
            emitter.onNext(users);
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<User>>() {
                    @Override
                    public void onNext(List<User> contactBeans) {
                        mView.updateContacts(contactBeans);
                    }
                });
    }
}
