/*
 * Wraps an existing collection entry so it can appear in a multi-type list. It subclasses the
 * entry type, but reads its timestamp from the wrapped instance instead of its own fields. Every
 * path of getItemType returns -1.
 */
package ai.ralnerel.eachchat.android.collection.fragment.topic;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.bean.CollectionContentBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CollectionTopicBean extends CollectionBean implements MultiItemEntity, Serializable {
    public CollectionBean collectionBean;
    public CollectionContentBean collectionContentBean;

    /**
     * Only the wrapped entry is set here, so collectionContentBean starts as null.
     */
    public CollectionTopicBean(CollectionBean collectionBean) {
        this.collectionBean = collectionBean;
    }

    public CollectionBean getCollectionBean() {
        return collectionBean;
    }

    public void setCollectionBean(CollectionBean collectionBean) {
        this.collectionBean = collectionBean;
    }

    @Override
    public long getTimestamp() {
        // Delegates to the wrapped entry, so a null collectionBean makes this throw
        // NullPointerException.
        return collectionBean.getTimestamp();
    }


    @Override
    public int getItemType() {
        // Dereferences the wrapped entry, so a null collectionBean throws here before any type is
        // returned.
        if (collectionBean.getContent() == null) {
            return -1;
        }

        return -1;
    }
}
