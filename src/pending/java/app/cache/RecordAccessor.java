/*
 * Declares accessors for a record made of a name, a label, a long timestamp, an int count, an
 * active flag and string lists, and leaves storage to the implementing class.
 */
package app.cache;

import app.cache.RealmList;

public interface RecordAccessor {

    public RealmList<String> getNameList();

    public void setName(String name);

    public long getTimestamp();

    public int getCount();

    public void setItems(RealmList<String> items);

    public void setOtherItems(RealmList<String> otherItems);

    public boolean isActive();

    public void setActive(boolean active);

    public RealmList<String> getItemList();

    public void setTimestamp(long timestamp);

    public void setCount(int count);

    public String getLabel();

}
