/*
 * Shows one discussion topic with its replies and keeps both in step with local edits, server
 * results and app-wide events. The topic comes either as a serialized TopicData extra or, given
 * only ids, from the local store and then the team service, with a membership check that decides
 * whether it may be shown. Reply pages come from TopicModel, which calls back through ITopicView
 * methods such as showResult, getReplyError, commentSuccess and likeCallback. Event-bus handlers
 * and activity results patch the adapter and topicData in place and set needRefresh. finish() then
 * returns the updated topic to the caller.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.TopicMsgContent;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationMemberBean;
import ai.ralnerel.eachchat.android.base.bean.team.TeamBean;
import ai.ralnerel.eachchat.android.base.bean.team.TopicBean;
import ai.ralnerel.eachchat.android.base.event.conversation.CommentChangeEvent;
import ai.ralnerel.eachchat.android.base.event.conversation.LocalTopicChangeEvent;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationMemberStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TeamStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TopicStoreHelper;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.AlertDialog;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import app.ui.widget.LoadMoreFooterView;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.CheckBean;
import ai.ralnerel.eachchat.android.team.android.conversation.post.RichPostView;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.detail.HeaderCallback;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.detail.TopicDetailAdapter;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.detail.TopicHeaderViewHolder;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.reply.ReplyDetailActivity;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.reply.ReplyTopicDialog;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.type.TopicData;
import ai.ralnerel.eachchat.android.team.android.event.UpdateDataEvent;
import ai.ralnerel.eachchat.android.team.android.richedit.view.RichEditorNew;
import ai.ralnerel.eachchat.android.team.android.select.SelectActivity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralnerel.ai.team.R;
import com.ralnerel.ai.team.R2;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every view callback checks isFinishing() first, because results often arrive from background
 * work after the screen has begun closing.
 */
public class TopicDetailActivity extends BaseActivity implements ITopicView, RichPostView {
    private static final String KEY_SHOW_COMMENT = "key_show_comment";

    private static final String KEY_TOPIC = "key_topic";

    private static final String KEY_TOPIC_ID = "key_topic_id";

    private static final String KEY_TEAM_ID = "key_team_id";

    /**
     * A RESULT_OK from ReplyDetailActivity started with this code reloads the first page of
     * replies.
     */
    private static final int REPLY_COMMENT_REQUEST_CODE = 1;
    public static final int REPLY_EDIT_REQUEST_CODE = 3;

    /**
     * The three REPLY_INSERT_* codes are not handled here; their results are passed to
     * ReplyTopicDialog.onActivityResult.
     */
    public static final int REPLY_MENTION_CODE = 400;

    public static final int REPLY_INSERT_FILE = 500;
    public static final int REPLY_INSERT_IMAGE = 501;
    public static final int REPLY_INSERT_MENTION = 503;

    /**
     * Set by every change to the topic, its like state or its reply list. When true, finish()
     * sends topicData back with RESULT_OK.
     */
    private boolean needRefresh;

    /**
     * Page size for reply loads. It is also the threshold that ends paging: a page shorter than
     * this means no more replies.
     */
    private int pageCount = 20;

    private TopicData topicData;

    private TopicHeaderViewHolder topicHeaderViewHolder;

    private TopicDetailAdapter adapter;

    private TopicModel model;

    private LinearLayoutManager linearLayoutManager;

    private ReplyTopicDialog replyTopicDialog;

    private TopicMoreDialogUtils topicMoreDialogUtils;

    private User replyUser;

    /**
     * Written on background threads by getTopicFromDB and by the check step of
     * getTopicFromService, and read on the main thread once the topic arrives. Topics passed in
     * directly keep the initial true.
     */
    private boolean hasPermissions = true;

    @BindView(R2.id.root_layout)
    View rootView;

    @BindView(R2.id.titlebar)
    TitleBar titleBar;

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R2.id.topic_retry_ll)
    View retryView;

    private Unbinder unbinder;

    public static void start(Context context, TopicData data) {
        start(context, data, false);
    }

    /**
     * A null topic starts nothing. With showComment set, initData opens the reply dialog shortly
     * after the screen is built.
     */
    public static void start(Context context, TopicData data, boolean showComment){
        if(data == null){
            return;
        }
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra(KEY_TOPIC, data);
        intent.putExtra(KEY_SHOW_COMMENT, showComment);
        context.startActivity(intent);
    }

    /**
     * Starts the screen for a result, so the fragment gets the updated topic that finish() returns
     * when needRefresh is set.
     */
    public static void start(Fragment fragment, TopicData data, boolean showComment,int requestCode){
        if(data == null){
            return;
        }
        Intent intent = new Intent(fragment.getContext(), TopicDetailActivity.class);
        intent.putExtra(KEY_TOPIC, data);
        intent.putExtra(KEY_SHOW_COMMENT, showComment);
        fragment.startActivityForResult(intent,requestCode);
    }

    public static void start(Fragment fragment, TopicData data, int requestCode){
        start(fragment,data,false, requestCode);
    }

    /**
     * Passes only ids, so initData finds no KEY_TOPIC and loads the topic through getTopic. The
     * conversation id is read from a separate extra and defaults to 0 when absent.
     */
    public static void start(Context context, String topicId, int teamId){
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra(KEY_TOPIC_ID, topicId);
        intent.putExtra(KEY_TEAM_ID, teamId);
        context.startActivity(intent);
    }

    /**
     * The order matters: views must be bound before initView uses them, and initView must create
     * the adapter, header holder and model before initData binds data into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_detail);
        unbinder = ButterKnife.bind(this);

        initTitleBar();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Called without a null check; topicHeaderViewHolder is always set by initView during
        // onCreate.
        topicHeaderViewHolder.clear();
    }

    private void initTitleBar() {
        titleBar.setCenterTitleRes(R.string.theme_detail);
        titleBar.setLeftClickListener(v -> onBackPressed());
    }

    @Override
    protected void init() {
    }

    /**
     * Forwards resume to the reply dialog when it exists, so the dialog can refresh its own state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (replyTopicDialog != null) {
            replyTopicDialog.onResume();
        }
    }

    private void initView(){
        replyTopicDialog = new ReplyTopicDialog(this);
        topicMoreDialogUtils = new TopicMoreDialogUtils();
        // Runs after a reply is deleted from the more-menu dialog: the reply count drops by one
        // and the row is removed from the list.
        topicMoreDialogUtils.setDeleteCallback(bean -> {
            topicData.setReplyCount(topicData.getReplyCount() - 1);
            topicHeaderViewHolder.setReplyCount(topicData.getReplyCount());
            // If the bean is not in the adapter, indexOf gives -1, and any Throwable from remove
            // is swallowed so the count update still stands.
            try{
                int i = adapter.getData().indexOf(bean);
                adapter.remove(i);
            }catch (Throwable t){

            }
            needRefresh = true;
        });
        adapter = new TopicDetailAdapter(this);
        View header = getLayoutInflater().inflate(R.layout.header_topic_detail, (ViewGroup) rootView, false);
        adapter.addHeaderView(header);
        // Actions from the topic header. like() goes through the model, and its result comes back
        // in likeCallback.
        HeaderCallback headerCallback = new HeaderCallback() {
            @Override
            public void like() {
                model.like(topicData);
            }

            // Clears any reply target picked through reply(), so the next comment is not tied to a
            // particular author.
            @Override
            public void comment() {
                replyUser = null;
            }

            @Override
            public void forward() {
                TopicMsgContent topicMsgContent = new TopicMsgContent();
                topicMsgContent.setConversationId(topicData.getConversationId());
                topicMsgContent.setTeamId(topicData.getTeamId());
                topicMsgContent.setFromUserId(topicData.getFromId());
                topicMsgContent.setTopicId(topicData.getTopicId());
                SelectActivity.start(TopicDetailActivity.this,
                        topicData.getContent(),
                        topicMsgContent);
            }

            // Marks the bean deleted and sets needRefresh before finish(), so the returned topic
            // carries the delete flag to the caller.
            @Override
            public void deleteTopic(TopicData topicData) {
                needRefresh = true;
                topicData.getTopicBean().setDelFlag(true);
                finish();
            }
        };
        topicHeaderViewHolder = new TopicHeaderViewHolder(this, header, headerCallback);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        // Paging stays off until showResult calls loadMoreComplete after a full page.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(() -> {
            // Paging uses the last loaded reply as a cursor. For example, with 40 replies loaded,
            // it requests the next 20 older than item 39's timestamp and topic id, with 1 as the
            // second argument, where first-page loads pass 0. With fewer than 20 loaded, no
            // request is made.
            if (adapter.getData().size() < pageCount) {
                adapter.loadMoreEnd();
            } else {
                model.getReply(topicData, 1,adapter.getData().get(adapter.getData().size() - 1).getTimestamp(),adapter.getData().get(adapter.getData().size() - 1).getTopicId(), pageCount);
            }
        }, recyclerView);
        // Dispatches taps on child views of a reply row by view id. Each branch casts the row item
        // to TopicBean.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            TopicBean bean = (TopicBean) adapter.getItem(position);
            if (id == R.id.more_iv) {
                topicMoreDialogUtils.showDeleteDialog(this, bean);
            }else if(id == R.id.user_iv){
                // Opens a user profile screen in the application named by
                // Service.getApplicationId(), passing the reply author's id.
                ComponentName componentName = new ComponentName(Service.getApplicationId(), "ai.ralnerel.yql.android.user.UserInfoActivity");
                Intent intent = new Intent();
                intent.setComponent(componentName);
                intent.putExtra("key_user_id", bean.getFromId());
                startActivity(intent);
            }else if(id == R.id.reply_tv){
                reply(bean);
            } else if (id == R.id.reply_comment_layout) {
                ReplyDetailActivity.start(this, bean, REPLY_COMMENT_REQUEST_CODE);
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        model = new TopicModel(this);
    }

    /**
     * A null intent closes the screen at once, since neither a topic nor ids are available.
     */
    private void initData(){
        if(getIntent() == null){
            finish();
            return;
        }
        // The topic carried in the intent is the serialized TopicData from one of the start
        // overloads. When present, no store or network lookup is done.
        if(getIntent().hasExtra(KEY_TOPIC)){
            topicData = (TopicData)getIntent().getSerializableExtra(KEY_TOPIC);
        }
        // Without a passed topic, loading goes through getTopic and the rest of setup happens in
        // its callbacks. A passed topic whose item type is neither 1 nor 3 gets an error toast and
        // the screen closes.
        if(topicData == null){
            getTopic();
            return;
        }else if(topicData.getItemType() != 1
                && topicData.getItemType() != 3){
            ToastUtil.showError(this, R.string.un_support_topic);
            finish();
            return;
        }
        // Binds the header and requests the first page at once; the replies arrive later in
        // showResult or getReplyError.
        topicHeaderViewHolder.bind(topicData);
        model.getReply(topicData, 0,0,null, pageCount);
        // Opens the reply dialog 600 ms later, posted through the RecyclerView, when the caller
        // asked to show comments.
        if(getIntent().getBooleanExtra(KEY_SHOW_COMMENT, false)){
            recyclerView.postDelayed(() -> replyTopicDialog.show(topicData.getTopicBean(), false), 600);
        }
        setSubTitle();
    }

    /**
     * Also used as the retry action of showErrorDialog, so each retry starts again from the local
     * store.
     */
    private void getTopic(){
        getTopicFromDB(getIntent().getStringExtra(KEY_TOPIC_ID),
                getIntent().getIntExtra(KEY_TEAM_ID,0),
                getIntent().getIntExtra("key_conversation_id", 0));
    }

    private void getTopicFromDB(String topicId,int teamId,int conversationId){
        // Cleared before the lookup; only a membership match below or a positive service check
        // sets it back to true.
        hasPermissions = false;
        Observable
                .create((ObservableOnSubscribe<TopicBean>) emitter -> {
                    TopicBean bean = TopicStoreHelper.getTopic(topicId);
                    // A topic missing from the store becomes an empty TopicBean, so onNext always
                    // gets a value. Its empty topic id then sends the lookup to the service.
                    if(bean == null){
                        bean = new TopicBean();
                    }else{
                        // Membership is checked only for topics found locally. The current user
                        // must be listed among the conversation's members, and null entries are
                        // skipped.
                        List<ConversationMemberBean> conversationMemberBeans = ConversationMemberStoreHelper.getMembers(teamId, conversationId);
                        if(conversationMemberBeans != null) {
                            for (ConversationMemberBean conversationMemberBean : conversationMemberBeans) {
                                if (conversationMemberBean == null) {
                                    continue;
                                }
                                if (TextUtils.equals(conversationMemberBean.getMemberId(), AppGlobals.getUserId())) {
                                    hasPermissions = true;
                                    break;
                                }
                            }
                        }
                    }
                    emitter.onNext(bean);

                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<TopicBean>() {
                    @Override
                    public void onNext(TopicBean bean) {
                        // Found locally and allowed: builds topicData, the subtitle, the header
                        // and the first reply page. A member check that failed shows an error and
                        // closes the screen.
                        if(TextUtils.isEmpty(bean.getTopicId())){
                            getTopicFromService(topicId, teamId, conversationId);
                        }else{
                            if(!hasPermissions){
                                ToastUtil.showError(TopicDetailActivity.this, R.string.not_in_conversaion_tips);
                                finish();
                                return;
                            }
                            topicData = new TopicData(bean);
                            setSubTitle();
                            topicHeaderViewHolder.bind(topicData);
                            model.getReply(topicData, 0,0,null, pageCount);
                        }
                    }
                });
    }

    /**
     * Builds the title bar subtitle off the main thread from the stored team and conversation
     * names.
     */
    private void setSubTitle(){
        if(topicData == null || topicData.getTopicBean() == null){
            return;
        }
        Observable
                .create((ObservableOnSubscribe<String>) emitter -> {
                    int teamId = topicData.getTopicBean().getTeamId();
                    int conversationId = topicData.getTopicBean().getConversationId();
                    // Missing records degrade to empty parts. For example, team "A" with
                    // conversation "B" gives "A/B"; a missing conversation gives "A"; a missing
                    // team with conversation "B" gives "/B".
                    String team = "";
                    TeamBean bean = TeamStoreHelper.getTeam(teamId);
                    if(bean != null){
                        team = bean.getTeamName();
                    }
                    ConversationBean data = ConversationStoreHelper.getConversation(teamId, conversationId);
                    String conversation = "";
                    if(data != null){
                        conversation = team + "/" + data.getConversationName();
                    }else{
                        conversation = team;
                    }
                    emitter.onNext(conversation);

                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        if (isFinishing()) {
                            return;
                        }
                        titleBar.setSubTitle(s);
                    }
                });
    }

    /**
     * Runs two calls in sequence on a new thread: a conversation check and then the topic fetch.
     * The topic is fetched whatever the check returns, and only the result is handled on the main
     * thread.
     */
    private void getTopicFromService(String topicId, int teamId, int conversationId){
        showLoading("");
        Service.getTeamService().check(conversationId)
                .subscribeOn(Schedulers.newThread())
                .flatMap(new Function<Response<CheckBean, Object>, ObservableSource<Response<TopicBean,Object>>>() {
                    @Override
                    public ObservableSource<Response<TopicBean, Object>> apply(Response<CheckBean, Object> checkRsp) throws Exception {
                        // Permission is granted only by a successful response whose body reports
                        // that the user exists in the conversation; any other answer leaves it
                        // false.
                        if(checkRsp.isSuccess() && checkRsp.getObj() != null && checkRsp.getObj().isExist()){
                            hasPermissions = true;
                        }
                        return Service.getTeamService().getTopic(topicId,teamId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<TopicBean, Object>>() {
                    @Override
                    public void onNext(Response<TopicBean, Object> res) {
                        // The screen may have been closed while the request ran; in that case the
                        // loading indicator and dialogs are left alone.
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoading();
                        // Without permission, a fetched topic is still refused. A failed response
                        // shows its message, or the generic network text when that message is
                        // empty, in a retry dialog.
                        if(res.isSuccess() && res.getObj() != null){
                            if(!hasPermissions){
                                ToastUtil.showError(TopicDetailActivity.this, R.string.not_in_conversaion_tips);
                                finish();
                                return;
                            }
                            topicData = new TopicData(res.getObj());
                            setSubTitle();
                            topicHeaderViewHolder.bind(topicData);
                            model.getReply(topicData, 0,0,null, pageCount);
                        }else{
                            String errMsg = res.getMessage();
                            if(TextUtils.isEmpty(errMsg)) {
                                errMsg = getString(R.string.network_exception);
                            }
                            showErrorDialog(errMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoading();
                        showErrorDialog(getString(R.string.network_exception));
                    }
                });
    }

    /**
     * Retry re-runs getTopic, and cancel closes the screen, so the dialog never leaves the screen
     * without a topic and without a way out.
     */
    private void showErrorDialog(String errMsg){
        new AlertDialog(this).builder()
                .setTitle(getString(R.string.get_topic_fail))
                .setMsg(getString(R.string.reason) + errMsg)
                .setPositiveButton(R.string.retry, v -> getTopic())
                .setNegativeButton(R.string.cancel, v-> finish())
                .show();
    }

    /**
     * The retry view is shown by getReplyError and hidden again by showResult. Tapping it reloads
     * the first page.
     */
    @OnClick(R2.id.topic_retry_ll)
    public void getCommentRetry(View view){
        model.getReply(topicData, 0, 0,null, pageCount);
    }

    /**
     * Called after the current user posts a reply. The reply count goes up by one, and the user is
     * added to the participant list if not already there.
     */
    @Override
    public void commentSuccess(TopicBean bean) {
        if (isFinishing()) {
            return;
        }
        topicData.setReplyCount(topicData.getReplyCount() + 1);
        topicHeaderViewHolder.setReplyCount(topicData.getReplyCount());
        // The participant count is raised only when the user's id is newly added, so repeated
        // comments from the same user count once.
        if(topicData.getTopicBean().getConversationUserIds() == null
                || !topicData.getTopicBean().getConversationUserIds().contains(AppGlobals.getUserId())) {
            if(topicData.getTopicBean().getConversationUserIds() == null){
                topicData.getTopicBean().setConversationUserIds(new ArrayList<>());
            }
            // A list of any type other than ArrayList is copied into a new ArrayList, so the add
            // below goes to a list this class created.
            if(!(topicData.getTopicBean().getConversationUserIds() instanceof ArrayList)){
                List<String> userIds = new ArrayList<>(topicData.getTopicBean().getConversationUserIds());
                topicData.getTopicBean().setConversationUserIds(userIds);
            }
            topicData.getTopicBean().getConversationUserIds().add(AppGlobals.getUserId());
            topicData.getTopicBean().setConversationUserCount(topicData.getTopicBean().getConversationUserCount() + 1);
        }
        topicHeaderViewHolder.setJoinTV(topicData.getTopicBean().getConversationUserCount());
        // The new reply is shown at the top at once, and the first page is then reloaded from the
        // model.
        adapter.addData(0, bean);
        model.getReply(topicData, 0, 0,null,pageCount);
        // topicData's own reply list is rebuilt with the new reply first, so the topic returned by
        // finish() starts with it.
        List<TopicBean> list = new ArrayList<>();
        list.add(bean);
        if(topicData.getReply() != null) {
            list.addAll(topicData.getReply());
        }
        topicData.setReply(list);
        needRefresh = true;
    }

    @Override
    public void showError(String error_msg) {
        ToastUtil.showError(this, error_msg);
    }

    /**
     * A page shorter than pageCount ends paging. For example, 20 replies leave load-more open,
     * while 7 end it. isMore appends the page; otherwise it replaces the list.
     */
    @Override
    public void showResult(List<TopicBean> list,boolean isMore) {
        if (isFinishing()) {
            return;
        }
        topicHeaderViewHolder.setReplyCount(topicData.getReplyCount());
        retryView.setVisibility(View.GONE);
        if(isMore){
            adapter.addData(list);
        }else{
            adapter.setNewData(list);
        }
        if(list.size() < pageCount){
            adapter.loadMoreEnd();
        }else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Ends the current load-more state so another attempt is possible, and shows the retry view
     * and the message.
     */
    @Override
    public void getReplyError(String message) {
        if (isFinishing()) {
            return;
        }
        adapter.loadMoreComplete();
        retryView.setVisibility(View.VISIBLE);
        ToastUtil.showError(this, message);
    }

    /**
     * Every branch is skipped once the screen is finishing, so no result touches views that are
     * going away.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isFinishing()) {
            return;
        }
        // Request code 2 returns an edited topic, which replaces topicData and rebinds the header.
        if(resultCode == RESULT_OK && requestCode == 2 && data != null){
            topicData = (TopicData) data.getSerializableExtra(KEY_TOPIC);
            topicHeaderViewHolder.bind(topicData);
            needRefresh = true;
        }else if(requestCode == REPLY_COMMENT_REQUEST_CODE && resultCode == RESULT_OK) {
            model.getReply(topicData, 0,0,null, pageCount);
        }else if(requestCode == REPLY_EDIT_REQUEST_CODE && resultCode == RESULT_OK && data != null){
            TopicData topicData = (TopicData) data.getSerializableExtra(KEY_TOPIC);
            // 修改评论成功，更新列表
            Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                int index = -1;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (TextUtils.equals(adapter.getData().get(i).getTopicId(), topicData.getTopicId())) {
                        index = i;
                        break;
                    }
                }
                emitter.onNext(index);
            })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<Integer>() {
                        @Override
                        public void onNext(Integer i) {
                            if (isFinishing()) {
                                return;
                            }
                            // The list may have changed while the search ran, so the index is
                            // re-checked against the current size before the row is replaced. A
                            // search with no match yields -1 and changes nothing.
                            if (i >= 0 && i < adapter.getData().size()) {
                                adapter.getData().set(i, topicData.getTopicBean());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }else if(requestCode == REPLY_MENTION_CODE && resultCode == RESULT_OK && data != null){
            data.getStringExtra("key_user_name");
            data.getStringExtra("key_user_id");
        }else if(resultCode == RESULT_OK && (requestCode == REPLY_INSERT_IMAGE || requestCode == REPLY_INSERT_FILE || requestCode == REPLY_INSERT_MENTION)){
            if (replyTopicDialog != null) {
                replyTopicDialog.onActivityResult(requestCode, data);
            }
        }
    }

    /**
     * Records the screen position of each touch-down in point, then lets normal dispatch continue.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        return !(ev.getX() < x) && !(ev.getX() > (x + view.getWidth())) && !(ev.getY() < y) && !(ev.getY() > (y + view.getHeight()));
    }

    /**
     * On success the like is toggled locally. For example, upFlag false with a count of 4 becomes
     * true with 5, and upFlag true with 4 becomes false with 3. On failure, the error text or the
     * generic network message is shown.
     */
    @Override
    public void likeCallback(boolean success, String errorMsg, TopicData data) {
        if (isFinishing()) {
            return;
        }
        dismissLoading();
        if(success){
            if(data.isUpFlag()){
                data.setUpCount(data.getUpCount() - 1);
            }else{
                data.setUpCount(data.getUpCount() + 1);
            }
            data.setUpFlag(!data.isUpFlag());
            topicHeaderViewHolder.setLikeImage(data.isUpFlag(), data.getUpCount());
            needRefresh = true;
        }else{
            ToastUtil.showError(this, TextUtils.isEmpty(errorMsg) ? getString(R.string.network_exception) : errorMsg);
        }
    }

    /**
     * Looks up the reply's author in the local user store off the main thread before opening the
     * reply dialog.
     */
    private void reply(TopicBean data){
        Observable
                .create((ObservableOnSubscribe<User>) emitter -> {
                    String uid = data.getFromId();
                    User user = UserStoreHelper.getSimpleUserById(uid);
                    // An unknown author becomes an empty User, whose empty id below clears
                    // replyUser and opens no dialog.
                    if(user == null){
                        user=new User();
                    }
                    emitter.onNext(user);
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<User>() {
                    @Override
                    public void onNext(User u) {
                        // A known author becomes the reply target. The dialog opens on the topic
                        // with that author's id and name preset.
                        if(TextUtils.isEmpty(u.getId())) {
                            replyUser = null;
                        }else{
                            replyUser = u;
                            replyTopicDialog.show(topicData.getTopicBean(), false);
                            replyTopicDialog.setReplyId(replyUser.getId());
                            replyTopicDialog.setReplyName(replyUser.getName());
                        }
                    }
                });
    }

    /**
     * Any path that closes the screen passes through here, so the result intent is set before
     * super.finish() whenever needRefresh is true.
     */
    @Override
    public void finish() {
        if(needRefresh){
            Intent intent = new Intent();
            intent.putExtra(KEY_TOPIC, topicData);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    /**
     * Gives RichPostView callers the rich editor held by the header view holder.
     */
    @Override
    public RichEditorNew getRichEditor() {
        return topicHeaderViewHolder.getRichEditor();
    }

    /**
     * Handles "updateReplyTopic" events only, and only while fewer than pageCount replies are
     * loaded. It asks for replies newer than the first row's timestamp, or from 0 when the list is
     * empty.
     */
    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(UpdateDataEvent event) {
        if (isFinishing()) {
            return;
        }
        if (model == null) {
            return;
        }
        if (TextUtils.equals(event.getKey(), "updateReplyTopic")) {
            if (adapter.getData().size() < pageCount) {
                long timestamp = 0;
                // Item 0 is the reference point because new replies are inserted at the top in
                // commentSuccess and refreshTopicReply.
                if (adapter.getData().size() > 0) {
                    timestamp = adapter.getData().get(0).getTimestamp();
                }
                model.updateNewReply(timestamp, topicData);
            }
        }
    }

    /**
     * Prepends new replies, raises the reply count by their number and adds each author not yet
     * among the participants. An empty or null list changes nothing.
     */
    @Override
    public void refreshTopicReply(List<TopicBean> data) {
        if (isFinishing()) {
            return;
        }
        if (data == null || data.size() == 0) {
            return;
        }
        adapter.addData(0, data);
        topicData.setReplyCount(topicData.getReplyCount() + data.size());
        topicHeaderViewHolder.setReplyCount(topicData.getReplyCount());

        // The participant list is updated as the loop runs, so an author repeated within data is
        // counted once. For example, existing ids [a] with replies from a, b, b add only b, and
        // the count rises by 1.
        for (TopicBean bean : data) {
            if (topicData.getTopicBean().getConversationUserIds() != null
                    && topicData.getTopicBean().getConversationUserIds().contains(bean.getFromId())) {
                continue;
            }
            if (topicData.getTopicBean().getConversationUserIds() == null) {
                topicData.getTopicBean().setConversationUserIds(new ArrayList<>());
            }
            if (!(topicData.getTopicBean().getConversationUserIds() instanceof ArrayList)) {
                List<String> userIds = new ArrayList<>(topicData.getTopicBean().getConversationUserIds());
                topicData.getTopicBean().setConversationUserIds(userIds);
            }
            topicData.getTopicBean().getConversationUserIds().add(bean.getFromId());
            topicData.getTopicBean().setConversationUserCount(topicData.getTopicBean().getConversationUserCount() + 1);
        }
        topicHeaderViewHolder.setJoinTV(topicData.getTopicBean().getConversationUserCount());
        needRefresh = true;
    }

    /**
     * Reacts only to changes of this exact topic, matched by team id, conversation id and topic
     * id, and rebinds the header from the changed bean.
     */
    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalTopicUpdate(LocalTopicChangeEvent event) {
        if (isFinishing()) {
            return;
        }
        if (event.getTopicBean() == null
                || topicData == null
                || topicData.getTeamId() != event.getTopicBean().getTeamId()
                || topicData.getConversationId() != event.getTopicBean().getConversationId()
                || !TextUtils.equals(topicData.getTopicId(), event.getTopicBean().getTopicId())){
            return;
        }
        Observable.create((ObservableOnSubscribe<TopicData>) emitter -> {
            TopicBean bean = event.getTopicBean();
            if (bean == null) {
                bean = TopicStoreHelper.getTopic(topicData.getTopicId());
            }
            if (bean == null) {
                bean = new TopicBean();
            }
            emitter.onNext(new TopicData(bean));
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<TopicData>() {
                    @Override
                    public void onNext(TopicData topicData) {
                        if (isFinishing()) {
                            return;
                        }
                        // An empty topic id means no usable bean, and the header keeps its current
                        // content.
                        if (!TextUtils.isEmpty(topicData.getTopicId())) {
                            topicHeaderViewHolder.bind(topicData);
                        }
                    }
                });
    }

    /**
     * New replies to this topic go to refreshTopicReply. Edits and deletions are matched against a
     * loaded row by topic id.
     */
    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentChange(CommentChangeEvent event) {
        if (isFinishing()) {
            return;
        }
        if (topicData == null
                || topicData.getTeamId() != event.getTeamId()
                || topicData.getConversationId() != event.getConversationId()
                || !TextUtils.equals(topicData.getTopicId(), event.getReTopicId())) {
            return;
        }

        if (event.isNew()) {
            List<TopicBean> list = new ArrayList<>();
            list.add(event.getTopicBean());
            refreshTopicReply(list);
            return;
        }

        // A copy of the rows is scanned on a background thread, so the live adapter list can be
        // changed on the main thread meanwhile.
        List<TopicBean> snapshot = new ArrayList<>(adapter.getData());
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            int index = -1;
            // Without a match, the loop ends with the index of the last row, or -1 for an empty
            // list. The checks in onNext then reject such an index.
            for (TopicBean bean: snapshot) {
                index++;
                if (TextUtils.equals(bean.getTopicId(), event.getTopicId())) {
                    break;
                }
            }
            emitter.onNext(index);
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onNext(Integer index) {
                        if (isFinishing()) {
                            return;
                        }
                        // The index must still be in range and must still point at a row whose id
                        // equals the event bean's id, since the list may have changed after the
                        // scan.
                        if (index <= -1 || index >= adapter.getData().size()) {
                            return;
                        }
                        if (!TextUtils.equals(event.getTopicBean().getTopicId(), adapter.getData().get(index).getTopicId())) {
                            return;
                        }
                        // A delete flag removes the row and lowers the reply count by one.
                        // Otherwise the row is replaced with the event's bean.
                        if (event.getTopicBean().isDelFlag()) {
                            adapter.remove(index);
                            topicData.setReplyCount(topicData.getReplyCount() - 1);
                            topicHeaderViewHolder.setReplyCount(topicData.getReplyCount());
                            needRefresh = true;
                        } else {
                            adapter.setData(index, event.getTopicBean());
                        }
                    }
                });
    }

    /**
     * Returns the single reply dialog created in initView.
     */
    public ReplyTopicDialog getReplyTopicDialog() {
        return replyTopicDialog;
    }

    /**
     * The join-discussion control opens the reply dialog on the topic itself.
     */
    @OnClick(R2.id.join_discussion_tv)
    public void joinDiscussionClick(View view) {
        replyTopicDialog.show(topicData.getTopicBean(), false);
    }
}
