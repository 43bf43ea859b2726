// Stand-in for AnalysysConfig of the Analysys analytics SDK (com.analysys), which no registry here serves:
// the settings that YQLApplication passes to AnalysysAgent.init.
package com.analysys;

public class AnalysysConfig {

    private String appKey;
    private String channel;
    private boolean autoTrackClick;
    private boolean autoTrackFragmentPageView;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public void setAutoTrackClick(boolean autoTrackClick) {
        this.autoTrackClick = autoTrackClick;
    }

    public boolean isAutoTrackClick() {
        return autoTrackClick;
    }

    public void setAutoTrackFragmentPageView(boolean autoTrackFragmentPageView) {
        this.autoTrackFragmentPageView = autoTrackFragmentPageView;
    }

    public boolean isAutoTrackFragmentPageView() {
        return autoTrackFragmentPageView;
    }
}
