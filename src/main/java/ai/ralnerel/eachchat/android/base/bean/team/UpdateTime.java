/*
 * Declares no fields or methods, so an instance carries no data at all.
 */
package ai.ralnerel.eachchat.android.base.bean.team;

public class UpdateTime {
}
