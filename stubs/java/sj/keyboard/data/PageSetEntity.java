// Stand-in for PageSetEntity of the XhsEmoticonsKeyboard library (sj.keyboard), which no registry here serves:
// a set of pages (an emoticon set) with its own id and toolbar icon.
package sj.keyboard.data;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PageSetEntity<T extends PageEntity> {

    protected final String uuid = UUID.randomUUID().toString();
    protected final List<T> mPageEntityList = new ArrayList<>();
    protected String mIconUri;

    public String getUuid() {
        return uuid;
    }

    public String getIconUri() {
        return mIconUri;
    }

    public List<T> getPageEntityList() {
        return mPageEntityList;
    }

    public int getPageCount() {
        return mPageEntityList.size();
    }
}
