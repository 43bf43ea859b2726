/*
 * Hosts the member management screen for one channel, with one tab for subscribers and one for
 * managers. start passes only the channel ID. onCreate sets up the title bar, loads the channel on
 * a background thread and builds the pager once the channel arrives, so the fragments can read it
 * through getChannel. The add action records which tab started it and asks that tab to begin the
 * add. When a result with request code 20000 comes back, the channel is reloaded, updateChannel
 * stores it and trims the title bar, and the returned users are handed to the current tab.
 */
package ai.ralnerel.eachchat.android.channel.member;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.channel.ChannelStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.ModuleActivity;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.channel.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ManagerMemberActivity extends ModuleActivity {

    /**
     * Only the channel ID goes into the intent; onCreate reads the channel itself from the store
     * again.
     */
    public static void start(Context context, ChannelBean channelBean) {
        Intent intent = new Intent(context, ManagerMemberActivity.class);
        intent.putExtra("key_channel_id", channelBean.getChannelId());
        context.startActivity(intent);
    }

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private MemberFragmentAdapter fragmentAdapter;

    private ChannelBean channel;

    /**
     * Set when the add action runs, to whether the current tab was the manager tab.
     * onActivityResult reads it later to tell the tab how to treat the returned users.
     */
    private boolean isAddManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_channel_member;
    }

    @Override
    public void onCreate() {
        titleBar.setCenterTitleRes(R.string.manager_member)
                .setLeftClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    onBackPressed();
                })
                .setActionTextColor(getResources().getColorStateList(R.color.black))
                .addAction(new TitleBar.TextAction(getString(R.string.add_member)) {
                    @Override
                    public void onAction(View view) {
                        // Until the channel has loaded and initView has run there is no adapter,
                        // so the action does nothing.
                        if (fragmentAdapter == null) {
                            return;
                        }
                        // Recorded before the add starts, because the result arrives later in
                        // onActivityResult and needs to know which list the add began from.
                        isAddManager = (fragmentAdapter.getItem(viewPager.getCurrentItem()) instanceof ManagerFragment);
                        fragmentAdapter.getItem(viewPager.getCurrentItem()).addUser2Channel();
                    }
                });
        // Without an intent or a channel ID there is nothing to show, so the screen closes at
        // once.
        if (getIntent() == null) {
            finish();
            return;
        }
        String targetId = getIntent().getStringExtra("key_channel_id");
        if (TextUtils.isEmpty(targetId)) {
            finish();
            return;
        }
        Observable.create((ObservableEmitter<ChannelBean> e) -> {
            ChannelBean channel = ChannelStoreHelper.getChannel(targetId);
            // A channel missing from the store is replaced by an empty ChannelBean, so the
            // fragments still get a non-null channel, though one with no owner or members.
            e.onNext(channel == null ? new ChannelBean() : channel);
        }).subscribeOn(Schedulers.newThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new SimpleObserver<ChannelBean>() {
              @Override
              public void onNext(ChannelBean channelBean) {
                  if (isFinishing()) {
                      return;
                  }
                  // The field must be set before initView, because the fragments that the pager
                  // creates read the channel through getChannel.
                  channel = channelBean;
                  initView();
              }
          });
    }

    private void initView() {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible tab; the other tab stays
        // started but not resumed.
        fragmentAdapter = new MemberFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, this);
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    public ChannelBean getChannel() {
        return channel;
    }

    /**
     * The field is assigned on the calling thread, which can be a background thread, while the UI
     * work is posted with runOnUiThread.
     */
    public void updateChannel(ChannelBean channel) {
        this.channel = channel;
        runOnUiThread(() -> {
            // A null channel closes the screen.
            if (channel == null) {
                finish();
                return;
            }
            boolean isOwner = TextUtils.equals(channel.getOwner(), AppGlobals.getUserId());
            boolean isManager = channel.getManagerUserIds() != null && channel.getManagerUserIds().contains(AppGlobals.getUserId());
            // A user who is neither owner nor manager loses the add action, and nothing on this
            // screen instance puts it back.
            if (!isOwner && !isManager) {
                titleBar.clearActions();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only successful results that carry data are handled; every other result is ignored.
            if (resultCode == RESULT_OK && data != null) {
                switch (requestCode) {
                    case 20000:
                        final List<User> users = data.getParcelableArrayListExtra("key_users_param");
                        // The store read and updateChannel run on a new thread. The users are
                        // handed to the tab on the main thread only after updateChannel has stored
                        // the refreshed channel.
                        Observable.create((ObservableEmitter<Object> e) -> {
                            ChannelBean channel = ChannelStoreHelper.getChannel(getChannel().getChannelId());
                            updateChannel(channel);
                            e.onNext(new Object());
                        }).subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SimpleObserver<Object>() {
                                    @Override
                                    public void onNext(Object o) {
                                        // The users go to whichever tab is current now, together
                                        // with the flag recorded when the add started.
                                        fragmentAdapter.getItem(viewPager.getCurrentItem()).addUser(users, isAddManager);
                                    }
                                });
                        break;
                    default:
                        break;
                }
            }
        } catch (Throwable throwable) {
            // Exceptions thrown while handling the result on this thread are printed rather than
            // rethrown.
            throwable.printStackTrace();
        }
    }
}
