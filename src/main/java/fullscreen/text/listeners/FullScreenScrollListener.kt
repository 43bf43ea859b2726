/*
 * Resets the activity's startTime on every scroll change, so the finish-on-tap listener ignores
 * taps that come within 500 ms of a scroll.
 */
package fullscreen.text.listeners

import ai.ralnerel.eachchat.android.chat.room.fullscreen.FullScreenTextActivity

import androidx.core.widget.NestedScrollView

class FullScreenScrollListener(private val activity: FullScreenTextActivity) :
    NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        activity.startTime = System.currentTimeMillis()
    }
}
