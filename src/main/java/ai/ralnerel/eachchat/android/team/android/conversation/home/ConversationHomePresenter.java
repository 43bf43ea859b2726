/*
 * Loads a conversation for the view on a new background thread, adds the team's name to it, and
 * delivers it on the main thread to refreshView.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.home;

import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.bean.team.TeamBean;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.TeamStoreHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConversationHomePresenter implements ConversationHomeContract.Presenter {
    private ConversationHomeContract.View view;
    private ConversationHomeModel model;

    public ConversationHomePresenter(ConversationHomeContract.View view) {
        this.view = view;
        model = new ConversationHomeModel(this);
    }

    @Override
    public void getConversation(int teamId, int conversationId) {
        // The store is read inside the emitter, so it runs on the thread chosen by subscribeOn
        // rather than on the caller's thread.
        Observable.create((ObservableOnSubscribe<ConversationBean>) emitter -> {
            ConversationBean conversationBean = model.getConversationSync(teamId, conversationId);
            // An empty bean stands in for a missing conversation because RxJava 2 does not allow
            // null in onNext, and refreshView then ignores a bean whose id is 0.
            if (conversationBean == null) {
                conversationBean = new ConversationBean();
            } else {
                // The team is looked up by the bean's own team id. If no team is found, the team
                // name is left as stored.
                TeamBean teamBean = TeamStoreHelper.getTeam(conversationBean.getTeamId());
                if (teamBean != null) {
                    conversationBean.setTeamName(teamBean.getTeamName());
                }
            }

            emitter.onNext(conversationBean);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ConversationBean>() {
                    @Override
                    public void onNext(ConversationBean conversationBean) {
                        // Called on the main thread because of observeOn, so refreshView can
                        // update views directly.
                        view.refreshView(conversationBean);
                    }
                });
    }
}
