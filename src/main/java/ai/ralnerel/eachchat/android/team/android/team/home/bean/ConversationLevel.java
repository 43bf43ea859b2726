/*
 * Wraps a ConversationBean as a list entry of item type 2, the child row type that TeamLevel
 * holds, by copying the needed fields into a new instance.
 */
package ai.ralnerel.eachchat.android.team.android.team.home.bean;

import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ConversationLevel extends ConversationBean implements MultiItemEntity {

    /**
     * Copies name, id, team id, remind, top and conversation type only; avatar and team name stay
     * at their defaults, unlike TopConversationBean.
     */
    public ConversationLevel(ConversationBean conversationBean) {
        setConversationName(conversationBean.getConversationName());
        setId(conversationBean.getId());
        setTeamId(conversationBean.getTeamId());
        setRemind(conversationBean.getRemind());
        setTop(conversationBean.getTop());
        setConversationType(conversationBean.getConversationType());
    }

    @Override
    public int getItemType() {
        return 2;
    }

}
