/*
 * Closes the forward activity once an observed Boolean becomes true; false values are ignored.
 */
package app.forward

import ai.ralnerel.eachchat.android.chat.forward.ForwardMatrixMessageActivity
import androidx.lifecycle.Observer

class FinishOnTrueObserver(private val activity: ForwardMatrixMessageActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            activity.finish()
        }
    }
}
