/*
 * Maps rows of the ChannelStore table, read from the StoreManager database, into ChannelBean
 * objects. getChannel queries a single channel id and hands the first matching row to readChannel.
 * readChannel copies each column into the bean, turning integer flags into booleans and
 * comma-joined id lists into lists. getChannel owns the cursor and closes it, so readChannel only
 * reads the current row and never moves or closes it.
 */
package app.store.channel;

import app.store.StoreManager;

import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class ChannelStoreHelper {

    /**
     * Reads the row the cursor currently points at; the caller must position the cursor first,
     * since this method never moves it.
     */
    public static ChannelBean readChannel(Cursor cursor) {
        ChannelBean channelBean = new ChannelBean();
        channelBean.setChannelId(cursor.getString(cursor.getColumnIndex("channelId")));
        channelBean.setChannelName(cursor.getString(cursor.getColumnIndex("channelName")));
        channelBean.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        channelBean.setChannelType(cursor.getInt(cursor.getColumnIndex("channelType")));
        channelBean.setType(cursor.getInt(cursor.getColumnIndex("type")));
        channelBean.setOwner(cursor.getString(cursor.getColumnIndex("owner")));
        // Flags are stored as integers and only 1 counts as true, so 0, 2 or a null column (read
        // as 0) all give false.
        channelBean.setDelFlag(cursor.getInt(cursor.getColumnIndex("delFlag")) == 1);
        channelBean.setSubFlag(cursor.getInt(cursor.getColumnIndex("subFlag")) == 1);
        channelBean.setManagerFlag(cursor.getInt(cursor.getColumnIndex("managerFlag")) == 1);
        channelBean.setTopFlag(cursor.getInt(cursor.getColumnIndex("topFlag")) == 1);
        channelBean.setHideFlag(cursor.getInt(cursor.getColumnIndex("hideFlag")) == 1);
        channelBean.setNotificationFlag(cursor.getInt(cursor.getColumnIndex("notificationFlag")) == 1);
        channelBean.setAvatarOUrl(cursor.getString(cursor.getColumnIndex("avatarOUrl")));
        channelBean.setAvatarTUrl(cursor.getString(cursor.getColumnIndex("avatarTUrl")));
        String userIdsStr = cursor.getString(cursor.getColumnIndex("userIds"));
        // A null or empty column leaves the user ids unset rather than setting a one-element list.
        // A value such as "u1,u2" becomes [u1, u2], held in a fixed-size list backed by the split
        // array.
        if (!TextUtils.isEmpty(userIdsStr)) {
            List<String> userIds = Arrays.asList(userIdsStr.split(","));
            channelBean.setUserIds(userIds);
        }
        String managerIdsStr = cursor.getString(cursor.getColumnIndex("managerUserIds"));
        if (!TextUtils.isEmpty(managerIdsStr)) {
            List<String> managerUserIds = Arrays.asList(managerIdsStr.split(","));
            channelBean.setManagerUserIds(managerUserIds);
        }
        channelBean.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
        channelBean.setUpdateTimestamp(cursor.getLong(cursor.getColumnIndex("updateTimestamp")));
        channelBean.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
        return channelBean;
    }

    /**
     * Returns null for an empty id without querying, when no row matches, or when the query
     * throws; if several rows share the id, only the first is read.
     */
    public static ChannelBean getChannel(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }
        ChannelBean channelBean = null;
        Cursor cursor = null;
        try {
            cursor = StoreManager.getInstance().getDb().query(
                    "ChannelStore", null, "channelId = ?",
                    new String[]{channelId}, null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                channelBean = readChannel(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing here runs on every path, including after an exception.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return channelBean;
    }

}
