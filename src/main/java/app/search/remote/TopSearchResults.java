/*
 * Builds the combined top section of a search. One call to the search-all endpoint returns results
 * grouped by type, and up to three items of each user, file and group kind are copied into a
 * single flat list. The last shown item of each kind gets a hasNext flag telling whether more of
 * that kind exist. Failures return whatever was collected so far instead of null.
 */
package app.search.remote;

import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.search.SearchParam;
import ai.ralnerel.eachchat.android.search.v2.bean.SearchResultBean;

import app.contacts.search2.SearchStrategy;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 综合中顶部的搜索列表
 */

public class TopSearchResults extends SearchStrategy {

    /**
     * Preview limit per result type; the hard-coded index 2 below is the last of these previewed
     * items, so the two values move together.
     */
    public final int previewCount = 3;

    public TopSearchResults(SearchParam param) {
        super(param);
    }

    @Override
    public List<IDisplayBean> queryResults(String key) {
        List<IDisplayBean> data = new ArrayList<>();
        // Only the keyword is sent; the SearchParam filters are not used for this query.
        Call<Response<Object, List<SearchResultBean>>> searchResponseCall = ApiService.getSearchService().searchAll(key);
        try {
            retrofit2.Response<Response<Object, List<SearchResultBean>>> execute = searchResponseCall.execute();
            // An HTTP error gives an empty list, not null as in the other strategies.
            if (!execute.isSuccessful()) return data;
            Response<Object, List<SearchResultBean>> responseBody = execute.body();
            if (null == responseBody || !responseBody.isSuccess()) return data;
            // A null results list throws here and is caught below, giving the empty list.
            for (SearchResultBean result : responseBody.getResults()) {
                // Result types other than 1, 2 and 3 are skipped.
                if (result.getType() == 1) {
                    //user
                    if (null != result.getPersons() && result.getPersons().size() > 0) {
                        // Example: with 5 persons, items 0 to 2 are added and item 2 is flagged
                        // hasNext; with 2 persons, both are added and item 1 gets hasNext false.
                        if (result.getPersons().size() > previewCount) {
                            data.addAll(result.getPersons().subList(0, previewCount));
                            // Setting the flag after addAll still affects the added item because
                            // the list holds references to the same objects.
                            result.getPersons().get(2).setHasNext(true);
                        } else {
                            data.addAll(result.getPersons());
                            result.getPersons().get(result.getPersons().size() - 1).setHasNext(false);
                        }
                    }
                } else if (result.getType() == 2) {
                    //file
                    if (null != result.getFiles() && result.getFiles().size() > 0) {
                        if (result.getFiles().size() > previewCount) {
                            data.addAll(result.getFiles().subList(0, previewCount));
                            result.getFiles().get(2).setHasNext(true);
                        } else {
                            data.addAll(result.getFiles());
                            result.getFiles().get(result.getFiles().size() - 1).setHasNext(false);
                        }
                    }
                } else if (result.getType() == 3) {
                    //group
                    if (null != result.getGroups() && result.getGroups().size() > 0) {
                        if (result.getGroups().size() > previewCount) {
                            data.addAll(result.getGroups().subList(0, previewCount));
                            result.getGroups().get(2).setHasNext(true);
                        } else {
                            data.addAll(result.getGroups());
                            result.getGroups().get(result.getGroups().size() - 1).setHasNext(false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is only printed, and the list built up to that point is returned.
            e.printStackTrace();
        }
        return data;
    }

}
