/*
 * Shows the team home list in a RecyclerView backed by TeamHomeAdapter: top conversations first,
 * then teams that can expand into their conversations. When the view is created, the fragment
 * builds the adapter and asks TeamHomePresenter to load data for the currently expanded team ids.
 * The presenter later hands the built list to showData on the main thread. The same reload runs
 * when an UpdateDataEvent keyed "updateTeam" or "updateConversation" arrives over EventBus, or
 * when a REQUEST_CODE activity returns RESULT_OK. Taps on child views open a chat, manage a team
 * or start sorting, while long-press and the top icon remove a conversation from the top section.
 */
package ai.ralnerel.eachchat.android.team.android.team.home;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import app.popup2.PopupMenu;
import app.popup2.FloatMenuItem;
import ai.ralnerel.eachchat.android.team.android.conversation.home.ConversationDialogUtils;
import ai.ralnerel.eachchat.android.team.android.conversation.home.ConversationHomeActivity;
import ai.ralnerel.eachchat.android.team.android.conversation.sort.SortConversationActivity;
import ai.ralnerel.eachchat.android.team.android.event.UpdateDataEvent;
import ai.ralnerel.eachchat.android.team.android.team.home.bean.TeamLevel;
import ai.ralnerel.eachchat.android.team.android.team.home.bean.TitleBean;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.team.R;
import com.ralnerel.ai.team.R2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamHomeFragment extends BaseFragment implements TeamHomeContract.View {
    /**
     * Request code whose RESULT_OK answer triggers a reload in onActivityResult.
     */
    public final static int REQUEST_CODE = 1;
    /**
     * Request code passed to SortConversationActivity when the icon on the top-discussion header
     * is tapped.
     */
    public final static int REQUEST_SORT_CONVERSATION = 2;

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.empty_tv)
    View emptyTV;
    /**
     * Created in initView, and its expanded team ids are passed to every reload call in this
     * class.
     */
    TeamHomeAdapter adapter;
    TeamDialogUtils dialogUtils;
    /**
     * Created in onViewCreated after initView, so the adapter already exists when the first
     * updateData reads its expanded ids.
     */
    private TeamHomePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_conversation, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because it creates the adapter that the updateData call below
        // reads.
        initView();
        dialogUtils = new TeamDialogUtils();
        presenter = new TeamHomePresenter(this);
        // First load; the result arrives later and asynchronously through showData.
        presenter.updateData(adapter.getExpandTeamIds());
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TeamHomeAdapter(new ArrayList<MultiItemEntity>());
        recyclerView.setAdapter(adapter);
        // Hidden until the first showData decides whether the list is empty.
        emptyTV.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility((View)emptyTV, View.GONE);

        // Dispatches on the id of the tapped child view, and each branch checks the item type
        // because the list mixes headers, top conversations, team rows and conversation rows.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Channel rows, top channel rows and the team icon all open a chat for the tapped
                // conversation.
                if (id == R.id.channel_layout || id == R.id.top_channel_layout || id == R.id.team_iv) {
                    if (adapter.getItem(position) instanceof ConversationBean) {
                        ConversationBean conversationBean = (ConversationBean) adapter.getItem(position);
                        // id -1 marks the team's own chat entry
                        if (conversationBean.getId() == -1) {
                            Intent intent = new Intent();
                            // The team chat screen is started by its class name inside the app's
                            // package rather than by a class reference, with the team id and
                            // conversation name as extras.
                            ComponentName componentName = new ComponentName(AppGlobals.getAppId(), "ai.ralnerel.yql.android.chat.home.team.TeamChatActivity");
                            intent.setComponent(componentName);
                            intent.putExtra("key_team_id", conversationBean.getTeamId());
                            intent.putExtra("key_group_name", conversationBean.getConversationName());
                            startActivity(intent);
                        } else {
                            // Every other conversation opens the regular conversation screen.
                            ConversationHomeActivity.start(TeamHomeFragment.this.getContext(), conversationBean);

                        }
                    }
                } else if (id == R.id.top_channel_iv) {
                    if (adapter.getItem(position) instanceof ConversationBean) {
                        showTopConversationDialog(adapter, position);
                    }
                } else if (id == R.id.more_iv) {
                    // The more icon acts only on team rows and opens the team management dialog
                    // with this fragment.
                    if (adapter.getItem(position) instanceof TeamLevel)
                        dialogUtils.showManagerTeamDialog((TeamLevel) adapter.getItem(position), TeamHomeFragment.this);
                } else if (id == R.id.title_iv) {
                    // Sorting starts only from the top-discussion header, which is matched by its
                    // displayed text, so taps on other header icons do nothing.
                    if (adapter.getItem(position) instanceof TitleBean && TextUtils.equals(((TitleBean) adapter.getItem(position)).getTitle(), AppGlobals.getAppContext().getString(R.string.top_discussion))) {
                        SortConversationActivity.start(TeamHomeFragment.this, REQUEST_SORT_CONVERSATION);
                    }
                }
            }
        });
        // Long-pressing a conversation row shows a one-item popup for cancelling its top status,
        // placed at the activity's recorded point, so a BaseActivity host is required and other
        // hosts get no popup.
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(final BaseQuickAdapter adapter, View view, final int position) {
                if (adapter.getItem(position) instanceof ConversationBean) {
                    final ConversationBean conversationBean = (ConversationBean) adapter.getItem(position);

                    if (getActivity() instanceof BaseActivity) {
                        final BaseActivity activity = (BaseActivity) getActivity();
                        PopupMenu floatMenu = new PopupMenu(getActivity());
                        List<FloatMenuItem> menuItems = new ArrayList<>();
                        menuItems.add(new FloatMenuItem(getString(R.string.cancel_top)));
                        floatMenu.setItems(menuItems);
                        floatMenu.setOnItemClickListener(new PopupMenu.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int menuPosition) {
                                ConversationDialogUtils conversationDialogUtils = new ConversationDialogUtils();
                                conversationDialogUtils.setCallBack(new ConversationDialogUtils.CallBack() {
                                    @Override
                                    public void setTop(boolean top) {
                                        if (!top)
                                            return;
                                        // When the callback reports true, the row at the position
                                        // captured at long-press time is removed and the whole
                                        // list is redrawn.
                                        adapter.remove(position);
                                        adapter.notifyDataSetChanged();

                                    }

                                    @Override
                                    public void setRemind(boolean remind) {

                                    }
                                });
                                conversationDialogUtils.top(activity, conversationBean, "0");
                            }

                        });
                        floatMenu.showAtPoint(activity.point);
                    }
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy, so the subscription spans onCreate to
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(UpdateDataEvent updateDataEvent) {
        // isFinishing comes from BaseFragment, and events that arrive once it is true are dropped.
        if (isFinishing())
            return;
        // Any other event key leaves the list unchanged.
        if (TextUtils.equals(updateDataEvent.getKey(), "updateTeam") || TextUtils.equals(updateDataEvent.getKey(), "updateConversation"))
            presenter.updateData(adapter.getExpandTeamIds());
    }

    @Override
    public void showData(List<MultiItemEntity> data) {
        if (isFinishing())
            return;
        // The new list is set first and reExpand then runs over the freshly set items.
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
        adapter.reExpand();
        // A null or empty list shows the empty view; for example, no top conversations and no
        // showable teams gives the model an empty list, which makes emptyTV visible.
        int visibility = data == null || data.size() == 0 ? View.VISIBLE : View.GONE;
        emptyTV.setVisibility(visibility);
        VdsAgent.onSetViewVisibility((View)emptyTV, visibility);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_CODE with RESULT_OK reloads, so cancelled results and other request codes
        // leave the list as it is.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            presenter.updateData(adapter.getExpandTeamIds());
        }
    }

    /**
     * Action-sheet version of cancel-top, opened from the top channel icon; the sheet title is the
     * conversation name and its single red item sends the change.
     */
    private void showTopConversationDialog(BaseQuickAdapter adapter, int position) {
        final ConversationBean conversationBean = (ConversationBean) adapter.getItem(position);
        ActionSheetDialog mDialog = new ActionSheetDialog(getContext()).build();
        mDialog.setTitle(conversationBean.getConversationName());
        mDialog.addSheetItem(getString(R.string.cancel_top), ActionSheetDialog.SheetItemColor.Red, (which -> {
            ConversationDialogUtils conversationDialogUtils = new ConversationDialogUtils();
            conversationDialogUtils.setCallBack(new ConversationDialogUtils.CallBack() {
                @Override
                public void setTop(boolean top) {
                    if (!top)
                        return;
                    adapter.remove(position);
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void setRemind(boolean remind) {

                }
            });
            // Unlike the long-press path, this goes through setConversation with the "/top" path
            // and value "0", and the row is removed only when the callback reports true.
            conversationDialogUtils.setConversation((BaseActivity) getActivity(), conversationBean, "/top", "0");
        }));
        mDialog.show();
    }

}
