/*
 * Holds a maximum column index and two field column indexes for a ColumnInfo subclass; copy
 * transfers all three, and both of its arguments must be EventColumnInfo or the casts throw.
 */
package app.cache;

import app.cache.internal.ColumnInfo;

public final class EventColumnInfo extends ColumnInfo {
    public long maxColumnIndex;
    public long fieldOneIndex;
    public long fieldTwoIndex;

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        EventColumnInfo src = (EventColumnInfo)rawSrc;
        EventColumnInfo dst = (EventColumnInfo)rawDst;
        dst.fieldOneIndex = src.fieldOneIndex;
        dst.fieldTwoIndex = src.fieldTwoIndex;
        dst.maxColumnIndex = src.maxColumnIndex;
    }

    protected EventColumnInfo() {
        super(0);
    }
}
