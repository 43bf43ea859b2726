package ai.ralnerel.eachchat.android.collection.fragment;

import app.resources.AppGlobals;

import com.ralnerel.ai.android.collection.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps tab positions to collection types and back. The two methods must stay inverse to each other
 * and follow the order of getTabTitles.
 */
public class TabUtils {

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
     * Type 105 has no tab of its own, because it is listed under 103. Unknown positions fall back
     * to 101.
     */
    public static int getCollectionTypeByPos(int pos) {
        switch (pos) {
            case 0:
                return 101;
            case 1:
                return 102;
            case 2:
                return 103;
            case 3:
                return 104;
            case 4:
                return 106;
        }
        return 101;
    }

    /**
     * Unknown types, 105 among them, map to position 0.
     */
    public static int getPosByCollectionType(int type) {
        if (type == 101) {
            return 0;
        } else if (type == 102) {
            return 1;
        } else if (type == 103) {
            return 2;
        } else if (type == 104) {
            return 3;
        } else if (type == 106) {
            return 4;
        }
        return 0;
    }
}
