/*
 * Copies a ConversationBean into a list entry of item type 4, distinct from the team rows (1) and
 * conversation rows (2).
 */
package ai.ralnerel.eachchat.android.team.android.team.home.bean;

import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TopConversationBean extends ConversationBean implements MultiItemEntity {
    /**
     * Takes the avatar and team name, which ConversationLevel skips, but not the top flag or
     * conversation type, so those stay at their defaults.
     */
    public TopConversationBean(ConversationBean conversation) {
        setAvatarTUrl(conversation.getAvatarTUrl());
        setTeamId(conversation.getTeamId());
        setConversationName(conversation.getConversationName());
        setTeamName(conversation.getTeamName());
        setId(conversation.getId());
        setRemind(conversation.getRemind());
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
