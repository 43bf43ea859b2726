/*
 * Carries an optional channel bean and a flag that tells the channel home screen whether to skip
 * its reload; the no-argument and one-argument constructors leave the flag false, so those events
 * do trigger a reload.
 */
package ai.ralnerel.eachchat.android.channel.event;

import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;

public class UpdateChannelEvent {

    /**
     * Stays null when the event is built with the no-argument constructor.
     */
    private ChannelBean channel;
    private boolean notNeedRefreshHome;

    public UpdateChannelEvent() {

    }

    public UpdateChannelEvent(ChannelBean channelBean) {
        channel = channelBean;
    }

    public UpdateChannelEvent(ChannelBean channelBean,boolean notNeedRefreshHome) {
        channel = channelBean;
        this.notNeedRefreshHome = notNeedRefreshHome;
    }

    public ChannelBean getChannel() {
        return channel;
    }

    public boolean isNotNeedRefreshHome() {
        return notNeedRefreshHome;
    }
}
