/*
 * Searches chat messages on the server for a keyword, filtered by start time, group ids and user
 * ids from SearchParam, and returns one page of message beans. searchOperation builds a
 * SearchInput, runs the messages call synchronously and copies the results into a new list.
 */
package ai.ralnerel.eachchat.android.search.model.service;

import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.search.SearchParam;
import ai.ralnerel.eachchat.android.search.model.AbsSearchModel;
import ai.ralnerel.eachchat.android.search.v2.bean.SearchInput;
import ai.ralnerel.eachchat.android.search.v2.bean.ServiceMessageBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SearchServiceMessageModel extends AbsSearchModel {

    public SearchServiceMessageModel(SearchParam param) {
        super(param);
    }

    @Override
    public List<IDisplayBean> searchOperation(String key) {
        List<IDisplayBean> mResult = new ArrayList<>();
        SearchInput searchInput = new SearchInput();
        searchInput.setKeyword(key);
        // Thirty results are requested each time, and param.getCount() is sent as the sequence id
        // once the filters are set.
        searchInput.setPerPage(30);
        searchInput.setStartTime(param.getStartTime() == 0 ? null : String.valueOf(param.getStartTime()));
        searchInput.setGroupIds(param.getGroupIds());
        searchInput.setUserIds(param.getUserIds());
        searchInput.setSequenceId(param.getCount());
        Call<Response<Object, List<ServiceMessageBean>>> call = ApiService.getSearchService().searchMessages(searchInput);
        try {
            retrofit2.Response<Response<Object, List<ServiceMessageBean>>> res = call.execute();
            // Failure responses return null. An exception caught below is logged and yields the
            // empty list, as does a null result list.
            if (!res.isSuccessful()) {
                return null;
            }
            Response<Object, List<ServiceMessageBean>> resultResponse = res.body();
            if (resultResponse == null || !resultResponse.isSuccess()) {
                return null;
            }
            if (resultResponse.getResults() != null) {
                mResult.addAll(resultResponse.getResults());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mResult;
    }
}
