/*
 * Holds a chat's avatar, name and id, fixed at construction, and returns them through
 * IDisplayBean. The id comes back as getId and the name as the main content. There is never any
 * minor content, and the count is 0.
 */
package ai.ralnerel.eachchat.android.search.bean;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;

/**
 * A chat found by its name (search type 7): its avatar, name and id. Used by SearchGroupModel
 * and GroupSearchStrategy.
 */
public class SearchGroupBean implements IDisplayBean {

    public static final int TYPE = 7;

    private final String avatar;
    private final String groupName;
    private final String groupId;

    public SearchGroupBean(String avatar, String groupName, String groupId) {
        this.avatar = avatar;
        this.groupName = groupName;
        this.groupId = groupId;
    }

    @Override
    public String getId() { return groupId; }

    @Override
    public int getType() { return TYPE; }

    /**
     * Returns the same value as getType, so a multi-item list picks this row's layout by 7.
     */
    @Override
    public int getItemType() { return TYPE; }

    @Override
    public String getAvatar() { return avatar; }

    @Override
    public String getMainContent() { return groupName; }

    @Override
    public String getMinorContent() { return null; }

    @Override
    public int getCount() { return 0; }
}
