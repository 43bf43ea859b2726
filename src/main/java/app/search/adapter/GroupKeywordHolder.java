/*
 * Value pair of a group id and a keyword; both fields are public and set by the constructor.
 */
package app.search.adapter;

public class GroupKeywordHolder {
    public String groupId;
    public String keyWord;

    public GroupKeywordHolder(String groupId, String keyWord) {
        this.groupId = groupId;
        this.keyWord = keyWord;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
