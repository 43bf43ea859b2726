/*
 * Holds one instant-messaging account as two free strings, value and type, behind plain getters
 * and setters with no checks.
 */
package ai.ralnerel.eachchat.android.base.bean.contacts;

/**
 * An instant-messaging account of an organisation member (UserImsStore).
 */
public class IMS {

    private String value;
    private String type;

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

}
