/*
 * Mutable holder for a search target: the Context it is used in, an int type, and an id and name.
 * All four fields are public and set only by the constructor.
 */
package app.contacts.search;

import android.content.Context;

public class SearchTarget {
    public Context context;
    public int type;
    public String id;
    public String name;

    public SearchTarget(Context context, int type, String id, String name) {
        this.context = context;
        this.type = type;
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public Context getContext() {
        return context;
    }
}
