/*
 * Home view contract: a MessageView bound to the home presenter type.
 */
package app.home;

import app.backup.prefs.MessageView;

public interface HomeView extends MessageView<HomePresenter> {
}
