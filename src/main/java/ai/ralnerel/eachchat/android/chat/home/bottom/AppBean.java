/*
 * Holds one entry of the function grid: a drawable resource id for the icon, a display name, and
 * an optional string id.
 */
package ai.ralnerel.eachchat.android.chat.home.bottom;

public class AppBean {
    private int icon;
    private String funcName;
    private String id;

    public int getIcon() {
        return icon;
    }

    public String getFuncName() {
        return funcName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Leaves id null until setId is called.
     */
    public AppBean(int icon, String funcName) {
        this.icon = icon;
        this.funcName = funcName;
    }

    public AppBean(String id, int icon, String funcName) {
        this.id = id;
        this.icon = icon;
        this.funcName = funcName;
    }
}
