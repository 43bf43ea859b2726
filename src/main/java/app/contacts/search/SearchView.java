/*
 * Marker-based contract through which a keyword search is started.
 */
package app.contacts.search;

import app.backup.prefs.Marker;

public interface SearchView extends Marker {

    void search(String keyWord);
}
