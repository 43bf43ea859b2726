/*
 * Turns the general chat screen into a team chat. It builds a ChatPresenterImpl for the team and
 * adds a more action and the team chat title to the title bar. It also records the team as the
 * current group in UserCache. The team's name is read from the store on a background thread and
 * shown as the subtitle. If the chat list arrives empty, the presenter is asked for history.
 */
package ai.ralnerel.eachchat.android.chat.home.team;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.team.TeamBean;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.TeamStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.Layout;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.chat.home.ChatActivity;
import app.chat.group.item.MessageItem;
import app.chat.home.ChatPresenterImpl;

import android.view.View;

import butterknife.BindView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Team chat screen built on ChatActivity. The team id comes from the "key_team_id" extra read in
 * initMessagePresenter.
 */
@Layout(R.layout.new_chat_activity)
public class TeamChatActivity extends ChatActivity {
    /**
     * Request code passed to TeamChatMoreActivity when the more action is tapped.
     */
    private static final int REQUEST_CODE = 100;

    @BindView(ai.ralnerel.eachchat.android.R.id.title_bar)
    TitleBar titleBar;


    @Override
    public void init() {
        super.init();
        titleBar.addAction(new TitleBar.IconAction(ai.ralnerel.eachchat.android.R.mipmap.ic_more) {
            @Override
            public void onAction(View view) {
                TeamChatMoreActivity.start(TeamChatActivity.this, teamId, REQUEST_CODE);
            }
        });
        titleBar.setCenterTitleRes(ai.ralnerel.eachchat.android.chat.R.string.team_chat);
        // Stores the team id, as a string, as the current group.
        UserCache.setCurrentGroupId(String.valueOf(teamId));
        Observable observable = Observable.create(new ObservableOnSubscribe<TeamBean>() {
            @Override
            public void subscribe(ObservableEmitter<TeamBean> emitter) throws Exception {
                TeamBean teamBean = TeamStoreHelper.getTeam(teamId);
                // A team missing from the store becomes an empty TeamBean, because RxJava 2 does
                // not accept null in onNext.
                if (teamBean == null) {
                    teamBean = new TeamBean();
                }
                emitter.onNext(teamBean);
            }
        });
        observable.subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SimpleObserver<TeamBean>() {
                    @Override
                    public void onNext(TeamBean obj) {
                        // The lookup can complete after the screen has begun closing; the title
                        // bar is then left alone.
                        if (isFinishing()) {
                            return;
                        }
                        titleBar.setSubTitle(obj.getTeamName());
                    }
                });
    }


    @Override
    public void initMessagePresenter() {
        // A missing extra gives 0, which closes the screen without creating a presenter.
        teamId = getIntent().getIntExtra("key_team_id", 0);
        if (teamId == 0) {
            finish();
        } else {
            messagePresenter = new ChatPresenterImpl(this, teamId, targetMsgId);
        }
    }

    @Override
    public void setChatItems(List<MessageItem> list) {
        super.setChatItems(list);
        // When initMessagePresenter closed the screen, no presenter was made, so this returns before
        // using it.
        if (isFinishing()) {
            return;
        }
        // A null or empty list asks the presenter for history, starting from 0.
        if (list == null || list.size() == 0) {
            messagePresenter.loadHistory(0l);
        }
    }
}
