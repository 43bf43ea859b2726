/*
 * Plain holder for one entry in the chat "more apps" grid: a drawable resource id for the icon, a
 * display name, and an optional id string.
 */
package ai.ralnerel.eachchat.android.base.ui.chat;

public class AppBean {
    /**
     * 功能图标
     */
    private int icon;
    /**
     * 功能
     */
    private String funcName;

    /**
     * Stays null when the two-argument constructor is used; only the three-argument constructor or
     * setId fills it.
     */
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
