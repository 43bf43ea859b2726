/*
 * View contract for the home selection screen. The presenter calls showUsers on the main thread
 * with each loaded user list.
 */
package app.select.home;

import app.backup.prefs.MessageView;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;

import java.util.List;

public interface SelectHomeView extends MessageView<SelectHomePresenter> {

    void showUsers(List<User> users);
}
