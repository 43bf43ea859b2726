package ai.ralnerel.eachchat.android.contact.edit

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.kt.models.AddressBean
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * One address of the contact form: its first row's title is the address type, its text the country; the province,
 * city, street and postal code follow; the remove icon drops it.
 */
class AddressEditLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val tvCountry = field(R.string.contact_edit_country)
    private val etRegion = field(R.string.contact_edit_region)
    private val etLocality = field(R.string.contact_edit_city)
    private val etStreet = field(R.string.contact_edit_street)
    private val etPostalCode = field(R.string.contact_edit_postal_code)
    val ivRemove = ImageView(context).apply { setImageResource(android.R.drawable.ic_delete) }
    val fields = listOf(tvCountry, etRegion, etLocality, etStreet, etPostalCode)

    /** Told the address when one of its text boxes loses the focus. */
    var addressFocusChangeListener: ((AddressBean) -> Unit)? = null

    init {
        orientation = VERTICAL
        fields.forEach { addView(it) }
        fields.drop(1).forEach { it.viewLineVisible = false }
        addView(ivRemove)
    }

    private fun field(hint: Int) = ContactEditAddLayout(context).apply { etEdit.setHint(hint) }

    fun setTitle(title: String) {
        tvCountry.title.text = title
    }

    /** The address typed, its type the title as shown. */
    fun getAddress() = AddressBean(country = tvCountry.value(), region = etRegion.value(), locality = etLocality.value(),
        streetAddress = etStreet.value(), postalCode = etPostalCode.value(), type = tvCountry.title.text.toString())

    fun isEmpty() = fields.all { it.text.isNullOrBlank() }

    fun setAddress(address: AddressBean, title: String) {
        setTitle(title)
        tvCountry.text = address.country
        etRegion.text = address.region
        etLocality.text = address.locality
        etStreet.text = address.streetAddress
        etPostalCode.text = address.postalCode
    }

    private fun ContactEditAddLayout.value() = text?.toString()?.trim()?.ifEmpty { null }
}
