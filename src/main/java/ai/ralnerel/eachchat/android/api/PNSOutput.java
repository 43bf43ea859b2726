/*
 * Serializable holder for a single pns string with its getter and setter.
 */
package ai.ralnerel.eachchat.android.api;

import java.io.Serializable;

public class PNSOutput implements Serializable {
    public String pns;

    public String getPns() {
        return pns;
    }

    public void setPns(String pns) {
        this.pns = pns;
    }
}
