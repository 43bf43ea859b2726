/*
 * Builds the home footer tabs and the user's custom order of them. Each factory method returns a
 * new FooterItem with a name string, normal, focus and color icons, and one of the fixed ids.
 * saveCustom stores an order as comma-separated ids in UserCache. getFootItems reads that order
 * back, drops tabs whose GlobalConfig flag is off, and falls back to a default set when nothing is
 * left. checkApps lists the available tabs that a custom list lacks.
 */
package ai.ralnerel.eachchat.android.me.app;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import ai.ralnerel.eachchat.android.base.net.NetConstant;
import ai.ralnerel.eachchat.android.home.view.FooterItem;
import ai.ralnerel.eachchat.android.servicemanager.GlobalConfig;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AppManager {
    /**
     * These ids are what saveCustom writes into the stored order, so changing a value changes how
     * existing saved orders are read back.
     */
    public static final int MESSAGE = 0;
    public static final int CONTRACT = 1;
    public static final int COLLECTION = 2;
    public static final int EMAIL = 3;
    public static final int ANYBOX = 4;
    public static final int TEAM = 5;
    public static final int NOTIFY = 6;
    public static final int CHANNEL = 7;


    /**
     * Each factory call makes a new object, so checkApps finds these with List.contains, which
     * depends on how FooterItem defines equals.
     */
    public static FooterItem getMessageItem() {
        return new FooterItem(R.string.footer_menu_message, ai.ralnerel.eachchat.R.mipmap.home_footer_message_normal, ai.ralnerel.eachchat.R.mipmap.home_footer_message_focus, MESSAGE, ai.ralnerel.eachchat.R.mipmap.home_footer_message_color);
    }

    public static FooterItem getContactsItem() {
        return new FooterItem(ai.ralnerel.eachchat.R.string.footer_menu_contact, ai.ralnerel.eachchat.R.mipmap.home_footer_contacts_normal, ai.ralnerel.eachchat.R.mipmap.home_footer_contacts_focus, CONTRACT, ai.ralnerel.eachchat.R.mipmap.home_footer_contacts_color);
    }

    public static FooterItem getCollectionItem() {
        return new FooterItem(R.string.footer_menu_collection, ai.ralnerel.eachchat.R.mipmap.home_footer_collection_normal, ai.ralnerel.eachchat.R.mipmap.home_footer_collection_focus, COLLECTION, ai.ralnerel.eachchat.R.mipmap.home_footer_collection_color);
    }

    public static FooterItem getEmailItem() {
        return new FooterItem(ai.ralnerel.eachchat.R.string.footer_menu_mail, ai.ralnerel.eachchat.R.mipmap.home_footer_collection_normal, ai.ralnerel.eachchat.R.mipmap.home_footer_collection_focus, EMAIL, ai.ralnerel.eachchat.R.mipmap.home_footer_mail_color);
    }
    public static FooterItem getAnyboxItem() {
        return new FooterItem(ai.ralnerel.eachchat.R.string.footer_menu_anybox, ai.ralnerel.eachchat.R.mipmap.home_footer_anybox_normal, ai.ralnerel.eachchat.R.mipmap.home_footer_anybox_focus, ANYBOX, ai.ralnerel.eachchat.R.mipmap.home_footer_anybox_color);
    }

    public static FooterItem getTeamItem() {
        return new FooterItem(R.string.team, ai.ralnerel.eachchat.R.mipmap.home_footer_team_normal, ai.ralnerel.eachchat.R.mipmap.home_footer_team_focus, TEAM, ai.ralnerel.eachchat.R.mipmap.home_footer_team_color);
    }

    public static FooterItem getNotifyItem() {
        return new FooterItem(R.string.notify, ai.ralnerel.eachchat.R.mipmap.home_footer_notify_normal, ai.ralnerel.eachchat.R.mipmap.home_footer_notify_focus, NOTIFY, ai.ralnerel.eachchat.R.mipmap.home_footer_notify_color);
    }

    public static FooterItem getChannelItem() {
        return new FooterItem(R.string.channel, R.mipmap.home_footer_channel_normal, R.mipmap.home_footer_channel_focus, CHANNEL, ai.ralnerel.eachchat.R.mipmap.home_footer_channel_color);
    }

    /**
     * A custom order that filters down to nothing, for example one holding only a disabled tab,
     * also falls back to the defaults.
     */
    public static List<FooterItem> getFootItems() {
        List<FooterItem> items = getCustomFootItems();
        if (items != null && items.size() > 0) return items;
        else return getDefaultItems();
    }

    /**
     * Joins ids in list order with no trailing comma: message, contacts and team give "0,1,5". An
     * empty list stores "", which getCustomFootItems treats as no custom order.
     */
    public static void saveCustom(List<FooterItem> data) {
        StringBuilder custom = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            custom.append(data.get(i).getId());
            if (i != data.size() - 1) {
                custom.append(",");
            }
        }
        UserCache.setAppCustom(custom.toString());
    }

    private static List<FooterItem> getCustomFootItems() {
        String custom = UserCache.getAppCustom();
        if (TextUtils.isEmpty(custom)) return null;
        // Integer.valueOf is not guarded here, so a piece that is not a number throws
        // NumberFormatException out of getFootItems.
        String ids[] = custom.split(",");
        List<FooterItem> items = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            FooterItem footerItem = null;
            // An id outside 0 to 7 matches no case and leaves footerItem null, so it is skipped; a
            // repeated id adds the tab twice.
            switch (Integer.valueOf(ids[i])) {
                case MESSAGE:
                    footerItem = getMessageItem();
                    break;
                case CONTRACT:
                    footerItem = getContactsItem();
                    break;
                case COLLECTION:
                    footerItem = getCollectionItem();
                    break;
                case EMAIL:
                    footerItem = getEmailItem();
                    break;
                case ANYBOX:
                    footerItem = getAnyboxItem();
                    break;
                case TEAM:
                    footerItem = getTeamItem();
                    break;
                case NOTIFY:
                    footerItem = getNotifyItem();
                    break;
                case CHANNEL:
                    footerItem = getChannelItem();
                    break;
            }
            // Tabs are gated by their display name, so isAppEnable compares against the localized
            // strings.
            if (footerItem != null && isAppEnable(YQLApplication.getContext().getString(footerItem.getName()))) {
                items.add(footerItem);
            }
        }
        return items;
    }

    /**
     * Message is always included, and contacts and collection are added only when
     * NetConstant.isAppValid() is true.
     */
    private static List<FooterItem> getDefaultItems() {
        List<FooterItem> defaultItems = new ArrayList<>();
        defaultItems.add(getMessageItem());
        if (NetConstant.isAppValid()) {
            defaultItems.add(getContactsItem());
            defaultItems.add(getCollectionItem());
        }
        return defaultItems;
    }

    /**
     * Only mail, team, notify and channel are gated by a GlobalConfig flag; any other name,
     * including null, gives true.
     */
    public static boolean isAppEnable(String name) {
        if (TextUtils.equals(name, YQLApplication.getContext().getString(ai.ralnerel.eachchat.R.string.footer_menu_mail))) {
            return GlobalConfig.MAIL_ENABLE;
        } else if (TextUtils.equals(name, YQLApplication.getContext().getString(R.string.team))) {
            return GlobalConfig.TEAM_ENABLE;
        } else if (TextUtils.equals(name, YQLApplication.getContext().getString(R.string.notify))) {
            return GlobalConfig.NOTIFY_ENABLE;
        } else if (TextUtils.equals(name, YQLApplication.getContext().getString(R.string.channel))) {
            return GlobalConfig.CHANNEL_ENABLE;
        } else {
            return true;
        }
    }

    /**
     * Appends to orders, without clearing it first, each tab not already in customFootItems, in id
     * order. Message and contacts are added with no config check, and the others only when their
     * GlobalConfig flag is on. A null customFootItems adds nothing.
     */
    public static void checkApps(List<FooterItem> customFootItems, List<FooterItem> orders) {
        if (customFootItems == null) return;
        if (!customFootItems.contains(AppManager.getMessageItem())) {
            orders.add(AppManager.getMessageItem());
        }

        if (!customFootItems.contains(AppManager.getContactsItem())) {
            orders.add(AppManager.getContactsItem());
        }

        if (GlobalConfig.COLLECTION_ENABLE && !customFootItems.contains(AppManager.getCollectionItem())) {
            orders.add(AppManager.getCollectionItem());
        }

        if (GlobalConfig.MAIL_ENABLE && !customFootItems.contains(AppManager.getEmailItem())) {
            orders.add(AppManager.getEmailItem());
        }

        if (GlobalConfig.ANYBOX_ENABLE && !customFootItems.contains(AppManager.getAnyboxItem())) {
            orders.add(AppManager.getAnyboxItem());
        }

        if (GlobalConfig.TEAM_ENABLE && !customFootItems.contains(AppManager.getTeamItem())) {
            orders.add(AppManager.getTeamItem());
        }

        if (GlobalConfig.NOTIFY_ENABLE && !customFootItems.contains(AppManager.getNotifyItem())) {
            orders.add(AppManager.getNotifyItem());
        }

        if (GlobalConfig.CHANNEL_ENABLE && !customFootItems.contains(AppManager.getChannelItem())) {
            orders.add(AppManager.getChannelItem());
        }
    }
}
