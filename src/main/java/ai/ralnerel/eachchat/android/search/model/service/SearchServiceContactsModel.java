/*
 * Searches users on the server for a keyword and returns one page of them as display beans.
 * searchOperation builds a SearchInput from the key and the shared SearchParam, runs the users
 * call synchronously and copies the results into a new list.
 */
package ai.ralnerel.eachchat.android.search.model.service;

import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.search.SearchParam;
import ai.ralnerel.eachchat.android.search.model.AbsSearchModel;
import ai.ralnerel.eachchat.android.search.v2.bean.SearchInput;
import ai.ralnerel.eachchat.android.search.v2.bean.ServiceUserBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SearchServiceContactsModel extends AbsSearchModel {

    public SearchServiceContactsModel(SearchParam param) {
        super(param);
    }

    @Override
    public List<IDisplayBean> searchOperation(String key) {
        List<IDisplayBean> mResult = new ArrayList<>();
        SearchInput searchInput = new SearchInput();
        searchInput.setKeyword(key);
        // Each request asks for 30 entries, and the count held in param decides which sequence id
        // is sent.
        searchInput.setPerPage(30);
        searchInput.setSequenceId(param.getCount());
        Call<Response<Object, List<ServiceUserBean>>> call = ApiService.getSearchService().searchUsers(searchInput);
        try {
            retrofit2.Response<Response<Object, List<ServiceUserBean>>> res = call.execute();
            // An HTTP or business failure or an exception returns null, but no results return an empty list.
            // Callers must handle both.
            if (!res.isSuccessful()) {
                return null;
            }
            Response<Object, List<ServiceUserBean>> resultResponse = res.body();
            if (resultResponse == null || !resultResponse.isSuccess()) {
                return null;
            }
            // A successful response with a null result list still returns the empty list rather
            // than null.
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
