/*
 * Lets the user set a room address alias: the screen shows the editable part before the colon plus
 * a fixed ':host' suffix taken from the room id, and on save it joins them and submits the alias
 * to the room. initViews must run first, because it resolves the room from the current session and
 * prefills the field from the canonical alias. sendAlias then validates the input, builds the
 * address and passes it to AliasRequestCallback. Helper classes reach back into the activity
 * through submitAlias.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.alias

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import app.resources.AppGlobals
import app.backup.prefs.ButterKnifeActivity
import app.util.ToastUtils2
import app.attachment.LayoutRes
import app.attachment.StringRes
import app.attachment.ViewIds
import room.setting.alias.AliasRequestCallback
import room.setting.alias.AliasSaveAction
import room.setting.alias.AliasTextWatcher
import room.setting.alias.BackClickListener
import app.crypto.keyshare.SessionManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.matrix.android.sdk.api.session.room.Room

/**
 * 设置房间地址别名
 */
@Route(path = "/room/set/alias")
class SetRoomAliasActivity : ButterKnifeActivity() {

    /**
     * Filled from the 'key_room_id' extra by ARouter injection; if it is never set it stays empty,
     * which gives an empty host suffix.
     */
    @Autowired(name = "key_room_id")
    @JvmField
    var roomId = ""

    lateinit var titleBar: TitleBar
    lateinit var rightTitleView: View
    lateinit var room: Room

    override fun getLayoutId() = LayoutRes.activity_set_room_alias

    override fun initViews() {
        titleBar.setCenterTitleRes(StringRes.set_group_new_address)
                .setLeftClickListener(BackClickListener(this))
                .addAction(AliasSaveAction(this, getString(StringRes.save)))
                .also {
                    // The save action's view is kept here and starts disabled.
                    rightTitleView = it
                    rightTitleView.also {btn->
                        btn.isEnabled = false
                    }

                }


        // Shown after the input as ':host', so the user only types the part before the colon.
        val host = getHostFromRoomId()
        findViewById<TextView>(ViewIds.backTV)!!.also {
            it.text=":$host"
        }
        AppGlobals.getAppContext().also { context->
            // 获取当前房间
            SessionManager.getOrCreate(context).getCurrentSession()?.let { session ->
                session.getRoom(roomId)?.let { getRoom->
                    room=getRoom
                    // Prefills from the canonical alias, e.g. '#team:host' loses its '#', is split
                    // on ':' and leaves 'team'.
                    if (room.roomSummary()?.canonicalAlias !=null){
                        var aliasTmp = room.roomSummary()?.canonicalAlias!!
                        if (aliasTmp.startsWith("#")) {
                            aliasTmp = aliasTmp.substring(1)
                        }
                        val aliasTmpTemp = aliasTmp.split(":")
                        var alias = aliasTmpTemp[0]
                        findViewById<EditText>(ViewIds.aliasET)!!.also {
                            it.setText(alias)
                            it.setSelection(alias.length)
                        }
                    }
                    findViewById<EditText>(ViewIds.aliasET)!!.also {
                        it.addTextChangedListener(AliasTextWatcher(this))
                        it.setHint(StringRes.input_address)
                        it.requestFocus()
                    }
                    // Keeps the keyboard visible so the focused field can be typed into at once.
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            }
        }
    }

    /**
     * Returns everything after the first colon of roomId, e.g. '!abc:host' gives 'host'; with no
     * colon, or a colon at the end, it returns an empty string.
     */
    fun getHostFromRoomId(): String {

        var result = ""
        var index = roomId.indexOf(":")
        if (index > -1 && index + 1 < roomId.length) {
            result = roomId.substring(index + 1)
        }
        return result
    }

    fun sendAlias(alias: String) {
        if (isInvalidAlias(alias)) {
            ToastUtils2.showToast(this, getString(StringRes.add_room_alias_input_error))
            return
        }
        show2("")
        // Relies on room having been assigned in initViews; with alias 'team' and suffix ':host'
        // the address is '#team:host'.
        val address="#$alias${findViewById<TextView>(ViewIds.backTV)!!.getText()}"
        room.addAlias(address,AliasRequestCallback(this,address))
    }

    fun isInvalidAlias(alias: String): Boolean {
        // Empty input, or any character other than letters, digits and - ! _ + # *, makes the
        // alias invalid.
        return TextUtils.isEmpty(alias) || !"^[-!_+#*A-Za-z0-9]+\$".toRegex().matches(alias)
    }

    companion object {

        fun start(roomId: String) {
            ARouter.getInstance().build("/room/set/alias")
                    .withString("key_room_id", roomId)
                    .navigation()
        }

        @JvmStatic
        fun submitAlias(activity: SetRoomAliasActivity, alias: String) {
            activity.sendAlias(alias)
        }
    }
}
