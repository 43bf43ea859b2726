/*
 * Contract for the collection feature: set up with an application id, it collects messages, topics
 * and rooms, deletes entries, and gives a home fragment, back handling and its screen.
 */
package ai.ralnerel.eachchat.android.servicemanager.collection;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;

import android.content.Context;

import java.util.List;

public interface CollectionManager {

    void init(String applicationId);

    /**
     * 收藏多条消息
     */
    int collectionByMsgIds(String[] strArrayMsgId);

    int collectionTopics(List<String> mailIds);

    int collectionTopic(String strTopicId);


    /**
     * Group calls return the raw Response, while single delete returns a boolean.
     */
    Response<Object, Object>  collectionGroup(String roomID, String tag, String text);

    boolean delete(String collectionId);

    Response<Object, Object> deleteGroup(String collectionId);
    BaseFragment getFragment();

    boolean onBackPress();

    void startToCollectionActivity(Context context);
}
