/*
 * Keeps the save button enabled only for changed, non-empty text.
 */
package app.usercenter.name.edit

import ai.ralnerel.eachchat.android.usercenter.name.NameSetActivity
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer

/**
 * 为空 ∕ 没变化 均无法保存
 */
class SaveButtonObserver(private val activity: NameSetActivity, private val saveButton: View) :
    Observer<String?> {
    override fun onChanged(text: String?) {
        // With originValue "Ann", the text "Ann" or "" disables it and "Anna" enables it; a lone
        // space counts as non-empty.
        saveButton.isEnabled = !TextUtils.isEmpty(text) &&
                !TextUtils.equals(activity.originValue, text)
    }
}
