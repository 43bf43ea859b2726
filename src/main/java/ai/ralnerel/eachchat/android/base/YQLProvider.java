package ai.ralnerel.eachchat.android.base;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.chat.store.GroupStore;

/**
 * Serves the business-API chat's conversations (GroupStore) to the group lists' cursor loaders
 * (GroupFragment, EncryptionChatListActivity). Read only: the stores write the table and call
 * notifyGroupsChanged, which reloads the open lists.
 */
public class YQLProvider extends ContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://ai.ralnerel.eachchat.yqlprovider");
    public static final Uri GROUP_URI = Uri.withAppendedPath(CONTENT_URI, "group");

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = GroupStore.query(projection, selection, selectionArgs, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), CONTENT_URI);
        return cursor;
    }

    /** Tells the loaders of both URIs that GroupStore changed. */
    public static void notifyGroupsChanged() {
        if (app.resources.AppGlobals.getAppContext() != null) {
            app.resources.AppGlobals.getAppContext().getContentResolver().notifyChange(CONTENT_URI, null);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }
}
