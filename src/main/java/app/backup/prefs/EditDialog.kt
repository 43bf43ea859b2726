/*
 * Builds an alert dialog with one or two text inputs and an error hint on top of
 * AlertDialogBuilder. inflate(), also reached through build(), must run before anything touches
 * etMain, etSecond or tvErrorHint. The second field keeps its layout visibility until
 * initSecondEditText() makes it visible, and that visibility decides both the emptiness check and
 * which field submits on Go. The confirm-button listeners run a caller's validation callback and
 * show a non-null result in the hint.
 */
package app.backup.prefs

import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel
import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import app.resources.ColorIds
import app.resources.LayoutIds
import app.resources.ViewIds

class EditDialog(private val context: Context) : AlertDialogBuilder(context) {


    /**
     * The same watcher instance is attached to both fields in inflate().
     */
    private val textWatcher = EditDialogTextWatcher(this)
    /**
     * Assigned only in inflate(); reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var etMain: EditTextWithDel
    lateinit var etSecond: EditTextWithDel
    lateinit var tvErrorHint: TextView
    ///////////////////////////////////////////////////////////////////////////
    // 为true时，inflate()内部会调用updateButtonState()，按输入框内容设置确认按钮状态
    ///////////////////////////////////////////////////////////////////////////
    var needsStateUpdate: Boolean = false

    /////////////////////////////////////////////////////////////////////////
    // fun
    /////////////////////////////////////////////////////////////////////////

    fun inflate(): EditDialog {
        // Calls the parent's build() directly, because this class's build() calls inflate() and
        // would recurse.
        super.build()
        val customView = View.inflate(context, LayoutIds.view_dialog_with_edit, null)
        customView?.apply {
            setCustomView(this)
            // The !! turns a missing view id into a NullPointerException at inflate time.
            etMain = findViewById<EditTextWithDel>(ViewIds.et_main)!!
            etSecond = findViewById<EditTextWithDel>(ViewIds.et_second)!!
            tvErrorHint = findViewById<TextView>(ViewIds.tv_error_hint)!!
        }
        etMain.addTextChangedListener(textWatcher)
        etSecond.addTextChangedListener(textWatcher)

        setCancelable(false)
        setPositiveButtonColor(ColorIds.green_text)
        // Example: with needsStateUpdate true and both fields empty, the green set just above is
        // replaced by grey and the button is disabled.
        if (needsStateUpdate) updateButtonState()
        return this
    }

    /**
     * Green and enabled only when hasEmptyInput() is false; otherwise grey and disabled.
     */
    fun updateButtonState() {
        if (hasEmptyInput()) {
            setPositiveButtonColor(ColorIds.ff999999)
            setPositiveButtonEnabled(false)
        } else {
            setPositiveButtonColor(ColorIds.green_text)
            setPositiveButtonEnabled(true)
        }
    }

    /**
     * A second field that is not VISIBLE is ignored: etMain "abc" with etSecond empty and GONE
     * gives false, and once etSecond is VISIBLE and empty the result is true.
     */
    fun hasEmptyInput(): Boolean {
        var hasEmpty = false
        if (etMain.text.isNullOrEmpty()) {
            hasEmpty = true
        }
        if (etSecond.visibility == View.VISIBLE) {
            if (etSecond.text.isNullOrEmpty()) {
                hasEmpty = true
            }
        }
        return hasEmpty
    }

    fun initMainEditText(editTextInit: (EditTextWithDel) -> Unit): EditDialog {
        editTextInit.invoke(etMain)
        return this
    }

    /**
     * Making the field visible is what switches hasEmptyInput() and show() into two-field mode.
     */
    fun initSecondEditText(editTextInit: (EditTextWithDel) -> Unit): EditDialog {
        etSecond.visibility = View.VISIBLE
        editTextInit.invoke(etSecond)
        return this
    }

    /**
     * An empty message is ignored instead of clearing the hint, and the hint is never hidden here.
     */
    fun setErrorHint(message: String) {
        if (message.isEmpty()) return
        tvErrorHint.text = message
        tvErrorHint.visibility = View.VISIBLE
    }

    /////////////////////////////////////////////////////////////////////////
    // override
    /////////////////////////////////////////////////////////////////////////

    override fun build(): AlertDialogBuilder {
        // Routes the parent's build() to inflate(), so the inputs are created either way.
        inflate()
        return this
    }

    override fun setNegativeButton(
        @StringRes negative: Int,
        listener: View.OnClickListener?
    ): AlertDialogBuilder {
        // setPositiveButton2 calls the parent's setNegativeButton, so the net effect is the
        // parent's negative button with this text and listener.
        return setPositiveButton2(negative, listener)
    }

    override fun setMessage(message: String): AlertDialogBuilder {
        return setMessage2(message)
    }

    override fun setTitle(@StringRes title: Int): AlertDialogBuilder {
        return setTitleRes(title)
    }

    /////////////////////////////////////////////////////////////////////////
    // end override
    /////////////////////////////////////////////////////////////////////////

    fun setTitleRes(@StringRes title: Int): EditDialog {
        super.setTitle(title)
        return this
    }

    fun setMessage2(message: String): EditDialog {
        super.setMessage(message)
        // Adding a message also sets a top margin of 12 on both the custom view and the message.
        setCustomViewMarginTop(12)
        setMessageMarginTop(12)
        return this
    }

    fun setPositiveButton2(
        @StringRes positive: Int,
        listener: View.OnClickListener?
    ): EditDialog {
        super.setNegativeButton(positive, listener)
        return this
    }

    /**
     * 单输入框时使用：监听器参数为第一个输入框，返回非空字符串时显示为错误提示。
     */
    fun setPositiveButton(
        text: String,
        listener: ((EditTextWithDel) -> String?)?,
        autoDismiss: Boolean? = true
    ): EditDialog {
        // A null callback passes a null click listener to the parent.
        val clickListener = listener?.let { SingleInputClickListener(listener, this) }
        super.setPositiveButton(
            text,
            clickListener,
            autoDismiss!!
        )
        return this
    }

    fun setPositiveButtonDual(
        text: String,
        listener: ((EditTextWithDel, EditTextWithDel) -> String?)?
    ): EditDialog {
        val clickListener = listener?.let { DoubleInputClickListener(listener, this) }
        // Unlike the single-input variant, auto-dismiss is always true here.
        super.setPositiveButton(
            text,
            clickListener,
            true
        )
        return this
    }

    /**
     * Null keeps the current hint; any non-null string, even an empty one, makes the hint visible
     * with that text.
     */
    fun showErrorHint(result: String?) {
        result?.let {
            tvErrorHint.visibility = View.VISIBLE
            tvErrorHint.text = it
        }
    }


    override fun show() {
        super.show()
        etMain.requestFocus()
        etMain.requestFocusFromTouch()
        // With one field, etMain submits on Go; with two, etMain gets Next to move on and only
        // etSecond submits.
        if (etSecond.visibility != View.VISIBLE) {
            configureEditor(etMain)
        } else {
            etMain.imeOptions = EditorInfo.IME_ACTION_NEXT
            configureEditor(etSecond)
        }
        // 延迟200ms后弹出软键盘
        etMain.postDelayed(ShowKeyboardTask(this), 200)
    }

    fun configureEditor(editText: EditText) {
        // Go then reaches performPositiveClick() through DoneActionListener.
        editText.imeOptions = EditorInfo.IME_ACTION_GO
        editText.setOnEditorActionListener(DoneActionListener(this))
    }
}
