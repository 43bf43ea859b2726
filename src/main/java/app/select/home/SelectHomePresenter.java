/*
 * Has no members of its own. The home view is typed against it, and SelectHomePresenterImpl
 * implements it.
 */
package app.select.home;

import app.backup.prefs.Marker;

public interface SelectHomePresenter extends Marker {
}
