/*
 * Runnable that fills etName with the activity's originValue, replacing any text already there.
 */
package app.usercenter.name.edit

import ai.ralnerel.eachchat.android.usercenter.name.NameSetActivity

/**
 * 自动填充 输入框。
 */
class NameTextUpdater(private val activity: NameSetActivity) : Runnable {
    override fun run() {
        activity.binding.etName.setText(activity.originValue)
    }

}
