/*
 * Declares an empty public interface TeamAvatarService with no methods.
 */
package ai.ralnerel.eachchat.android.api;

public interface TeamAvatarService {
}
