/*
 * Implements the channel contract by passing each data call straight to static Service methods, so
 * the application id given to init is stored in Service rather than in this object. The only state
 * kept here is a home fragment that is built lazily and reused on later calls.
 */
package ai.ralnerel.eachchat.android.servicemanager.channel;

import ai.ralnerel.eachchat.android.base.bean.UpdateTimeBean;
import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.base.bean.channel.PublishMessage;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.channel.home.ChannelHomeFragment;
import ai.ralnerel.eachchat.android.channel.service.Service;

import java.util.List;

public class ChannelManagerImpl implements ChannelManager {


    /**
     * Built on the first getFragment call and then returned each time, so every caller shares one
     * fragment instance.
     */
    private ChannelHomeFragment channelHomeFragment;

    @Override
    public void init(String applicationId) {
        // Stored statically in Service, so it affects every user of Service, not only this object.
        Service.setApplicationId(applicationId);
    }

    @Override
    public BaseFragment getFragment() {
        if (null == channelHomeFragment) {
            channelHomeFragment = new ChannelHomeFragment();
        }
        return channelHomeFragment;
    }

    @Override
    public boolean addChannelMembers(String channelId, List<String> userIds) {
        return Service.addMember(channelId, userIds);
    }

    @Override
    public Response<UpdateTimeBean, List<ChannelBean>> getChannels(long id, long updateTime) {
        return Service.getChannels(id, updateTime);
    }

    @Override
    public Response<UpdateTimeBean, List<PublishMessage>> getMessages(long channelId, String updateTime) {
        return Service.getMessages(channelId, updateTime);
    }

    @Override
    public boolean setChannelManagers(String channelId, List<String> userIds) {
        return Service.setChannelManager(channelId, userIds);
    }
}
