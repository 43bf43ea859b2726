/*
 * Screen contract the presenter drives: hints, group navigation and closing, plus messaging
 * through MessageView.
 */
package app.select;

import app.backup.prefs.MessageView;

public interface SelectView extends MessageView<SelectCallback> {
    void showHint(String title, String content);

    void navigateToGroup(String groupId);

    void close();
}
