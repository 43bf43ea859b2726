/*
 * Hosts PrivacyPolicyDialog in a bare AppCompat activity and checks each of its two buttons
 * against the AppConfig.shouldShowPrivacyPolicy flag. show() attaches the dialog through a
 * fragment transaction and idles the main looper, so the dialog exists before its views are looked
 * up. Each test clicks one button, idles again to run the click's work, and then reads the flag or
 * the listener's result.
 */
package ai.ralnerel.eachchat.android.login.ui

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.backup.prefs.AppConfig
import app.login.R
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The first-run dialog: agreeing is remembered, so it is not shown again; declining tells the screen (which quits).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacyPolicyDialogTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
    }

    /**
     * The default listener does nothing, which suits the test that only agrees.
     */
    private fun show(onDisagree: () -> Unit = {}): PrivacyPolicyDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            // The theme is set on the activity before setup(), so the AppCompat views inflate
            // under an AppCompat theme.
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        }.setup().get()
        val dialog = PrivacyPolicyDialog.newInstance()
        dialog.setOnDisagreeListener(onDisagree)
        activity.supportFragmentManager.beginTransaction().add(dialog, "privacy").commit()
        // The commit is asynchronous. Idling runs it, so requireDialog() returns a dialog instead
        // of throwing.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun agreeingIsRemembered() {
        // Precondition: in a fresh application the flag starts true. Only the confirm click may
        // turn it false.
        assertTrue(AppConfig.shouldShowPrivacyPolicy())
        val dialog = show()
        // The page the dialog's links open is shipped with the app.
        RuntimeEnvironment.getApplication().assets.open("privacy-policy.html").close()
        dialog.requireDialog().findViewById<TextView>(R.id.btn_confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AppConfig.shouldShowPrivacyPolicy())
    }

    @Test
    fun decliningTellsTheScreen() {
        var declined = false
        val dialog = show { declined = true }
        dialog.requireDialog().findViewById<TextView>(R.id.btn_cancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(declined)
        // Declining must leave the flag true, so the dialog is still due.
        assertTrue(AppConfig.shouldShowPrivacyPolicy())
    }
}
