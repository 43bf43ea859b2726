/*
 * Base for fragments shown inside one team conversation. Once the view exists, it reads the team
 * and conversation ids from the fragment arguments. It then loads the stored conversation and the
 * current user's membership on a new thread and calls the subclass's init() on the main thread. So
 * conversationBean, conversationMemberBean and isOwner are set only by the time init() runs. The
 * pending load is disposed in onDestroyView. Subclasses also get back-key, touch, search and
 * activity-result hooks from the hosting screen.
 */
package ai.ralnerel.eachchat.android.team.android.conversation;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationMemberBean;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationMemberStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.team.android.Constant;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseConversationFragment extends BaseFragment {
    public int conversationId;
    public int teamId;
    public ConversationBean conversationBean;
    public ConversationMemberBean conversationMemberBean;
    public boolean isOwner;
    private Disposable loadDisposable;

    public void switchNormalMode(){
    }

    /**
     * 实现返回键 逻辑
     */
    public abstract boolean onBackPressed();

    /**
     * 触摸事件分发，默认不处理
     */
    public boolean dispatchTouchEvent(MotionEvent ev){
        return false;
    }
    /**
     * 传递MyActivityResult回当前页面
     */
    public void onMyActivityResult(int requestCode, int resultCode, Intent data){

    }

    public abstract void search(int msgType,int msgId);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the ids stay 0 and initData() is never called, so init() never runs.
        if (arguments == null) {
            return;
        }
        conversationId = arguments.getInt("key_conversation_id");
        teamId = arguments.getInt("key_team_id");

        initData();
    }

    public void initData(){
        Observable.create(emitter -> {
            conversationBean = ConversationStoreHelper.getConversation(teamId, conversationId);
            conversationMemberBean = ConversationMemberStoreHelper
                    .queryMember(teamId, conversationId, AppGlobals.getUserId());
            // 成员类型 1 为所有者
            isOwner = conversationMemberBean != null && conversationMemberBean.getMemberType() == Constant.TEAM_OWNER;
            // The emitted object carries nothing. It only signals that the three fields above have
            // been assigned.
            emitter.onNext(new Object());
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> loadDisposable = d)
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        init();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
        super.onDestroyView();
    }

    public abstract void init();
}
