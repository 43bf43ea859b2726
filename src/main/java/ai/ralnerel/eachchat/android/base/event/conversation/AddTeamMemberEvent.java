/*
 * Event describing members to add, with two constructors that fill different fields: one targets a
 * channel by string id with an onlyInChannel flag, the other a team and conversation by int ids.
 * Fields a constructor skips keep Java defaults of 0, null or false, and only teamId and memberIds
 * can be changed afterward.
 */
package ai.ralnerel.eachchat.android.base.event.conversation;

import android.app.Activity;

import java.util.List;

public class AddTeamMemberEvent {

    private Activity activity;

    private int teamId;

    private List<String> memberIds;

    private int conversationId;
    private String channelId;

    private boolean onlyInChannel;

    /**
     * Channel form: teamId and conversationId stay 0, so readers must check channelId or
     * onlyInChannel to tell which form arrived.
     */
    public AddTeamMemberEvent(List<String> memberIds, Activity activity, String channelId, boolean onlyInChannel) {
        this.memberIds = memberIds;
        this.activity = activity;
        this.channelId = channelId;
        this.onlyInChannel = onlyInChannel;
    }

    /**
     * Team form: channelId stays null and onlyInChannel stays false.
     */
    public AddTeamMemberEvent(Activity activity, int teamId, List<String> memberIds, int conversationId) {
        this.activity = activity;
        this.teamId = teamId;
        this.memberIds = memberIds;
        this.conversationId = conversationId;
    }

    public Activity getActivity() {
        return activity;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public List<String> getMemberIds() {
        return memberIds;
    }

    public void setMemberIds(List<String> memberIds) {
        this.memberIds = memberIds;
    }

    public int getConversationId() {
        return conversationId;
    }

    public String getChannelId() {
        return channelId;
    }

    public boolean isOnlyInChannel() {
        return onlyInChannel;
    }
}
