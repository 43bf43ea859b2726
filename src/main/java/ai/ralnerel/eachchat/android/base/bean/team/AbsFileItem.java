/*
 * Base for file list items whose equality rests on item type plus numeric id, leaving timestamps
 * to subclasses.
 */
package ai.ralnerel.eachchat.android.base.bean.team;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class AbsFileItem implements MultiItemEntity {

    public abstract long getId();

    public abstract long getUpdateTimestamp();

    @Override
    public boolean equals(Object obj) {
        if (obj == null){
            return false;
        }
        if (!(obj instanceof AbsFileItem)){
            return false;
        }
        AbsFileItem fileItem = (AbsFileItem) obj;
        // Two items match only when both item type and id agree, so items sharing an id but with
        // different item types stay distinct.
        return fileItem.getItemType() == this.getItemType() && fileItem.getId() == this.getId();
    }
}
