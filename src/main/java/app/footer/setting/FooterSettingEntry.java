/*
 * One row of the footer settings list: either a section title or a wrapped FooterItem2.
 * getItemType tells the adapter which layout to use.
 */
package app.footer.setting;

import app.home.footer.FooterItem2;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FooterSettingEntry implements MultiItemEntity {
    public FooterItem2 footerItem;
    public String title;
    /**
     * This is set only by the title constructor. getItemType checks footerItem instead, so a null
     * FooterItem2 gives type 0 while isTitle stays false.
     */
    public boolean isTitle;

    public FooterSettingEntry(FooterItem2 item) {
        footerItem = item;
    }

    public FooterSettingEntry(String title) {
        this.title = title;
        isTitle = true;
    }

    public FooterItem2 getFooterItem() {
        return footerItem;
    }

    public String getTitle() {
        return title;
    }

    // 0 for a title row, 1 for a menu item row
    @Override
    public int getItemType() {
        return footerItem == null ? 0 : 1;
    }

    public boolean isTitle() {
        return isTitle;
    }
}
