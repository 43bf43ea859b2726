/*
 * Declares an empty class with no fields or methods.
 */
package ai.ralnerel.eachchat.android.email.db;

public class EmailStoreHelper {
}
