/*
 * A screen with up to four tappable rows for choosing one room setting, picked by selectType: join
 * rule (0), history visibility (1), guest access (2) or the power level needed to send encryption
 * events (4). initViews builds the view model for roomId, binds the rows for that type and
 * attaches observers to the view model's live data, then sends every row tap to onClick. onClick
 * hands the tap to the handler for the type. The handler ignores a tap on a row that is already
 * checked and otherwise sends the new value through the view model with one shared callback.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.feature

import app.attachment.LayoutRes
import app.attachment.StringRes
import app.attachment.ViewIds
import app.backup.prefs.ButterKnifeActivity
import app.room.setting.info.CommonSelectBackListener
import app.room.setting.info.GuestAccessObserver
import app.room.setting.info.HistoryVisibilityObserver
import app.room.setting.info.JoinRuleObserver
import app.room.setting.info.LayoutSelectCallback
import app.room.setting.info.PowerLevelsObserver
import app.room.setting.info.RoomSettingsViewModel

import ai.ralnerel.eachchat.android.base.ui.TitleBar

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.analysys.allgro.plugin.ASMProbeHelp

import org.matrix.android.sdk.api.session.room.model.GuestAccess
import org.matrix.android.sdk.api.session.room.model.PowerLevelsContent
import org.matrix.android.sdk.api.session.room.model.RoomHistoryVisibility
import org.matrix.android.sdk.api.session.room.model.RoomJoinRules

@Route(path = "/room/set/select")
class CommonSelectActivity : ButterKnifeActivity(), View.OnClickListener {

    // 0： 群类型；1：群历史聊天可见；2：支持访客权限
    @Autowired(name = "key_type")
    @JvmField
    var selectType: Int = 0

    /**
     * Empty means there is no room yet: join-rule mode then makes no request and returns its
     * choice through finish.
     */
    @Autowired(name = "key_room_id")
    @JvmField
    var roomId: String = ""

    private lateinit var viewModel: RoomSettingsViewModel
    lateinit var titleBar: TitleBar
    lateinit var clickView: View
    /**
     * One instance, built with this activity, is passed to every view-model setter and is also
     * called directly on the no-room join-rule path.
     */
    private val callback = LayoutSelectCallback(this)

    /**
     * handlePowerLevelClick does nothing while this is null. It edits this object in place and
     * sends the whole object.
     */
    var powerLevels: PowerLevelsContent? = null

    override fun getLayoutId(): Int {
        return LayoutRes.activity_common_select
    }

    override fun initViews() {
        // This must run before initView, because each bind method observes live data on this view
        // model.
        viewModel = ViewModelProvider(
                this,
                RoomSettingsViewModel.RoomSettingsFactory(roomId))
                .get(RoomSettingsViewModel::class.java)
        initView()
        // All four rows get the listener, even rows the bind method hides. A GONE row cannot be
        // tapped.
        findViewById<View>(ViewIds.oneLayout)!!.setOnClickListener(this)
        findViewById<View>(ViewIds.twolayout)!!.setOnClickListener(this)
        findViewById<View>(ViewIds.threelayout)!!.setOnClickListener(this)
        findViewById<View>(ViewIds.fourLayout)!!.setOnClickListener(this)
        titleBar.setLeftClickListener(CommonSelectBackListener(this))
    }

    private fun initView() {
        // Any other selectType, such as 3, leaves the layout unbound, and onClick ignores taps for
        // it too.
        when (selectType) {
            0 -> bindGroupType()
            1 -> bindHistoryVisibility()
            2 -> bindGuestAccess()
            4 -> bindEncryption()
        }
    }

    private fun bindGroupType() {
        titleBar.setCenterTitleRes(StringRes.group_type)
        findViewById<View>(ViewIds.threelayout)!!.visibility = View.GONE
        findViewById<View>(ViewIds.divView)!!.visibility = View.GONE
        findViewById<TextView>(ViewIds.oneTV)!!.setText(StringRes.public_group_type)
        findViewById<TextView>(ViewIds.twoTV)!!.setText(StringRes.private_group_type)
        // With no room there is nothing to observe, so the first row (public) is shown as checked
        // by default.
        if (TextUtils.isEmpty(roomId)) {
            findViewById<ImageView>(ViewIds.oneIV)!!.visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.twoIV)!!.visibility = View.GONE
        } else {
            viewModel!!.joinRules?.observe(this, JoinRuleObserver(this))
        }
    }

    fun handleJoinRuleClick(v: View) {
        var joinRule = RoomJoinRules.PUBLIC
        // A row whose check icon is already visible is the current value, so tapping it sends
        // nothing.
        if (v == findViewById<View>(ViewIds.oneLayout)) {
            if (findViewById<ImageView>(ViewIds.oneIV)!!.visibility == View.VISIBLE) {
                return
            }
            joinRule = RoomJoinRules.PUBLIC
        } else if (v == findViewById<View>(ViewIds.twolayout)) {
            if (findViewById<ImageView>(ViewIds.twoIV)!!.visibility == View.VISIBLE) {
                return
            }
            joinRule = RoomJoinRules.INVITE
        }
        // With no room yet, success is reported at once and the choice is read back from the row
        // icons in finish.
        if (TextUtils.isEmpty(roomId)) {
            callback.onSuccess(Unit)
            return
        }
        show2("")
        viewModel!!.setJoinRules(joinRule, callback)
    }

    private fun bindHistoryVisibility() {
        titleBar.setCenterTitleRes(StringRes.group_chat_history_viewing_ability)
        findViewById<TextView>(ViewIds.oneTV)!!.setText(StringRes.from_the_invitation)
        findViewById<TextView>(ViewIds.twoTV)!!.setText(StringRes.from_the_join)
        findViewById<TextView>(ViewIds.threeTV)!!.setText(StringRes.all_user_visible)
        viewModel!!.historyVisibility?.observe(this, HistoryVisibilityObserver(this))
    }

    fun handleHistoryVisibilityClick(v: View) {
        // && binds tighter than ||, so this returns only when the tapped row's own check icon is
        // visible.
        if (findViewById<ImageView>(ViewIds.oneIV)!!.visibility == View.VISIBLE
                && v == findViewById<View>(ViewIds.oneLayout)!!
                || findViewById<ImageView>(ViewIds.twoIV)!!.visibility == View.VISIBLE
                && v == findViewById<View>(ViewIds.twolayout)!!
                || findViewById<ImageView>(ViewIds.threeIV)!!.visibility == View.VISIBLE
                && v == findViewById<View>(ViewIds.threelayout)) {
            return
        }
        // Default for the third row; rows one and two override it with INVITED and JOINED.
        var visibility = RoomHistoryVisibility.WORLD_READABLE
        if (v == findViewById<View>(ViewIds.oneLayout)) {
            visibility = RoomHistoryVisibility.INVITED
        } else if (v == findViewById<View>(ViewIds.twolayout)) {
            visibility = RoomHistoryVisibility.JOINED
        }
        viewModel!!.setHistoryVisibility(visibility, callback)
    }

    private fun bindGuestAccess() {
        titleBar.setCenterTitleRes(StringRes.guest_users_join_permissions)
        findViewById<TextView>(ViewIds.oneTV)!!.setText(StringRes.guest_users_can_join)
        findViewById<TextView>(ViewIds.twoTV)!!.setText(StringRes.guest_users_are_not_allowed_to_join)
        // Only two choices here, so the third row and its divider are hidden.
        findViewById<View>(ViewIds.threelayout)!!.visibility = View.GONE
        findViewById<View>(ViewIds.divView)!!.visibility = View.GONE
        viewModel!!.guestAccess?.observe(this, GuestAccessObserver(this))
    }

    fun handleGuestAccessClick(v: View) {
        if (findViewById<ImageView>(ViewIds.oneIV)!!.visibility == View.VISIBLE
                && v == findViewById<View>(ViewIds.oneLayout)!!
                || findViewById<ImageView>(ViewIds.twoIV)!!.visibility == View.VISIBLE
                && v == findViewById<View>(ViewIds.twolayout)) {
            return
        }
        // Row two means Forbidden; only row one switches this to CanJoin.
        var rule = GuestAccess.Forbidden
        if (v == findViewById<View>(ViewIds.oneLayout)) {
            rule = GuestAccess.CanJoin
        }
        show2("")
        viewModel!!.setGuestAccess(rule, callback)
    }

    private fun bindEncryption() {
        titleBar.setCenterTitleRes(StringRes.encryption_permission_control)
        // Encryption mode is the only mode that shows the fourth row and its divider.
        findViewById<View>(ViewIds.fourLayout)!!.visibility = View.VISIBLE
        findViewById<View>(ViewIds.fourDivView)!!.visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.oneTV)!!.setText(StringRes.group_administrators)
        findViewById<TextView>(ViewIds.twoTV)!!.setText(StringRes.moderator)
        findViewById<TextView>(ViewIds.threeTV)!!.setText(StringRes.default_item)
        findViewById<TextView>(ViewIds.fourTV)!!.setText(StringRes.custom_item)
        viewModel!!.powerLevels?.observe(this, PowerLevelsObserver(this))
    }

    fun handlePowerLevelClick(v: View) {
        // Only rows one and two are checked for a repeat tap here.
        if (findViewById<ImageView>(ViewIds.oneIV)!!.visibility == View.VISIBLE
                && v == findViewById<View>(ViewIds.oneLayout)!!
                || findViewById<ImageView>(ViewIds.twoIV)!!.visibility == View.VISIBLE
                && v == findViewById<View>(ViewIds.twolayout)) {
            return
        }
        if (powerLevels == null) {
            return
        }
        show2("")
        // Row one sets 100 (administrators), row two 50 (moderator), row three 0 (default) and any
        // other view, meaning row four, sets 10 (custom). For example, tapping row two stores
        // events["m.room.encryption"] = 50 before the whole power-levels object is sent.
        if (v == findViewById<View>(ViewIds.oneLayout)) {
            powerLevels!!.events["m.room.encryption"] = 100
        } else if (v == findViewById<View>(ViewIds.twolayout)) {
            powerLevels!!.events["m.room.encryption"] = 50
        } else if (v == findViewById<View>(ViewIds.threelayout)) {
            powerLevels!!.events["m.room.encryption"] = 0
        } else {
            powerLevels!!.events["m.room.encryption"] = 10
        }
        viewModel!!.setPowerLevels(powerLevels!!, callback)
    }

    override fun onClick(v: View) {
        // Records the tapped row before dispatch, so it is set by the time the handler runs.
        this.clickView = v
        when (selectType) {
            0 -> handleJoinRuleClick(v)
            1 -> handleHistoryVisibilityClick(v)
            2 -> handleGuestAccessClick(v)
            4 -> handlePowerLevelClick(v)
        }
        // The click-tracking call comes after the handler and is guarded, so a tracking error
        // cannot stop the setting change.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
            // tracking failures must not affect the click
        }
    }

    public override fun finish() {
        // Only the no-room group-type case returns a result. key_type is reused as the result
        // extra, holding 1 when the public row is checked and 2 otherwise.
        if (TextUtils.isEmpty(roomId) && selectType == 0) {
            val type = if (findViewById<ImageView>(ViewIds.oneIV)!!.visibility == View.VISIBLE) 1 else 2
            val intent = Intent()
            intent.putExtra("key_type", type)
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }

    companion object Launcher {
        /**
         * The activity is started for a result with requestCode, so the caller gets the result
         * that finish sets. The two extras use the keys the autowired injector reads back into
         * selectType and roomId.
         */
        fun launch(roomId: String, type: Int, activity: Activity, requestCode: Int) {
            ARouter.getInstance()
                    .build("/room/set/select")
                    .withInt("key_type", type)
                    .withString("key_room_id", roomId)
                    .navigation(activity, requestCode)
        }
    }
}
