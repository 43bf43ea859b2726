/*
 * Searches the users of one channel: it looks up the channel by the parameter's channel id and
 * matches the keyword only among that channel's user ids.
 */
package app.contacts.search2;

import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.channel.ChannelStoreHelper;

import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.search.SearchParam;

import java.util.List;

/**
 *  频道内成员搜索
 */
public class ChannelSearchStrategy extends SearchStrategy {

    public ChannelSearchStrategy(SearchParam searchParam) {
        super(searchParam);
    }

    @Override
    public List<IDisplayBean> queryResults(String keyWord) {
        ChannelBean channel = ChannelStoreHelper.getChannel(searchParam.getChannelId());
        if (channel != null && channel.getUserIds() != null) {
            // The limit is a fixed 100, not the parameter's count.
            return UserStoreHelper.searchUsers(keyWord, 100, channel.getUserIds(), null, false, false);
        }
        // A missing channel, or one with no user list, gives null, which search() turns into an
        // empty list.
        return null;
    }
}
