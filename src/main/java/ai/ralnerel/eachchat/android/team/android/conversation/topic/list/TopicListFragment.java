/*
 * Shows the topics of one team conversation in a paged list and keeps it in step with loads,
 * edits, likes and comments. TopicListModel fills the list through the ITopicListView methods;
 * scrolling to the end asks for history anchored on the last item, and update events ask for new
 * topics anchored on the first. TopicModel handles likes and comments and answers through
 * likeCallback and commentSuccess, which patch the adapter's items in place. A more-menu callback
 * can delete an item, enter multi-select mode or open the comment input, whose EditText tag holds
 * the target topic until send. Topics that come back from detail or edit screens are merged in by
 * team, conversation and topic id.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic.list;

import ai.ralnerel.eachchat.android.base.bean.TopicMsgContent;
import ai.ralnerel.eachchat.android.base.bean.team.TopicBean;
import ai.ralnerel.eachchat.android.base.event.conversation.LocalTopicChangeEvent;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import app.ui.widget.LoadMoreFooterView;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.conversation.BaseConversationFragment;
import ai.ralnerel.eachchat.android.team.android.conversation.home.ConversationHomeActivity;
import ai.ralnerel.eachchat.android.team.android.conversation.post.PostActivity;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.ITopicView;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.TopicDetailActivity;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.TopicModel;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.TopicMoreDialogUtils;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.detail.DetailKeyBoard;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.type.TopicData;
import ai.ralnerel.eachchat.android.team.android.event.UpdateTopicEvent;
import ai.ralnerel.eachchat.android.team.android.search.topic.SearchTopicActivity;
import ai.ralnerel.eachchat.android.team.android.select.SelectActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnerel.ai.team.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

/**
 * The host must be a ConversationHomeActivity, because toggleChooseMode casts getActivity() to it.
 * teamId and conversationId are inherited from BaseConversationFragment.
 */
public class TopicListFragment extends BaseConversationFragment implements ITopicView, ITopicListView {
    /**
     * Request codes are passed to the start methods of the post and detail screens.
     * onActivityResult acts only on REQ_EDIT_TOPIC and REQ_TOPIC_DETAIL.
     */
    private static final int REQ_POST = 1;
    public static final int REQ_EDIT_TOPIC = 2;
    public static final int REQ_TOPIC_DETAIL = 3;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.top_topic_tv)
    TextView topTopicTV;
    @BindView(R.id.top_layout)
    View topLayout;
    @BindView(R.id.del_icon)
    View delView;
    @BindView(R.id.multi_func_layout)
    View bottomLayout;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.root)
    DetailKeyBoard keyBoard;

    private TopicListAdapter adapter;

    private TopicBean topicBean;
    private TopicModel model;
    private TopicListModel topicListModel;
    private TopicMoreDialogUtils dialogUtils;

    /**
     * True while the comment input is open. The comment callback sets it and hideEdit clears it.
     * While it is true, the next item tap only closes the input.
     */
    private boolean isShowCommentEdit;

    /**
     * Stays false until init() runs, so the publish button does nothing before then.
     */
    private boolean isCanPost = false;

    /**
     * Handles the actions chosen in the more-menu dialog. setTop is left empty here.
     */
    private TopicMoreDialogUtils.Callback callback = new TopicMoreDialogUtils.Callback() {
        @Override
        public void delete(TopicData topicData) {
            // Removes the topic from the adapter's backing list by object match, then redraws the
            // whole list.
            adapter.getData().remove(topicData);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void multi(TopicData topicData) {
            // Marks the topic as selected, then switches choose mode.
            adapter.toggleItem(topicData);
            toggleChooseMode();
        }

        @Override
        public void setTop(TopicData topicData, boolean top) {

        }

        @Override
        public void comment(TopicData topicData) {
            isShowCommentEdit = true;
            // The tag carries the target topic to send_btn. The text is cleared so an earlier
            // draft is not sent as a reply to this topic.
            keyBoard.getEtChat().setTag(topicData);
            keyBoard.getEtChat().setText("");

            keyBoard.showText();
            keyBoard.setInputVisibility(View.VISIBLE);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers receive events
        // between the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        //退出时记录话题时间
        Observable.create(emitter -> {
            if (adapter.getData().size() > 0) {
                ConversationStoreHelper.updateCurrentTopic(teamId, conversationId, adapter.getData().get(0).getTimestamp());
            }
            emitter.onNext(new Object());
        }).subscribeOn(Schedulers.newThread())
                .subscribe();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The comment input starts hidden and opens only through the more-menu comment action.
        keyBoard.setHintVisibility(View.GONE);
        keyBoard.setInputVisibility(View.GONE);

        adapter = new TopicListAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        dialogUtils = new TopicMoreDialogUtils();
        dialogUtils.setCallback(callback);

        // Routes taps on item child views by id. Any tap other than more, like, comment or forward
        // opens the topic detail.
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // While the comment input is open, a tap only closes it and runs no other action.
            if (isShowCommentEdit) {
                hideEdit();
                return;
            }
            TopicData topicData = this.adapter.getItem(position);
            // getItem returns null for a position outside the data, so such taps are dropped.
            if (topicData == null) {
                return;
            }
            if (view1.getId() == R.id.more_iv) {
                dialogUtils.showMore(null, this, topicData);
            } else if (view1.getId() == R.id.like_layout) {
                model.like(topicData);
            } else if (view1.getId() == R.id.comment_layout) {
                TopicDetailActivity.start(this, topicData, true, REQ_TOPIC_DETAIL);
            } else if (view1.getId() == R.id.forward_layout) {
                // Forwarding packs the topic's conversation, team, sender and topic ids into a
                // TopicMsgContent and hands it, with the text, to the selection screen.
                TopicMsgContent topicMsgContent = new TopicMsgContent();
                topicMsgContent.setConversationId(topicData.getConversationId());
                topicMsgContent.setTeamId(topicData.getTeamId());
                topicMsgContent.setFromUserId(topicData.getFromId());
                topicMsgContent.setTopicId(topicData.getTopicId());
                SelectActivity.start(getContext(), topicData.getContent(), topicMsgContent);
            } else {
                TopicDetailActivity.start(this, topicData, REQ_TOPIC_DETAIL);
            }
        });
        adapter.setLoadMoreView(new LoadMoreFooterView());
        adapter.setOnLoadMoreListener(() -> {
            // An empty list has no last item to anchor on; getItem(size - 1) would ask for
            // position -1.
            if (this.adapter.getData().size() == 0) {
                return;
            }
            LogUtil.d("TopicList", "loadMore");
            // Passes the last item's id and timestamp as the anchor for the history request.
            topicListModel.getHistoryTopic(adapter.getItem(adapter.getData().size() - 1).getTopicId(), adapter.getItem(adapter.getData().size() - 1).getTimestamp());
        }, recyclerView);
        // Keeps the footer from starting a load while the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();

        // The models are built after the adapter and listeners, so their callbacks find them
        // ready. initTopic is called last.
        model = new TopicModel(this);
        topicListModel = new TopicListModel(this);
        topicListModel.initTopic(teamId, conversationId);
    }

    @OnClick({R.id.publish_topic_fb, R.id.del_icon, R.id.top_layout})
    public void clickPostButton(View view) {
        // Posting is ignored until init() has set isCanPost.
        if (view.getId() == R.id.publish_topic_fb) { // post topic
            if (isCanPost) {
                PostActivity.start(this, teamId, conversationId, REQ_POST);
            }
        } else if (view.getId() == R.id.del_icon) { // cancel top topic
            dialogUtils.setTop((BaseActivity) getActivity(), new TopicData(topicBean), false);
        } else if (view.getId() == R.id.top_layout) {
            TopicDetailActivity.start(getContext(), new TopicData(topicBean));
        }
    }

    @Override
    public void init() {
        // Does nothing once isFinishing() reports true, so a late answer cannot enable posting.
        if (isFinishing()) {
            return;
        }
        isCanPost = true;
    }

    @Override
    public void getReplyError(String errorMsg) {

    }

    @Override
    public void refreshTopicReply(List<TopicBean> list) {

    }

    @Override
    public void search(int searchScope, int searchType) {
        SearchTopicActivity.start(getActivity(), searchType, searchScope);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads only successful results from the edit or detail screens that carry an intent. The
        // topic comes back under the key_topic extra.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQ_EDIT_TOPIC || requestCode == REQ_TOPIC_DETAIL) && data != null) {
            // An extra of the wrong type throws ClassCastException, which is caught and printed,
            // so that result is dropped.
            try {
                changeTopic((TopicData) data.getSerializableExtra("key_topic"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Matches the returned topic by team, conversation and topic id. A deleted topic is removed;
     * otherwise its text, reply, like and member fields are copied. The scan and the redraw both
     * run on the main thread.
     */
    private void changeTopic(TopicData topic) {
        if (topic == null) {
            return;
        }

        // Emits true on the first match, whether or not any field changed, and false when nothing
        // matches. Only true triggers a redraw.
        Observable.<Boolean>create(emitter -> {
            for (TopicData topicData : adapter.getData()) {
                if (topicData.getTeamId() == topic.getTeamId() && topicData.getConversationId() == topic.getConversationId() &&
                        TextUtils.equals(topicData.getTopicId(), topic.getTopicId())) {
                    // A returned topic without a TopicBean still counts as a match, but it changes
                    // nothing.
                    if (topic.getTopicBean() != null) {
                        if (topic.getTopicBean().isDelFlag()) {
                            adapter.getData().remove(topic);
                        } else {
                            // The fields are copied into the item already in the list, so its
                            // position and identity stay the same. Content comes from the returned
                            // TopicBean.
                            topicData.setContent(topic.getTopicBean().getContent());
                            topicData.setReplyCount(topic.getReplyCount());
                            topicData.setReply(topic.getReply());
                            topicData.setUpCount(topic.getUpCount());
                            topicData.setUpFlag(topic.isUpFlag());
                            topicData.getTopicBean().setConversationUserCount(topic.getTopicBean().getConversationUserCount());
                            topicData.getTopicBean().setConversationUserIds(topic.getTopicBean().getConversationUserIds());
                        }
                    }
                    emitter.onNext(true);
                    return;
                }
            }
            emitter.onNext(false);
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean value) {
                        if (isFinishing()) {
                            return;
                        }
                        if (value) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Flips the adapter's choose mode, shows or hides the bottom action bar to match, and tells
     * the host activity. Calling it twice restores the previous state.
     */
    public void toggleChooseMode() {
        ConversationHomeActivity activity = (ConversationHomeActivity) getActivity();
        if (adapter.isChooseMode()) {
            adapter.setChooseMode(false);
            adapter.notifyDataSetChanged();
            bottomLayout.setVisibility(View.GONE);
            activity.changeMode(false);
        } else {
            adapter.setChooseMode(true);
            adapter.notifyDataSetChanged();
            bottomLayout.setVisibility(View.VISIBLE);
            activity.changeMode(true);
        }
    }

    @Override
    public void switchNormalMode() {
        // Flips choose mode after the base class's handling.
        super.switchNormalMode();
        toggleChooseMode();
    }

    @Override
    public boolean onBackPressed() {
        // In choose mode, back leaves that mode and returns true to report the press as consumed.
        if (adapter.isChooseMode()) {
            toggleChooseMode();
            return true;
        } else {
            return false;
        }
    }

    @OnClick(R.id.send_btn)
    public void send_btn(View view) {
        // A null tag means no topic was picked through the comment action, so there is nothing to
        // reply to.
        if (keyBoard.getEtChat().getTag() == null) {
            return;
        }
        TopicData topicData = (TopicData) keyBoard.getEtChat().getTag();
        // Sends the typed text as a reply to the tagged topic, using that topic's conversation,
        // team and topic ids.
        model.comment(getContext(), keyBoard.getEtChat().getText().toString(), topicData.getConversationId(), topicData.getTeamId(), topicData.getTopicId(), null, null);
    }

    @Override
    public void commentSuccess(TopicBean bean) {
        // Finds the topic whose id equals the reply's reTopicId within the same team and
        // conversation. It puts the reply first in that topic's reply list, creating the list if
        // it is null, and adds one to the count, so a count of 3 becomes 4.
        Observable.<Boolean>create(emitter -> {
            boolean isChange = false;
            for (TopicData topicData : adapter.getData()) {
                if (bean.getConversationId() == topicData.getConversationId() && bean.getTeamId() == topicData.getTeamId() && TextUtils.equals(bean.getReTopicId(), topicData.getTopicId())) {
                    if (topicData.getReply() == null) {
                        List<TopicBean> topicBeans = new ArrayList<>();
                        topicData.setReply(topicBeans);
                    }
                    topicData.getReply().add(0, bean);
                    topicData.setReplyCount(topicData.getReplyCount() + 1);

                    isChange = true;
                    break;
                }
            }
            // Only a match closes the input and redraws. A reply to a topic that is no longer
            // listed leaves the input open.
            emitter.onNext(isChange);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean value) {
                        if (isFinishing()) {
                            return;
                        }
                        if (value) {
                            hideEdit();
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showError(getContext(), msg);
    }

    private void hideEdit() {
        // keyBoard is null after the view binding is cleared, so a late call does nothing.
        if (keyBoard == null) {
            return;
        }
        keyBoard.setHintVisibility(View.GONE);
        keyBoard.setInputVisibility(View.GONE);
        isShowCommentEdit = false;
        // Closes the soft keyboard 300 ms later through the input's handler rather than at once.
        keyBoard.getEtChat().postDelayed(() -> EmoticonsKeyboardUtils.closeSoftKeyboard(keyBoard.getEtChat()), 300);
    }

    @Override
    public void likeCallback(boolean isSuccess, String error, TopicData topicData) {
        if (isFinishing()) {
            return;
        }
        dismissLoading();
        if (isSuccess) {
            // The flag still holds the state from before the request. A liked item with 5 likes
            // drops to 4 and becomes unliked, while an unliked one rises to 6 and becomes liked.
            if (topicData.isUpFlag()) {
                topicData.setUpCount(topicData.getUpCount() - 1);
            } else {
                topicData.setUpCount(topicData.getUpCount() + 1);
            }
            topicData.setUpFlag(!topicData.isUpFlag());
            adapter.notifyDataSetChanged();
        } else {
            // Falls back to the network error text when no message is given.
            ToastUtil.showError(getContext(), TextUtils.isEmpty(error) ? getString(R.string.network_exception) : error);
        }
    }

    @Override
    public void showResult(List<TopicBean> beans, boolean isLoadMore) {

    }

    @Override
    public void setNewData(List<TopicData> list, int position) {
        if (isFinishing()) {
            return;
        }
        // Null or empty data shows the empty view; any other data hides it.
        if (list == null || list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setNewData(List<TopicData> list, int position, int pageSize) {
        if (isFinishing()) {
            return;
        }
        if (list == null || list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();

        // Scrolls only after the data is set, so the position exists in the new list.
        recyclerView.scrollToPosition(position);

        // A count below 20 ends paging, so the footer stops asking for more. Otherwise the current
        // load finishes and scrolling down can ask again: 12 ends paging, while 20 allows another
        // page.
        if (pageSize < 20) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void addData(boolean isLoadMore, List<TopicData> list, int pageSize) {
        if (isFinishing()) {
            return;
        }
        // Load-more results go to the end in their given order. Any other results are inserted at
        // the top.
        if (isLoadMore) {
            if (list != null) {
                for (TopicData item : list) {
                    // contains relies on TopicData.equals to skip items that are already shown.
                    if (!adapter.getData().contains(item)) {
                        adapter.addData(item);
                    }
                }
            }
            if (pageSize < 20) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            if (list != null) {
                // Walking backwards while inserting at 0 keeps the batch's order. A, B, C go in as
                // C, then B, then A, and end up as A, B, C above the old items.
                for (int i = list.size() - 1; i >= 0; --i) {
                    if (!adapter.getData().contains(list.get(i))) {
                        adapter.addData(0, list.get(i));
                    }
                }
            }
        }
        // The empty view is only hidden here, never shown, because adding items cannot empty the
        // list.
        if (adapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTopic(UpdateTopicEvent event) {
        if (isFinishing()) {
            return;
        }

        if (adapter.getData().size() == 0) { // 列表没有话题时，加载历史话题
            topicListModel.getHistoryTopic(null, 0);
            return;
        }

        if (TextUtils.isEmpty(event.getTopicId())) { // 未指定话题，刷新最新的话题
            // Passes the first item's id and timestamp as the anchor for the request.
            topicListModel.getNewTopic(adapter.getData().get(0).getTopicId(), adapter.getData().get(0).getTimestamp());
        } else { // 刷新指定话题
            adapter.updateTopic(event.getTopicId());
        }
    }

    /**
     * 本地话题变更时，刷新对应话题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalTopicUpdate(LocalTopicChangeEvent event) {
        if (isFinishing()) {
            return;
        }
        if (event.getTopicBean() == null) {
            return;
        }
        // Refreshes only topics that belong to this fragment's team and conversation.
        if (teamId == event.getTopicBean().getTeamId() && conversationId == event.getTopicBean().getConversationId()) {
            adapter.updateTopic(event.getTopicBean().getTopicId());
        }
    }
}
