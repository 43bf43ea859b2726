/*
 * Callback pair that reports a select or delete action by category position.
 */
package app.ui.widget;

public interface EmoticonActionListener {
    void onItemSelected(int categoryPosition);

    void onItemDeleted(int categoryPosition);

}
