/*
 * Footer tab description holding resource ids for the title, icons and color, plus a numeric id
 * that the pager adapter and listeners use to choose and find tabs.
 */
package app.home.footer;

/**
 * Define how to display the item
 */
public class FooterItem2 {

    private int titleRes;
    private int iconRes;
    private int iconPressedRes;
    private int id;
    private int colorRes;

    public FooterItem2(int titleRes, int iconRes, int iconPressedRes, int id, int colorRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.iconPressedRes = iconPressedRes;
        this.id = id;
        this.colorRes = colorRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getIconPressedRes() {
        return iconPressedRes;
    }

    public int getId() {
        return id;
    }

    public int getColorRes() {
        return colorRes;
    }

    /**
     * Equality uses only the id, so two items with the same id but different resources compare
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof FooterItem2)) {
            return false;
        }
        FooterItem2 item = (FooterItem2) obj;
        return this.getId() == item.getId();
    }
}
