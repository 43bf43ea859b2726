/*
 * Holds ten column indexes plus the highest column index for a Realm table, and copies them from
 * one instance to another so a holder can take another's layout.
 */
package app.cache;

import io.realm.internal.ColumnInfo;

@SuppressWarnings("unused")
public final class EntityColumnInfo extends ColumnInfo {
	public long maxColumnIndex;
	public long firstColumnIndex;
	public long secondColumnIndex;
	public long thirdColumnIndex;
	public long fourthColumnIndex;
	public long fifthColumnIndex;
	public long sixthColumnIndex;
	public long seventhColumnIndex;
	public long eighthColumnIndex;
	public long ninthColumnIndex;
	public long tenthColumnIndex;

	@Override
	public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst){
		EntityColumnInfo src = (EntityColumnInfo) rawSrc;
		EntityColumnInfo dst = (EntityColumnInfo) rawDst;
		dst.firstColumnIndex = src.firstColumnIndex;
		dst.secondColumnIndex = src.secondColumnIndex;
		dst.thirdColumnIndex = src.thirdColumnIndex;
		dst.fourthColumnIndex = src.fourthColumnIndex;
		dst.fifthColumnIndex = src.fifthColumnIndex;
		dst.sixthColumnIndex = src.sixthColumnIndex;
		dst.seventhColumnIndex = src.seventhColumnIndex;
		dst.eighthColumnIndex = src.eighthColumnIndex;
		dst.ninthColumnIndex = src.ninthColumnIndex;
		dst.tenthColumnIndex = src.tenthColumnIndex;
		dst.maxColumnIndex = src.maxColumnIndex;
	}

	/**
	 * Passes zero to ColumnInfo and registers no column details itself, so every index stays 0
	 * until copy sets it.
	 */
	protected EntityColumnInfo(){super(0);}
}
