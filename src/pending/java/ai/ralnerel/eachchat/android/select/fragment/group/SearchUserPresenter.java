/*
 * Builds one search model when constructed and forwards each search key to it, and results go
 * straight to the view. The search kind comes from the first argument that is set, in this order:
 * channelId, groupSearchId, a non-zero team id, channelIdForTeam, the withDefaultDepartment flag,
 * and otherwise a contacts search. TextUtils.isEmpty counts null as empty.
 */
package ai.ralnerel.eachchat.android.select.fragment.group;

import ai.ralnerel.eachchat.android.search.SearchContract;
import ai.ralnerel.eachchat.android.search.SearchParam;
import ai.ralnerel.eachchat.android.search.model.AbsSearchModel;
import ai.ralnerel.eachchat.android.search.model.SearchModelManager;

import android.text.TextUtils;

public class SearchUserPresenter implements SearchContract.Presenter {

    private SearchContract.View view;

    private AbsSearchModel model;

    public SearchUserPresenter(SearchContract.View view, String channelId, String groupSearchId,
            int mContactTeamId, String channelIdForTeam, boolean withDefaultDepartment) {
        this.view = view;
        SearchParam param = null;
        if (!TextUtils.isEmpty(channelId)) {
            param = SearchParam.builder().buildSearchGroupMember(channelId,
                    100, true);
        } else if (!TextUtils.isEmpty(groupSearchId)) {
            // groupSearchId only chooses this branch; its value is not passed into the parameters.
            param = SearchParam.builder().buildSearchMulti(100, new int[]{5, 4});
        } else if (mContactTeamId != 0) {
            param = SearchParam.builder().buildSearchTeamMember(mContactTeamId, true);
        } else if (!TextUtils.isEmpty(channelIdForTeam)){
            param = SearchParam.builder().buildSearchChannelMember(channelIdForTeam, true);
        } else if (withDefaultDepartment) {
            param = SearchParam.builder().buildSearchMulti(100, new int[]{5, 1});
        } else {
            param = SearchParam.builder().buildSearchContracts(100, true);
        }
        model = new SearchModelManager().getSearchModel(param);
    }

    @Override
    public void search(String key) {
        // Results arrive through the callback and go to the view as they are.
        model.search(key, searchBeans -> view.showSearchResults(searchBeans));
    }
}
