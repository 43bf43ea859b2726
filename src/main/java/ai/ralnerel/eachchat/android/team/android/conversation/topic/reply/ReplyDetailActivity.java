/*
 * Shows one comment with its replies and lets the user add or delete replies. onCreate binds the
 * views, builds the title bar, list and header, then reads the comment from the intent and loads
 * the first page. The comment's topic id is used by all three requests: loading, replying and
 * deleting. Replies arrive in pages of pageCount, and each request's sequence id is the number of
 * rows already shown. Adding or deleting a reply updates the list, the bean's comment count and
 * the header together.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic.reply;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.team.TopicBean;
import ai.ralnerel.eachchat.android.base.bean.team.topic.TextTypeTopic;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import app.ui.widget.LoadMoreFooterView;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.GetReplyInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.ReplayTopicInput;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.detail.DetailKeyBoard;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.detail.TopicDetailAdapter;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.type.TopicData;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ralnerel.ai.team.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ReplyDetailActivity extends BaseActivity {

    /**
     * Extra key shared by start and initData. The bean is read back with getSerializableExtra, so
     * it travels as a Serializable.
     */
    private static final String KEY_COMMENT_BEAN = "key_comment_bean";

    private TopicDetailAdapter adapter;
    /**
     * Page size for every reply request and for the end-of-data test: a page shorter than 20 rows
     * means there is nothing more to load.
     */
    private int pageCount = 20;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.root)
    DetailKeyBoard keyBoard;

    @BindView(R.id.error_tv)
    View retryView;

    private Unbinder unbinder;

    /**
     * Comment whose replies are shown. It is set once in initData, and its comment count is kept
     * in step with the adds and deletes made here.
     */
    private TopicBean commentBean;

    private ReplyHeaderViewHoler replyHeaderViewHoler;


    /**
     * Opens the screen for a result with the comment to show; the request code comes from the
     * caller.
     */
    public static void start(Activity activity, TopicBean commentBean, int requestCode) {
        Intent intent = new Intent(activity, ReplyDetailActivity.class);
        intent.putExtra(KEY_COMMENT_BEAN, commentBean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_detail);
        // Views must be bound before the init calls below, because they all use the bound fields.
        unbinder = ButterKnife.bind(this);
        initTitleBar();
        // initView must run before initData, since initData binds the header holder that initView
        // creates.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind clears the bound fields and click listeners; the null check skips it when
        // onCreate never reached bind.
        if (unbinder != null)
            unbinder.unbind();
    }

    private void initTitleBar() {
        titleBar.setCenterTitleRes(R.string.comment_detail);
        titleBar.setLeftClickListener(v -> onBackPressed());
    }

    private void initView() {
        adapter = new TopicDetailAdapter(this);
        // keyBoard is passed only for layout params; attach is false because the adapter adds the
        // view as a list header.
        View headerView = getLayoutInflater().inflate(R.layout.header_reply_detail, keyBoard, false);
        // The header hides its more button and labels its count title as a reply, so only reply
        // rows open the delete sheet.
        headerView.findViewById(R.id.more_iv).setVisibility(View.GONE);
        ((TextView) headerView.findViewById(R.id.commit_tv)).setText(R.string.reply);
        adapter.addHeaderView(headerView);
        replyHeaderViewHoler = new ReplyHeaderViewHoler(this, headerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Only taps on a row's more_iv open the delete sheet; other child ids are ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                TopicBean topicBean = (TopicBean) adapter.getItem(position);
                if (id == R.id.more_iv) {
                    showDeleteDialog(topicBean);
                }
            }
        });
        adapter.setLoadMoreView(new LoadMoreFooterView());
        // Load more starts switched off; once enabled, the listener below decides whether to
        // fetch.
        adapter.setEnableLoadMore(false);
        // With 20 rows shown, the next request uses sequence id 20. With 13 rows the first page
        // was already short, so the footer ends without a request.
        adapter.setOnLoadMoreListener(() -> {
            if (adapter.getData().size() < pageCount) {
                adapter.loadMoreEnd();
            } else {
                getReplies(adapter.getData().size());
            }
        }, recyclerView);

    }

    private void initData() {
        // With no intent the screen stays empty and makes no request. A missing bean closes the
        // screen, since every request needs its topic id.
        if (getIntent() == null) return;
        commentBean = (TopicBean) getIntent().getSerializableExtra(KEY_COMMENT_BEAN);
        if (commentBean == null) {
            finish();
            return;
        }
        replyHeaderViewHoler.bind(new TopicData(commentBean));
        // Sequence id 0 means the first page, whose results replace the list instead of being
        // appended.
        getReplies(0);

    }


    @OnClick(R.id.error_tv)
    public void getCommentRetry(View v) {
        // Retry always reloads from the first page.
        getReplies(0);
    }

    @OnClick(R.id.send_btn)
    public void comment(View v) {
        String commentContent = keyBoard.getEtChat().getText().toString();
        // Empty input sends nothing and shows no loading.
        if (TextUtils.isEmpty(commentContent)) return;
        showLoading("");
        ReplayTopicInput commentInput = new ReplayTopicInput();

        TextTypeTopic textTypeTopic = new TextTypeTopic();
        textTypeTopic.setText(commentContent);
        textTypeTopic.setType(1);

        Gson gson = new Gson();
        // The Gson round trip stores a fresh copy of the TextTypeTopic built above as the content,
        // not the same object.
        commentInput.setContent(gson.fromJson(gson.toJson(textTypeTopic), TextTypeTopic.class));
        commentInput.setTopicId(commentBean.getTopicId());

        Service.getTeamService().replyComment(commentInput).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<TopicBean, Object>>() {
                    @Override
                    public void onNext(Response<TopicBean, Object> response) {
                        // The isFinishing checks here and in the other callbacks stop them from
                        // touching views once the screen has started closing.
                        if (isFinishing()) return;
                        dismissLoading();
                        if (response.isSuccess() && response.getObj() != null) {
                            // The new reply goes to position 0, the top of the list. The count
                            // then rises by one, for example from 4 to 5, and the header shows
                            // (5).
                            adapter.addData(0, response.getObj());
                            commentBean.setCommentCount(commentBean.getCommentCount()+1);
                            replyHeaderViewHoler.setReplyCount(commentBean.getCommentCount());
                        } else {
                            // A failed response with no message falls back to the generic network
                            // error text.
                            if (TextUtils.isEmpty(response.getMessage())) {
                                ToastUtil.showError(ReplyDetailActivity.this, R.string.network_exception);
                            } else {
                                ToastUtil.showError(ReplyDetailActivity.this, response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isFinishing()) return;
                        dismissLoading();
                        ToastUtil.showError(ReplyDetailActivity.this, R.string.network_exception);
                    }
                });
    }

    /**
     * seqId is both the offset sent as the sequence id and the switch between the first load (0)
     * and load-more (any other value).
     */
    private void getReplies(int seqId) {
        GetReplyInput getCommentInput = new GetReplyInput();
        getCommentInput.setSequenceId(seqId);
        getCommentInput.setSortOrder(1);
        getCommentInput.setPerPage(pageCount);
        getCommentInput.setTopicId(commentBean.getTopicId());
        Service.getTeamService().getReplies(getCommentInput).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SimpleObserver<Response<Object, List<TopicBean>>>() {
                    @Override
                    public void onNext(Response<Object, List<TopicBean>> response) {
                        if (isFinishing()) return;
                        if (response.isSuccess()) {
                            if (seqId == 0) {
                                // setNewData replaces all rows; the retry view is hidden because
                                // an earlier failed first load may have shown it.
                                adapter.setNewData(response.getResults());
                                retryView.setVisibility(View.GONE);
                            } else {
                                adapter.addData(response.getResults());
                                // For example, a follow-up page of 7 rows is under 20, so the
                                // footer ends; a full page of 20 lets the next scroll load again.
                                if (response.getResults().size() < pageCount) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreComplete();
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // A failed first load shows the retry view, while a failed later page
                            // marks the load-more footer as failed.
                            if (seqId == 0) {
                                retryView.setVisibility(View.VISIBLE);
                            } else {
                                adapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isFinishing()) return;
                        // Errors are split between first load and later pages in the same way as
                        // unsuccessful responses.
                        if (seqId == 0) {
                            retryView.setVisibility(View.VISIBLE);
                        } else {
                            adapter.loadMoreFail();
                        }

                    }
                });
    }

    /**
     * 记录按下位置；键盘发送区可见时，点击列表区域则重置键盘并消费该事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }
        if (keyBoard.getSendLayout().getVisibility() == View.VISIBLE) {
            if (inRangeOfView(recyclerView, ev)) {
                keyBoard.reset();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断触摸点是否位于 view 在屏幕上的范围内
     */
    private boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // Edges count as inside: for a view at x 0 with width 1080, a raw x of exactly 1080 is
        // still in range. Raw and on-screen coordinates are both absolute, so no offset is needed.
        if (ev.getRawX() < x || ev.getRawX() > (x + view.getWidth()) || ev.getRawY() < y || ev.getRawY() > (y + view.getHeight())) {
            return false;
        }
        return true;
    }


    private void showDeleteDialog(TopicBean item) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).build();
        // The delete item is added only when the shown comment's fromId matches the signed-in user
        // id; otherwise the sheet opens without it.
        if (TextUtils.equals(commentBean.getFromId(), AppGlobals.getUserId()))
            actionSheetDialog.addSheetItem(getString(R.string.delete),
                    ActionSheetDialog.SheetItemColor.Red, which -> deleteTopicComment(item));
        actionSheetDialog.show();
    }

    private void deleteTopicComment(TopicBean item) {
        showLoading("");
        Service.getTeamService().deleteReply(commentBean.getTopicId(), item.getCommentId())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Response<Object, Object>>() {
            @Override
            public void onNext(Response<Object, Object> response) {
                if (isFinishing()) return;
                dismissLoading();
                if (response.isSuccess()) {
                    // The row is removed from the adapter's list by equality and the whole list is
                    // redrawn. The count then drops by one, for example from 5 to 4.
                    adapter.getData().remove(item);
                    adapter.notifyDataSetChanged();
                    commentBean.setCommentCount(commentBean.getCommentCount()-1);
                    replyHeaderViewHoler.setReplyCount(commentBean.getCommentCount());
                } else {
                    if (TextUtils.isEmpty(response.getMessage())) {
                        ToastUtil.showError(ReplyDetailActivity.this, R.string.network_exception);
                    } else {
                        ToastUtil.showError(ReplyDetailActivity.this, response.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isFinishing()) return;
                dismissLoading();
                ToastUtil.showError(ReplyDetailActivity.this, R.string.network_exception);
            }
        });
    }

}
