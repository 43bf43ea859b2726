package ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged

/** The SMS code field: hands the code to onInputFinishListener once its six digits are typed. */
class CodeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    var onInputFinishListener: ((String) -> Unit)? = null

    init {
        doAfterTextChanged { text -> if (text?.length == 6) onInputFinishListener?.invoke(text.toString()) }
    }
}
