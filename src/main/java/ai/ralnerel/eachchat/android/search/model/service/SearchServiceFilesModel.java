/*
 * Searches files on the server for a keyword, optionally narrowed by start time, group ids and
 * user ids from the shared SearchParam. searchOperation fills a SearchInput and runs the files
 * call synchronously. It returns the beans, an empty list when none come back, or null on failure.
 */
package ai.ralnerel.eachchat.android.search.model.service;

import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.search.SearchParam;
import ai.ralnerel.eachchat.android.search.model.AbsSearchModel;
import ai.ralnerel.eachchat.android.search.v2.bean.SearchInput;
import ai.ralnerel.eachchat.android.search.v2.bean.ServiceFileBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SearchServiceFilesModel extends AbsSearchModel {
    public SearchServiceFilesModel(SearchParam param) {
        super(param);
    }

    @Override
    public List<IDisplayBean> searchOperation(String key) {
        List<IDisplayBean> mResult = new ArrayList<>();
        SearchInput searchInput = new SearchInput();
        searchInput.setKeyword(key);
        // Pages are 30 entries; param.getCount() supplies the sequence id.
        searchInput.setPerPage(30);
        searchInput.setSequenceId(param.getCount());
        // A start time of 0 means no bound and is sent as null; any other value is sent as its
        // decimal string, so 42 becomes "42".
        searchInput.setStartTime(param.getStartTime() == 0 ? null : String.valueOf(param.getStartTime()));
        // Group and user id filters are passed through as held in param.
        searchInput.setGroupIds(param.getGroupIds());
        searchInput.setUserIds(param.getUserIds());
        Call<Response<Object, List<ServiceFileBean>>> call = ApiService.getSearchService().searchFiles(searchInput);
        try {
            retrofit2.Response<Response<Object, List<ServiceFileBean>>> res = call.execute();
            // An HTTP or business failure returns null. An exception is logged and also returns
            // null.
            if (!res.isSuccessful()) {
                return null;
            }
            Response<Object, List<ServiceFileBean>> resultResponse = res.body();
            if (resultResponse == null || !resultResponse.isSuccess()) {
                return null;
            }
            if (resultResponse.getResults() != null) {
                mResult.addAll(resultResponse.getResults());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return mResult;
    }
}
