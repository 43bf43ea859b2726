/*
 * Marks a result that can say whether more results follow.
 */
package app.search.v2.model;

public interface HasMore {
    boolean isHasNext();
}
