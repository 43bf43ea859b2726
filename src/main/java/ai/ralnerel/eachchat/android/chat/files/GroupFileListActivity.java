/*
 * Shows the files shared in one group as a paged list, with search, preview on tap and per-file
 * download controls. init reads the group id, prepares the shared request input, wires the
 * adapter's load-more and click callbacks, and fires the first loadFiles. loadFiles picks the
 * plain listing or the search endpoint from the searching flag and fills the input with a sequence
 * id and keyword. It then hands the response to FileListObserver along with a freshly incremented
 * requestSeq. Download tasks are looked up by a message's timeline id, so a tap on a row that has
 * a task starts or pauses that download instead of opening it. The adapter's progress listeners
 * are released in onPause and onDestroy and rebound by the full refresh in onResume.
 */
package ai.ralnerel.eachchat.android.chat.files;

import ai.ralnerel.eachchat.android.base.server.db.Progress;
import ai.ralnerel.eachchat.android.base.server.task.DownloadTask;
import ai.ralnerel.eachchat.android.base.server.task.Downloader;
import app.backup.prefs.BaseCompatActivity;
import app.backup.prefs.ContentLayout;
import app.util.DensityUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtils2;
import app.chat.files.callback.SearchDelayHandler;
import app.chat.files.callback.SearchOpenListener;
import app.chat.files.callback.SearchTextWatcher;
import app.chat.files.callback.FileListObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;
import ai.ralnerel.eachchat.android.base.bean.MsgContent;
import ai.ralnerel.eachchat.android.base.net.NetConstant;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.chat.forward.ForwardMessageActivity;
import ai.ralnerel.eachchat.android.im.model.Message;
import ai.ralnerel.eachchat.android.preview.start.PreviewStartActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * 群聊文件列表
 */
@ContentLayout(R.layout.activity_transfer_group_owner)
public class GroupFileListActivity extends BaseCompatActivity {

    // Views are bound in GroupFileListActivity_ViewBinding
    public TitleBar titleBar;
    public RecyclerView recyclerView;

    public View searchLayout;
    public EditText etSearch;

    public View searchHintView;
    public ImageView searchingIV;

    public GroupFileListAdapter adapter;

    public String groupId;
    private GroupFileListInput input;
    public List<Message> fileList;

    public List<Message> searchResults;
    public boolean searching;
    public TextView emptyView, searchEmptyView;
    public Handler handler = new Handler(new SearchDelayHandler(this));

    /**
     * The group id travels under "key_group_id", which init reads back; without it loadFiles stops
     * at its empty-id check and no request is sent.
     */
    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, GroupFileListActivity.class);
        intent.putExtra("key_group_id", groupId);
        context.startActivity(intent);
    }

    @Override
    public void init() {

        titleBar.setCenterTitleRes(R.string.files).setLeftClickListener(v -> finish())
                .addAction(new SearchOpenListener(this, R.mipmap.ic_search));

        // Must be read before initInput, which copies groupId into the request input.
        groupId = getIntent().getStringExtra("key_group_id");

        initInput();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fileList = new ArrayList<>();
        searchResults = new ArrayList<>();

        // The adapter is handed fileList itself, so onSearchCancel can show the full list again
        // with setNewData(fileList) after search results have been displayed.
        adapter = new GroupFileListAdapter(fileList);
        recyclerView.setAdapter(adapter);
        // Each load-more request continues the current mode: the plain list while not searching,
        // the search results while searching.
        adapter.setOnLoadMoreListener(() -> loadFiles(false), recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            List data = adapter.getData();
            // The position is checked against the adapter's current data, because a click can
            // arrive after the list has been replaced or shortened.
            if (data.size() > position) {
                Object item = data.get(position);
                if (item instanceof Message) {
                    Message message = (Message) item;
                    String taskTag = message.getTimelineId();
                    // toggleDownload returns false when there is no task or it has finished, and
                    // only then does the tap open the preview.
                    if (!toggleDownload(taskTag)) PreviewStartActivity.start(this, message.getMsgId(), message);
                }
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (view.getId() == R.id.iv_more) {
                List data = adapter.getData();
                if (data.size() > position) {
                    Object item = data.get(position);
                    if (item instanceof Message) {
                        Message message = (Message) item;
                        String taskTag = message.getTimelineId();
                        // Same rule as a row tap: an active or paused download is toggled, and the
                        // action sheet appears only when no download is handled.
                        if (!toggleDownload(taskTag)) showFileActions(message, position);
                    }
                }
            }
        });

        // emptyView is sized to the full screen and centred, so the empty-list message sits in the
        // middle of the page.
        emptyView = new TextView(this);
        searchEmptyView = new TextView(this);
        emptyView.setText(R.string.group_files_empty);
        emptyView.setTextSize(17);
        emptyView.setWidth(DensityUtils.getScreenWidth(this));
        emptyView.setHeight(DensityUtils.getScreenHeight(this));
        emptyView.setTextColor(ContextCompat.getColor(this, R.color.disabledText));
        emptyView.setGravity(Gravity.CENTER);
        adapter.setEmptyView(emptyView);

        etSearch.addTextChangedListener(new SearchTextWatcher(this));

        show2((String) null);
        // loadFiles reads searching, which is false at this point, so the first request is the
        // plain listing starting from sequence id 0.
        loadFiles(true);

        // The search bar's top margin is set to the status bar height so that it sits below the
        // status bar.
        int statusBarH = StatusBarUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) searchLayout.getLayoutParams();
        layoutParams.topMargin = statusBarH;
    }

    /**
     * Page size 100 and sort order 1 stay fixed; sequence id and keyword are overwritten on every
     * loadFiles call.
     */
    private void initInput() {
        input = new GroupFileListInput();
        input.setGroupId(groupId);
        input.setPerPage(100);
        input.setSortOrder(1);
    }

    public void loadFiles(boolean noSearch) {

        // Without a group id, loading ends at once: dismiss runs and loadMoreComplete stops the
        // load-more spinner.
        if (TextUtils.isEmpty(groupId)) {
            dismiss();
            adapter.loadMoreComplete();
            return;
        }

        long sequenceId;
        String keyword;
        Observable<Response<Object, List<Message>>> observable;

        // The list whose first message supplies the sequence id follows the mode, so plain paging
        // and search paging keep separate positions.
        if (!searching) {
            // For example, if fileList starts with a message whose sequence id is 420, the next
            // request carries 420; an empty list gives 0.
            sequenceId = getLastSequenceId(fileList);
            keyword = null;
            observable = ApiService.getGroupService().getGroupFiles(input);
        }
        else {
            sequenceId = getLastSequenceId(searchResults);
            // The keyword is the search box text at the moment of the request; the plain listing
            // sends a null keyword.
            keyword = etSearch.getText().toString();
            observable = ApiService.getGroupService().searchGroupFiles(input);
        }

        // These two fields are written on the same input object that was passed to the chosen
        // service call just above.
        input.setSequenceId(sequenceId);
        input.setKeyword(keyword);

        // Each call raises the counter by one, so the first request carries 1, and the observer
        // receives this call's value.
        requestSeq++;
        long seq = requestSeq;
        // The request runs on a new thread and its result is delivered on the main thread, where
        // FileListObserver can touch views.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FileListObserver(this, seq, noSearch));
    }

    /**
     * Starts at 0 and is only ever increased, once per loadFiles call that gets past the empty-id
     * check.
     */
    public long requestSeq;

    /**
     * Returns the sequence id of the list's first element, or 0 for a null or empty list.
     */
    private long getLastSequenceId(List<Message> messages) {
        long sequenceId = 0;
        if (messages != null && messages.size() >= 1)
            sequenceId = messages.get(0).getSequenceId();
        return sequenceId;
    }

    /**
     * Leaves search mode: hides the keyboard, restores the title bar, and puts the full file list
     * and its empty view back into the adapter.
     */
    public void onSearchCancel() {

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);

        titleBar.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        // searching is cleared before the text is reset, so the text watcher that setText(null)
        // triggers sees search mode already ended.
        searching = false;
        etSearch.setText(null);
        searchResults.clear();

        adapter.setNewData(fileList);
        adapter.setEmptyView(emptyView);
    }

    public void showSearchLoading(boolean show) {
        if (show) {
            // The spinner turns 0 to 360 degrees around its own centre, 3000 ms per turn; a repeat
            // count of -1 repeats it without end.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);//设置动画持续周期
            rotateAnimation.setRepeatCount(-1);//设置重复次数（INFINITE为无限循环）
            rotateAnimation.setInterpolator(new LinearInterpolator());//不停顿
            searchingIV.setAnimation(rotateAnimation);
            rotateAnimation.startNow();
            searchHintView.setVisibility(View.VISIBLE);
        } else {
            searchingIV.clearAnimation();
            searchHintView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // In search mode, back first leaves search and only a second press closes the screen.
        if (searching) onSearchCancel();
        else super.onBackPressed();
    }

    private void showFileActions(final Message message, int position) {

        ActionSheetDialog dialog = new ActionSheetDialog(this).build();
        MsgContent msgContent = message.getMsgContent();
        // Messages without file content get no action sheet, even though the dialog has already
        // been built.
        if (!(msgContent instanceof FileMsgContent)) return;

        FileMsgContent fileMsgContent = (FileMsgContent) message.getMsgContent();
        dialog.setSubTitle(fileMsgContent.getFileName());
        dialog.addSheetItem(getString(R.string.open), ActionSheetDialog.SheetItemColor.Black, which -> PreviewStartActivity.start(this, message.getMsgId(), message));
        dialog.addSheetItem(getString(R.string.forward), ActionSheetDialog.SheetItemColor.Black, which -> ForwardMessageActivity.startWithMessage(this, message));
        dialog.addSheetItem(getString(R.string.download), ActionSheetDialog.SheetItemColor.Black, which -> {
            String taskTag = message.getTimelineId();
            // The download task is keyed by the message's timeline id, the same tag toggleDownload
            // and the adapter look up.
            DownloadTask task = Downloader.request(taskTag, NetConstant.getFileUrl(taskTag, fileMsgContent.getUrl())).fileName(fileMsgContent.getFileName());
            // status 5: download finished
            if (task.progress.status == Progress.FINISH && !TextUtils.isEmpty(task.progress.filePath) && new File(task.progress.filePath).exists()) {
                ToastUtils2.show(this, R.string.download_success);
            } else {
                // After the task starts, the row is rebound so the adapter finds the new task,
                // registers its progress listener and shows the progress view.
                task.save();
                task.start();
                adapter.notifyItemChanged(position);
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding every row makes convert register progress listeners again after onPause
        // released them.
        if(adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // releaseTasks pauses every download the adapter has tracked and removes its listeners.
        if (adapter != null) adapter.releaseTasks();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        if (adapter != null) adapter.releaseTasks();
        super.onDestroy();
    }

    /**
     * @return 是否处理了下载任务
     */
    private boolean toggleDownload(String tag) {

        // No task means the click was not handled, and the caller falls back to preview or the
        // action sheet.
        DownloadTask task = Downloader.getInstance().getTask(tag);
        if (task == null) return false;

        // NONE, PAUSE and ERROR start the task, and WAITING and LOADING pause it; FINISH and any
        // other status return false.
        switch (task.progress.status) {
            case Progress.NONE:
            case Progress.PAUSE:
            case Progress.ERROR:
                task.start();
                return true;
            case Progress.WAITING:
            case Progress.LOADING:
                task.pause();
                return true;
            case Progress.FINISH:
                return false;
            default:
                return false;
        }
    }
}
