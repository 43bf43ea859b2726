/*
 * Shows a pending Matrix room invitation so the user can accept or decline it. initViews reads the
 * room id extra and looks the room up in the current session. If the id or the room is missing,
 * the activity finishes. For a direct room it shows the inviter's name, user id and avatar. For a
 * group room it shows the room's name, topic and avatar, plus a line naming the inviter in green.
 * The two buttons get listeners that hold this activity. joinRoom and leaveRoom pass their outcome
 * to callbacks built with this activity; each first calls show2.
 */
package ai.ralnerel.eachchat.android.chat.room.invite

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.base.ui.TitleBar
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import app.resources.AppGlobals
import app.backup.prefs.ButterKnifeActivity
import app.client.android.module.chat.R
import app.attachment.SessionHolder
import invite.room.listeners.InviteBackClickListener
import invite.room.listeners.InviteFailureCallback
import invite.room.listeners.InviteRoomPrimaryClickListener
import invite.room.listeners.InviteRoomSecondaryClickListener
import invite.room.listeners.InviteSuccessCallback
import app.crypto.keyshare.SessionManager
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/room/invite")
class InviteRoomActivity : ButterKnifeActivity() {
    /**
     * This is set only in initViews, when the extra is non-empty. Calling joinRoom before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var roomId: String
    /**
     * Holds the looked-up Room, or null until initViews finds one. leaveRoom dereferences it with
     * !!, so it must run after a successful initViews.
     */
    private var roomSummaryHolder: org.matrix.android.sdk.api.session.room.Room? = null
    /**
     * Nothing shown here assigns this. It must be set before initViews, whose first step uses it.
     */
    lateinit var titleBar: TitleBar
    /**
     * The session is read once, when the activity is constructed. If it is null, room lookups give
     * null and initViews finishes.
     */
    private val session = SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession()

    companion object {
        const val ROOM_ID_KEY = "key_room_id"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invite_room
    }

    override fun initViews() {
        titleBar.setCenterTitleRes(R.string.detail)
        titleBar.setLeftClickListener(InviteBackClickListener(this@InviteRoomActivity))

        if (!TextUtils.isEmpty(intent.getStringExtra(ROOM_ID_KEY))) {
            roomId = intent.getStringExtra(ROOM_ID_KEY)!!

            val roomService: org.matrix.android.sdk.api.session.room.RoomService? = session
            roomSummaryHolder = roomService?.getRoom(roomId)
            // The local val shadows the field with a non-null copy. On a miss, finish() and return
            // also skip the button wiring below.
            val roomSummaryHolder = roomSummaryHolder ?: run {
                finish()
                return
            }
            val roomSummary = roomSummaryHolder.roomSummary()
            // With no summary or no inviter id, no details are filled in, but the accept and
            // decline buttons are still wired.
            if (roomSummary != null && !TextUtils.isEmpty(roomSummary.inviterId)) {

                var _userId = roomSummary.inviterId!!
                val userService: org.matrix.android.sdk.api.session.user.UserService? = session
                val user = userService?.getUser(_userId)

                // If the inviter is not known to the user service, the views keep their layout
                // defaults.
                if (user != null) {
                    if (roomSummary.isDirect) {
                        val nameTv = findViewById<TextView>(R.id.nameTV)!!
                        nameTv.text = user.displayName

                        val matrixTv = findViewById<TextView>(R.id.matrixTV)!!
                        matrixTv.text = _userId

                        // avatar
                        val _avatar = user.avatarUrl?.let { SessionHolder.thumbnailUrlOf(it) }
                        User.loadAvatar(
                            this,
                            _avatar,
                            findViewById(R.id.avatarIV)
                        )
                    } else {
                        val nameTv =
                            findViewById<TextView>(R.id.nameTV)!!
                        nameTv.setText(roomSummary.displayName)

                        // An empty topic hides matrixTV. Both branches set visibility, so neither
                        // state carries over.
                        if (roomSummary.topic.isEmpty()) {
                            val matrixTv =
                                findViewById<TextView>(R.id.matrixTV)!!
                            matrixTv.setVisibility(View.GONE)
                        } else {
                            val matrixTv =
                                findViewById<TextView>(R.id.matrixTV)!!
                            matrixTv.setVisibility(View.VISIBLE)
                            matrixTv.setText(roomSummary.topic)
                        }
                        User.loadAvatar(
                            this@InviteRoomActivity,
                            SessionHolder.thumbnailUrlOf(roomSummary.avatarUrl),
                            findViewById(
                                R.id.avatarIV
                            )
                        )

                        // The green span covers just the name's characters. For example, a best
                        // name "Ann" gets range 0 to 3, and the space and invite string after it
                        // stay uncolored.
                        val _text =
                            user.getBestName() + " " + getString(R.string.invite_you_to_chat)
                        val spannable = SpannableStringBuilder(_text)
                        val _nickNameStyle = ForegroundColorSpan(resources.getColor(R.color.greenDark))
                        spannable.setSpan(
                            _nickNameStyle,
                            0,
                            user.getBestName().length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        val inviteTv = findViewById<TextView>(R.id.inviteTV)!!
                        inviteTv.setText(spannable)
                    }
                }
            }
            (findViewById<View>(R.id.posBtn) as TextView).setOnClickListener(
                InviteRoomPrimaryClickListener(
                    this@InviteRoomActivity
                )
            )
            (findViewById<View>(R.id.negBtn) as TextView).setOnClickListener(
                InviteRoomSecondaryClickListener(this@InviteRoomActivity)
            )
        } else {
            finish()
        }
    }

    fun joinRoom() {
        // These are Matrix SDK joinRoom arguments: a null reason, no via servers, and a callback
        // that holds this activity.
        show2("")

        val roomService: org.matrix.android.sdk.api.session.room.RoomService? = session
        if (roomService != null) {
            roomService.joinRoom(
                roomId,
                null,
                emptyList(),
                InviteSuccessCallback(this)
            )
        }
    }

    fun leaveRoom() {
        show2("")

        // The Room object serves as the MembershipService. leave() is called with a null reason,
        // and its result goes to InviteFailureCallback.
        val membershipService: org.matrix.android.sdk.api.session.room.members.MembershipService = roomSummaryHolder!!
        membershipService.leave(null, InviteFailureCallback(this))
    }

}
