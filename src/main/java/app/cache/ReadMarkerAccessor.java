/*
 * Declares an empty interface that has no methods or constants.
 */
package app.cache;

public interface ReadMarkerAccessor {}
