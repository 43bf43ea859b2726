/*
 * When the address field loses focus, passes the layout's current address to its optional
 * callback; gaining focus does nothing.
 */
package app.contact.edit

import ai.ralnerel.eachchat.android.contact.edit.AddressEditLayout
import android.view.View

class AddressFocusListener(private val layout: AddressEditLayout) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) return
        layout.addressFocusChangeListener?.invoke(layout.getAddress())
    }
}
