/*
 * Shows one team conversation's topics in a pull-to-refresh list that loads more pages as the user
 * scrolls, and lets the user like, comment on, forward, pin, delete or multi-select topics.
 * getTopic fetches pages of ten on a new thread and applies the results on the main thread. A
 * refresh replaces the list, and a load-more appends to it. Results from other screens (a new
 * post, an edited topic) and from TopicModel (like, comment) update the adapter's TopicData
 * objects in place and then redraw the list. The isShowCommentEdit flag and the edit text's tag
 * together hold the state of an open comment box between comment(), send_btn and hideEdit.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic;

import ai.ralnerel.eachchat.android.base.bean.TopicMsgContent;
import ai.ralnerel.eachchat.android.base.bean.team.TopicBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import app.ui.widget.LoadMoreFooterView;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.conversation.BaseConversationFragment;
import ai.ralnerel.eachchat.android.team.android.conversation.home.ConversationHomeActivity;
import ai.ralnerel.eachchat.android.team.android.conversation.post.PostActivity;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.detail.DetailKeyBoard;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.type.TopicData;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ralnerel.ai.team.R;
import com.ralnerel.ai.team.R2;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

@Deprecated
public class TopicFragment extends BaseConversationFragment implements ITopicView {
    /**
     * Request code for PostActivity; an OK result starts a full refresh in onActivityResult.
     */
    private static final int REQ_POST = 1;
    /**
     * Request code whose OK result carries the edited topic under the "key_topic" extra.
     */
    public static final int REQ_EDIT_TOPIC = 2;
    @BindView(R2.id.post_layout) View postLayout;
    @BindView(R2.id.recycler_view) RecyclerView recyclerView;
    @BindView(R2.id.refreshLayout) RefreshLayout refreshLayout;
    @BindView(R2.id.top_topic_tv) TextView topTopicTV;

    @BindView(R2.id.top_layout) View topLayout;
    @BindView(R2.id.del_icon) View delView;
    @BindView(R2.id.multi_func_layout) View bottomLayout;
    @BindView(R2.id.root) DetailKeyBoard keyBoard;

    /**
     * Topic handed to the pin dialog and the detail screen when the top banner or its delete icon
     * is clicked.
     */
    private TopicBean topicBean;
    private TopicAdapter adapter;
    private TopicMoreDialogUtils dialogUtils;
    /**
     * Set to true by init once the post button has been shown.
     */
    private boolean isCanPost = false;
    private TopicModel model;

    /**
     * True while the comment input is open; the next item click then only closes the input.
     */
    private boolean isShowCommentEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_conversation_topic, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both keyboard parts start hidden and are shown only by the comment callback.
        keyBoard.setHintVisibility(View.GONE);
        keyBoard.setInputVisibility(View.GONE);
        adapter = new TopicAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        dialogUtils = new TopicMoreDialogUtils();
        dialogUtils.setCallback(callback);
        ClassicsHeader mClassicsHeader = view.findViewById(R.id.classicHeader);
        mClassicsHeader.setEnableLastTime(false);
        // A pull always reloads from offset 0 rather than appending.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getTopic(false);
        });
        adapter.setLoadMoreView(new LoadMoreFooterView());
        // Load-more stays off until the first refresh reports a full page.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(() -> {
            // This skips load-more when the list is empty or a refresh is running, so two requests
            // never write to the adapter at once.
            if (adapter.getData().size() <= 0) return;
            if (refreshLayout.isRefreshing()) return;
            getTopic(true);
        }, recyclerView);

        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (isShowCommentEdit) {
                hideEdit();
                return;
            }
            // The lambda's own parameter shadows the field, so the item is read through
            // this.adapter.
            TopicData data = this.adapter.getItem(position);
            if (data == null) return;
            if (view1.getId() == R.id.more_iv) {
                // Any child id not matched below, and a click on the item itself, opens the topic
                // detail.
                dialogUtils.showMore(null, TopicFragment.this, data);
            } else if (view1.getId() == R.id.like_layout) {
                model.like(data);
            } else if (view1.getId() == R.id.comment_layout) {
                TopicDetailActivity.start(getContext(), data, true);
            } else if (view1.getId() == R.id.forward_layout) {
                TopicMsgContent msgContent = new TopicMsgContent();
                msgContent.setFromUserId(data.getFromId());
                SelectActivity.start(getContext(), data.getContent(), msgContent);
            } else {
                TopicDetailActivity.start(getContext(), data);
            }
        });

        // The refresh listener runs getTopic, which does not use model, so model can be built
        // after this call.
        refreshLayout.autoRefresh();

        model = new TopicModel(this);
    }

    @OnClick({R2.id.post_layout, R2.id.del_icon, R2.id.top_layout})
    public void clickPostButton(View button) {
        if (button.getId() == R.id.post_layout) {
            PostActivity.start(TopicFragment.this, teamId, conversationId, REQ_POST);
        } else if (button.getId() == R.id.del_icon) {
            // Opens the pin or unpin dialog for the banner topic; the callback below applies the
            // result.
            dialogUtils.setTop((BaseActivity) getActivity(), new TopicData(topicBean), false);
        } else if (button.getId() == R.id.top_layout){
            TopicDetailActivity.start(getContext(), new TopicData(topicBean));
        }
    }

    @Override
    public void init() {
        // Returns early if the host is finishing, so the views are not touched after teardown.
        if (isFinishing()) {
            return;
        }
        postLayout.setVisibility(View.VISIBLE);
        isCanPost = true;
    }

    /**
     * Loads one page of up to ten topics. For a refresh (isLoadMore false) it requests offset 0
     * and replaces the list. For a load-more it uses offset = item count − 1; with 11 items that
     * is offset 10.
     */
    public void getTopic(boolean isLoadMore) {
        // During a load-more, pull-to-refresh is disabled, and during a refresh, load-more is
        // disabled. Both are enabled again when the response is handled.
        if (isLoadMore) {
            refreshLayout.setEnableRefresh(false);
        } else {
            adapter.setEnableLoadMore(false);
        }
        int offset = 0;
        if (isLoadMore) {
            offset = (int) adapter.getItemCount() - 1;
        }
        int finalOffset = offset;
        Observable.create((ObservableOnSubscribe<Response<TopicBean, List<TopicBean>>>) emitter -> {
            // The fourth argument is 1 for load-more and 0 for refresh, and the page size is 10,
            // the same number used for hasMore below.
            emitter.onNext(Service.getTopicsSync(finalOffset, isLoadMore ? 1 : 0, teamId, conversationId, 10));
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<TopicBean, List<TopicBean>>>() {
                    @Override
                    public void onNext(Response<TopicBean, List<TopicBean>> response) {
                        // The response may arrive after the fragment is gone; the UI is then left
                        // unchanged.
                        if (isFinishing()) {
                            return;
                        }
                        boolean hasMore = false;
                        if (response.isSuccess()) {
                            List<TopicBean> beans = response.getResults();
                            List<TopicData> data = new ArrayList<>();
                            for (TopicBean topicBean : beans) {
                                data.add(new TopicData(topicBean));
                            }
                            // A full page means there may be more. For example, 10 results keep
                            // load-more on, while 7 results end it.
                            hasMore = data.size() == 10;
                            if (isLoadMore) {
                                adapter.addData(data);
                            } else {
                                // Only a refresh updates the pinned topic from the response
                                // object.
                                setTopTopic(response.getObj(), false);
                                adapter.setNewData(data);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showError(getContext(), TextUtils.isEmpty(response.getMessage()) ? getString(R.string.network_error) : response.getMessage());
                        }
                        // Refresh is turned back on whether the request succeeded or failed.
                        refreshLayout.setEnableRefresh(true);
                        // For a load-more, the footer shows failure, "more available" or the end.
                        // For a refresh, the pull header closes and load-more is enabled only if a
                        // full page came back.
                        if (isLoadMore) {
                            if (!response.isSuccess()) {
                                adapter.loadMoreFail();
                            } else if (hasMore) {
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            refreshLayout.finishRefresh();
                            adapter.setEnableLoadMore(hasMore);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_POST) {
            refreshLayout.autoRefresh();
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQ_EDIT_TOPIC && data != null) {
            // A cast failure or missing extra is caught and printed, so a bad result leaves the
            // list unchanged.
            try {
                TopicData topicData = (TopicData) data.getSerializableExtra("key_topic");
                editTopic(topicData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finds the listed topic with the same team id, conversation id and topic id, copies the new
     * content into it on a background thread, then redraws on the main thread if a match was
     * found.
     */
    private void editTopic(TopicData topicData) {
        if (topicData == null) return;
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            for (TopicData data : adapter.getData()) {
                if (data.getTeamId() == topicData.getTeamId()
                        && data.getConversationId() == topicData.getConversationId()
                        && TextUtils.equals(data.getTopicId(), topicData.getTopicId())) {
                    // Only the content is copied, and only when the returned topic carries a bean.
                    if (topicData.getTopicBean() != null) {
                        data.setContent(topicData.getTopicBean().getContent());
                    }
                    emitter.onNext(true);
                    break;
                }
            }
            emitter.onNext(false);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isFound) {
                        if (isFinishing()) {
                            return;
                        }
                        if (isFound) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Flips multi-select mode. The selection bar and the post button are always shown one at a
     * time, and the host activity is told of the mode. The host must be a
     * ConversationHomeActivity, or the cast fails.
     */
    public void toggleChooseMode() {
        ConversationHomeActivity activity = (ConversationHomeActivity) getActivity();
        if (adapter.isChooseMode()) {
            adapter.setChooseMode(false);
            adapter.notifyDataSetChanged();
            bottomLayout.setVisibility(View.GONE);
            activity.changeMode(false);
            postLayout.setVisibility(View.VISIBLE);
        } else {
            adapter.setChooseMode(true);
            adapter.notifyDataSetChanged();
            bottomLayout.setVisibility(View.VISIBLE);
            activity.changeMode(true);
            postLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void switchNormalMode() {
        super.switchNormalMode();
        toggleChooseMode();
    }

    @Override
    public boolean onBackPressed() {
        // Back first leaves multi-select mode and consumes the press; otherwise the press passes
        // on.
        if (adapter.isChooseMode()) {
            toggleChooseMode();
            return true;
        }
        return false;
    }

    @Override
    public void refreshTopicReply(List<TopicBean> topicReplyContentBeans) {

    }

    @Override
    public void getReplyError(String error_msg) {

    }

    @Override
    public void showResult(List<TopicBean> topicReplyContentBeans, boolean hasMore) {

    }

    /**
     * Actions chosen in the "more" dialog, applied to the list and to the comment box.
     */
    private TopicMoreDialogUtils.Callback callback = new TopicMoreDialogUtils.Callback() {
        @Override
        public void setTop(TopicData topic, boolean isCancel) {
            if (isCancel) {
                setTopTopic(null, true);
            } else {
                // A pin with no topic is ignored; an unpin clears the banner without a topic.
                if (topic == null) return;
                setTopTopic(topic.getTopicBean(), false);
            }
        }

        @Override
        public void delete(TopicData topic) {
            setTopTopic(topic.getTopicBean(), true);
            // Removal matches the same object the adapter holds, since the dialog was given the
            // adapter's item.
            adapter.getData().remove(topic);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void multi(TopicData topic) {
            // The topic that opened the dialog is selected before the mode changes, so it starts
            // checked.
            adapter.toggleItem(topic);
            toggleChooseMode();
        }

        @Override
        public void comment(TopicData topic) {
            isShowCommentEdit = true;
            // The topic is stored as the edit text's tag so send_btn knows which topic the comment
            // is for.
            keyBoard.getEtChat().setTag(topic);
            keyBoard.getEtChat().setText("");
            keyBoard.showText();
            keyBoard.setInputVisibility(View.VISIBLE);
            postLayout.setVisibility(View.GONE);
        }
    };

    @Override
    public void showError(String error_msg) {
        ToastUtil.showError(getContext(), error_msg);
    }

    private void setTopTopic(TopicBean topicBean, boolean isCancel) {
    }

    @OnClick(R2.id.send_btn)
    public void send_btn(View v) {
        // With no tag, no comment box was opened for a topic, so nothing is sent.
        if (keyBoard.getEtChat().getTag() == null) return;
        TopicData topicData = (TopicData) keyBoard.getEtChat().getTag();
        model.comment(getContext(), keyBoard.getEtChat().getText().toString(),
                topicData.getConversationId(), topicData.getTeamId(), topicData.getTopicId(),
                null, null);
    }

    /**
     * Finds the parent topic whose id equals the new reply's reTopicId (within the same team and
     * conversation), puts the reply first in its reply list, which is created if null, and adds
     * one to its reply count. On the main thread it then closes the comment box and redraws.
     */
    @Override
    public void commentSuccess(TopicBean topicBean) {
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            for (TopicData data : adapter.getData()) {
                if (topicBean.getConversationId() == data.getConversationId() &&
                topicBean.getTeamId() == data.getTeamId() &&
                TextUtils.equals(topicBean.getReTopicId(), data.getTopicId())) {
                    if (data.getReply() == null) {
                        List<TopicBean> replies = new ArrayList<>();
                        data.setReply(replies);
                    }
                    data.getReply().add(0, topicBean);
                    data.setReplyCount(data.getReplyCount() + 1);
                    emitter.onNext(true);
                    return;
                }
            }
            emitter.onNext(false);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isFound) {
                        if (isFinishing()) {
                            return;
                        }
                        if (isFound) {
                            hideEdit();
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * The null check covers a call after the views have been unbound.
     */
    private void hideEdit() {
        if (keyBoard == null) return;
        keyBoard.setHintVisibility(View.GONE);
        keyBoard.setInputVisibility(View.GONE);
        isShowCommentEdit = false;
        // The soft keyboard is closed 300 ms later rather than at once.
        keyBoard.getEtChat().postDelayed(() -> {
            EmoticonsKeyboardUtils.closeSoftKeyboard(keyBoard.getEtChat());
        }, 300);
        postLayout.setVisibility(View.VISIBLE);
    }

    /**
     * On success, the like state is flipped and the count is adjusted from the old flag: an
     * up-flagged topic with count 3 becomes unflagged with count 2. On failure, the message is
     * shown, or a generic network text if it is empty.
     */
    @Override
    public void likeCallback(boolean isSuccess, String message, TopicData topicData) {
        if (isFinishing()) {
            return;
        }
        dismissLoading();
        if (isSuccess) {
            if (topicData.isUpFlag()) {
                topicData.setUpCount(topicData.getUpCount() - 1);
            } else {
                topicData.setUpCount(topicData.getUpCount() + 1);
            }
            topicData.setUpFlag(!topicData.isUpFlag());
            adapter.notifyDataSetChanged();
            ToastUtil.showSuccess(getContext(), R.string.success_tips);
        } else {
            ToastUtil.showError(getContext(), TextUtils.isEmpty(message) ? getString(R.string.network_exception) : message);
        }
    }

    @Override
    public void search(int teamId, int conversationId) {
        SearchTopicActivity.start(getContext(),conversationId,teamId);
    }
}
