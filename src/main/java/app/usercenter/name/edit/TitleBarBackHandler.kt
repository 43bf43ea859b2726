/*
 * Title-bar text action labelled by text; tapping it calls trySave, the same entry point
 * EditorActionHandler uses for the Go key.
 */
package app.usercenter.name.edit

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.usercenter.name.NameSetActivity
import android.view.View

/**
 * 保存 按钮
 */
class TitleBarBackHandler(private val activity: NameSetActivity, text: String) :
    TitleBar.TextAction(text) {
    override fun onAction(view: View) {
        activity.trySave()
    }

}
