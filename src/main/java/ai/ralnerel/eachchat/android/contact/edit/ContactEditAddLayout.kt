package ai.ralnerel.eachchat.android.contact.edit

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.binding.ResourceIds

/**
 * One row of the contact form: a line above it, its title (the field's name or, in a list of rows, the chosen type)
 * and its text box, whose text is the row's value; the hint the layout gives is the text box's hint.
 */
class ContactEditAddLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val line = View(context).apply { id = ResourceIds.view_line; setBackgroundColor(0xFFE5E5E5.toInt()) }
    val title = TextView(context).apply { id = ResourceIds.tv_title }
    /** The row's text box. */
    val etEdit = AppCompatEditText(context).apply { id = ResourceIds.et_edit }

    init {
        orientation = VERTICAL
        addView(line, LayoutParams.MATCH_PARENT, 1)
        addView(LinearLayout(context).apply {
            addView(title, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            addView(etEdit, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint)).apply {
            etEdit.hint = getText(0)
            recycle()
        }
    }

    var text: CharSequence?
        get() = etEdit.text
        set(value) = etEdit.setText(value)

    var viewLineVisible: Boolean
        get() = line.visibility == View.VISIBLE
        set(value) { line.visibility = if (value) View.VISIBLE else View.GONE }

    fun addTextChangedListener(watcher: TextWatcher) = etEdit.addTextChangedListener(watcher)
}
