/*
 * Plain data holder for one entry, pairing a string id, an int icon value and a name string.
 */
package app.chat.group.input;

public class BottomFuncItem {

    public String id;
    public int icon;
    public String funcName;

    public BottomFuncItem(String id, int icon, String funcName) {
        this.id = id;
        this.icon = icon;
        this.funcName = funcName;
    }
}
