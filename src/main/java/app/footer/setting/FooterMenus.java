/*
 * Builds the bottom menu entries and stores the user's choice of them. Each factory returns a new
 * FooterItem2 carrying a numeric id. saveFooterItems writes those ids to UserCache as a
 * comma-separated string, and loadCustomItems turns the string back into items through the same id
 * mapping, dropping unknown ids and features switched off in FeatureConfig. getFooterItems falls
 * back to message, contact and setting when nothing usable is stored. collectMoreItems lists the
 * enabled items that are not currently shown. The ids in the factories and in the switch must stay
 * in step, or saved choices would map to different items or to none.
 */
package app.footer.setting;

import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.feature.FeatureConfig;
import app.home.footer.FooterItem2;

import ai.ralnerel.eachchat.R;
import app.resources.AppGlobals;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class FooterMenus {

    public static FooterItem2 messageItem() {
        // The fourth argument matches the case number in loadCustomItems' switch: message is 0,
        // contact 1, setting 8, and the optional items use 2 to 7.
        return new FooterItem2(R.string.footer_menu_message, R.mipmap.home_footer_message_normal, R.mipmap.home_footer_message_focus, 0,R.mipmap.home_footer_message_focus);
    }

    public static FooterItem2 contactItem() {
        return new FooterItem2(R.string.footer_menu_contact, R.mipmap.home_footer_contacts_normal, R.mipmap.home_footer_contacts_focus,1, R.mipmap.home_footer_contacts_focus);
    }

    public static FooterItem2 settingItem() {
        return new FooterItem2(R.string.footer_menu_setting, R.mipmap.home_footer_setting_normal, R.mipmap.home_footer_setting_focus,8, R.mipmap.home_footer_setting_focus);
    }

    public static FooterItem2 collectionItem() {
        return new FooterItem2(R.string.footer_menu_collection, R.mipmap.home_footer_collection_normal, R.mipmap.home_footer_collection_focus,2, R.mipmap.home_footer_collection_color);
    }

    public static FooterItem2 mailItem() {
        return new FooterItem2(R.string.footer_menu_mail, R.mipmap.home_footer_collection_normal, R.mipmap.home_footer_collection_focus,3, R.mipmap.home_footer_mail_color);
    }

    public static FooterItem2 anyboxItem() {
        return new FooterItem2(R.string.footer_menu_anybox, R.mipmap.home_footer_anybox_normal, R.mipmap.home_footer_anybox_focus,4, R.mipmap.home_footer_anybox_color);
    }

    public static FooterItem2 teamItem() {
        return new FooterItem2(R.string.team, R.mipmap.home_footer_team_normal, R.mipmap.home_footer_team_focus,5, R.mipmap.home_footer_team_color);
    }

    public static FooterItem2 notifyItem() {
        return new FooterItem2(R.string.notify, R.mipmap.home_footer_notify_normal, R.mipmap.home_footer_notify_focus,6, R.mipmap.home_footer_notify_color);
    }

    public static FooterItem2 channelItem() {
        return new FooterItem2(R.string.channel, R.mipmap.home_footer_channel_normal, R.mipmap.home_footer_channel_focus,7, R.mipmap.home_footer_channel_color);
    }

    /**
     * A missing stored value, an empty one, or one whose items are all filtered out each yields
     * the three defaults. For example, a stored "3" while mail is disabled gives an empty list,
     * and then the defaults.
     */
    public static List<FooterItem2> getFooterItems() {
        List<FooterItem2> items = loadCustomItems();
        if (items == null || items.size() <= 0) {
            items = defaultItems();
        }
        return items;
    }

    public static void saveFooterItems(List<FooterItem2> items) {
        // Ids are joined without a trailing comma: ids 0, 8 and 5 give "0,8,5". An empty list
        // stores "", which loadCustomItems reads as nothing stored.
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < items.size(); i++) {
            sb.append(items.get(i).getId());
            if (i != items.size() - 1) {
                sb.append(",");
            }
        }
        UserCache.setAppCustom(sb.toString());
    }

    public static List<FooterItem2> loadCustomItems() {
        String val = UserCache.getAppCustom();
        if (TextUtils.isEmpty(val)) {
            return null;
        }
        // Integer.valueOf throws NumberFormatException on any part that is not a number, including
        // the empty part in "0,,8", so the stored string must come from saveFooterItems.
        String[] ids = val.split(",");
        List<FooterItem2> items = new ArrayList<>();
        for(int i = 0; i < ids.length; i++) {
            FooterItem2 item = null;
            // A number with no case leaves item null, and it is skipped.
            switch (Integer.valueOf(ids[i])) {
                case 0:
                    item = messageItem();
                    break;
                case 1:
                    item = contactItem();
                    break;
                case 8:
                    item = settingItem();
                    break;
                case 2:
                    item = collectionItem();
                    break;
                case 3:
                    item = mailItem();
                    break;
                case 4:
                    item = anyboxItem();
                    break;
                case 5:
                    item = teamItem();
                    break;
                case 6:
                    item = notifyItem();
                    break;
                case 7:
                    item = channelItem();
                    break;
            }
            // Visibility is decided by the item's title text. A stored "0,3,8" with mail disabled
            // loads message and setting only.
            if (item != null && isVisible(AppGlobals.getAppContext().getString(item.getTitleRes()))) {
                items.add(item);
            }
        }
        return items;
    }

    public static List<FooterItem2> defaultItems() {
        List<FooterItem2> items = new ArrayList<>();
        items.add(messageItem());
        items.add(contactItem());
        items.add(settingItem());
        return items;
    }

    /**
     * Only mail, team, notify and channel are gated here; any other name, collection and anybox
     * included, returns true.
     */
    public static boolean isVisible(String name) {
        if (TextUtils.equals(name, AppGlobals.getAppContext().getString(R.string.footer_menu_mail))) {
            return FeatureConfig.mailEnabled;
        } else if (TextUtils.equals(name, AppGlobals.getAppContext().getString(R.string.team))) {
            return FeatureConfig.teamEnabled;
        } else if (TextUtils.equals(name, AppGlobals.getAppContext().getString(R.string.notify))) {
            return FeatureConfig.notifyEnabled;
        } else if (TextUtils.equals(name, AppGlobals.getAppContext().getString(R.string.channel))) {
            return FeatureConfig.channelEnabled;
        }
        return true;
    }

    /**
     * moreItems is appended to and not cleared first, and a null showItems leaves it unchanged.
     * contains compares a fresh factory instance, so finding a match depends on how
     * FooterItem2.equals compares. Message and contact are offered whenever they are absent,
     * setting is never offered, and the rest only when their feature flag is on.
     */
    public static void collectMoreItems(List<FooterItem2> showItems, List<FooterItem2> moreItems) {
        if (showItems == null) {
            return;
        }
        if (!showItems.contains(FooterMenus.messageItem())) {
            moreItems.add(FooterMenus.messageItem());
        }
        if (!showItems.contains(FooterMenus.contactItem())) {
            moreItems.add(FooterMenus.contactItem());
        }
        if (FeatureConfig.collectionEnabled) {
            if (!showItems.contains(FooterMenus.collectionItem())) {
                moreItems.add(FooterMenus.collectionItem());
            }
        }
        if (FeatureConfig.mailEnabled) {
            if (!showItems.contains(FooterMenus.mailItem())) {
                moreItems.add(FooterMenus.mailItem());
            }
        }
        if (FeatureConfig.anyboxEnabled) {
            if (!showItems.contains(FooterMenus.anyboxItem())) {
                moreItems.add(FooterMenus.anyboxItem());
            }
        }
        if (FeatureConfig.teamEnabled) {
            if (!showItems.contains(FooterMenus.teamItem())) {
                moreItems.add(FooterMenus.teamItem());
            }
        }
        if (FeatureConfig.notifyEnabled) {
            if (!showItems.contains(FooterMenus.notifyItem())) {
                moreItems.add(FooterMenus.notifyItem());
            }
        }
        if (FeatureConfig.channelEnabled) {
            if (!showItems.contains(FooterMenus.channelItem())) {
                moreItems.add(FooterMenus.channelItem());
            }
        }
    }

}
