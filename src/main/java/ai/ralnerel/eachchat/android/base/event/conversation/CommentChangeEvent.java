/*
 * Event wrapping a TopicBean plus an isNew flag; the id getters read straight from the wrapped
 * bean rather than from stored copies.
 */
package ai.ralnerel.eachchat.android.base.event.conversation;

import ai.ralnerel.eachchat.android.base.bean.team.TopicBean;

public class CommentChangeEvent {
    private TopicBean topicBean;
    private boolean isNew;

    public CommentChangeEvent(TopicBean topicBean, boolean isNew) {
        this.topicBean = topicBean;
        this.isNew = isNew;
    }

    /**
     * Leaves isNew false until setNew is called.
     */
    public CommentChangeEvent(TopicBean topicBean) {
        this.topicBean = topicBean;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    /**
     * These getters dereference topicBean on every call, so they throw NullPointerException if the
     * event was built with null, and they reflect any later changes to the bean.
     */
    public int getTeamId(){
        return topicBean.getTeamId();
    }
    public int getConversationId(){
        return topicBean.getConversationId();
    }
    public String getReTopicId(){
        return topicBean.getReTopicId();
    }

    public String getTopicId(){
        return topicBean.getTopicId();
    }

    public TopicBean getTopicBean() {
        return topicBean;
    }
}
