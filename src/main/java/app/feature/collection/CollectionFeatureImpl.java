/*
 * Implements the collection feature by forwarding each data call to the shared
 * CollectionRepository instance and by building the collection UI. The fragment is created on
 * first request and kept, so getFragment returns the same object on later calls. isFragmentReady
 * reads that fragment, so getFragment must have been called before it.
 */
package app.feature.collection;

import app.collection.api2.CollectionRepository;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.collection.activity.CollectionActivity;
import ai.ralnerel.eachchat.android.collection.v2.home.CollectionAppFragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionFeatureImpl implements CollectionFeature {


    public CollectionAppFragment fragment;

    @Override
    public void cancelApplication(String applicationId) {
        // Only stores the id in the repository; nothing is cancelled here.
        CollectionRepository.getInstance().setApplicationId(applicationId);
    }

    @Override
    public int deleteTimelines(String[] timelineIds) {
        return CollectionRepository.getInstance().deleteMessages(timelineIds);
    }

    public int deleteTopics(List<String> topicIds) {
        return CollectionRepository.getInstance().deleteTopics(topicIds);
    }

    @Override
    public int deleteTopic(String topicId) {

        // TextUtils.isEmpty treats null and "" alike, and both return -1 without calling the
        // repository.
        if (TextUtils.isEmpty(topicId)) {
            return -1;
        }

        // Wraps the single id in a one-element list so it goes through the same batch delete as
        // deleteTopics.
        List<String> topicIds = new ArrayList<>();

        topicIds.add(topicId);

        return deleteTopics(topicIds);

    }

    @Override
    public Response<Object,Object> createGroup(String groupName, String groupAvatar, String groupId) {
        return CollectionRepository.getInstance().createGroupCollection(groupName, groupAvatar, groupId);
    }

    @Override
    public BaseFragment getFragment() {

        if (fragment == null) {
            fragment = new CollectionAppFragment();
        }
        return fragment;
    }

    @Override
    public void openActivity(Context context) {

        Intent intent = new Intent(context, CollectionActivity.class);

        context.startActivity(intent);
    }

    @Override
    public boolean delete(String id) {
        return CollectionRepository.getInstance().delete(id);
    }

    @Override
    public Response<Object,Object> getGroup(String groupId) {
        return CollectionRepository.getInstance().fetchCollection(groupId);
    }

    @Override
    public boolean isFragmentReady() {

        // Ready here means the fragment currently intercepts back presses.
        return fragment.isBackIntercepted();
    }
}
