/*
 * A subclass of H whose overrides of i() and k() both return -1; the constructor only passes the
 * context on.
 */
package app.backup.prefs;

import android.content.Context;

import c.y.a.H;

public class UnlimitedSizeLayout extends H {

    public UnlimitedSizeLayout(Context context) {
        super(context);
    }

    @Override
    public int i() {
        return -1;
    }

    @Override
    public int k() {
        return -1;
    }
}
