/*
 * Sets window alpha back to 1 when HomeMorePopup closes.
 */
package app.popup

import android.widget.PopupWindow

class HomePopupDismissListener(private val popup: HomeMorePopup) : PopupWindow.OnDismissListener {
    override fun onDismiss() = popup.setWindowAlpha(popup.activity, 1f)
}
