/*
 * Opens a type-picker dialog for an address row and writes the chosen type back as the row's
 * title. Before opening, a non-blank title that is neither listed nor the default address label is
 * appended to the activity's available types, so it shows as an option. If that list is null,
 * nothing is added.
 */
package app.contact.edit

import ai.ralnerel.eachchat.android.contact.edit.AddressEditLayout
import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddActivityV2
import ai.ralnerel.eachchat.android.contact.edit.typeInput.TypeInputDialog
import android.view.View
import app.contact.R
import com.analysys.allgro.plugin.ASMProbeHelp

class AddressTypeClickListener(
    private val activity: ContactEditAddActivityV2,
    private val addressLayout: AddressEditLayout
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.availableAddressTypes?.apply {
            // Example: list [Work], title "Home": all checks pass and the list becomes [Work,
            // Home].
            if (!contains(addressLayout.tvCountry.title.text)
                && addressLayout.tvCountry.title.text != null
                && addressLayout.tvCountry.title.text.isNotBlank()
                && addressLayout.tvCountry.title.text != activity.getString(R.string.address)
            ) {
                activity.availableAddressTypes = activity.availableAddressTypes?.plus(
                    addressLayout.tvCountry.title.text as String
                )
            }
        }
        TypeInputDialog(activity.availableAddressTypes,
            activity.getString(R.string.address)
        ) { addressLayout.setTitle(it) }.show(activity.supportFragmentManager, "typeInput")
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (th: Throwable) {
        }
    }
}
