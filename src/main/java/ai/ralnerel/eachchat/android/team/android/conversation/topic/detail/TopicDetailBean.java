/*
 * Wraps a TopicBean for a multi-type list, reporting item type 1 when a topic is held and 0
 * otherwise.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic.detail;

import ai.ralnerel.eachchat.android.base.bean.team.TopicBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TopicDetailBean implements MultiItemEntity {
    private TopicBean topicBean;


    @Override
    public int getItemType() {

        return topicBean != null ? 1: 0;
    }
}
