/*
 * Holds two column indexes plus the highest column index, and copies all three from one instance
 * to another.
 */
package app.cache;

import io.realm.internal.ColumnInfo;

@SuppressWarnings("unused")
public final class SessionColumnInfo extends ColumnInfo {
	public long maxColumnIndex;
	public long firstColumnIndex;
	public long secondColumnIndex;

	@Override
	public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst){
		SessionColumnInfo src = (SessionColumnInfo) rawSrc;
		SessionColumnInfo dst = (SessionColumnInfo) rawDst;
		dst.firstColumnIndex = src.firstColumnIndex;
		dst.secondColumnIndex = src.secondColumnIndex;
		dst.maxColumnIndex = src.maxColumnIndex;
	}

	/**
	 * Passes zero to ColumnInfo, so the indexes stay 0 until copy sets them.
	 */
	protected SessionColumnInfo(){super(0);}

}
