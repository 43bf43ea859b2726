/*
 * Accessor for a label string; it returns null, so callers get no label.
 */
package app.model.label;

public class LabelHolder {
    public String getLabel() {
        return null;
    }
}
