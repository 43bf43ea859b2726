/*
 * A chat-message search result: a Message that also serves as a list row and as a paging marker,
 * reporting type 204. The main content and avatar start empty and are filled by
 * SearchViewHolderV2.bindMessage with the sender's display name and avatar URL once the sender is
 * known. getId returns the sequence id, and tapping the row opens the chat given by getGroupId at
 * that sequence.
 */
package ai.ralnerel.eachchat.android.search.v2.bean;

import app.search.v2.model.HasMore;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.Intent;

public class ServiceMessageBean extends Message implements IDisplayBean, HasMore {

    public String avatar;
    /**
     * Holds the sender's display name after bindMessage resolves the sender, either from the cache
     * or through MessageSenderObserver.
     */
    public String mainContent;
    public String minorContent;
    public boolean isHasNext;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMainContent(String mainContent) {
        this.mainContent = mainContent;
    }

    public void setMinorContent(String minorContent) {
        this.minorContent = minorContent;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getMainContent() {
        return mainContent;
    }

    @Override
    public String getMinorContent() {
        return minorContent;
    }

    @Override
    public String getId() {
        return String.valueOf(getSequenceId());
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public int getType() {
        return 204;
    }

    public Intent getExtra() {
        return null;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public boolean isHasNext() {
        return isHasNext;
    }

    public void setHasNext(boolean hasNext) {
        isHasNext = hasNext;
    }
}
