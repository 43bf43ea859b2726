/*
 * Declares an empty public class ApiUtils with no members.
 */
package ai.ralnerel.eachchat.android.api;

public class ApiUtils {
}
