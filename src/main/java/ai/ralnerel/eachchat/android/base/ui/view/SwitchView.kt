package ai.ralnerel.eachchat.android.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

/**
 * An on/off switch of the settings screens: a click turns it over before its click listener runs, unless the
 * switch is set to interrupt (then only the listener decides, e.g. after a confirmation, through isChecked).
 */
class SwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Switch(context, attrs) {

    private var interrupt = false

    fun setInterrupt(interrupt: Boolean) {
        this.interrupt = interrupt
    }

    override fun toggle() {
        if (!interrupt) super.toggle()
    }
}
