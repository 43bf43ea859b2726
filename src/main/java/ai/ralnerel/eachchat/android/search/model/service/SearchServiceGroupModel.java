/*
 * Searches group message records on the server for a keyword, with the same start time, group,
 * user and sequence filters as the file search. searchOperation runs the groups call synchronously
 * and returns the records as display beans.
 */
package ai.ralnerel.eachchat.android.search.model.service;

import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.search.SearchParam;
import ai.ralnerel.eachchat.android.search.model.AbsSearchModel;
import ai.ralnerel.eachchat.android.search.v2.bean.SearchInput;
import app.search.v2.model.MessageRecordBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SearchServiceGroupModel extends AbsSearchModel {
    public SearchServiceGroupModel(SearchParam param) {
        super(param);
    }

    @Override
    public List<IDisplayBean> searchOperation(String key) {
        List<IDisplayBean> mResult = new ArrayList<>();
        SearchInput searchInput = new SearchInput();
        searchInput.setKeyword(key);
        searchInput.setPerPage(30);
        // A zero start time is sent as null, and any other value as its decimal string.
        searchInput.setStartTime(param.getStartTime() == 0 ? null : String.valueOf(param.getStartTime()));
        searchInput.setGroupIds(param.getGroupIds());
        searchInput.setUserIds(param.getUserIds());
        searchInput.setSequenceId(param.getCount());
        Call<Response<Object, List<MessageRecordBean>>> call = ApiService.getSearchService().searchGroups(searchInput);
        try {
            retrofit2.Response<Response<Object, List<MessageRecordBean>>> res = call.execute();
            // An HTTP failure, a null body or an unsuccessful response returns null. An exception
            // is only logged, and the method falls through to return the still empty list, so
            // callers see both null and empty on failure.
            if (!res.isSuccessful()) {
                return null;
            }
            Response<Object, List<MessageRecordBean>> resultResponse = res.body();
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
