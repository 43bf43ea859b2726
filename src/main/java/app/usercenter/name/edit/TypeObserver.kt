/*
 * Turns the edit type into screen setup, writing the title to the view model and a fresh
 * EditTextConfig to the passed MediatorLiveData.
 */
package app.usercenter.name.edit

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.usercenter.StringResources

/**
 * 设置标题 输入框 配置
 */
class TypeObserver(
    private val lifecycleOwner: MediatorLiveData<EditTextConfig>,
    private val viewModel: NameSetViewModel,
    private val resources: Resources
) : Observer<Int?> {
    override fun onChanged(type: Int?) {
        // 0 gives one line of at most 32 characters; 1 gives four lines of at most 64, with the
        // same string as title and hint; any other value, including null, changes nothing.
        when (type) {
            // displayName
            0 -> {
                viewModel.title.value = resources.getString(StringResources.title_update_display_name)
                lifecycleOwner.value = EditTextConfig(
                    hint = resources.getString(StringResources.input_display_name_hint),
                    maxLength = 32, lines = 1
                )
            }
            // statusMessage
            1 -> {
                viewModel.title.value = resources.getString(StringResources.title_status_message_hint)
                lifecycleOwner.value = EditTextConfig(
                    hint = resources.getString(StringResources.title_status_message_hint),
                    lines = 4, maxLength = 64
                )
            }
        }
    }
}
