/*
 * List entry carrying no data that reports view type -1 to a multi-item adapter.
 */
package ai.ralnerel.eachchat.android.collection.fragment.topic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class EmptyItem implements MultiItemEntity {

    @Override
    public int getItemType() {
        return -1;
    }
}
