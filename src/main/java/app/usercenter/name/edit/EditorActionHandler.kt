/*
 * Lets the keyboard's Go action save the edited text by calling the activity's trySave.
 */
package app.usercenter.name.edit

import ai.ralnerel.eachchat.android.usercenter.name.NameSetActivity
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * 按键提交保存
 */
class EditorActionHandler(private val activity: NameSetActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only Go is consumed; other actions return false so the default handling still runs.
        return if (actionId == EditorInfo.IME_ACTION_GO) {
            activity.trySave()
            true
        } else {
            false
        }
    }

}
