/*
 * Builds a DetailKeyBoard inside a plain activity. It checks that a style reported while the font
 * panel is hidden shows on the panel's icons once the font button opens it. Icons are identified
 * by the resource id Robolectric records when each drawable is created from a resource.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic.detail

import ai.ralnerel.eachchat.android.team.android.richedit.view.RichEditor
import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.ImageView
import com.ralnerel.ai.team.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The rich-text bar's style panel, opened and closed with its font button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class DetailKeyBoardTest {

    @Test
    fun stylesSetWhileThePanelIsClosedShowWhenItOpens() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val keyBoard = DetailKeyBoard(activity, null)
        val font = keyBoard.findViewById<View>(R.id.font_iv)!!
        val panel = keyBoard.findViewById<View>(R.id.font_style_layout)!!
        // Gives null when the ImageView has no drawable, and otherwise the resource id the
        // drawable came from.
        fun icon(id: Int) = keyBoard.findViewById<ImageView>(id)!!.drawable?.let { shadowOf(it).createdFromResId }
        // The panel's starting visibility is not assumed. One click closes it if it begins open,
        // and the next line asserts that it is closed.
        if (panel.visibility == View.VISIBLE) font.performClick()
        assertEquals(View.GONE, panel.visibility)

        // The cursor moves into bold text while the panel is closed, then the user opens the panel.
        keyBoard.setDecorationType(listOf(RichEditor.Type.BOLD))
        font.performClick()

        assertEquals(View.VISIBLE, panel.visibility)
        // Bold was set while the panel was closed, so its icon must be the enabled one. Italic was
        // not set and keeps its plain icon.
        assertEquals(R.mipmap.enable_bold_icon, icon(R.id.bold_iv))
        assertEquals(R.mipmap.italic_icon, icon(R.id.italic_iv))
    }
}
