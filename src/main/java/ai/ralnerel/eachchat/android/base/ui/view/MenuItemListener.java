/*
 * Callback that receives the id of a tapped menu item.
 */
package ai.ralnerel.eachchat.android.base.ui.view;

public interface MenuItemListener {
    void onMenuItemClick(int menuId);
}
