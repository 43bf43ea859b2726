/*
 * Contract the service manager uses for the channel feature: it is set up with an application id,
 * then supplies a home fragment along with member and manager changes and fetches keyed by an
 * update time.
 */
package ai.ralnerel.eachchat.android.servicemanager.channel;

import ai.ralnerel.eachchat.android.base.bean.UpdateTimeBean;
import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.base.bean.channel.PublishMessage;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;

import java.util.List;

public interface ChannelManager {

    void init(String applicationId);
    BaseFragment getFragment();
    boolean addChannelMembers(String channelId, List<String> userIds);
    Response<UpdateTimeBean, List<ChannelBean>> getChannels(long id, long updateTime);
    /**
     * The update time is a String here but a long in getChannels.
     */
    Response<UpdateTimeBean, List<PublishMessage>> getMessages(long channelId, String updateTime);
    boolean setChannelManagers(String channelId, List<String> userIds);
}
