/*
 * Event wrapping one ChannelBean, set at construction with no setter; the reference is stored as
 * given, so later edits to the bean show through.
 */
package ai.ralnerel.eachchat.android.base.event;

import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;

public class ChannelDataChangeEvent {
    private ChannelBean channel;

    public ChannelDataChangeEvent(ChannelBean channel) {
        this.channel = channel;
    }

    public ChannelBean getChannel() {
        return channel;
    }
}
