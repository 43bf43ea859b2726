/*
 * A text field whose end icon switches between masked and plain text. passwordHidden tracks the
 * current mode. setPasswordStateHide swaps the icon and the transformation method together, and
 * returns early if the mode is unchanged. Any setEnabled call, whether enabling or disabling,
 * first forces masked mode and then updates icon visibility.
 */
package ai.ralnerel.eachchat.android.kt.ui

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.resources.MipmapIds

class PasswordEditText(
    context: Context,
    attr: AttributeSet?
) : EditTextWithEndIcon(context, attr) {

    constructor(context: Context) : this(context, null)

    /**
     * Starts false so that the init call with true is not skipped by the early return, and the
     * icon and masking are actually applied.
     */
    private var passwordHidden = false

    /**
     * Loaded lazily, on its first use from setPasswordStateHide during init.
     */
    private val iconHide by lazy {
        ContextCompat.getDrawable(context, MipmapIds.ic_password_state_hide)
    }

    private val iconShow by lazy {
        ContextCompat.getDrawable(context, MipmapIds.ic_password_state_show)
    }

    init {
        setPasswordStateHide(true)
        // Toggles between hidden and visible password text
        iconClickListener = View.OnClickListener { setPasswordStateHide(!passwordHidden) }
        initIconWatcher()
    }

    private fun setPasswordStateHide(state: Boolean) {
        if (passwordHidden == state) return
        passwordHidden = state
        if (state) {
            icon = iconHide
            transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            icon = iconShow
            transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Runs before super.setEnabled, so the visibility update there already uses the hide icon.
        setPasswordStateHide(true)
        super.setEnabled(enabled)
    }
}
