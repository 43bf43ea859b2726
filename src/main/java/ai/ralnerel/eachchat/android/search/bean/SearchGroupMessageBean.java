package ai.ralnerel.eachchat.android.search.bean;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;

/**
 * The hits of a message search in one chat (a row of search type 0): the chat, the matching text
 * and, when several messages match, their count. Used by MessageStoreHelper.search and
 * SearchResultViewHolder.
 */
public class SearchGroupMessageBean implements IDisplayBean {

    private String groupId;
    private String groupName;
    private String avatar;
    private String messageContent;
    private long seqId;
    private int count;

    public String getGroupId() { return groupId; }

    public void setGroupId(String groupId) { this.groupId = groupId; }

    public String getGroupName() { return groupName; }

    public void setGroupName(String groupName) { this.groupName = groupName; }

    public void setAvatar(String avatar) { this.avatar = avatar; }

    public void setMessageContent(String messageContent) { this.messageContent = messageContent; }

    public long getSeqId() { return seqId; }

    public void setSeqId(long seqId) { this.seqId = seqId; }

    public void setCount(int count) { this.count = count; }

    @Override
    public String getId() { return groupId; }

    @Override
    public int getType() { return 0; }

    @Override
    public int getItemType() { return 0; }

    @Override
    public String getAvatar() { return avatar; }

    @Override
    public String getMainContent() { return groupName; }

    @Override
    public String getMinorContent() { return messageContent; }

    @Override
    public int getCount() { return count; }
}
