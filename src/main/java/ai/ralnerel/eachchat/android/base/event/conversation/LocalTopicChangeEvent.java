/*
 * Event wrapping one TopicBean reference, set at construction and returned as is, so later edits
 * to the bean show through.
 */
package ai.ralnerel.eachchat.android.base.event.conversation;

import ai.ralnerel.eachchat.android.base.bean.team.TopicBean;

public class LocalTopicChangeEvent {

    private TopicBean topicBean;

    public LocalTopicChangeEvent(TopicBean topicBean) {
        this.topicBean = topicBean;
    }

    public TopicBean getTopicBean() {
        return topicBean;
    }
}
