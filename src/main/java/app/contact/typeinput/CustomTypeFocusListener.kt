/*
 * When the custom type edit text gains focus, it sets the hint colour and records the field as the
 * dialog's contentView, which TypeConfirmClickListener then treats as typed input.
 */
package app.contact.typeinput

import ai.ralnerel.eachchat.android.contact.edit.typeInput.TypeInputDialog
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import app.binding.ColorResources

class CustomTypeFocusListener(private val dialog: TypeInputDialog, private val editText: EditText) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            editText.setHintTextColor(ContextCompat.getColor(dialog.requireContext(), ColorResources.bb_grey_color))
            // Losing focus leaves contentView unchanged.
            dialog.contentView = editText
        }
    }

}
