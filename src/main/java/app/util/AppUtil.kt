package app.util

import android.util.Patterns
import java.util.regex.Pattern

object AppUtil {
    /** A telephone number as a whole. */
    @JvmField
    val PHONE_PATTERN: Pattern = Patterns.PHONE
}
