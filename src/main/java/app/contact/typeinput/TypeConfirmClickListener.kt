/*
 * Confirms the type input dialog according to what contentView holds. An edit text reports typed
 * text, and a list row reports its label or the default type. When contentView is null, nothing
 * happens. In both reporting branches the listener runs before dismiss, and the click is tracked
 * afterwards.
 */
package app.contact.typeinput

import ai.ralnerel.eachchat.android.contact.edit.typeInput.TypeInputDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.binding.ResourceIds
import com.analysys.allgro.plugin.ASMProbeHelp

class TypeConfirmClickListener(private val dialog: TypeInputDialog, val editText: EditText) : View.OnClickListener {

    override fun onClick(it: View) {
        val contentView = dialog.contentView
        when (contentView) {
            is EditText -> {
                // Reports the text of the constructor's editText rather than reading it from
                // contentView.
                dialog.typeInputListener?.invoke(editText.text.toString())
                dialog.dismiss()
            }
            // Nothing has been chosen yet, so the dialog stays open.
            null -> {
            }
            else -> {
                // The !! throws if the selected row has no tv_type view.
                val tvType = contentView.findViewById<TextView>(ResourceIds.tv_type)!!
                val selectedPosition = dialog.selectedPosition
                // the first entry reports the dialog's default type instead of the shown label
                if (selectedPosition != null && selectedPosition == 0) {
                    // If defaultType is null, nothing is reported, but the dialog still dismisses.
                    dialog.defaultType?.let {
                        dialog.typeInputListener?.invoke(it)
                    }
                } else {
                    dialog.typeInputListener?.invoke(tvType.text.toString())
                }
                dialog.dismiss()
            }
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (e: Throwable) {
        }
    }

}
