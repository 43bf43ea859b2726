/*
 * Data-binding after-text-changed listener that ignores every change.
 */
package app.security.privacy

import android.text.Editable
import androidx.databinding.adapters.TextViewBindingAdapter

object EmptyTextWatcher : TextViewBindingAdapter.AfterTextChanged {
    override fun afterTextChanged(it: Editable?) = Unit
}
