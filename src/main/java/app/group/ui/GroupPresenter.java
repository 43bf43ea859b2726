/*
 * Presenter contract for the group screen, bound to a GroupView, that adds a sort mode setter.
 */
package app.group.ui;

import app.backup.prefs.MessageView;

public interface GroupPresenter extends MessageView<GroupView> {

    void setSortMode(int topSortMode);
}
