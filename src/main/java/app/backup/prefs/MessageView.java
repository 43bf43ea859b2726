/*
 * Contract for showing and hiding a loading message, checking whether the screen is finishing, and
 * showing a message flagged as an error or not.
 */
package app.backup.prefs;

public interface MessageView<T> {
    void show2(String msg);

    boolean isFinishing();

    void dismiss();

    void showMessage(String msg, boolean error);
}
