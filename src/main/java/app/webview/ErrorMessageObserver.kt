/*
 * Observer that renders the errorMessage string resource id into the error layout's text, inside
 * the reload prompt.
 */
package app.webview

import ai.ralnerel.eachchat.android.kt.web.WebViewActivity
import app.filepicker.databinding.ErrorWebBinding
import app.resources.AppStrings
import androidx.lifecycle.Observer

internal class ErrorMessageObserver(private val activity: WebViewActivity) : Observer<Int?> {
    override fun onChanged(t: Int?) {
        val binding = activity.binding as ErrorWebBinding
        // The id is resolved first and then passed as the format argument of click_to_reload; a
        // null value throws at the !! check.
        binding.layoutError.errorMessage.text = activity.getString(AppStrings.click_to_reload, activity.getString(t!!))
    }
}
