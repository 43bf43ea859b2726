/*
 * Holds one footer tab: resource ids for its label and icons, its menu id, an optional icon color
 * and an unread count. Equality compares only the menu id, so two items with different icons or
 * counts but the same id are equal.
 */
package ai.ralnerel.eachchat.android.home.view;

public class FooterItem {
    //名字 icon Id， 图标（按下）的Id， Id（标识， 与 menu中的id值一致）
    private int name, icon, iconPressed, id, iconColor;

    // 未读消息数
    private int unReadCount;

    public FooterItem(int name, int icon, int iconPressed, int id){
        this.name = name;
        this.icon = icon;
        this.iconPressed = iconPressed;
        this.id = id;
    }

    /**
     * Only this constructor sets iconColor; the four-argument one leaves it 0.
     */
    public FooterItem(int name, int icon, int iconPressed, int id, int iconColor){
        this.name = name;
        this.icon = icon;
        this.iconPressed = iconPressed;
        this.id = id;
        this.iconColor = iconColor;
    }



    public int getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getIconPressed() {
        return iconPressed;
    }

    public int getId() {
        return id;
    }

    public int getIconColor() {
        return iconColor;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    /**
     * Only id is compared; name, icons, color and unread count play no part.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if(!(obj instanceof FooterItem)) {
            return false;
        }

        FooterItem item = (FooterItem) obj;

        return getId() == item.getId();
    }
}
