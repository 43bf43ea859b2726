/*
 * List adapter for collection entries that uses the simple topic item layout. The constructor
 * keeps the activity and works out a three-column item width and a 2dp spacing from the screen
 * size. It also holds two weak-keyed caches, one for text and one for users.
 */
package ai.ralnerel.eachchat.android.collection.fragment.topic;

import app.collection.CollectionLayouts;
import app.util.DensityUtils;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class CollectionTopicAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {
    /**
     * The keys are weak, so an entry can disappear once its key string is no longer referenced
     * anywhere else; a lookup can miss even after a put.
     */
    public Map<String, String> textCache = new WeakHashMap<>();
    public Map<String, User> userCache = new WeakHashMap<>();
    public Activity activity;
    public int itemWidth;
    public int itemSpacing;


    public CollectionTopicAdapter(Activity activity, List<CollectionBean> data) {
        super(CollectionLayouts.collection_topic_simple_item, data);
        this.activity = activity;
        // Takes 32dp off the screen width and splits the rest into three; e.g. 1080px at 3x
        // density gives (1080 - 96) / 3 = 328px, with integer division dropping any remainder.
        itemWidth = (DensityUtils.getScreenWidth(activity) - DensityUtils.dpToPx(activity, 32)) / 3;
        itemSpacing = DensityUtils.dpToPx(activity, 2);
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionBean item) {

    }


}
