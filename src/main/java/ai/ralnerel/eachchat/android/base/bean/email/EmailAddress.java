/*
 * Holds one party of a mail: a type code fixed by the constructor, plus a name and address that
 * start null and are set afterwards. It is Serializable so it can travel inside the Serializable
 * EmailMessage.
 */
package ai.ralnerel.eachchat.android.base.bean.email;

import java.io.Serializable;

/**
 * A sender or recipient of a mail. type: 0 to, 1 cc, 2 bcc, 3 from.
 */
public class EmailAddress implements Serializable {
    private final int type;
    private String name;
    private String address;

    public EmailAddress(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
