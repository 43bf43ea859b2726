/*
 * Updates the fragment's cache size label on each change, copying the view model's current
 * cacheSizeText value rather than the emitted string.
 */
package app.security.privacy

import ai.ralnerel.eachchat.android.usercenter.settings.security.SecurityPrivacyHomeFragment
import android.widget.TextView
import androidx.lifecycle.Observer
import app.usercenter.ResourceIds

class CacheSizeObserver(private val fragment: SecurityPrivacyHomeFragment) : Observer<String> {
    override fun onChanged(t: String) {
        val cacheSizeView = fragment.viewBinding.tvCacheSize
        cacheSizeView.text = fragment.viewModel.cacheSizeText.value
    }
}
