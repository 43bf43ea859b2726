package app.usercenter

import ai.ralnerel.eachchat.android.service.UserCenterService
import android.app.Application
import app.sync.waitUntil
import app.usercenter.password.ChangePasswordUtils
import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A password login whose password still matches the organisation's initial-password pattern: the user centre
 * keeps it as the old password for the reminder to change it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordChangeServiceTest {

    @After
    fun tearDown() {
        ChangePasswordUtils.clearInstance()
    }

    @Test
    fun initialPasswordIsKeptForTheReminder() {
        Utils.init(RuntimeEnvironment.getApplication())
        val service: UserCenterService = PasswordChangeService()

        service.changePassword("matrix", "Init2024", "Init\\d{4}")

        val utils = ChangePasswordUtils.getInstance()
        waitUntil("the reminder") { utils.passwordRequired }
        assertEquals("Init2024", utils.storedPassword)
        assertEquals(true, utils.shouldShowChangePassword())
    }
}
