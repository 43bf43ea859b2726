/*
 * Holds one row of the app settings list, either an app carrying a FooterItem or a title string.
 * The row type depends only on whether footerItem is null, not on the isTitle flag.
 */
package ai.ralnerel.eachchat.android.me.app;

import ai.ralnerel.eachchat.android.home.view.FooterItem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AppSettingBean implements MultiItemEntity {

    private FooterItem footerItem;
    public static final int TITLE = 0;
    public static final int APP = 1;
    private boolean isTitle;
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public AppSettingBean(FooterItem footerItem) {
        this.footerItem = footerItem;
    }

    public AppSettingBean(String title) {
        this.title = title;
        isTitle = true;
    }

    public FooterItem getFooterItem() {
        return footerItem;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        // Returns the literal values of TITLE (0) and APP (1); a bean built from a String has no
        // FooterItem and so is a title row.
        if (footerItem == null) return 0;
        else return 1;
    }

    public boolean isTitle() {
        return isTitle;
    }

    /**
     * Overloads setTitle(String) but sets the isTitle flag that AppViewHolder checks.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }
}
