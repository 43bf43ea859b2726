/*
 * Keeps channels (ChannelBean) in the ChannelStore table of the StoreManager database, mapping a
 * bean to a row with getContentValues and back with cursor2Bean. Booleans are stored as 1 or 0,
 * and the member and manager id lists as single strings that are split on commas when read. The
 * list readers return subscribed, not deleted channels, filtered further by the hide and top
 * flags. setChannelManager and addChannelUsers read a channel with getChannel, edit copies of its
 * two id lists and write only those columns back. bulkInsert, also used by insert, upserts by
 * channelId and posts a ChannelDataChangeEvent when an existing row was updated.
 */
package ai.ralnerel.eachchat.android.base.store.helper.channel;

import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.base.event.ChannelDataChangeEvent;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import app.store.StoreManager;
import ai.ralnerel.eachchat.android.base.utils.CommonUtils;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.greenrobot.eventbus.EventBus;

public class ChannelStoreHelper {
    private static final String TAG = "ChannelStoreHelper";

    /**
     * Each field the bean maps is written, so an update with these values overwrites all of them.
     * A null id list is stored as an empty string, which cursor2Bean reads back by leaving the
     * list unset. Non-null lists go through CommonUtils.listToString and are split on commas when
     * read, so the two must agree on the separator.
     */
    private static ContentValues getContentValues(ChannelBean channelBean) {
        ContentValues values = new ContentValues();
        values.put("channelId",channelBean.getChannelId());
        values.put("channelName",channelBean.getChannelName());
        values.put("description",channelBean.getDescription());
        values.put("channelType",channelBean.getChannelType());
        values.put("type",channelBean.getType());
        values.put("owner",channelBean.getOwner());
        values.put("delFlag",channelBean.isDelFlag() ? 1 : 0);
        values.put("subFlag",channelBean.isSubFlag() ? 1 : 0);
        values.put("managerFlag",channelBean.isManagerFlag() ? 1 : 0);
        values.put("topFlag",channelBean.isTopFlag() ? 1 : 0);
        values.put("hideFlag",channelBean.isHideFlag() ? 1 : 0);
        values.put("notificationFlag",channelBean.isNotificationFlag() ? 1 : 0);
        values.put("avatarOUrl",channelBean.getAvatarOUrl());
        values.put("avatarTUrl",channelBean.getAvatarTUrl());
        if(channelBean.getUserIds() != null) {
            values.put("userIds", CommonUtils.listToString(channelBean.getUserIds()));
        } else {
            values.put("userIds","");
        }
        if(channelBean.getManagerUserIds() != null) {
            values.put("managerUserIds", CommonUtils.listToString(channelBean.getManagerUserIds()));
        } else {
            values.put("managerUserIds","");
        }
        values.put("timestamp",channelBean.getTimestamp());
        values.put("updateTimestamp",channelBean.getUpdateTimestamp());
        values.put("sort",channelBean.getSort());
        return values;
    }

    /**
     * Reads columns by name, so the cursor must have selected all of them, as the null projections
     * in this class do.
     */
    private static ChannelBean cursor2Bean(Cursor cursor) {
        ChannelBean channelBean = new ChannelBean();
        channelBean.setChannelId(cursor.getString(cursor.getColumnIndex("channelId")));
        channelBean.setChannelName(cursor.getString(cursor.getColumnIndex("channelName")));
        channelBean.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        channelBean.setChannelType(cursor.getInt(cursor.getColumnIndex("channelType")));
        channelBean.setType(cursor.getInt(cursor.getColumnIndex("type")));
        channelBean.setOwner(cursor.getString(cursor.getColumnIndex("owner")));
        channelBean.setDelFlag(cursor.getInt(cursor.getColumnIndex("delFlag")) == 1);
        channelBean.setSubFlag(cursor.getInt(cursor.getColumnIndex("subFlag")) == 1);
        channelBean.setManagerFlag(cursor.getInt(cursor.getColumnIndex("managerFlag")) == 1);
        channelBean.setTopFlag(cursor.getInt(cursor.getColumnIndex("topFlag")) == 1);
        channelBean.setHideFlag(cursor.getInt(cursor.getColumnIndex("hideFlag")) == 1);
        channelBean.setNotificationFlag(cursor.getInt(cursor.getColumnIndex("notificationFlag")) == 1);
        channelBean.setAvatarOUrl(cursor.getString(cursor.getColumnIndex("avatarOUrl")));
        channelBean.setAvatarTUrl(cursor.getString(cursor.getColumnIndex("avatarTUrl")));
        // Arrays.asList gives a fixed-size list, so callers that add or remove ids must copy it
        // first, as setChannelManager and addChannelUsers do. For example, "a,b" becomes [a, b].
        String userIds = cursor.getString(cursor.getColumnIndex("userIds"));
        if(!TextUtils.isEmpty(userIds)){
            channelBean.setUserIds(Arrays.asList(userIds.split(",")));
        }
        String managerUserIds = cursor.getString(cursor.getColumnIndex("managerUserIds"));
        if(!TextUtils.isEmpty(managerUserIds)){
            channelBean.setManagerUserIds(Arrays.asList(managerUserIds.split(",")));
        }
        channelBean.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
        channelBean.setUpdateTimestamp(cursor.getLong(cursor.getColumnIndex("updateTimestamp")));
        channelBean.setSort(cursor.getInt(cursor.getColumnIndex("sort")));

        return channelBean;
    }

    /**
     * Returns subscribed, visible, not deleted channels whose top flag equals isTop, ordered by
     * sort and then timestamp, both ascending. Exceptions are printed and whatever was read is
     * returned.
     */
    public static List<ChannelBean> getAllChannelByTop(boolean isTop){
        List<ChannelBean> channels = new ArrayList<>();

        Cursor cursor = null;
        try{
            SQLiteDatabase db = StoreManager.getInstance().getDb();
            cursor = db.query("ChannelStore", null, "delFlag != ? and topFlag = ? and hideFlag = ? and subFlag = ?", new String[]{"1",isTop ? "1" : "0","0","1"}, null, null, "sort asc,timestamp");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ChannelBean channelBean = cursor2Bean(cursor);
                if(channelBean != null){
                    channels.add(channelBean);
                }
                cursor.moveToNext();
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(null != cursor && !cursor.isClosed()){
                cursor.close();
            }
        }

        return channels;
    }

    /**
     * 获取不是已屏蔽 不是已置顶的channel
     */
    public static List<ChannelBean> getAllNotHideNotTopChannel(){
        List<ChannelBean> channels = new ArrayList<>();

        Cursor cursor = null;
        try{
            SQLiteDatabase db = StoreManager.getInstance().getDb();
            cursor = db.query("ChannelStore", null, "delFlag != ? and hideFlag != ? and subFlag = ? and topFlag = ? ", new String[]{"1","1","1","0"}, null, null, "timestamp");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ChannelBean channelBean = cursor2Bean(cursor);
                if(channelBean != null){
                    channels.add(channelBean);
                }
                cursor.moveToNext();
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(null != cursor && !cursor.isClosed()){
                cursor.close();
            }
        }

        return channels;
    }

    /**
     * 获取不是已屏蔽的channel
     */
    public static List<ChannelBean> getAllNotHideChannel(){
        List<ChannelBean> channels = new ArrayList<>();
        Cursor cursor = null;
        try{
            SQLiteDatabase db = StoreManager.getInstance().getDb();
            cursor = db.query("ChannelStore", null, "delFlag != ? and hideFlag != ? and subFlag = ?", new String[]{"1","1","1"}, null, null, "timestamp");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ChannelBean channelBean = cursor2Bean(cursor);
                if(channelBean != null){
                    channels.add(channelBean);
                }
                cursor.moveToNext();
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(null != cursor && !cursor.isClosed()){
                cursor.close();
            }
        }
        return channels;
    }

    /**
     * Returns every subscribed, not deleted channel, hidden ones included, ordered by timestamp.
     */
    public static List<ChannelBean> getAllChannel(){
        List<ChannelBean> channels = new ArrayList<>();
        Cursor cursor = null;
        try{
            SQLiteDatabase db = StoreManager.getInstance().getDb();
            cursor = db.query("ChannelStore", null, "delFlag != ? and subFlag = ?", new String[]{String.valueOf(1),"1"}, null, null, "timestamp");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ChannelBean channelBean = cursor2Bean(cursor);
                if(channelBean != null){
                    channels.add(channelBean);
                }
                cursor.moveToNext();
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(null != cursor && !cursor.isClosed()){
                cursor.close();
            }
        }
        return  channels;
    }

    /**
     * Writes only the sort column for the bean's channelId; if no row matches, nothing changes. A
     * later bulkInsert of the channel with its top flag off sets sort back to 0.
     */
    public static void saveSortChannel(ChannelBean channelBean, int sort){
        if(channelBean == null){
            return;
        }

        ContentValues values = new ContentValues();
        values.put("sort",sort);

        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.update("ChannelStore",values,"channelId = ?",new String[]{channelBean.getChannelId()});
    }

    /**
     * Promotes (isManager true) or demotes the given members and stores both lists; nothing
     * happens when memberIds is empty or the channel is not stored. Example: with members [a, b,
     * c] and managers [x], promoting [b] gives managers [x, b] and members [a, c]. Demoting [b]
     * then gives managers [x] and members [a, c, b]. No ChannelDataChangeEvent is posted.
     */
    public static void setChannelManager(String channelId, List<String> memberIds, boolean isManager){
        if(memberIds == null || memberIds.size() == 0){
            return;
        }
        ChannelBean bean = getChannel(channelId);
        if(bean == null){
            return;
        }
        List<String> managerUserIds = new ArrayList<>();
        // Copies are edited because the stored lists may be fixed-size Arrays.asList views from
        // cursor2Bean. A null member list stays null and is written as an empty string.
        List<String> userIds = bean.getUserIds() != null ? new ArrayList<>(bean.getUserIds()) : null;
        if(bean.getManagerUserIds()  != null) {
            managerUserIds.addAll(bean.getManagerUserIds());
        }
        for (String item: memberIds){
            if(isManager){
                // Ids already in the manager list are left alone, so an id that is both a manager
                // and a member stays in the member list too.
                if(!managerUserIds.contains(item)){
                    managerUserIds.add(item);
                    if(userIds != null && userIds.contains(item)) {
                        userIds.remove(item);
                    }
                }
            }else {
                // Demotion stops early once no managers remain, since nothing further could be
                // removed.
                if(managerUserIds.size() == 0){
                    break;
                }
                if(managerUserIds.contains(item)){
                    managerUserIds.remove(item);
                    // A demoted id goes back to the end of the member list, unless it is already
                    // there or that list is null.
                    if(userIds != null && !userIds.contains(item)) {
                        userIds.add(item);
                    }
                }
            }
        }

        bean.setManagerUserIds(managerUserIds);
        bean.setUserIds(userIds);

        ContentValues values = new ContentValues();
        if(bean.getManagerUserIds() != null) {
            values.put("managerUserIds", CommonUtils.listToString(bean.getManagerUserIds()));
        } else {
            values.put("managerUserIds","");
        }
        if(bean.getUserIds() != null) {
            values.put("userIds", CommonUtils.listToString(bean.getUserIds()));
        } else {
            values.put("userIds","");
        }

        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.update("ChannelStore",values,"channelId = ?",new String[]{bean.getChannelId()});
    }

    /**
     * When isAdd is true, adds the ids missing from the member list; otherwise removes each id
     * from both the member and manager lists. Only those two columns are written back, and empty
     * memberIds or an unknown channel do nothing. Example: with members [a, b] and managers [m],
     * removing [a, m] leaves members [b] and managers [].
     */
    public static void addChannelUsers(String channelId, List<String> memberIds, boolean isAdd){
        if(memberIds == null || memberIds.size() == 0){
            return;
        }
        ChannelBean bean = getChannel(channelId);
        if(bean == null){
            return;
        }
        ContentValues values = new ContentValues();
        // The lists are copied because stored lists may be fixed-size; the manager list stays null
        // when the channel has none.
        List<String> userIds = new ArrayList<>();
        if(bean.getUserIds() != null) {
            userIds.addAll(bean.getUserIds());
        }

        List<String> managerUserIds = bean.getManagerUserIds() != null ? new ArrayList<>(bean.getManagerUserIds()) : null;
        for (String item: memberIds) {
            if(isAdd){
                if(!userIds.contains(item)){
                    userIds.add(item);
                }
            }else {
                // Removal ends early once both lists are empty, as no later id can match.
                if(userIds.size() == 0 && (managerUserIds == null || managerUserIds.size() == 0)){
                    break;
                }
                if(userIds.contains(item)){
                    userIds.remove(item);
                }
                if(managerUserIds != null && managerUserIds.contains(item)) {
                    managerUserIds.remove(item);
                }
            }
        }

        bean.setUserIds(userIds);
        bean.setManagerUserIds(managerUserIds);

        if(bean.getUserIds() != null) {
            values.put("userIds", CommonUtils.listToString(bean.getUserIds()));
        } else {
            values.put("userIds","");
        }
        if(bean.getManagerUserIds() != null) {
            values.put("managerUserIds", CommonUtils.listToString(bean.getManagerUserIds()));
        } else {
            values.put("managerUserIds","");
        }

        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.update("ChannelStore",values,"channelId = ?",new String[]{bean.getChannelId()});
    }

    /**
     * Returns the first row with this channelId, or null for an empty id (no query is run), a
     * missing row or a printed exception.
     */
    public static ChannelBean getChannel(String channelId){
        ChannelBean bean = null;
        if (TextUtils.isEmpty(channelId)) {
            return bean;
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase db = StoreManager.getInstance().getDb();
            cursor = db.query("ChannelStore", null, "channelId = ?", new String[]{channelId}, null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                bean = cursor2Bean(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return bean;
    }

    /**
     * Null is ignored; otherwise a single channel follows the same path as a batch, including the
     * event on update.
     */
    public static void insert(ChannelBean channel){
        if (channel == null){
            return;
        }
        List<ChannelBean> channels = new ArrayList<>();
        channels.add(channel);
        bulkInsert(channels);
    }

    /**
     * Empty ids are ignored; the row is removed without posting any event.
     */
    public static void delete(String channelId){
        if(TextUtils.isEmpty(channelId)) return;
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.delete("ChannelStore","channelId = ? ",new String[]{channelId});
    }

    /**
     * Upserts every channel in one transaction. If an exception is thrown, it is logged,
     * setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. The beans
     * passed in are changed as well: their sort and member list.
     */
    public static void bulkInsert(List<ChannelBean> channels){
        if(channels == null || channels.size() == 0){
            return;
        }
        SQLiteDatabase db = StoreManager.getInstance().getDb();
        db.beginTransaction();

        try{
            for(ChannelBean channel: channels){
                if(channel == null){
                   continue;
                }
                // Only top channels keep their sort; any other channel is written with sort 0.
                if(!channel.isTopFlag()){
                    channel.setSort(0);
                }

                // managers are kept apart from the plain member list
                if(channel.getManagerUserIds() != null &&
                        channel.getUserIds() != null) {
                    // Removes each manager id from the list returned by getUserIds and sets that
                    // list back on the bean. For example, members [a, b, m] with managers [m]
                    // become [a, b].
                    List<String> userIds = channel.getUserIds();
                    for (String item : channel.getManagerUserIds()) {
                        if (userIds.contains(item)) {
                            userIds.remove(item);
                        }
                    }
                    channel.setUserIds(userIds);
                }
                ContentValues values = getContentValues(channel);
                // Rows are matched by channelId. An update count of 0 means the channel is new, so
                // it is inserted, with CONFLICT_REPLACE replacing any row that clashes with a
                // uniqueness constraint.
                int result = db.update("ChannelStore", values, "channelId = ?" , new String[]{channel.getChannelId()});
                if(result <= 0){
                    db.insertWithOnConflict("ChannelStore", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }else {
                    // The event is posted only when an existing row was updated, not for a new
                    // channel. It is posted before the transaction ends, so it goes out even if a
                    // later channel throws and the batch is rolled back.
                    EventBus.getDefault().post(new ChannelDataChangeEvent(channel));
                }
            }

            db.setTransactionSuccessful();
        }catch (Exception e){
            LogUtil.e(TAG,e.getMessage());
        }finally {
            db.endTransaction();
        }
    }


}
