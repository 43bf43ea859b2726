/*
 * Holds one e-mail address of a member. userId ties it to its owner, and getEmail is a second
 * reader of value.
 */
package ai.ralnerel.eachchat.android.base.bean.contacts;

/**
 * An e-mail address of an organisation member (UserEmailStore).
 */
public class Email {

    private String userId;
    private String value;
    private String type;
    /**
     * False until set; nothing here compares it with the owner's other addresses.
     */
    private boolean primary;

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

    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    /** The address. */
    public String getEmail() {
        // Reads value, so setValue changes what this returns.
        return value;
    }
}
