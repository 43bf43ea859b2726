/*
 * Declares accessors for a string list, a pending-list setter, a single value, an item list and a
 * name.
 */
package app.cache;

public interface StringListAccessor {
    RealmList<String> getStringList();
    void setStringList(RealmList<String> realmList);

    void setPendingStringList(RealmList<String> realmList);

    String getValue();
    void setValue(String string);

    RealmList<String> getItems();

    void setName(String string);
    String getName();
}
