/*
 * Read-only contract for a list entry, giving id, type, avatar, two content strings and a count,
 * usable as a multi-type adapter item.
 */
package ai.ralnerel.eachchat.android.base.bean.contacts;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface IDisplayBean extends MultiItemEntity {

    String getId();

    int getType();

    String getAvatar();

    String getMainContent();

    String getMinorContent();

    int getCount();

}
