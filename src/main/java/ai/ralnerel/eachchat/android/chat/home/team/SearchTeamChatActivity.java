/*
 * Searches a team's files by keyword and lets the user preview, download or pause them from the
 * result list. Each change to the search field clears the list, shows a spinning hint and starts a
 * background search. The response is applied on the main thread, which hides the hint and fills
 * the TeamFileAdapter. Row taps go to the file dialog, the downloader or the preview screen.
 * FileDialogUtil reports download events back through a listener that updates each row's flags and
 * redraws the list. The screen closes at once unless a nonzero team id was passed.
 */
package ai.ralnerel.eachchat.android.chat.home.team;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.server.task.DownloadTask;
import ai.ralnerel.eachchat.android.base.server.task.Downloader;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.Layout;
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;
import app.util.StatusBarUtils;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.im.IMManager;
import ai.ralnerel.eachchat.android.im.model.Message;
import ai.ralnerel.eachchat.android.preview.start.PreviewStartActivity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

@Layout(R.layout.activity_search_team_chat)
public class SearchTeamChatActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(ai.ralnerel.eachchat.android.chat.R.id.et_search)
    EditText mSearchEdit;

    @BindView(ai.ralnerel.eachchat.android.chat.R.id.tv_cancel)
    View mBackView;

    @BindView(ai.ralnerel.eachchat.android.chat.R.id.search_title_bar)
    View mSearchView;

    @BindView(ai.ralnerel.eachchat.android.chat.R.id.searching_layout)
    View searchHintView;

    @BindView(ai.ralnerel.eachchat.android.chat.R.id.loading_iv)
    ImageView searchingIV;

    /**
     * Extra key written by start() and read by init(); TeamChatFileActivity and TeamChatActivity
     * use the same string for their team id.
     */
    private static final String KEY_TEAM_ID = "key_team_id";

    /**
     * Read from the launching intent in init(); nonzero once init() gets past its checks, and sent
     * with every search.
     */
    private int teamId;
    private TeamFileAdapter adapter;
    private FileDialogUtil fileDialogUtil;

    /**
     * Opens the search for one team; the id must be nonzero or init() finishes the screen right
     * away.
     */
    public static void start(Context context, int teamId) {
        Intent intent = new Intent(context, SearchTeamChatActivity.class);
        intent.putExtra(KEY_TEAM_ID, teamId);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Gives the title bar a top padding of the status bar height plus 10 dp and keeps 10 dp
        // below, so its content sits under the status bar rather than behind it.
        int padding = ScreenUtils.dip2px(this, 10);
        mSearchView.setPadding(0, StatusBarUtils.getStatusBarHeight(this) + padding, 0, padding);

        mBackView.setOnClickListener(v -> finish());

        if (getIntent() == null) {
            finish();
            return;
        }
        // getIntExtra returns the default 0 when the extra is absent, so 0 is treated as no team
        // and closes the screen.
        teamId = getIntent().getIntExtra(KEY_TEAM_ID, 0);
        if (teamId == 0) {
            finish();
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TeamFileAdapter(this);
        recyclerView.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field; both are the same TeamFileAdapter, and
        // this.adapter names the field. fileDialogUtil is assigned later in init(), but clicks
        // only arrive after init() returns.
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            int viewId = view.getId();
            FileMessageWrap wrap = (FileMessageWrap) adapter.getItem(position);
            if (viewId == R.id.more_iv) {
                fileDialogUtil.showDialog(SearchTeamChatActivity.this, wrap);
            } else if (viewId == R.id.download_status_iv) {
                FileMessageWrap wrap2 = this.adapter.getData().get(position);
                FileMsgContent content = (FileMsgContent) wrap2.getMessage().getMsgContent();
                // The task is looked up by the content URL it was started under, not by the full
                // file URL.
                DownloadTask task = Downloader.getInstance().getTask(content.getUrl());
                if (wrap2.isDowning()) {
                    task.pause();
                } else {
                    fileDialogUtil.download(this, wrap2);
                }
            } else {
                // Any other child view opens the preview, guarded against a missing row or
                // message.
                if (wrap != null && wrap.getMessage() != null) {
                    PreviewStartActivity.start(this, wrap.getMessage().getMsgId(), wrap.getMessage());
                }
            }
        });

        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For non-empty text, old results are cleared before the spinner is shown, because
                // showSearchResults hides it; the full text then becomes the adapter's keyword and
                // the search term.
                if (s != null && s.length() != 0) {
                    String keyWord = s.toString();
                    adapter.setKeyWord(keyWord);
                    showSearchResults(null);
                    showSearingView(true);
                    search(keyWord);
                } else {
                    // An emptied field stops the spinner and clears the results without searching.
                    showSearingView(false);
                    showSearchResults(null);
                }
            }
        });

        // The callbacks keep each row's downing and pause flags in step with its download and
        // redraw the whole list after each change.
        fileDialogUtil = new FileDialogUtil();
        fileDialogUtil.setDownloadFileListener(new FileDialogUtil.DownloadFileListener() {
            @Override
            public void onProgress(FileMessageWrap wrap, int progress) {
                // Marks the row as downloading if it isn't yet, so a progress update alone is
                // enough to show it as running.
                if (!wrap.isDowning()) {
                    wrap.setDowning(true);
                }
                wrap.setDownloadProgess(progress);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPause(FileMessageWrap wrap) {
                // A paused row has pause true and downing false, and the download icon handler
                // checks downing, so the next tap goes to download() instead of pause().
                wrap.setPause(true);
                wrap.setDowning(false);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(FileMessageWrap wrap) {
                // Error and finish both clear both flags, returning the row to its idle state.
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
     * When showing, spins the loading icon a full turn every 3000 ms around its centre. The turn
     * repeats without end, and the linear interpolator keeps the speed constant. Hiding clears the
     * animation so the icon stops.
     */
    private void showSearingView(boolean isSearching) {
        if (isSearching) {
            RotateAnimation animation = new RotateAnimation(0, 360,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(3000);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new LinearInterpolator());
            searchingIV.setAnimation(animation);
            animation.startNow();
            searchHintView.setVisibility(View.VISIBLE);
        } else {
            searchingIV.clearAnimation();
            searchHintView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the searching hint first, so a cleared list (null) and a finished search both leave
     * the spinner gone; the list then goes to the adapter as given.
     */
    private void showSearchResults(List<Message> sourcelist) {
        showSearingView(false);
        adapter.setNewDataWrap(sourcelist);
    }

    /**
     * Runs the team file search on a new thread and delivers its response on the main thread. A
     * successful response replaces the list through showSearchResults; otherwise a network error
     * message is shown.
     */
    private void search(String keyWord) {
        Observable.create((ObservableOnSubscribe<Response<Object, List<Message>>>) emitter ->
                emitter.onNext(IMManager.getClient().searchTeamFile(teamId, 1, 100, 0, keyWord))
        ).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<Object, List<Message>>>() {
                    @Override
                    public void onNext(Response<Object, List<Message>> obj) {
                        if (obj.isSuccess()) {
                            showSearchResults(obj.getResults());
                        }else{
                            ToastUtil.showSuccess(SearchTeamChatActivity.this,ai.ralnerel.eachchat.android.chat.R.string.network_error);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen comes to the front, the search field takes focus and the soft
        // keyboard is asked to show.
        mSearchEdit.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mSearchEdit.getWindowToken(), 0);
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
