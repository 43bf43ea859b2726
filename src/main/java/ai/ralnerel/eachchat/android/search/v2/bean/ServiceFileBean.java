/*
 * A file search result: a Message that also serves as a list row and as a paging marker. It
 * reports type 202, which drives file binding, the file icon and the preview on tap. Its id is the
 * message sequence id as a string. The main and minor content getters return null, so the row text
 * comes from the message's file content.
 */
package ai.ralnerel.eachchat.android.search.v2.bean;

import app.search.v2.model.HasMore;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.Intent;

public class ServiceFileBean extends Message implements IDisplayBean, HasMore {

    /**
     * bindFile sets this to the file's extension, and loadAvatar uses it to choose an icon.
     */
    public String avatar;

    public String minorContent;

    /**
     * Returned by isHasNext, which decides whether bindMore shows the "more" link.
     */
    public boolean isHasNext;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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
        return null;
    }

    @Override
    public String getMinorContent() {
        return null;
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
        return 202;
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
