/*
 * Callbacks a topic screen exposes so that list results, reply refreshes, like and comment
 * outcomes, loading state and errors can be delivered to it, with isFinishing to ask whether the
 * screen is going away.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic;

import ai.ralnerel.eachchat.android.base.bean.team.TopicBean;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.type.TopicData;

import java.util.List;

public interface ITopicView {
    void showResult(List<TopicBean> items , boolean isRefresh);

    void showError(String error);

    void refreshTopicReply(List<TopicBean> items);

    void likeCallback(boolean isSuccess, String error, TopicData data);

    void commentSuccess(TopicBean s);

    void dismissLoading();

    void showLoading(String s);

    boolean isFinishing();

    void getReplyError(String error);
}
