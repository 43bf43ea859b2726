package ai.ralnerel.eachchat.android.chat

import android.app.Activity

/**
 * Declares a plain platform Activity with no overridden behaviour.
 */
class TestActivity : Activity()
