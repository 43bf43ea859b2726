/*
 * Holds eight column indexes plus the highest column index for a Realm table, and copies them from
 * one instance to another.
 */
package app.cache;

import io.realm.internal.ColumnInfo;

@SuppressWarnings("unused")
public final class ChangeColumnInfo extends ColumnInfo {
	public long maxColumnIndex;
	public long firstColumnIndex;
	public long secondColumnIndex;
	public long thirdColumnIndex;
	public long fourthColumnIndex;
	public long fifthColumnIndex;
	public long sixthColumnIndex;
	public long seventhColumnIndex;
	public long eighthColumnIndex;

	@Override
	public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst){
		ChangeColumnInfo src = (ChangeColumnInfo) rawSrc;
		ChangeColumnInfo dst = (ChangeColumnInfo) rawDst;
		dst.firstColumnIndex = src.firstColumnIndex;
		dst.secondColumnIndex = src.secondColumnIndex;
		dst.thirdColumnIndex = src.thirdColumnIndex;
		dst.fourthColumnIndex = src.fourthColumnIndex;
		dst.fifthColumnIndex = src.fifthColumnIndex;
		dst.sixthColumnIndex = src.sixthColumnIndex;
		dst.seventhColumnIndex = src.seventhColumnIndex;
		dst.eighthColumnIndex = src.eighthColumnIndex;
		dst.maxColumnIndex = src.maxColumnIndex;
	}

	/**
	 * Passes zero to ColumnInfo and registers no column details itself, so all index fields stay 0
	 * until copy fills them.
	 */
	protected ChangeColumnInfo(){super(0);}

}
