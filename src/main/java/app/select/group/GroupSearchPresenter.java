/*
 * Builds one search strategy in the constructor from the first scope argument that is set, then
 * sends each keyword to it and passes the results to the view. The scope cannot change after
 * construction.
 */
package app.select.group;

import app.contacts.search.SearchResultView;
import app.contacts.search.SearchView;
import app.contacts.search2.SearchStrategy;
import app.contacts.search2.SearchStrategyFactory;

import ai.ralnerel.eachchat.android.search.SearchParam;

import android.text.TextUtils;

public class GroupSearchPresenter implements SearchView {

    public SearchResultView view;
    public SearchStrategy searcher;

    public GroupSearchPresenter(SearchResultView view,
                                String groupId, String departmentId, int teamId, String channelId, boolean notIncludeDel) {
        this.view = view;
        // The first scope that is set decides what the search covers
        SearchParam param;
        // Checks run in the order group, department, team, channel. For example, groupId "g1" with
        // teamId 7 searches only the group. A teamId of 0 counts as no team.
        if (!TextUtils.isEmpty(groupId)) {
            param = SearchParam.create().forGroup(groupId, 100, true);
        } else if (!TextUtils.isEmpty(departmentId)) {
            param = SearchParam.create().withTypes(100, new int[]{5, 4});
        } else if (teamId != 0) {
            param = SearchParam.create().forTeam(teamId, true);
        } else if (!TextUtils.isEmpty(channelId)) {
            param = SearchParam.create().forChannel(channelId, true);
        } else {
            // With no scope set, notIncludeDel picks a search over types 5 and 1 instead of the
            // plain call.
            if (notIncludeDel) {
                param = SearchParam.create().withTypes(100, new int[]{5, 1});
            } else {
                param = SearchParam.create().withLimit(100, true);
            }
        }

        searcher = new SearchStrategyFactory().createStrategy(param);
    }

    @Override
    public void search(String keyWord) {
        // Each result list from the strategy's callback goes straight to the view, on whatever
        // thread the strategy calls back on.
        searcher.search(keyWord, results -> view.showResults(results));
    }
}
