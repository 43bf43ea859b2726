/*
 * Callbacks a topic list screen receives when topics load: a full replacement scrolled to a
 * position, optionally with a page count, or an addition at the end or the top.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic.list;

import ai.ralnerel.eachchat.android.team.android.conversation.topic.type.TopicData;

import java.util.List;

public interface ITopicListView {

    void setNewData(List<TopicData> list, int position);

    void setNewData(List<TopicData> list, int position, int count);

    void addData(boolean isLoadMore, List<TopicData> list, int count);
}
