package ai.ralnerel.eachchat.android.base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Times formatted for the screens: only the formats its callers use. */
object DateUtils {

    /** A time as it goes into a file name, e.g. 20261215193000. */
    /** A notice's time in the notification list: "HH:mm" today, "MM/dd HH:mm" this year, else with the year. */
    @JvmStatic
    fun getTimeV7(timestamp: Long): String = app.util.TimeFormatter.formatTime(timestamp) ?: ""

    @JvmStatic
    fun getTimeV8(timestamp: Long): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(Date(timestamp))

    /** A mail's sent time in the mail screens, as getTimeV7 writes it ("" when the mail has none). */
    @JvmStatic
    fun getTime(date: Date?): String = if (date == null) "" else getTimeV7(date.time)
}
