/*
 * Data-less list entry that reports item type -1 to a multi-type adapter.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic.list;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class EmptyItem implements MultiItemEntity {

    @Override
    public int getItemType() {
        return -1;
    }
}
