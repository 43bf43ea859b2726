/*
 * Shows the files and folders of one conversation folder and lets the user page through them,
 * download or open files, create subfolders and upload images or files into the folder. init
 * builds the adapter and a ConversationFileUtils for per-file actions, then a FileDataModel loads
 * folders and the first page of files and reports back through the IFileView callbacks below. The
 * adapter's single list holds folders first and files after them, and the adapter's folder
 * boundary index decides where new files go. Uploads ask the server for a token, run an
 * UploadTask, and insert the uploaded file into the list when it finishes. UpdateDataEvent posts
 * trigger incremental refreshes of folders or files.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.file;

import ai.ralnerel.eachchat.android.base.BaseConstant;
import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.bean.team.AbsFileItem;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationFileBean;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationFolderBean;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import ai.ralnerel.eachchat.android.base.net.NetConstant;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.permission.Func;
import ai.ralnerel.eachchat.android.base.permission.PermissionUtil;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.server.bean.UploadResultObj;
import ai.ralnerel.eachchat.android.base.server.db.Progress;
import ai.ralnerel.eachchat.android.base.server.task.DownloadTask;
import ai.ralnerel.eachchat.android.base.server.task.Downloader;
import ai.ralnerel.eachchat.android.base.server.task.MyUploadListener;
import ai.ralnerel.eachchat.android.base.server.task.UploadTask;
import ai.ralnerel.eachchat.android.base.server.task.Uploader;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationFolderStoreHelper;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.AlertDialog;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import app.ui.widget.LoadMoreFooterView;
import app.share.FileUtils;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.kt.constant.Base;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.CreateFolderInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.UploadFileInput;
import ai.ralnerel.eachchat.android.team.android.conversation.BaseConversationFragment;
import ai.ralnerel.eachchat.android.team.android.conversation.post.UploadListener;
import ai.ralnerel.eachchat.android.team.android.event.UpdateDataEvent;
import ai.ralnerel.eachchat.android.team.android.search.file.SearchConversationFileActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralnerel.ai.team.R;
import com.ralnerel.ai.team.R2;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileFragment extends BaseConversationFragment implements IFileView {
    /**
     * Argument key holding the folder to show; onViewCreated reads it into folderId.
     */
    public static final String KEY_FOLDER_ID = "key_folder_id";
    public static final String KEY_FOLDER_NAME = "key_folder_name";
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.fail_tv)
    View failTV;
    @BindView(R2.id.float_btn)
    FloatingActionsMenu floatingActionsMenu;
    /**
     * Created in init; onUpdate checks it for null so an event that arrives before init does
     * nothing.
     */
    private FileDataModel fileDataModel;
    ConversationFileAdapter adapter;
    /**
     * Stays the root folder id unless the arguments name another folder; used as the parent of new
     * folders, the target of uploads and the scope of search.
     */
    private int folderId = BaseConstant.ROOT_FOLDER_ID;
    private ConversationFileUtils conversationFileUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_file, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so the pairing must stay symmetric when the view is recreated.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the fragment keeps the root folder; with arguments but no key, getInt
        // yields 0.
        Bundle bundle = this.getArguments();
        if (bundle == null) {
            return;
        }
        folderId = bundle.getInt(KEY_FOLDER_ID);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops onUpdate from running once the view and its widgets are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        adapter = new ConversationFileAdapter(getContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setLoadMoreView(new LoadMoreFooterView());
        // The paging cursor is the update timestamp of the last loaded item, and only when that
        // item is a file. If the list is empty or ends with a folder, 0 is sent, which is the same
        // request as the first load; for example, a last file with timestamp 12345 asks for
        // getData(12345).
        adapter.setOnLoadMoreListener(() -> {
            LogUtil.d("FileList", "loadMore");
            // Next page starts after the last loaded file
            long timestap = 0;
            if (adapter.getData().size() > 0) {
                AbsFileItem item = adapter.getData().get(adapter.getData().size() - 1);
                if (item.getItemType() == BaseConstant.FILE) {
                    timestap = item.getUpdateTimestamp();
                }
            }
            fileDataModel.getData(timestap);
        }, recyclerView);

        // Called while the adapter is still empty, before any page has arrived.
        adapter.disableLoadMoreIfNotFullPage();

        conversationFileUtils = new ConversationFileUtils();
        // The bean's downing and pause flags are the only download state the fragment keeps; each
        // callback changes them on the bean itself and redraws the whole list.
        conversationFileUtils.setDownloadFileListener(new ConversationFileUtils.DownloadFileListener() {
            @Override
            public void onProgress(ConversationFileBean file, int progess) {
                // Progress can arrive without a prior onStart, so the downing flag is set here
                // too.
                if (!file.isDowning()) {
                    file.setDowning(true);
                }
                file.setDownloadProgess(progess);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPause(ConversationFileBean file) {
                file.setPause(true);
                file.setDowning(false);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ConversationFileBean file) {
                file.setDowning(false);
                file.setPause(false);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish(ConversationFileBean file) {
                file.setDowning(false);
                file.setPause(false);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onStart(ConversationFileBean file) {
                file.setDowning(true);
                adapter.notifyDataSetChanged();
            }
        });

        // Removes whatever bean ConversationFileUtils reports through this callback; skipped if
        // the host is finishing.
        conversationFileUtils.setCallback(conversationFileBean -> {
            if (isFinishing()) {
                return;
            }
            adapter.getData().remove(conversationFileBean);
            adapter.notifyDataSetChanged();
        });
        // Dispatches on the clicked child view id. The casts assume more and download-status views
        // appear only on file rows and the folder layout only on folder rows; any other child id
        // is treated as a click to open the file.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.more_iv) {
                ConversationFileBean fileBean = (ConversationFileBean) adapter.getData().get(position);
                conversationFileUtils.showDialog((BaseActivity) getActivity(), fileBean);
            } else if (id == R.id.download_status_iv) {
                ConversationFileBean fileBean = (ConversationFileBean) adapter.getData().get(position);
                // The download task is looked up by the same conversation file URL, so a second
                // tap on a running download pauses that task instead of starting another.
                String url = NetConstant.getConversationFileUrl(fileBean.getConversationId(), fileBean.getFileId());
                DownloadTask downloadTask = Downloader.getInstance().getTask(url);
                if (fileBean.isDowning()) {
                    downloadTask.pause();
                } else {
                    // When the file is not downloading, this starts a new download or resumes a
                    // paused one through ConversationFileUtils.
                    conversationFileUtils.downloadFile((BaseActivity) getActivity(), fileBean, true);
                }
            } else if (id == R.id.folder_layout) {
                FolderActivity.start((ConversationFolderBean) adapter.getData().get(position), getContext());
            } else {
                ConversationFileBean fileBean = (ConversationFileBean) adapter.getData().get(position);
                conversationFileUtils.openFile(getActivity(), fileBean);
            }

        });

        // The model gets this fragment as its view. initFolder runs before getData(0), where
        // timestamp 0 means the first page.
        fileDataModel = new FileDataModel(folderId, teamId, conversationId, this);
        fileDataModel.initFolder();
        fileDataModel.getData(0);
    }

    @OnClick(R2.id.retry_btn)
    public void retryClick(View view) {
        // Retry from the failure view starts over from the first page rather than resuming paging.
        showLoading("");
        fileDataModel.getData(0);
    }


    /**
     * The dialog and its EditText are built once and reused; the name field is cleared before
     * every show. On confirm, an empty name only shows a toast. Otherwise the folder is created
     * under folderId, saved to the local store, and added at the top of the list. The dialog is
     * dismissed only when the server returns a folder, so on a failure the user can edit the name
     * and try again.
     */
    private void createFolder() {
        if (dialog == null) {
            View layout = getLayoutInflater().inflate(R.layout.create_folder_layout, null);
            folderET = layout.findViewById(R.id.folder_et);
            dialog = new AlertDialog(getContext()).builder().setNotShowHint(true).setBG(getContext().getResources().getDrawable(R.drawable.create_folder_bg)).setCustomLayout(layout)
                    .setPositiveButton(getString(R.string.confirm), v -> {

                        if (TextUtils.isEmpty(folderET.getText().toString())) {
                            ToastUtil.showError(getContext(), R.string.please_input_folder_name);
                            return;
                        }
                        dismissLoading();
                        showLoading("");
                        CreateFolderInput input = new CreateFolderInput();
                        input.setConversationId(conversationId);
                        input.setFolderName(folderET.getText().toString());
                        input.setParentId(folderId);
                        input.setTeamId(teamId);
                        Service.getTeamService().createFolder(input).subscribeOn(Schedulers.newThread())
                                .map(s -> {
                                    if (s.isSuccess()) {
                                        ConversationFolderStoreHelper.insert(s.getObj());
                                    }
                                    return s;
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SimpleObserver<ai.ralnerel.eachchat.android.base.net.response.Response<ConversationFolderBean, Object>>() {
                                    @Override
                                    public void onNext(ai.ralnerel.eachchat.android.base.net.response.Response<ConversationFolderBean, Object> result) {
                                        if (isFinishing()) {
                                            return;
                                        }
                                        dismissLoading();
                                        if (result.isSuccess()) {
                                            if (result.getObj() != null) {
                                                // New folders go to index 0 and the folder boundary
                                                // moves down by one, so files that are inserted
                                                // later still land after every folder.
                                                adapter.addData(0, result.getObj());
                                                adapter.addLastFolderPos();
                                                adapter.notifyDataSetChanged();
                                                dialog.dismiss();
                                            }
                                        } else {
                                            // An empty server message falls back to the generic
                                            // network error text.
                                            if (TextUtils.isEmpty(result.getMessage())) {
                                                ToastUtil.showError(getContext(), R.string.network_exception);
                                            } else {
                                                ToastUtil.showError(getContext(), result.getMessage());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        if (isFinishing()) {
                                            return;
                                        }
                                        dismissLoading();
                                        ToastUtil.showError(getContext(), R.string.network_exception);
                                    }
                                });
                    }, false).setNegativeButton(R.string.cancel, null);
        }
        folderET.setText("");
        dialog.show();
    }

    /**
     * Request code for the image picker, matched in onMyActivityResult; file picks return through
     * the pickFile callback instead, and their code is only used for the permission request.
     */
    private static final int UPLOAD_IMAGE_REQUEST = 200;
    private static final int UPLOAD_FILE_REQUEST = 1;

    private void chooseImage() {
        FileUtils.pickImage((BaseActivity) getActivity(), UPLOAD_IMAGE_REQUEST);

    }

    private void chooseFile() {
        BaseActivity activity = (BaseActivity) getActivity();
        // Both storage permissions must be granted before the file picker opens; if any is denied,
        // only an error toast is shown.
        activity.setPermissionRequestObject(PermissionUtil.with(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).onAllGranted(new Func() {
            @Override
            protected void call() {
                // The picked path goes straight to checkFile with the shared uploadListener, after
                // the loading indicator is shown.
                Base.INSTANCE.pickFile(null, path -> {
                    showLoading("");
                    checkFile(path, uploadListener);
                });
            }
        }).onAnyDenied(new Func() {
            @Override
            protected void call() {
                ToastUtil.showError(activity, R.string.permission_defined);
            }
        }).ask(UPLOAD_FILE_REQUEST));
    }

    /**
     * Validates the path, then on a new thread makes a synchronous Retrofit call that registers
     * the upload with the server. On a successful body, its obj is cast to the upload token, and
     * the upload starts from that background thread before true is emitted. A non-success response
     * emits false, and a thrown call reaches onError; both end in listener.onError on the main
     * thread.
     */
    private void checkFile(String filePath, UploadListener listener) {
        if (TextUtils.isEmpty(filePath)) {
            ToastUtil.showError(getContext(), R.string.file_not_exist);
            return;
        }
        // Only an existing local file proceeds; its name and byte length are sent to the server.
        File file = new File(filePath);
        if (!file.exists()) {
            dismissLoading();
            ToastUtil.showError(getContext(), R.string.file_not_exist);
            return;
        }
        // Ask the server for an upload token, then start the upload with it
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            UploadFileInput input = new UploadFileInput();
            input.setTeamId(teamId);
            input.setConversationId(conversationId);
            input.setFileName(file.getName());
            input.setFileSize(file.length());
            input.setFolderId(folderId);
            retrofit2.Response<Response<Object, Object>> response = Service.getTeamService().checkUploadFile(input).execute();
            if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                upload(filePath, (String) response.body().getObj(), listener);
                emitter.onNext(true);
            } else {
                emitter.onNext(false);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                if (!success) {
                    if (listener != null) {
                        listener.onError();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }

    /**
     * Holds only the most recently started upload, because each call to upload overwrites it.
     */
    private UploadTask task;

    @Override
    public void onDestroy() {
        // Detaches this fragment's listener from the last upload and pauses that upload with
        // priority 0 before the fragment goes away.
        if (task != null) {
            task.unRegister(task.progress.tag);
            task.priority(0).pause();
        }
        super.onDestroy();
    }

    /**
     * Shared by image and file uploads. Each finished or failed upload hides the loading indicator
     * and shows a toast, unless the host is finishing.
     */
    private UploadListener uploadListener = new UploadListener() {
        @Override
        public void uploadFinish(Map<String, String> params) {
            if (isFinishing()) {
                return;
            }
            dismissLoading();
            ToastUtil.showSuccess(getContext(), R.string.upload_success);
        }

        @Override
        public void onError() {
            if (isFinishing()) {
                return;
            }
            dismissLoading();
            ToastUtil.showError(getContext(), R.string.upload_fail);
        }
    };

    private void upload(String filePath, String token, UploadListener listener) {
        // A one-slot array lets the anonymous listener reach the task this call creates; the task
        // field cannot serve, since a later upload may overwrite it.
        final UploadTask[] started = new UploadTask[1];
        // The request is built with the server token, saved, started, and only then given the
        // listener.
        task = started[0] = Uploader.request(filePath, filePath)
                .channelFileToken(token)
                .save()
                .start()
                .register(new MyUploadListener(filePath) {
                    @Override
                    public void onStart(Progress progress) {

                    }

                    @Override
                    public void onError(Progress progress, Throwable e) {
                        if (listener != null) {
                            listener.onError();
                        }
                        // Unregisters through this upload's own task.
                        started[0].unRegister(started[0].progress.tag);
                    }

                    @Override
                    public void onProgress(Progress progress) {
                        super.onProgress(progress);
                    }

                    @Override
                    public void onFinish(Progress progress, UploadResultObj obj) {
                        if (isFinishing()) {
                            return;
                        }
                        Observable.create((ObservableOnSubscribe<User>) emitter -> {
                            User user = UserStoreHelper.getSimpleUserById(AppGlobals.getUserId());
                            if (user == null) {
                                user = new User();
                            }
                            emitter.onNext(user);
                        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SimpleObserver<User>() {
                                    @Override
                                    public void onNext(User user) {
                                        if (isFinishing()) {
                                            return;
                                        }
                                        ConversationFileBean bean = new ConversationFileBean();
                                        bean.setConversationId(conversationId);
                                        bean.setFileId(obj.getFileId());
                                        bean.setName(obj.getFileName());
                                        bean.setMemberId(AppGlobals.getUserId());
                                        bean.setOperator(user.getName());
                                        bean.setSize(obj.getFileSize());
                                        bean.setType(obj.getExt());
                                        bean.setTeamId(teamId);
                                        long updateTimestamp = 0;
                                        try {
                                            // Borrows the timestamp of the item at the folder
                                            // boundary, which is the first file when one exists.
                                            // If that index is outside the list, the exception is
                                            // caught and the timestamp stays 0.
                                            AbsFileItem item = adapter.getData().get(adapter.getLastFolderPos());
                                            updateTimestamp = item.getUpdateTimestamp();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        bean.setUpdateTimestamp(updateTimestamp);
                                        // Skips the insert when an equal bean is already present,
                                        // for example when a refresh has already delivered the
                                        // same file.
                                        if (!adapter.getData().contains(bean)) {
                                            adapter.addNewFile(bean);
                                        }
                                    }
                                });
                        if (listener != null) {
                            listener.uploadFinish(null);
                        }
                    }
                });
    }

    EditText folderET;
    AlertDialog dialog;

    @Override
    public void search(int tab, int sortBy) {
        SearchConversationFileActivity.start(getContext(), sortBy, tab, folderId);
    }

    @Override
    public void onMyActivityResult(int requestCode, int resultCode, Intent data) {
        super.onMyActivityResult(requestCode, resultCode, data);
        // Only successful image-picker results are handled here; file picks come back through the
        // pickFile callback.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UPLOAD_IMAGE_REQUEST) {
                if (data != null) {
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // One loading indicator covers the whole batch, and the first upload to finish
                    // or fail hides it.
                    showLoading("");
                    for (int i = 0; i < list.size(); i++) {
                        LocalMedia media = list.get(i);
                        String path = "";
                        // Path priority is the Android Q copy, then the compressed file, then the
                        // original path; for example, an image with a compressed path but no Q
                        // copy uploads the compressed file.
                        if(!TextUtils.isEmpty(media.getAndroidQToPath())){
                            path = media.getAndroidQToPath();
                        }else if (!TextUtils.isEmpty(media.getCompressPath())) {
                            path = media.getCompressPath();
                        } else {
                            path = media.getPath();
                        }
                        checkFile(path, uploadListener);
                    }
                }
            }
        }
    }

    @Override
    public void addData(List<ConversationFileBean> data, boolean reset) {
        if (isFinishing()) {
            return;
        }
        dismissLoading();
        failTV.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (data != null && data.size() >= FileDataModel.PAGE_COUNT) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
        if (data == null || data.size() == 0) {
            return;
        }
        if (reset) {
            adapter.setNewFileData(data);
        } else {
            for (ConversationFileBean bean : data) {
                if (adapter.getData().contains(bean)) {
                    continue;
                }
                adapter.addData(bean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addNewFileData(boolean reverse, List<ConversationFileBean> data) {
        if (isFinishing()) {
            return;
        }
        dismissLoading();
        if (data == null || data.size() == 0) {
            return;
        }
        for (ConversationFileBean bean : data) {
            if (adapter.getData().contains(bean)) {
                continue;
            }
            if (reverse) {
                adapter.addData(bean);
            } else {
                adapter.getData().add(adapter.getLastFolderPos(), bean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setNewData(List<ConversationFileBean> data) {
        if (isFinishing()) {
            return;
        }
        dismissLoading();
        failTV.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        adapter.loadMoreComplete();
        if (data == null || data.size() == 0) {
            return;
        }
        adapter.getData().clear();
        adapter.addData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getDataError() {
        if (isFinishing()) {
            return;
        }
        dismissLoading();
        if (adapter.getData().size() == 0) {
            failTV.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void addFolders(boolean addBottom, List<ConversationFolderBean> data) {
        if (isFinishing()) {
            return;
        }
        dismissLoading();
        adapter.addNewFolderData(addBottom, data);

    }

    @Override
    public void setNewFolders(List<ConversationFolderBean> data) {
        if (isFinishing()) {
            return;
        }
        dismissLoading();
        adapter.setNewFolderData(data);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(UpdateDataEvent event) {
        if (isFinishing()) {
            return;
        }
        if (fileDataModel == null) {
            return;
        }
        if (TextUtils.equals(event.getKey(), "updateFolder")) {
            long updateTimestamp = 0;
            try {
                AbsFileItem item = adapter.getData().get(0);
                updateTimestamp = item.getUpdateTimestamp();
            } catch (Exception e) {
                e.printStackTrace();
            }
            fileDataModel.getNewFolder(updateTimestamp);
        } else if (TextUtils.equals(event.getKey(), "updateFile")) {
            long updateTimestamp = 0;
            try {
                AbsFileItem item = adapter.getData().get(adapter.getLastFolderPos());
                updateTimestamp = item.getUpdateTimestamp();
            } catch (Exception e) {
                e.printStackTrace();
            }
            fileDataModel.getNewFile(updateTimestamp);
        }

    }

    /**
     * Click bindings for the create-folder, upload-image and upload-file entries.
     */
    @OnClick(R2.id.create_folder_fl)
    public void createFolder(View view) {
        createFolder();
    }

    @OnClick(R2.id.upload_image_fl)
    public void uploadImage(View view) {
        chooseImage();
    }

    @OnClick(R2.id.upload_file_fl)
    public void uploadFile(View view) {
        chooseFile();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Collapses the floating menu when the fragment pauses, so it does not come back expanded.
        if (floatingActionsMenu != null) {
            floatingActionsMenu.collapse();
        }
    }
}
