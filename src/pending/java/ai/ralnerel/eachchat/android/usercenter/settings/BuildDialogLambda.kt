/*
 * Function object that turns an EditTextWithDel into a password field whose hint is the mainHint
 * string resource.
 */
package ai.ralnerel.eachchat.android.usercenter.settings

import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel
import android.text.InputType

class BuildDialogLambda(private val activity: SettingsHomeActivity,private val mainHint:Int): (EditTextWithDel)-> Unit {
        override fun invoke(editText: EditTextWithDel) {
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            editText.hint = activity.getString(mainHint)
        }
    }
