/*
 * Implements the collection contract by delegating data calls to the CollectionService singleton,
 * which holds the application id set in init. It also owns one home fragment, built lazily by
 * getFragment, which onBackPress forwards to; collectionTopic wraps a single id in a list and
 * reuses collectionTopics.
 */
package ai.ralnerel.eachchat.android.servicemanager.collection;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.collection.activity.CollectionActivity;
import ai.ralnerel.eachchat.android.collection.fragment.home.CollectionHomeFragment;
import ai.ralnerel.eachchat.android.collection.service.CollectionService;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionManagerImpl implements CollectionManager {

    /**
     * Shared by getFragment and onBackPress, so back presses reach the same fragment instance that
     * was handed out.
     */
    private CollectionHomeFragment collectionFragment;

    @Override
    public void init(String applicationId) {
        CollectionService.getInstance().setApplicationId(applicationId);
    }

    /**
     * 收藏多条消息
     */
    @Override
    public int collectionByMsgIds(String[] strArrayMsgId) {
        return CollectionService.getInstance().collectByMsgIds(strArrayMsgId);
    }

    @Override
    public int collectionTopics(List<String> mailIds) {
        return CollectionService.getInstance().collectionTopics(mailIds);
    }

    @Override
    public int collectionTopic(String strTopicId) {
        // A null or empty id returns -1 without calling the service; for example "" gives -1,
        // while "t1" becomes the one-item list ["t1"].
        if(TextUtils.isEmpty(strTopicId)) return -1;
        List<String> mailIds = new ArrayList<>();
        mailIds.add(strTopicId);
        return collectionTopics(mailIds);
    }

    @Override
    public Response<Object, Object> collectionGroup(String roomID, String tag, String text) {
        return CollectionService.getInstance().collectionGroup(roomID, tag, text);
    }

    @Override
    public boolean delete(String collectionId) {
        return CollectionService.getInstance().delete(collectionId);
    }

    @Override
    public Response<Object, Object> deleteGroup(String collectionId) {
        return CollectionService.getInstance().deleteGroup(collectionId);
    }

    @Override
    public BaseFragment getFragment() {
        if(null == collectionFragment){
            collectionFragment = new CollectionHomeFragment();
        }
        return collectionFragment;
    }

    @Override
    public void startToCollectionActivity(Context context) {
        context.startActivity(new Intent(context, CollectionActivity.class));
    }

    @Override
    public boolean onBackPress() {
        // Precondition: getFragment must have been called first, because the fragment is created
        // only there and is null before.
        return collectionFragment.backHandler();
    }
}
