/*
 * Declares the collection operations the facade exposes: setting the application id, deleting
 * timelines and topics, creating and fetching group collections, deleting by id, and supplying the
 * collection fragment or activity.
 */
package app.feature.collection;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;

import android.content.Context;

public interface CollectionFeature {

    void cancelApplication(String applicationId);

    int deleteTimelines(String[] timelineIds);

    /**
     * The implementation returns -1 for a null or empty id.
     */
    int deleteTopic(String topicId);

    Response<Object,Object> createGroup(String groupName, String groupAvatar, String groupId);

    BaseFragment getFragment();

    void openActivity(Context context);

    boolean isFragmentReady();

    Response<Object,Object> getGroup(String groupId);

    boolean delete(String id);

}
