/*
 * Lists a team's shared files page by page, 30 at a time, and lets the user preview, download,
 * pause or search them. init() requests the first page. The adapter's load-more hook requests
 * later pages, using the sequence id of the last loaded file as the cursor. Each response is
 * appended on the main thread. A failed first page shows a retry view, and tapping it starts over
 * from the first page. Row taps and download events are handled as in SearchTeamChatActivity,
 * through FileDialogUtil and its listener.
 */
package ai.ralnerel.eachchat.android.chat.home.team;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.server.task.DownloadTask;
import ai.ralnerel.eachchat.android.base.server.task.Downloader;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.Layout;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import app.ui.widget.LoadMoreFooterView;
import ai.ralnerel.eachchat.android.im.IMManager;
import ai.ralnerel.eachchat.android.im.model.Message;
import ai.ralnerel.eachchat.android.preview.start.PreviewStartActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

@Layout(R.layout.activity_team_chat_file)
public class TeamChatFileActivity extends BaseActivity {

    @BindView(ai.ralnerel.eachchat.android.R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.fail_tip_tv)
    View retryView;

    private static final String KEY_TEAM_ID = "key_team_id";
    /**
     * Page size sent with every request; a page shorter than this marks the end of the list.
     */
    private int PAGE_COUNT = 30;

    private int teamId;
    private TeamFileAdapter adapter;
    private FileDialogUtil fileDialogUtil;

    /**
     * The id must be nonzero or init() finishes the screen right away.
     */
    public static void start(Context context, int teamId) {
        Intent intent = new Intent(context, TeamChatFileActivity.class);
        intent.putExtra(KEY_TEAM_ID, teamId);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        if (getIntent() == null) {
            finish();
            return;
        }
        // 0, the default for a missing extra, counts as no team and closes the screen.
        teamId = getIntent().getIntExtra(KEY_TEAM_ID, 0);
        if (teamId == 0) {
            finish();
            return;
        }
        titleBar.setCenterTitleRes(ai.ralnerel.eachchat.android.R.string.file);
        titleBar.setLeftClickListener(v -> onBackPressed());
        // The search icon opens the keyword search for the same team.
        titleBar.addAction(new TitleBar.IconAction(ai.ralnerel.eachchat.android.R.mipmap.ic_search) {
            @Override
            public void onAction(View view) {
                SearchTeamChatActivity.start(TeamChatFileActivity.this, teamId);
            }
        });
        adapter = new TeamFileAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The overflow icon opens the file dialog. The download icon pauses a running download or
        // hands the row to FileDialogUtil.download. Other child views open the preview.
        // fileDialogUtil is assigned later in init(), before any click can arrive.
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            int viewId = view.getId();
            FileMessageWrap wrap = (FileMessageWrap) adapter.getItem(position);
            if (viewId == R.id.more_iv) {
                fileDialogUtil.showDialog(TeamChatFileActivity.this, wrap);
            } else if (viewId == R.id.download_status_iv) {
                FileMessageWrap wrap2 = this.adapter.getData().get(position);
                FileMsgContent content = (FileMsgContent) wrap2.getMessage().getMsgContent();
                DownloadTask task = Downloader.getInstance().getTask(content.getUrl());
                if (wrap2.isDowning()) {
                    task.pause();
                } else {
                    fileDialogUtil.download(this, wrap2);
                }
            } else {
                if (wrap != null && wrap.getMessage() != null) {
                    PreviewStartActivity.start(TeamChatFileActivity.this, wrap.getMessage().getMsgId(), wrap.getMessage());
                }
            }
        });
        adapter.setLoadMoreView(new LoadMoreFooterView());
        // The cursor is the sequence id of the last loaded file; with 30 rows loaded it is row
        // 29's. With no rows it stays 0, which loadTeamChatFile treats as a fresh first page.
        adapter.setOnLoadMoreListener(() -> {
            LogUtil.d("TeamChatFileActivity","loadMore");
            long seqId = 0;
            if (adapter.getData().size() > 0) {
                seqId = adapter.getData().get(adapter.getData().size() - 1).getMessage().getSequenceId();
            }
            loadTeamChatFile(seqId);
        }, recyclerView);
        // Keeps the load-more footer from firing while the loaded rows do not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();

        // The first page arrives asynchronously and is appended to the still empty adapter.
        loadTeamChatFile(0);

        fileDialogUtil = new FileDialogUtil();
        fileDialogUtil.setDownloadFileListener(new FileDialogUtil.DownloadFileListener() {
            @Override
            public void onProgress(FileMessageWrap wrap, int progress) {
                if (!wrap.isDowning()) {
                    wrap.setDowning(true);
                }
                wrap.setDownloadProgess(progress);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPause(FileMessageWrap wrap) {
                // A paused row is not downing, so the next tap on its icon goes to download()
                // rather than pause().
                wrap.setPause(true);
                wrap.setDowning(false);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(FileMessageWrap wrap) {
                wrap.setDowning(false);
                wrap.setPause(false);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish(FileMessageWrap wrap) {
                wrap.setDowning(false);
                wrap.setPause(false);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onStart(FileMessageWrap wrap) {
                wrap.setDowning(true);
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * seqId 0 means the first page: it shows the loading dialog and sends 1 as the second
     * argument, while later pages send 0 along with the cursor. The retry view is hidden on every
     * attempt, so it only shows again if this attempt fails.
     */
    private void loadTeamChatFile(long seqId) {
        if (seqId == 0) {
            showLoading("");
        }
        retryView.setVisibility(View.GONE);
        Observable.create((ObservableOnSubscribe<Response<Object, List<Message>>>) emitter ->
                emitter.onNext(IMManager.getClient().getTeamFile(teamId, seqId == 0 ? 1 : 0, PAGE_COUNT, seqId)))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<Object, List<Message>>>() {
                    @Override
                    public void onNext(Response<Object, List<Message>> obj) {
                        dismissLoading();
                        // A failed first page shows the retry view; a failed later page puts the
                        // load-more footer into its failed state.
                        if (!obj.isSuccess()) {
                            if (seqId == 0) {
                                retryView.setVisibility(View.VISIBLE);
                            } else {
                                adapter.loadMoreFail();
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Results are appended. A short page ends paging: 12 rows out of 30
                            // calls loadMoreEnd. A full page of 30 completes this load and keeps
                            // load-more on for the next page. An empty page also ends paging.
                            if (obj.getResults() != null && obj.getResults().size() > 0) {
                                adapter.addDataWrap(obj.getResults());
                                if (obj.getResults().size() < PAGE_COUNT) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreComplete();
                                    adapter.setEnableLoadMore(true);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.loadMoreEnd();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Made visible only by a failed first-page load; tapping it requests the first page again.
     */
    @OnClick(R.id.fail_tip_tv)
    public void retry(View view) {
        loadTeamChatFile(0);
    }

    @Override
    protected void onDestroy() {
        // init() may have finished before the dialog helper was created
        if (fileDialogUtil != null) {
            fileDialogUtil.destory();
        }
        super.onDestroy();
    }

}
