/*
 * Holds one phone number of a member. userId ties it to its owner, and getPhoneNumber is a second
 * reader of value.
 */
package ai.ralnerel.eachchat.android.base.bean.contacts;

/**
 * A phone number of an organisation member (UserPhoneStore).
 */
public class Phone {

    private String userId;
    private String value;
    private String type;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** The number. */
    public String getPhoneNumber() {
        // Returns value as stored, with no formatting, so setValue changes it too.
        return value;
    }
}
