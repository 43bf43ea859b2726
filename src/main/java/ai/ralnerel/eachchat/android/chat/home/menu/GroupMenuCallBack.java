/*
 * Receives the group popup choice made in MenuUtils.showGroupMenu.
 */
package ai.ralnerel.eachchat.android.chat.home.menu;

public interface GroupMenuCallBack {
    void markRead();

    void delete();

    void collection();

    void removeCollection();
}
