/*
 * Loads the folders and files inside one folder of a team conversation and hands them to an
 * IFileView. For the root folder, local store reads come first, and every successful server page
 * is written back into the store on the background thread. For other folders the store step yields
 * an empty list, so data comes from the server. Reads and requests run on a new thread and results
 * arrive on the main thread. Server queries combine "eq" filters on the conversation and folder
 * with an optional updateTimestamp filter: sortOrder 0 asks for "gt", meaning newer, and sortOrder
 * 1 asks for "lt", meaning older. Folder fetching keeps paging by itself, while file fetching
 * loads one page per call.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.file;

import ai.ralnerel.eachchat.android.base.BaseConstant;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationFileBean;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationFolderBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationFileStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationFolderStoreHelper;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.SearchFilterInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SearchInput;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FileDataModel {
    /**
     * The folder this model lists. Comparing it with ROOT_FOLDER_ID decides between the store and
     * server paths throughout.
     */
    private int folderId;
    private int teamId;
    private int conversationId;
    /**
     * Page size for local file reads and for file requests to the server. getData treats a shorter
     * local page as a sign to fill from the server.
     */
    public static int PAGE_COUNT = 20;
    private IFileView view;

    public FileDataModel(int folderId, int teamId, int conversationId, IFileView view) {
        this.folderId = folderId;
        this.teamId = teamId;
        this.conversationId = conversationId;
        this.view = view;
    }

    /*
     * 第一次进入数据
     * 1.从本地数据库中获取数据
     * 2.从服务器获取数据
     * */
    public void initFolder() {
        // Shows the stored folders first, then asks the server for more.
        getAllFolder(true);
    }

    private void getAllFolder(boolean getFolderFromServer) {
        Observable.create((ObservableEmitter<List<ConversationFolderBean>> e) -> {
            List<ConversationFolderBean> folder = null;
            // Only the root folder reads the store, so other folders emit an empty list.
            if (folderId == BaseConstant.ROOT_FOLDER_ID) {
                folder = ConversationFolderStoreHelper.getAllFolderById(teamId, conversationId, folderId);
            }
            e.onNext(folder == null ? new ArrayList<>() : folder);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SimpleObserver<List<ConversationFolderBean>>() {
                    @Override
                    public void onNext(List<ConversationFolderBean> folder) {
                        // Stored folders are shown before the server call, so the list can fill
                        // without waiting for the network.
                        view.setNewFolders(folder);
                        if (getFolderFromServer) {
                            long minFolderUpdateTimestamp = 0;
                            // The last stored folder's timestamp becomes the cursor for an "lt"
                            // query in sortOrder 1. With no stored folders the cursor stays 0, and
                            // the query has no time filter.
                            if (folder.size() > 0) {
                                minFolderUpdateTimestamp = folder.get(folder.size() - 1).getUpdateTimestamp();
                            }
                            getFolderFromServer(0, minFolderUpdateTimestamp, 1);
                        }
                    }
                });
    }

    /*
     * 获取最新的file
     * 根目录从本地数据库获取，其他目录从服务器获取
     * */
    public void getNewFile(long minUpdateTime) {
        // For the root, reads files newer than minUpdateTime from the store. Elsewhere it emits an
        // empty list, which the observer ignores.
        Observable.<List<ConversationFileBean>>create(e -> {
            List<ConversationFileBean> fileList = null;
            if (folderId == BaseConstant.ROOT_FOLDER_ID) {
                fileList = ConversationFileStoreHelper.
                        getConversationFiles(true, folderId, teamId, conversationId, minUpdateTime, PAGE_COUNT);
            }
            e.onNext(fileList == null ? new ArrayList<>() : fileList);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<ConversationFileBean>>() {
                    @Override
                    public void onNext(List<ConversationFileBean> fileList) {
                        if (folderId == BaseConstant.ROOT_FOLDER_ID) {
                            view.addNewFileData(false, fileList);
                        } else {
                            // Non-root folders ask the server for files with updateTimestamp
                            // greater than minUpdateTime. null means there are no local files to
                            // merge.
                            getFileFromServer(null, minUpdateTime, false, 0);
                        }
                    }
                });
    }

    /*
     * 获取最新的folder
     * 根目录从本地数据库全部获取，其他目录从服务器获取
     * */
    public void getNewFolder(long minUpdateTime) {
        Observable.<List<ConversationFolderBean>>create(e -> {
            List<ConversationFolderBean> folder = null;
            if (folderId == BaseConstant.ROOT_FOLDER_ID) {
                // The root reloads its full stored folder list and replaces what the view shows.
                folder = ConversationFolderStoreHelper.getAllFolderById(teamId, conversationId, folderId);
            }
            e.onNext(folder == null ? new ArrayList<>() : folder);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<ConversationFolderBean>>() {
                    @Override
                    public void onNext(List<ConversationFolderBean> folder) {
                        if (folderId == BaseConstant.ROOT_FOLDER_ID) {
                            view.setNewFolders(folder);
                        } else {
                            // Non-root folders fetch folders newer than minUpdateTime in sortOrder
                            // 0. These are added to the front rather than replacing the list.
                            getFolderFromServer(0, minUpdateTime, 0);
                        }
                    }
                });
    }

    private void getFolderFromServer(int sequenceId, long updateTimestamp, int sortOrder) {
        SearchInput searchInput = new SearchInput();
        List<SearchFilterInput> filters = new ArrayList<>();
        // A timestamp of 0 drops the time filter, so the server returns the folder's full listing.
        if (updateTimestamp != 0) {
            SearchFilterInput searchFilterInput = new SearchFilterInput();
            searchFilterInput.setValue(String.valueOf(updateTimestamp));
            if (sortOrder == 0) {
                searchFilterInput.setOperator("gt");
            } else {
                searchFilterInput.setOperator("lt");
            }
            searchFilterInput.setLogic(0);
            searchFilterInput.setField("updateTimestamp");
            filters.add(searchFilterInput);
        }
        SearchFilterInput conversationFilter = new SearchFilterInput();
        conversationFilter.setField("conversationId");
        conversationFilter.setLogic(0);
        conversationFilter.setOperator("eq");
        conversationFilter.setValue(String.valueOf(conversationId));
        filters.add(conversationFilter);
        SearchFilterInput folderId_filters = new SearchFilterInput();
        folderId_filters.setValue(String.valueOf(folderId));
        folderId_filters.setOperator("eq");
        folderId_filters.setLogic(0);
        folderId_filters.setField("parentId");
        filters.add(folderId_filters);
        searchInput.setFilters(filters);
        // Folders are requested 50 per page, while file requests use PAGE_COUNT.
        searchInput.setPerPage(50);
        searchInput.setSequenceId(sequenceId);
        searchInput.setSortOrder(sortOrder);
        Service.getTeamService().getHistoryFolder(searchInput).subscribeOn(Schedulers.newThread())
                .map(response -> {
                    // Only root results are stored. They are written before the main-thread
                    // observer shows them.
                    if (folderId == BaseConstant.ROOT_FOLDER_ID) {
                        if (response.isSuccess()) {
                            ConversationFolderStoreHelper.bulkInsert(response.getResults());
                        }
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<Object, List<ConversationFolderBean>>>() {
                    @Override
                    public void onNext(Response<Object, List<ConversationFolderBean>> response) {
                        if (response.isSuccess()) {
                            // The first argument is true only for sortOrder 1, the older-page
                            // direction.
                            view.addFolders(sortOrder == 1, response.getResults());
                            if (response.isHasNext()) {
                                // The next request's sequenceId is the running total of folders
                                // received so far. Paging
                                // repeats until hasNext is false, with the same timestamp filter
                                // each time.
                                getFolderFromServer(sequenceId + response.getResults().size(), updateTimestamp, sortOrder);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /*
     * 点击进入文件夹中分页加载数据
     * 1.从本地数据库中获取数据
     * 2.从服务器获取数据
     * */
    public void getData(long updateTime) {
        // updateTime 0 means the first page, and then isNewData is true so the view replaces its
        // list instead of appending.
        getFileFromDB(updateTime, new SimpleObserver<List<ConversationFileBean>>() {
            @Override
            public void onNext(List<ConversationFileBean> file) {
                // A full local page is shown as is. A short one is topped up from the server.
                // Example: 12 of 20 local files, the last with timestamp T, lead to an "lt T"
                // request, and the 12 plus the server results reach addData together. Non-root
                // folders always get an empty local list, so they always go to the server with
                // updateTime as the cursor.
                if (file.size() < PAGE_COUNT) {
                    long maxFileUpdateTimestamp = updateTime;
                    if (file.size() > 0) {
                        maxFileUpdateTimestamp = file.get(file.size() - 1).getUpdateTimestamp();
                    }
                    getFileFromServer(file, maxFileUpdateTimestamp, updateTime == 0, 1);
                } else {
                    view.addData(file, updateTime == 0);
                }
            }
        });
    }

    private void getFileFromDB(long updateTime, Observer<List<ConversationFileBean>> observer) {
        Observable.<List<ConversationFileBean>>create(e -> {
            List<ConversationFileBean> fileList = null;
            if (folderId == BaseConstant.ROOT_FOLDER_ID) {
                fileList = ConversationFileStoreHelper.
                        getConversationFiles(false, folderId, teamId, conversationId, updateTime,PAGE_COUNT);
            }
            e.onNext(fileList == null ? new ArrayList<>() : fileList);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * file holds local results to put before the server results. It is null when called from
     * getNewFile.
     */
    private void getFileFromServer(List<ConversationFileBean> file, long updateTimestamp, boolean isNewData, int sortOrder) {
        SearchInput searchInput = new SearchInput();
        List<SearchFilterInput> filtersList = new ArrayList<>();
        SearchFilterInput filterInput = new SearchFilterInput();
        filterInput.setField("conversationId");
        filterInput.setLogic(0);
        filterInput.setOperator("eq");
        filterInput.setValue(String.valueOf(this.conversationId));
        filtersList.add(filterInput);
        if (updateTimestamp != 0) {
            SearchFilterInput searchFilterInput = new SearchFilterInput();
            searchFilterInput.setValue(String.valueOf(updateTimestamp));
            if (sortOrder == 0) {
                searchFilterInput.setOperator("gt");
            } else {
                searchFilterInput.setOperator("lt");
            }
            searchFilterInput.setLogic(0);
            searchFilterInput.setField("updateTimestamp");
            filtersList.add(searchFilterInput);
        }
        SearchFilterInput filterInput1 = new SearchFilterInput();
        filterInput1.setValue(String.valueOf(folderId));
        filterInput1.setOperator("eq");
        filterInput1.setLogic(0);
        filterInput1.setField("folderId");
        filtersList.add(filterInput1);
        searchInput.setFilters(filtersList);
        searchInput.setPerPage(FileDataModel.PAGE_COUNT);
        // sequenceId stays 0, so file paging moves only through the updateTimestamp cursor.
        searchInput.setSequenceId(0);
        searchInput.setSortOrder(sortOrder);
        Service.getTeamService().getConversationFiles(searchInput).subscribeOn(Schedulers.newThread())
                .map(response -> {
                    if (folderId == BaseConstant.ROOT_FOLDER_ID) {
                        if (response.isSuccess()) {
                            ConversationFileStoreHelper.bulkInsert(response.getResults());
                        }
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<Object, List<ConversationFileBean>>>() {
                    @Override
                    public void onNext(Response<Object, List<ConversationFileBean>> objectListResponse) {
                        if (objectListResponse.isSuccess()) {
                            // Local files come first, then server results. A null results list
                            // adds nothing.
                            List<ConversationFileBean> resultList = new ArrayList<>();
                            if (file != null) {
                                resultList.addAll(file);
                            }
                            if (objectListResponse.getResults() != null) {
                                resultList.addAll(objectListResponse.getResults());
                            }
                            if (sortOrder == 0) {
                                // In the newer direction only the server results go to the view,
                                // and file is not used.
                                view.addNewFileData(false, objectListResponse.getResults());
                            } else {
                                view.addData(resultList, isNewData);
                            }
                        } else {
                            // A failed response still shows the local files before signalling the
                            // error, so a partial page is not lost.
                            view.addData(file, isNewData);
                            view.getDataError();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A transport error takes the same path as a failed response.
                        view.addData(file, isNewData);
                        view.getDataError();
                    }
                });
    }
}
