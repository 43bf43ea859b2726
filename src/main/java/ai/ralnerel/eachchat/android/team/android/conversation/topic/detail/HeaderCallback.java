/*
 * Declares the actions that a topic detail header can ask its host screen to perform.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic.detail;

import ai.ralnerel.eachchat.android.team.android.conversation.topic.type.TopicData;

public interface HeaderCallback {
  void forward();
  void deleteTopic(TopicData topicData);
  void like();
  void comment();
}
