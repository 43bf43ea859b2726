package ai.ralnerel.eachchat.android.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

/**
 * An on/off switch of the settings screens: a click turns it over before its click listener runs.
 */
class SwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Switch(context, attrs)
