/*
 * Holds one message-search result row for display, with its count shown as text and a fixed type
 * of 203 and item type 0.
 */
package app.search.v2.model;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;

public class MessageRecordBean implements IDisplayBean, HasMore {

    public String messageId;
    public String avatar;
    public String mainContent;
    public int count;
    /**
     * Whether more results follow this one; exposed through HasMore.
     */
    public boolean hasNext;

    @Override
    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getMainContent() {
        return mainContent;
    }

    /**
     * Puts count into the search_message_record format string, read through the application
     * instance on each call, so a count of 3 yields that string with 3 filled in.
     */
    @Override
    public String getMinorContent() {
        return String.format(YQLApplication.getApplication().getString(R.string.search_message_record),getCount());
    }

    @Override
    public String getId() {
        return messageId;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public int getType() {
        return 203;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
