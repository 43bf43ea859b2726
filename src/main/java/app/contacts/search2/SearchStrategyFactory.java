/*
 * Maps the search type of a SearchParam to a new SearchStrategy instance, so each call gets its
 * own disposable state. A null parameter or an unlisted type returns null, and callers have to
 * check for it.
 */
package app.contacts.search2;

import app.search.remote.FileSearch;
import app.search.remote.GroupSearch;
import app.search.remote.LocalMessageSearch;
import app.search.remote.MessageSearch;
import app.search.remote.TopSearchResults;
import app.search.remote.UserSearch;

import ai.ralnerel.eachchat.android.search.SearchParam;

public class SearchStrategyFactory {

    public SearchStrategy createStrategy(SearchParam searchParam) {
        if (searchParam == null) {
            return null;
        }
        // Types 0 to 13 map to the strategies in this package, except 8, which has no case. 100
        // maps to the combined multi-type strategy, and 200 to 205 map to classes from the remote
        // search package. Those classes are returned as SearchStrategy, so they extend it.
        switch (searchParam.getSearchType()){
            case 0:
                return new MessageSearchStrategy(searchParam);
            case 5:
                return new OrganizationSearchStrategy(searchParam);
            case 4:
                return new ContactSearchStrategy(searchParam);
            case 6:
                return new UserSearchStrategy(searchParam);
            case 7:
                return new GroupSearchStrategy(searchParam);
            case 1:
                return new ContactOnlySearchStrategy(searchParam);
            case 3:
                return new GroupMemberSearchStrategy(searchParam);
            case 2:
                return new ConversationSearchStrategy(searchParam);
            case 9:
                return new TeamMemberSearchStrategy(searchParam);
            case 10:
                return new TeamMemberSearchAllStrategy(searchParam);
            case 11:
                return new ChannelSearchStrategy(searchParam);
            case 12:
                return new ContactSearchProvider(searchParam);
            case 13:
                return new RoomSearchProvider(searchParam);
            case 100:
                // MultiTypeSearchStrategy calls back into this factory for each of its listed
                // types and skips 100 itself.
                return new MultiTypeSearchStrategy(searchParam);
            case 200:
                return new TopSearchResults(searchParam);
            case 201:
                return new UserSearch(searchParam);
            case 202:
                return new GroupSearch(searchParam);
            case 203:
                return new FileSearch(searchParam);
            case 204:
                return new MessageSearch(searchParam);
            case 205:
                return new LocalMessageSearch(searchParam);
            default:
                // Unknown types, 8 among them, end here with null.
                return null;
        }
    }
}
