/*
 * Session tests against a local homeserver. login signs the same user in under a given device
 * name, opens the session, starts sync and records it so that tearDown can stop it. One test
 * changes a default push rule on one device and waits for another device to see the change. The
 * other test checks how a wrong current password fails when changing the password.
 */
package org.matrix.android.sdk.internal.session

import android.app.Application
import app.sync.await
import app.sync.waitUntil
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.failure.isInvalidPassword
import org.matrix.android.sdk.api.pushrules.Action
import org.matrix.android.sdk.api.pushrules.toJson
import org.matrix.android.sdk.internal.auth.DefaultAuthenticationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.homeserver.HomeServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultSessionTest {

    private lateinit var server: HomeServer
    private val sessions = mutableListOf<Session>()

    @Before
    fun setUp() {
        server = HomeServer.start(0)
    }

    @After
    fun tearDown() {
        sessions.forEach { it.stopSync() }
        server.stop()
    }

    private fun login(device: String): Session {
        val app = RuntimeEnvironment.getApplication()
        val config = HomeServerConnectionConfig.Builder().withHomeServerUri(server.baseUrl()).build()
        return await<Session> { DefaultAuthenticationService(app).directAuthentication(config, "alice", "password", device, it) }
                .also { it.open(); it.startSync(); sessions += it }
    }

    /** A rule switched off on one device reaches /pushrules and comes back to her other device through /sync. */
    @Test
    fun pushRuleChangeReachesOtherDeviceThroughSync() {
        val phone = login("phone")
        val desktop = login("desktop")
        // The rules only arrive once sync has run, so the test waits until the default message
        // rule is present.
        waitUntil("the rules fetched") { phone.getPushRules().findDefaultRule(".m.rule.message") != null }
        val message = phone.getPushRules().findDefaultRule(".m.rule.message")!!
        assertEquals(true, message.pushRule.enabled)

        // The new rule is a copy with notification switched off and actions serialised by toJson.
        // The other device later reads those actions as "dont_notify".
        val off = message.pushRule.copy(actions = listOf(Action.DoNotNotify).toJson(), enabled = false)
        // The call gets the rule's kind, the old rule and the new one.
        await<Unit> { phone.updatePushRuleActions(message.kind, message.pushRule, off, it) }

        waitUntil("the change in the other device's rules") {
            desktop.getPushRules().findDefaultRule(".m.rule.message")?.pushRule?.enabled == false
        }
        assertEquals(listOf("dont_notify"), desktop.getPushRules().findDefaultRule(".m.rule.message")!!.pushRule.actions)
    }

    /** A wrong current password at the password stage fails as an invalid password, not as a new auth request. */
    @Test
    fun changePasswordWithWrongPasswordIsInvalidPassword() {
        val session = login("phone")
        // await rethrows the failure, and runCatching catches it. exceptionOrNull is null if the
        // change succeeded, and the !! on the next line then fails the test.
        val failure = runCatching { await<Unit> { session.changePassword("wrong", "newpass", it) } }.exceptionOrNull()
        assertTrue("$failure", failure!!.isInvalidPassword())
    }
}
