/*
 * Callbacks that MessageMenus.showGroupMenu invokes when a group menu entry is tapped.
 */
package app.chat.menu;

public interface MenuListener {

    void onMarkRead();

    void onDelete();

    void onCollection();

    void onDeleteFromFavorites();
}
