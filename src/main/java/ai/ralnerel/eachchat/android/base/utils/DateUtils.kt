package ai.ralnerel.eachchat.android.base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Times formatted for the screens (no file held this class; only the format its callers use). */
object DateUtils {

    /** A time as it goes into a file name, e.g. 20261215193000. */
    @JvmStatic
    fun getTimeV8(timestamp: Long): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(Date(timestamp))
}
