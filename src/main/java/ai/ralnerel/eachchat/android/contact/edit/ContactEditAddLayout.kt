package ai.ralnerel.eachchat.android.contact.edit

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** One field of the contact form: its text is the field's value, its hint the field's name. */
class ContactEditAddLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    /** The field's text box: the field itself. */
    val etEdit: AppCompatEditText get() = this
}
