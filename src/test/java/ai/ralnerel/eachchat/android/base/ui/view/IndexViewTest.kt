/*
 * Checks that two IndexView instances in one parent keep separate letter lists. After each one
 * gets its own letters, a touch on the first reports a letter from the first's list only.
 */
package ai.ralnerel.eachchat.android.base.ui.view

import android.app.Application
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Two index bars shown at once (e.g. a list over a list): each keeps and reports its own letters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IndexViewTest {

    @Test
    fun eachIndexViewReportsItsOwnLetters() {
        val app: Application = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(app)
        // Both bars get a width of 40 and a height of 0.
        val first = IndexView(app).also { parent.addView(it, ViewGroup.LayoutParams(40, 0)) }
        val second = IndexView(app).also { parent.addView(it, ViewGroup.LayoutParams(40, 0)) }
        first.setCHARS(listOf('A', 'B'))
        second.setCHARS(listOf('X', 'Y', 'Z'))

        val picked = mutableListOf<Char>()
        first.setOnCharIndexChangedListener(object : IndexView.OnCharIndexChangedListener {
            override fun onIndexChanged(index: Char) { picked.add(index) }
            override fun onIndexTouched(indexValue: String?, indexPosition: Int) {}
        })
        // A y of 1.5 item heights falls in the middle of the second slot, so index 1 of A,B gives
        // B. If the lists were shared, the second's X,Y,Z would give Y.
        first.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, first.itemHeight * 1.5f, 0))
        assertEquals(listOf('B'), picked)
    }
}
