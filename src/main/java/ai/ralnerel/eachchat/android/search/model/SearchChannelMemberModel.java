/*
 * Searches users among the members of the channel whose id param carries, looking the channel up
 * in the channel store and passing its user id list to the user search.
 */
package ai.ralnerel.eachchat.android.search.model;

import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.store.helper.channel.ChannelStoreHelper;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.search.SearchParam;

import java.util.List;

public class SearchChannelMemberModel extends AbsSearchModel {

    public SearchChannelMemberModel(SearchParam param) {
        super(param);
    }

    @Override
    public List<IDisplayBean> searchOperation(String text) {
        ChannelBean channel = ChannelStoreHelper.getChannel(param.getChannelId());
        // A missing channel or member list gives null; search turns that into an empty list.
        if(channel == null || channel.getUserIds() == null) {
            return null;
        }
        // Passes the fixed 100 where other models pass param.getCount().
        return UserStoreHelper.searchUsers(text, 100, channel.getUserIds(), null, false, false);
    }

}
