package app.search.remote;

import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.search.SearchParam;
import ai.ralnerel.eachchat.android.search.v2.bean.SearchInput;
import ai.ralnerel.eachchat.android.search.v2.bean.ServiceUserBean;

import app.contacts.search2.SearchStrategy;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class UserSearch extends SearchStrategy {

    public UserSearch(SearchParam param) {
        super(param);
    }

    /**
     * Returns null when the HTTP call throws or fails or the server result fails, but an
     * empty list when results are null. Only keyword, page size and sequence id are sent,
     * with no time, group or user filters.
     */
    @Override
    public List<IDisplayBean> queryResults(String key) {
        List<IDisplayBean> data = new ArrayList<>();
        SearchInput input = new SearchInput();
        input.setKeyword(key);
        // 30 per page; the result observers treat exactly 30 as a sign more may follow.
        input.setPerPage(30);
        input.setSequenceId(searchParam.getCount());
        Call<Response<Object, List<ServiceUserBean>>> responseCall = ApiService.getSearchService().searchUsers(input);
        try {
            retrofit2.Response<Response<Object, List<ServiceUserBean>>> responseResponse = responseCall.execute();
            if (!responseResponse.isSuccessful()) return null;
            Response<Object, List<ServiceUserBean>> response = responseResponse.body();
            if (null != response && response.isSuccess()) {
                if (null != response.getResults())
                    data.addAll(response.getResults());
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return data;
    }

}
