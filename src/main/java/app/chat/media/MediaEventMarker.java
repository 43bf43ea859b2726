/*
 * Empty marker interface that declares no methods or constants.
 */
package app.chat.media;

public interface MediaEventMarker {
}
