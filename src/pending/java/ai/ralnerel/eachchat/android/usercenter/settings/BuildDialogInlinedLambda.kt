/*
 * Function object that turns an EditTextWithDel into a password field, hinted with the secondHint
 * string.
 */
package ai.ralnerel.eachchat.android.usercenter.settings

import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel
import android.text.InputType

class BuildDialogInlinedLambda(private val activity: SettingsHomeActivity,private val secondHint:Int?): (EditTextWithDel)-> Unit {
        override fun invoke(editText: EditTextWithDel) {
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // secondHint must be non-null, because !! throws otherwise.
            editText.hint = activity.getString(secondHint!!)
        }
    }
