/*
 * Runs a server-side file search for a keyword and returns the matching file beans as display
 * items. It builds a SearchInput from the keyword and the filters held in the inherited
 * SearchParam, sends it through the search service, and blocks on execute() until the reply
 * arrives, so the calling thread waits for the network.
 */
package app.search.remote;

import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.search.SearchParam;
import ai.ralnerel.eachchat.android.search.v2.bean.SearchInput;
import ai.ralnerel.eachchat.android.search.v2.bean.ServiceFileBean;

import app.contacts.search2.SearchStrategy;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FileSearch extends SearchStrategy {

    public FileSearch(SearchParam param) {
        super(param);
    }

    /**
     * Returns null when the HTTP call throws or fails or the server result fails, but an
     * empty list on null results.
     */
    @Override
    public List<IDisplayBean> queryResults(String key) {
        List<IDisplayBean> data = new ArrayList<>();
        SearchInput input = new SearchInput();
        input.setKeyword(key);
        // Page size of 30; the result observers treat a list of exactly 30 as a full page that may
        // have more behind it.
        input.setPerPage(30);
        // The sequence id is read from the param's count on every call; this method never changes
        // it.
        input.setSequenceId(searchParam.getCount());
        // A start time of 0 means no time filter and is sent as null; any other value is sent as
        // its decimal string, e.g. 1700 becomes "1700".
        input.setStartTime(searchParam.getStartTime() == 0 ? null : String.valueOf(searchParam.getStartTime()));
        input.setGroupIds(searchParam.getGroupIds());
        input.setUserIds(searchParam.getUserIds());
        Call<Response<Object, List<ServiceFileBean>>> responseCall = ApiService.getSearchService().searchFiles(input);
        try {
            // Synchronous call: an IOException or any other exception lands in the catch below and
            // yields null.
            retrofit2.Response<Response<Object, List<ServiceFileBean>>> responseResponse = responseCall.execute();
            if (!responseResponse.isSuccessful()) return null;
            Response<Object, List<ServiceFileBean>> response = responseResponse.body();
            if (null != response && response.isSuccess()) {
                // A successful reply with no results list still returns the empty list, so callers
                // can tell nothing found from a failure.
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
