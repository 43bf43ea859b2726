package app.backup.prefs

import android.text.method.LinkMovementMethod

/**
 * The one link movement of the message texts: taps on their link spans reach the spans.
 */
class LinkMovementHelper : LinkMovementMethod() {
    companion object {
        private val helper by lazy { LinkMovementHelper() }

        @JvmStatic
        fun getInstance(): LinkMovementHelper = helper
    }
}
