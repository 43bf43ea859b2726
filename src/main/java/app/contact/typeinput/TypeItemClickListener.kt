/*
 * Keeps a single selected row in the type list by hiding the previous contentView's check mark.
 * The clicked row then becomes contentView, shows its mark, and has its position saved for
 * TypeConfirmClickListener.
 */
package app.contact.typeinput

import ai.ralnerel.eachchat.android.contact.edit.typeInput.TypeInputDialog
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import app.binding.ResourceIds
import com.analysys.allgro.plugin.ASMProbeHelp

class TypeItemClickListener(private val dialog: TypeInputDialog) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // A previous view without iv_type_selected, or no previous view, yields null, so the hide
        // is skipped.
        dialog.contentView?.findViewById<ImageView>(ResourceIds.iv_type_selected)?.visibility = View.INVISIBLE
        dialog.contentView = view
        view.findViewById<ImageView>(ResourceIds.iv_type_selected)?.visibility = View.VISIBLE
        dialog.selectedPosition = position
        try {
            ASMProbeHelp.getInstance().trackListView(parent, view, position, false)
        } catch (e: Throwable) {
        }
    }

}
