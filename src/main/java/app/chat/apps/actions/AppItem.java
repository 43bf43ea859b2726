/*
 * Holds the drawable resource id and display name for one entry bound by the app adapter's rows.
 */
package app.chat.apps.actions;

public class AppItem {

    public int icon;
    public String name;

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public AppItem(int icon, String funcName) {
        this.icon = icon;
        this.name = funcName;
    }
}
