/*
 * Declares an empty class with no fields or methods.
 */
package preview.ui;

public class ZoomLoaderMarker {
}
