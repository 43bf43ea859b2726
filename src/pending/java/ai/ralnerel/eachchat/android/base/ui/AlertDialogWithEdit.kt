/*
 * Extends AlertDialog with a main text field, an optional second field and an error line, for
 * dialogs that ask for input. builder() must run first: it inflates the layout, binds the lateinit
 * views that every other method uses, and attaches a watcher that hides the error as soon as
 * either field changes. The positive button calls a listener that returns an error string; null or
 * empty dismisses the dialog, while any other text is shown in the error line and keeps the dialog
 * open. show() focuses the main field and opens the soft keyboard after a short delay.
 */
package ai.ralnerel.eachchat.android.base.ui

import ai.ralnerel.eachchat.android.base.R
import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

class AlertDialogWithEdit(private val context: Context) : AlertDialog(context) {

    /**
     * These are bound in builder(); touching any of them before builder() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var etMain: EditTextWithDel
    private lateinit var etSecond: EditTextWithDel
    private lateinit var tvErrorHint: TextView

    override fun builder(): AlertDialogWithEdit {
        super.builder()
        val header = View.inflate(context, R.layout.view_dialog_with_edit, null)
        header?.let {
            setCustomLayout(it)
            etMain = it.findViewById(R.id.et_main)
            etSecond = it.findViewById(R.id.et_second)
            tvErrorHint = it.findViewById(R.id.tv_error_hint)
        }
        etMain.addTextChangedListener(watcher)
        etSecond.addTextChangedListener(watcher)
        setCancelable(false)
        return this
    }

    /**
     * Any edit in either field hides the error line, so a message from setErrorMessage or from a
     * rejected positive click disappears once the user types.
     */
    private val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            tvErrorHint.visibility = View.GONE
        }
    }

    fun initMainEdit(editTextInit: (EditTextWithDel) -> Unit) : AlertDialogWithEdit{
        editTextInit(etMain)
        return this
    }

    fun initSecondEdit(editTextInit: (EditTextWithDel) -> Unit) : AlertDialogWithEdit{
        // The second field is made visible before the caller configures it.
        etSecond.visibility = View.VISIBLE
        editTextInit(etSecond)
        return this
    }

    fun secondEditVisibility(visibility: Int) : AlertDialogWithEdit{
        etSecond.visibility = visibility
        return this
    }

    fun setErrorMessage(message: String){
        tvErrorHint.text = message
        tvErrorHint.visibility = View.VISIBLE
    }

    override fun setTitle(resId: Int): AlertDialogWithEdit {
        super.setTitle(resId)
        return this
    }
    override fun setMsg(msg: String): AlertDialogWithEdit {
        super.setMsg(msg)
        return this
    }
    override fun setNegativeButton(resId: Int, listener: View.OnClickListener?): AlertDialogWithEdit {
        super.setNegativeButton(resId, listener)
        return this
    }

    /**
     * The listener checks the main field and returns an error text. Passing null gives the base
     * class a null click listener.
     */
    fun setPositiveButton(text: String, listener: ((etMain: EditTextWithDel) -> String)?): AlertDialogWithEdit {
        super.setPositiveButton(text, listener?.let { oldListener->
            object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    checkListenerResult(oldListener(etMain))
                }
            }
        }, false)
        return this
    }
    fun setPositiveButton(text: String, listener: ((etMain: EditTextWithDel, etSecond: EditTextWithDel) -> String)?): AlertDialogWithEdit {
        super.setPositiveButton(text, listener?.let { oldListener->
            object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    checkListenerResult(oldListener(etMain, etSecond))
                }
            }
        }, false)
        return this
    }

    /**
     * For example, returning "" dismisses the dialog, while returning "Name taken" shows that text
     * and leaves the dialog open.
     */
    private fun checkListenerResult(result: String?){
        if (result.isNullOrEmpty()){
            dismiss()
        } else {
            tvErrorHint.visibility = View.VISIBLE
            tvErrorHint.text = result
        }
    }

    override fun show() {
        super.show()
        etMain.requestFocus()
        etMain.requestFocusFromTouch()
        // The keyboard request runs 200 ms after show; if the system service is not an
        // InputMethodManager, nothing happens.
        etMain.postDelayed({
            (etMain.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(etMain, 0)
        }, 200)
    }
}
