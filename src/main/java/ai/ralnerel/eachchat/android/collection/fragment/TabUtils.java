/*
 * Maps the five collection tabs between position, display title and collection-type constant. The
 * three mappings must stay in the same order, so that title i, getCollectionTypeByPos(i) and the
 * position getPosByCollectionType returns for that type all describe the same tab.
 */
package ai.ralnerel.eachchat.android.collection.fragment;

import ai.ralnerel.eachchat.android.collection.Constant;
import app.resources.AppGlobals;

import com.ralnerel.ai.android.collection.R;

import java.util.ArrayList;
import java.util.List;

public class TabUtils {

    /**
     * Builds a new list on each call from the app context's string resources, and index i is the
     * title for tab position i.
     */
    public static List<String> getTabTitles() {
        List<String> tabList = new ArrayList<>();
        tabList.add(AppGlobals.getAppContext().getString(R.string.message));
        tabList.add(AppGlobals.getAppContext().getString(R.string.picture));
        tabList.add(AppGlobals.getAppContext().getString(R.string.file));
        tabList.add(AppGlobals.getAppContext().getString(R.string.groups));
        tabList.add(AppGlobals.getAppContext().getString(R.string.subject));
        return tabList;
    }

    /**
     * Any position outside 0 to 4, including a negative one, falls through to COLLECTION_TEXT, so
     * pos 7 gives the same type as pos 0.
     */
    public static int getCollectionTypeByPos(int pos) {
        switch (pos) {
            case 0:
                return Constant.COLLECTION_TEXT;
            case 1:
                return Constant.COLLECTION_IMAGE;
            case 2:
                return Constant.COLLECTION_FILE;
            case 3:
                return Constant.COLLECTION_GROUP;
            case 4:
                return Constant.COLLECTION_TOPIC;
        }
        return Constant.COLLECTION_TEXT;
    }

    /**
     * Inverse of getCollectionTypeByPos: COLLECTION_FILE gives 2, and getCollectionTypeByPos(2)
     * gives COLLECTION_FILE back. A type that matches none of the five constants maps to position
     * 0.
     */
    public static int getPosByCollectionType(int type) {
        if (type == Constant.COLLECTION_TEXT) {
            return 0;
        } else if (type == Constant.COLLECTION_IMAGE) {
            return 1;
        } else if (type == Constant.COLLECTION_FILE) {
            return 2;
        } else if (type == Constant.COLLECTION_GROUP) {
            return 3;
        } else if (type == Constant.COLLECTION_TOPIC) {
            return 4;
        }
        return 0;
    }
}
