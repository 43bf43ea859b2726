package app.ui.widget

import android.view.View
import java.util.Date

/** Told the date picked in a date picker. */
interface DateSelectCallback {
    fun onDateSelected(date: Date?, v: View?)
}
