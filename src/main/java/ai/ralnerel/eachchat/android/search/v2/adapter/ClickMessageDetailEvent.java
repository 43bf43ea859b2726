/*
 * Holds a group id, group name and search keyword, which are set once in the constructor and
 * afterwards only read back through the getters.
 */
package ai.ralnerel.eachchat.android.search.v2.adapter;

public class ClickMessageDetailEvent {

    private String groupId;
    private String groupName;
    private String keyWord;

    public ClickMessageDetailEvent(String groupId, String groupName, String keyWord) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.keyWord = keyWord;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
