/*
 * Shows one team conversation as a titled screen with two swipeable tabs, whose pages come from
 * ConversationHomeFragmentAdapter. The conversation and team ids arrive as Intent extras from
 * start(). The presenter loads the conversation off the main thread and hands it back through
 * refreshView, which fills the title bar. Back presses, activity results and the title bar's
 * search and cancel actions all go to the fragment on the current page.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.home;

import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import app.event.NoticeBean;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;
import ai.ralnerel.eachchat.android.team.android.BaseTeamActivity;
import ai.ralnerel.eachchat.android.team.android.event.UpdateConversationEvent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.team.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationHomeActivity extends BaseTeamActivity implements ConversationHomeContract.View {
    /**
     * Extra keys read in initData; the adapter also puts the conversation and team ids into each
     * page fragment's argument Bundle under these same keys.
     */
    public static final String KEY_CONVERSATION_ID = "key_conversation_id";
    public static final String KEY_TEAM_ID = "key_team_id";
    public static final String KEY_TOPIC = "key_topic";

    /**
     * A null bean is ignored and nothing starts. Only the id and team id travel in the Intent, and
     * the full bean is loaded again by the presenter.
     */
    public static void start(Context context, ConversationBean conversationBean) {
        if (conversationBean == null) {
            return;
        }

        Intent intent = new Intent(context, ConversationHomeActivity.class);
        intent.putExtra(KEY_CONVERSATION_ID, conversationBean.getId());
        intent.putExtra(KEY_TEAM_ID, conversationBean.getTeamId());
        context.startActivity(intent);
    }

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private Unbinder unbinder;
    private int conversationId;
    private int teamId;
    private ConversationBean conversationBean;
    private ConversationHomeFragmentAdapter adapter;
    private ConversationDialogUtils dialogUtils;

    private ConversationHomeContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_home);
        // Binding must come before initTitleBar, because the annotated view fields stay null until
        // ButterKnife.bind runs.
        unbinder = ButterKnife.bind(this);
        // The presenter is created before initData, which calls presenter.getConversation.
        presenter = new ConversationHomePresenter(this);

        initTitleBar();
        initData();
        initView();
        // Posts three NoticeBean events on the default EventBus, each with a null payload and 0L,
        // before any conversation data has loaded.
        EventBus.getDefault().post(new NoticeBean("updateTopic", null, 0L));
        EventBus.getDefault().post(new NoticeBean("updateReplyTopic", null, 0L));
        EventBus.getDefault().post(new NoticeBean("updateTopicCount", null, 0L));
    }

    @Override
    protected void init() {

    }

    private void initTitleBar() {
        titleBar.setLeftClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            onBackPressed();
        });

        // The screen opens in normal mode, with search and more actions.
        changeMode(false);
    }

    /**
     * clearActions runs first so that repeated calls replace the action set instead of adding to
     * it. Edit mode shows only a Cancel text action, and normal mode shows search and more icons.
     * Each action looks up adapter and dialogUtils only when tapped, so it works even though
     * initTitleBar runs before initView creates them.
     */
    public void changeMode(boolean editMode) {
        titleBar.clearActions();
        if (editMode) {
            titleBar.addAction(new TitleBar.TextAction(getString(R.string.cancel)) {
                @Override
                public void onAction(View view) {
                    // Cancel asks the fragment on the visible page to leave edit mode.
                    adapter.getItem(viewPager.getCurrentItem()).switchNormalMode();
                }
            });
        } else {
            titleBar.addAction(new TitleBar.IconAction(R.mipmap.ic_search) {
                @Override
                public void onAction(View view) {
                    adapter.getItem(viewPager.getCurrentItem()).search(teamId, conversationId);
                }
            });
            titleBar.addAction(new TitleBar.IconAction(R.mipmap.ic_more) {
                @Override
                public void onAction(View view) {
                    // The more dialog receives the bean last stored by refreshView, together with
                    // this activity.
                    dialogUtils.show(conversationBean, ConversationHomeActivity.this);
                }
            });
        }
    }

    private void initView() {
        adapter = new ConversationHomeFragmentAdapter(this, getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // init has to run before setAdapter, because getCount and getPageTitle read the lists that
        // init builds.
        adapter.init(conversationId, teamId);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        dialogUtils = new ConversationDialogUtils();
        dialogUtils.setCallBack(new ConversationDialogUtils.CallBack() {
            @Override
            public void setTop(boolean top) {

            }

            @Override
            public void setRemind(boolean remind) {
                // When the dialog toggles reminders, the bell icon beside the title is shown or
                // cleared, and 0 means no icon.
                if (remind) {
                    titleBar.setCenterRightIcon(R.mipmap.notify_icon);
                } else {
                    titleBar.setCenterRightIcon(0);
                }
            }
        });
    }

    private void initData() {
        if (getIntent() == null) {
            return;
        }
        // 0 is both the default and the missing-id value, so an Intent without the extra reaches
        // the finish branch.
        conversationId = getIntent().getIntExtra(KEY_CONVERSATION_ID, 0);
        if (conversationId == 0) {
            finish();
            return;
        }
        teamId = getIntent().getIntExtra(KEY_TEAM_ID, 0);
        // Starts the asynchronous load; the result comes back later through refreshView on the
        // main thread.
        presenter.getConversation(teamId, conversationId);
        setTeamId(teamId);
        setConversationId(conversationId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void refreshView(ConversationBean conversationBean) {
        if (isFinishing()) {
            return;
        }
        // The presenter substitutes a fresh ConversationBean when the store has none, and an id of
        // 0 is skipped here, so the title and the stored bean keep their earlier values.
        if (conversationBean.getId() == 0) {
            return;
        }
        this.conversationBean = conversationBean;
        // Caps the left title area at half the screen width, for example 540 px on a 1080 px wide
        // screen.
        titleBar.setLeftMaxWidth(ScreenUtils.getScreenWidth(this) / 2);
        titleBar.setCenterTitle(conversationBean.getConversationName());
        titleBar.setSubTitle(conversationBean.getTeamName());
        if (conversationBean.getRemind() ==  Integer.valueOf("1")) {
            titleBar.setCenterRightIcon(R.mipmap.notify_icon);
        } else {
            titleBar.setCenterRightIcon(0);
        }
        // type 2 marks a private conversation
        if (conversationBean.getConversationType() == 2) {
            titleBar.setCenterLeftIcon(R.mipmap.private_conversation_icon);
        } else {
            titleBar.setCenterLeftIcon(0);
        }
    }

    /**
     * An UpdateConversationEvent delivered on the main thread reloads the conversation with the
     * same ids, and refreshView then updates the title bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateConversation(UpdateConversationEvent event) {
        if (isFinishing()) {
            return;
        }
        presenter.getConversation(teamId, conversationId);
    }

    @Override
    public void onBackPressed() {
        // The current page's fragment gets the first chance at Back. A true result means it
        // consumed the press, for example by leaving a mode, and the activity stays open.
        if (adapter.getItem(viewPager.getCurrentItem()).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed only to the fragment on the visible page, through its
        // onMyActivityResult method.
        adapter.getItem(viewPager.getCurrentItem()).onMyActivityResult(requestCode, resultCode, data);
    }
}
