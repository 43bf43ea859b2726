/*
 * Holds one page of search results as separate lists of contacts, message record groups and files,
 * plus a type value and a flag saying whether more results follow. It implements Serializable, so
 * any list element types must be serializable too for the bean to be written out.
 */
package ai.ralnerel.eachchat.android.search.v2.bean;

import app.search.v2.model.MessageRecordBean;

import java.io.Serializable;
import java.util.List;

public class SearchResultBean implements Serializable {
    public static final int TYPE_CONTACTS = 1;
    public static final int TYPE_FILE = 2;
    public static final int TYPE_GROUP  = 3;
    public int type;
    public List<ServiceUserBean> persons;
    public List<MessageRecordBean> groups;
    public List<ServiceFileBean> files;
    /**
     * Set through setHasNext and read through isHasNext. It tells whether a further page of
     * results exists.
     */
    public boolean hasNext;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ServiceUserBean> getPersons() {
        return persons;
    }

    public void setPersons(List<ServiceUserBean> persons) {
        this.persons = persons;
    }

    public List<MessageRecordBean> getGroups() {
        return groups;
    }

    public void setGroups(List<MessageRecordBean> groups) {
        this.groups = groups;
    }

    public List<ServiceFileBean> getFiles() {
        return files;
    }

    public void setFiles(List<ServiceFileBean> files) {
        this.files = files;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}
