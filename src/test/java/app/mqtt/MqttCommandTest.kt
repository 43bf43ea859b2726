/*
 * Tests for the MQTT command handlers, run on the default EventBus. The test object registers
 * itself before each test and unregisters after it. Its two subscribers append every NoticeBean
 * and UpdateGroupEvent to posted in the order they arrive. The commands are built from JSON with
 * Gson, so the assertions can read post order from the list indices.
 */
package app.mqtt

import ai.ralnerel.eachchat.android.im.event.UpdateGroupEvent
import ai.ralnerel.eachchat.android.im.mqtt.MQTTMsgBean
import ai.ralnerel.eachchat.android.im.mqtt.cmd.NewMessageCMD
import ai.ralnerel.eachchat.android.im.mqtt.cmd.UpdateGroupCMD
import android.app.Application
import app.event.NoticeBean
import app.resources.AppGlobals
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The business-API command handlers turn a broker message into the program's notices: updateGroup reads the
 * update time from the message's value; newMessage only passes on a message meant for the signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MqttCommandTest {

    /**
     * Kept in arrival order: the assertions rely on the group event being at index 0.
     */
    private val posted = mutableListOf<Any>()

    @Subscribe
    fun onNotice(notice: NoticeBean) {
        posted.add(notice)
    }

    @Subscribe
    fun onGroup(event: UpdateGroupEvent) {
        posted.add(event)
    }

    @Before
    fun register() = EventBus.getDefault().register(this)

    @After
    fun unregister() = EventBus.getDefault().unregister(this)

    private fun message(json: String) = Gson().fromJson(json, MQTTMsgBean::class.java)

    @Test
    fun updateGroupPostsTheGroupEventThenTheNoticeWithTheUpdateTime() {
        UpdateGroupCMD().execute(message("""{"name":"updateGroup","noticeId":7,"value":{"updateTime":1700000000123}}"""))

        // Handlers run during execute, because posting-thread delivery is EventBus's default.
        // Index 0 being the group event shows it is posted before the notice.
        val group = posted[0] as UpdateGroupEvent
        // The number 1700000000123 in the JSON value comes back as the string of its digits, and
        // noticeId 7 comes back as a Long.
        assertEquals("1700000000123", group.updateTime)
        assertEquals(7L, group.noticeId)
        val notice = posted[1] as NoticeBean
        assertEquals("updateGroup", notice.command)
        assertEquals("1700000000123", notice.updateTime)
    }

    @Test
    fun newMessageForAnotherClientIsDropped() {
        // The clientId of each message is compared with this user id.
        AppGlobals.setUserId("@alice:localhost")
        NewMessageCMD().execute(message("""{"name":"newMessage","clientId":"@bob:localhost","noticeId":3}"""))
        // The message addressed to @bob:localhost posts nothing at all.
        assertEquals(0, posted.size)

        NewMessageCMD().execute(message("""{"name":"newMessage","clientId":"@alice:localhost","noticeId":3}"""))
        assertEquals("newMessage", (posted.single() as NoticeBean).command)
        assertEquals(3L, (posted.single() as NoticeBean).noticeId)
    }
}
