/*
 * A title bar icon action that opens the preview activity's more menu when tapped, and does
 * nothing if the activity is null.
 */
package app.preview.action

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.preview.start.PreviewActivity
import android.view.View

class TitleBarBackListener(
    private val activity: PreviewActivity?,
    iconRes: Int,
) : TitleBar.IconAction(iconRes) {
    override fun onAction(iconV: View) {
        activity?.showMoreMenu()
    }
}
