/*
 * Searches one conversation folder for subfolders and files whose names contain a keyword. search
 * empties the list and calls searchFolder; when the folder query succeeds and the keyword is still
 * current, it chains into searchFile, and both results are appended to the same
 * ConversationFileAdapter, folders first. curKeyWord holds the latest query, and each response
 * compares it with the keyword it was sent for, so replies to earlier keystrokes are dropped. The
 * ids come from the fragment arguments in initData. Row clicks open the file menu, open a folder,
 * pause or start a download, or open the file, and ConversationFileUtils callbacks update the bean
 * flags and refresh the list.
 */
package ai.ralnerel.eachchat.android.team.android.search.file;

import ai.ralnerel.eachchat.android.base.bean.team.ConversationFileBean;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationFolderBean;
import ai.ralnerel.eachchat.android.base.net.NetConstant;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.server.task.DownloadTask;
import ai.ralnerel.eachchat.android.base.server.task.Downloader;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.SearchFilterInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SearchInput;
import ai.ralnerel.eachchat.android.team.android.conversation.file.ConversationFileAdapter;
import ai.ralnerel.eachchat.android.team.android.conversation.file.ConversationFileUtils;
import ai.ralnerel.eachchat.android.team.android.conversation.file.FolderActivity;
import ai.ralnerel.eachchat.android.team.android.search.BaseSearchFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralnerel.ai.team.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchFileFragment extends BaseSearchFragment {
    /**
     * Set from the arguments in initData; they stay 0 when no arguments were given.
     */
    private int teamId, conversationId, folderId;

    /**
     * The latest keyword passed to search; the network callbacks compare their own keyword with it
     * before touching the list.
     */
    private String curKeyWord;

    private RecyclerView recyclerView;
    private ConversationFileAdapter adapter;
    private ConversationFileUtils conversationFileUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_topic, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        adapter = new ConversationFileAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        conversationFileUtils = new ConversationFileUtils();
        // When ConversationFileUtils hands back a bean through this callback, that bean is removed
        // from the list, unless isFinishing reports true.
        conversationFileUtils.setCallback(bean -> {
            if (isFinishing()) return;
            adapter.getData().remove(bean);
            adapter.notifyDataSetChanged();
        });
        conversationFileUtils.setDownloadFileListener(new ConversationFileUtils.DownloadFileListener() {
            @Override
            public void onProgress(ConversationFileBean bean, int progress) {
                // Progress also sets the downloading flag, so the row shows download state even if
                // it was not already set.
                if (!bean.isDowning()){
                    bean.setDowning(true);
                }
                bean.setDownloadProgess(progress);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPause(ConversationFileBean bean) {
                // A pause leaves the pause flag set and the downloading flag cleared, while
                // onError and onFinish clear both flags.
                bean.setPause(true);
                bean.setDowning(false);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ConversationFileBean bean) {
                bean.setDowning(false);
                bean.setPause(false);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish(ConversationFileBean bean) {
                bean.setDowning(false);
                bean.setPause(false);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onStart(ConversationFileBean bean) {
                bean.setDowning(true);
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are routed by child view id; any id not listed falls through to opening
                // the file.
                int id = view.getId();
                if (id == R.id.more_iv) {
                    // Each cast assumes the row at this position holds the bean type that matches
                    // the clicked view.
                    ConversationFileBean bean = (ConversationFileBean) adapter.getData().get(position);
                    conversationFileUtils.showDialog((BaseActivity) getActivity(), bean);
                } else if (id == R.id.folder_layout) {
                    FolderActivity.start((ConversationFolderBean) adapter.getData().get(position),
                            getContext());
                } else if (id == R.id.download_status_iv) {
                    ConversationFileBean bean = (ConversationFileBean) adapter.getData().get(position);
                    String url = NetConstant.getConversationFileUrl(bean.getConversationId(), bean.getFileId());
                    // The download task is looked up by the file's URL. A bean marked as
                    // downloading pauses that task; otherwise downloadFile is asked to download
                    // it.
                    DownloadTask task = Downloader.getInstance().getTask(url);
                    if (bean.isDowning()) {
                        task.pause();
                    } else {
                        conversationFileUtils.downloadFile((BaseActivity) getActivity(), bean, true);
                    }
                } else {
                    ConversationFileBean bean = (ConversationFileBean) adapter.getData().get(position);
                    conversationFileUtils.openFile(getActivity(), bean);
                }
            }
        });
        initData();
    }

    private void initData(){
        Bundle bundle = getArguments();
        // Without arguments, all three ids remain 0.
        if (bundle == null) return;
        conversationId = bundle.getInt("key_conversation_id");
        teamId = bundle.getInt("key_team_id");
        folderId = bundle.getInt("key_folder_id");
    }

    @Override
    public void search(String newText) {
        // Old results are cleared first, because both queries only append, and without this clear
        // the results of several keywords would mix.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        activity.showSearingView(true);
        curKeyWord = newText;
        adapter.setKeyword(newText);
        searchFolder(newText);
    }

    private void searchFolder(String newText){
        // The keyword is captured per request, so the callbacks can tell whether a newer search
        // has replaced it.
        final String keyWord = newText;
        SearchInput input = new SearchInput();
        List<SearchFilterInput> filters = new ArrayList<>();
        SearchFilterInput filterInput = new SearchFilterInput();
        // The folder query uses three filters: conversationId "eq" the conversation, parentId "eq"
        // the current folder, and folderName "co" the keyword, each with logic 0.
        filterInput.setField("conversationId");
        filterInput.setLogic(0);
        filterInput.setOperator("eq");
        filterInput.setValue(String.valueOf(conversationId));
        filters.add(filterInput);

        filterInput = new SearchFilterInput();
        filterInput.setValue(String.valueOf(folderId));
        filterInput.setOperator("eq");
        filterInput.setLogic(0);
        filterInput.setField("parentId");
        filters.add(filterInput);

        filterInput = new SearchFilterInput();
        filterInput.setField("folderName");
        filterInput.setLogic(0);
        filterInput.setOperator("co");

        filterInput.setValue(newText);
        filters.add(filterInput);
        input.setFilters(filters);
        // At most 100 folders are requested in a single page starting at sequence 0, so any beyond
        // that are not shown.
        input.setPerPage(100);
        input.setSequenceId(0);
        input.setSortOrder(1);
        // The request runs on a new thread and its result is delivered on the main thread, where
        // the adapter may be touched.
        Service.getTeamService().getHistoryFolder(input).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<Object, List<ConversationFolderBean>>>(){
                    @Override
                    public void onNext(Response<Object, List<ConversationFolderBean>> response) {
                        if (isFinishing()) return;
                        // A successful reply with a non-null list hides the empty and searching
                        // views even when that list is empty, and appends only if the keyword is
                        // still current.
                        if (response.isSuccess() && response.getResults() != null) {
                            activity.showEmptyView(false);
                            activity.showSearingView(false);
                            if (TextUtils.equals(curKeyWord, keyWord)) {
                                adapter.addData(response.getResults());
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // A failed folder search shows the server message, or a generic network
                        // error if there is none, and never starts the file search. On success the
                        // file search runs only for a still-current keyword.
                        if (!response.isSuccess()){
                            activity.showSearingView(false);
                            if (TextUtils.isEmpty(response.getMessage())){
                                ToastUtil.showError(getContext(), R.string.network_exception);
                            } else {
                                ToastUtil.showError(getContext(), response.getMessage());
                            }
                        } else {
                            if (TextUtils.equals(curKeyWord, keyWord)) {
                                searchFile(keyWord);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error also stops the chain: the file search is not
                        // attempted.
                        super.onError(e);
                        if (isFinishing()) return;
                        activity.showSearingView(false);
                        ToastUtil.showError(getContext(), R.string.network_exception);
                    }
                });
    }

    private void searchFile(String newText){
        final String keyWord = newText;
        SearchInput input = new SearchInput();
        List<SearchFilterInput> filters = new ArrayList<>();
        SearchFilterInput filterInput = new SearchFilterInput();
        // The file query uses conversationId "eq" the conversation, fileName "co" the keyword, and
        // folderId "eq" the current folder, each with logic 0.
        filterInput.setField("conversationId");
        filterInput.setLogic(0);
        filterInput.setOperator("eq");
        filterInput.setValue(String.valueOf(conversationId));
        filters.add(filterInput);

        filterInput = new SearchFilterInput();
        filterInput.setField("fileName");
        filterInput.setLogic(0);
        filterInput.setOperator("co");
        filterInput.setValue(newText);
        filters.add(filterInput);

        filterInput = new SearchFilterInput();
        filterInput.setField("folderId");
        filterInput.setLogic(0);
        filterInput.setOperator("eq");
        filterInput.setValue(String.valueOf(folderId));
        filters.add(filterInput);

        input.setFilters(filters);
        input.setPerPage(100);
        input.setSequenceId(0);
        input.setSortOrder(1);
        Service.getTeamService().getConversationFiles(input).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<Object, List<ConversationFileBean>>>(){
                    @Override
                    public void onNext(Response<Object, List<ConversationFileBean>> response) {
                        if (isFinishing()) return;
                        // The searching indicator is hidden for every file response, successful or
                        // not.
                        activity.showSearingView(false);
                        // Results are appended after the folders already in the list, and only for
                        // a still-current keyword.
                        if (response.isSuccess() && response.getResults() != null && response.getResults().size() > 0) {
                            activity.showEmptyView(false);
                            if (TextUtils.equals(curKeyWord, keyWord)) {
                                adapter.addData(response.getResults());
                                adapter.notifyDataSetChanged();
                            }
                        }

                        // The empty view depends on the whole list, not just this reply. For
                        // example, 2 folders and 0 files give a size of 2, so the empty view stays
                        // hidden; 0 folders and 0 files show it.
                        if (adapter.getData().size() == 0){
                            if (TextUtils.equals(curKeyWord, keyWord)) {
                                // The adapter is reset only when this reply belongs to the current
                                // keyword, so a late stale reply cannot wipe newer results.
                                adapter.setNewData(null);
                                adapter.notifyDataSetChanged();
                            }
                            activity.showEmptyView(true);
                        } else {
                            activity.showEmptyView(false);
                        }
                        // A failed file search still shows the empty-view state computed above,
                        // plus the server message or the generic network error.
                        if (!response.isSuccess()){
                            if (TextUtils.isEmpty(response.getMessage())){
                                ToastUtil.showError(getContext(), R.string.network_exception);
                            } else {
                                ToastUtil.showError(getContext(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport error the list is left as it is, keeping any folders
                        // already appended, and only a network error toast is shown.
                        super.onError(e);
                        if (isFinishing()) return;
                        activity.showSearingView(false);
                        ToastUtil.showError(getContext(), R.string.network_exception);
                    }
                });
    }

    @Override
    public void clear() {
        // Called by the activity when the search box is emptied; curKeyWord is not reset here.
        adapter.setNewData(null);
        adapter.notifyDataSetChanged();
    }
}
