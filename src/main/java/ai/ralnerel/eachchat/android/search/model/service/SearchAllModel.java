/*
 * Runs one combined search request and flattens its grouped results into a single preview list.
 * searchOperation calls the all-search endpoint synchronously. It then walks each result group in
 * order, takes at most three beans from the persons, files or groups list according to the group's
 * type, and marks the last bean taken with whether more exist. Groups of any other type, and empty
 * or null lists, add nothing.
 */
package ai.ralnerel.eachchat.android.search.model.service;

import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.search.SearchParam;
import ai.ralnerel.eachchat.android.search.model.AbsSearchModel;
import ai.ralnerel.eachchat.android.search.v2.bean.SearchResultBean;
import ai.ralnerel.eachchat.android.search.v2.bean.ServiceFileBean;
import app.search.v2.model.MessageRecordBean;
import ai.ralnerel.eachchat.android.search.v2.bean.ServiceUserBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SearchAllModel extends AbsSearchModel {
    public SearchAllModel(SearchParam param) {
        super(param);
    }

    /**
     * Largest number of beans shown per group; a longer group is trimmed and its last shown bean
     * is marked as having more.
     */
    private final int SHOW_MAX_LIMIT = 3;

    @Override
    public List<IDisplayBean> searchOperation(String key) {
        // This list is returned even when the call fails or throws, so callers get an empty or
        // partly filled list, never null.
        List<IDisplayBean> mResult = new ArrayList<>();
        // execute() blocks the calling thread until the response arrives.
        Call<Response<Object, List<SearchResultBean>>> call = ApiService.getSearchService().searchAll(key);
        try {
            retrofit2.Response<Response<Object, List<SearchResultBean>>> res = call.execute();
            if (res.isSuccessful()) {
                Response<Object, List<SearchResultBean>> resultResponse = res.body();
                if (resultResponse != null && resultResponse.isSuccess()) {
                    for (SearchResultBean searchResultBean : resultResponse.getResults()) {
                        // Type 1 reads getPersons(), type 2 getFiles() and type 3 getGroups(); the
                        // order of groups in the response sets the order of the returned list.
                        if (searchResultBean.getType() == 1) {
                            if (searchResultBean.getPersons() == null || searchResultBean.getPersons().size() <= 0) {
                                continue;
                            }
                            // For example, five persons add indices 0 to 2 and mark the third as
                            // having more, while two persons add both and mark the second as
                            // having none. The flag lands on the bean just added because subList
                            // and addAll share the same element objects.
                            if (searchResultBean.getPersons().size() > SHOW_MAX_LIMIT) {
                                mResult.addAll(searchResultBean.getPersons().subList(0, 3));
                                ((ServiceUserBean) searchResultBean.getPersons().get(2)).setHasNext(true);
                            } else {
                                mResult.addAll(searchResultBean.getPersons());
                                ((ServiceUserBean) searchResultBean.getPersons().get(searchResultBean.getPersons().size() - 1)).setHasNext(false);
                            }
                        } else if (searchResultBean.getType() == 2) {
                            if (searchResultBean.getFiles() == null || searchResultBean.getFiles().size() <= 0) {
                                continue;
                            }
                            // Files follow the same trim-and-flag rule, with the cast to
                            // ServiceFileBean.
                            if (searchResultBean.getFiles().size() > SHOW_MAX_LIMIT) {
                                mResult.addAll(searchResultBean.getFiles().subList(0, 3));
                                ((ServiceFileBean) searchResultBean.getFiles().get(2)).setHasNext(true);
                            } else {
                                mResult.addAll(searchResultBean.getFiles());
                                ((ServiceFileBean) searchResultBean.getFiles().get(searchResultBean.getFiles().size() - 1)).setHasNext(false);
                            }
                        } else if (searchResultBean.getType() == 3) {
                            if (searchResultBean.getGroups() == null || searchResultBean.getGroups().size() <= 0) {
                                continue;
                            }
                            // Groups follow the same rule; if a bean is of another class the cast
                            // fails and the catch below handles it.
                            if (searchResultBean.getGroups().size() > SHOW_MAX_LIMIT) {
                                mResult.addAll(searchResultBean.getGroups().subList(0, 3));
                                ((MessageRecordBean) searchResultBean.getGroups().get(2)).setHasNext(true);
                            } else {
                                mResult.addAll(searchResultBean.getGroups());
                                ((MessageRecordBean) searchResultBean.getGroups().get(searchResultBean.getGroups().size() - 1)).setHasNext(false);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including one from a null result list or a failed cast, is logged,
            // and the beans collected so far are returned.
            e.printStackTrace();
        }
        return mResult;
    }
}
