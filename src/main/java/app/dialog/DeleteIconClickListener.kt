package app.dialog

import android.view.View
import android.widget.EditText

/** The delete icon of a field: clears its text. */
class DeleteIconClickListener(private val editText: EditText) : View.OnClickListener {
    override fun onClick(view: View?) {
        editText.setText("")
    }
}
