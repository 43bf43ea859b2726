/*
 * On click, removes an address row from both the activity's address layout list and the address
 * container view, keeping them in step. Any tracking error is swallowed.
 */
package app.contact.edit

import ai.ralnerel.eachchat.android.contact.edit.AddressEditLayout
import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddActivityV2
import android.view.View
import app.contact.binding.ContactEditBaseBinding
import com.analysys.allgro.plugin.ASMProbeHelp

class AddressRemoveClickListener(
    private val activity: ContactEditAddActivityV2,
    private val addressLayout: AddressEditLayout
) : View.OnClickListener {
    override fun onClick(v: View) {
        val addresses = activity.addressLayouts
        addresses.remove(addressLayout)
        (activity.binding as ContactEditBaseBinding).llAddress.run {
            // If no rows remain, getChildAt(0) is null and the safe call skips hiding the first
            // row's country line.
            removeView(addressLayout)
            (getChildAt(0) as AddressEditLayout?)?.tvCountry?.viewLineVisible = false
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (th: Throwable) {
        }
    }
}
