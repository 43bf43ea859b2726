/*
 * Shows and edits the feature settings of one chat room, opened by route with the room id as an
 * extra. initViews builds a RoomSettingsViewModel keyed by roomId, wires every row and switch to
 * this activity as click listener and attaches observers to the view model's live data. onClick
 * finds which row was tapped and, only when the matching view model permission check passes, opens
 * the editor for that setting. onUpdatePowerLevels refreshes the arrows and the encryption switch
 * whenever power levels change, so roomId must be set before initViews and viewModel before any
 * click or event.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.feature

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.base.ui.view.SwitchView
import ai.ralnerel.eachchat.android.chat.room.setting.alias.SetRoomAliasActivity
import ai.ralnerel.eachchat.android.chat.room.setting.feature.encryption.SetEncryptionControlActivity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import app.backup.prefs.AlertDialogBuilder
import app.backup.prefs.ButterKnifeActivity
import app.collection.ColorRes
import app.attachment.LayoutRes
import app.attachment.StringRes
import app.attachment.ViewIds
import ai.ralnerel.eachchat.android.chat.room.setting.UpdatePowerLevelsEvent
import app.room.setting.info.AliasCopyListener
import app.room.setting.info.EnableEncryptionClickListener
import app.room.setting.info.EncryptionStateObserver
import app.room.setting.info.FeatureSettingBackListener
import app.room.setting.info.FeatureSettingGuestAccessObserver
import app.room.setting.info.FeatureSettingHistoryVisibilityObserver
import app.room.setting.info.FeatureSettingJoinRuleObserver
import app.room.setting.info.PermissionLevelObserver
import app.room.setting.info.RoomSettingsViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.analysys.allgro.plugin.ASMProbeHelp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The route path must match the one launch builds, and the extra it carries is read under the same
 * "key_room_id" key as roomId.
 */
@Route(path = "/room/set/feature")
class FeatureSettingActivity : ButterKnifeActivity(), View.OnClickListener {

    /**
     * Assigned only in initViews, and read by onClick, onE2eSwitchClick and onUpdatePowerLevels,
     * so these fail if they run first.
     */
    lateinit var viewModel: RoomSettingsViewModel

    companion object Launcher {
        fun launch(roomId:String){
            val route = ARouter.getInstance().build("/room/set/feature");
            route.withString("key_room_id",roomId)
            route.navigation();
        }
    }

    lateinit var titleBar : TitleBar

    /**
     * Stays empty unless the injector finds "key_room_id" in the launching intent's extras.
     */
    @Autowired(name = "key_room_id")
    @JvmField
    var roomId:String = "";

    override fun initViews() {
        // The factory takes roomId, so the view model serves the room that was passed in when the
        // activity was launched.
        viewModel = ViewModelProvider(this, RoomSettingsViewModel.RoomSettingsFactory(roomId)).get(
            RoomSettingsViewModel::class.java
        )
        titleBar.setCenterTitleRes(StringRes.group_setting)
            .setLeftClickListener(FeatureSettingBackListener(this))
        viewModel.observePowerLevels(this, roomId);
        findViewById<RelativeLayout>(ViewIds.groupTypeLayout)!!.setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.groupAliasLayout)!!.setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.groupHistoryLayout)!!.setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.groupJoinLayout)!!.setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.groupEncryptionPermissionLayout)!!.setOnClickListener(
            this
        )
        findViewById<SwitchView>(ViewIds.squareSwitch)!!.setOnClickListener(this)
        findViewById<SwitchView>(ViewIds.e2eSwitch)!!.setInterrupt(true)
        findViewById<SwitchView>(ViewIds.e2eSwitch)!!.setOnClickListener(this)
        findViewById<LinearLayout>(ViewIds.aliasLayout)!!.setOnLongClickListener(AliasCopyListener(this))
        // Each of these live data fields may be null, and then no observer is attached for that
        // setting.
        viewModel.joinRules?.observe(this, FeatureSettingJoinRuleObserver(this))
        viewModel.guestAccess?.observe(this, FeatureSettingGuestAccessObserver(this))
        viewModel.powerLevels?.observe(this, PermissionLevelObserver(this))
        viewModel.historyVisibility?.observe(this, FeatureSettingHistoryVisibilityObserver(this))
        // When summary is null the method returns here, so the encryption observer is never
        // attached and both encryption rows keep their layout visibility.
        val summary = viewModel.summary ?: return
        summary.observe(this, EncryptionStateObserver(this))
        // A room that is already encrypted has both the encryption permission row and the
        // encryption row hidden.
        if (viewModel.isEncrypted) {
            findViewById<RelativeLayout>(ViewIds.groupEncryptionPermissionLayout)!!.setVisibility(
                View.GONE
            )
            findViewById<RelativeLayout>(ViewIds.groupEncryptionLayout)!!.setVisibility(View.GONE)
        }
    }

    override fun getLayoutId(): Int {
        return LayoutRes.activity_feature_setting
    }

    /**
     * Matches the tapped view against each row in turn and acts on the first match; when that
     * row's permission check fails the tap changes nothing.
     */
    override fun onClick(v: View) {
        if (v == findViewById<RelativeLayout>(ViewIds.groupTypeLayout)) {
            if (viewModel.canRedactEvents()) {
                // The type, history and join rows pass 0, 1 and 2 respectively, each value given
                // twice.
                CommonSelectActivity.launch(roomId, 0, this, 0)
            }
        } else if (v == findViewById<RelativeLayout>(ViewIds.groupHistoryLayout)) {
            if (viewModel.canChangeHistoryVisibility()) {
                CommonSelectActivity.launch(
                    roomId,
                    1,
                    this,
                    1
                )
            }
        } else if (v == findViewById<RelativeLayout>(ViewIds.groupJoinLayout)) {
            if (viewModel.canRemoveOwnEvents()) {
                CommonSelectActivity.launch(
                    roomId,
                    2,
                    this,
                    2
                )
            }
        } else if (v == findViewById<RelativeLayout>(ViewIds.groupEncryptionPermissionLayout)) {
            if (viewModel.canChangePowerLevels()) {
                SetEncryptionControlActivity.navigate(roomId)
            }
        } else if (v == findViewById<SwitchView>(ViewIds.squareSwitch)) {
            onSquareSwitchClick()
        } else if (v == findViewById<SwitchView>(ViewIds.e2eSwitch)) {
            onE2eSwitchClick()
        } else if (v == findViewById<RelativeLayout>(ViewIds.groupAliasLayout)) {
            if (viewModel.canChangeCanonicalAlias()) {
                SetRoomAliasActivity.start(roomId)
            }
        }
        // Click tracking runs for every tap, matched or not, and any throwable it raises is caught
        // so click handling is unaffected.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (throwable: Throwable) {
        }
    }

    fun onSquareSwitchClick() {}

    /**
     * Because the check returns early when the switch is already checked, an enabled switch never
     * opens the dialog, so encryption cannot be switched off from here.
     */
    fun onE2eSwitchClick() {
        val e2eSwitch = findViewById<SwitchView>(ViewIds.e2eSwitch)!!
        // Encryption cannot be turned off once enabled
        if (e2eSwitch.isChecked()) return else {
            val tipDialog =
                AlertDialogBuilder(this).build().setTitle(StringRes.hint).setMessage(
                    getString(
                        StringRes.enable_encryption_tips
                    )
                )
            tipDialog.setPositiveButtonColor(ColorRes.send_btn_color)
            // Only the positive button acts, through EnableEncryptionClickListener; the negative
            // button has no listener.
            tipDialog.setPositiveButton(
                StringRes.sure,
                EnableEncryptionClickListener(this)
            )
            tipDialog.setNegativeButton(StringRes.cancel, null).show()
        }
    }

    /**
     * Delivered on the main thread; if the activity is finishing it returns at once and changes no
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdatePowerLevels(updatePowerLevelsEvent: UpdatePowerLevelsEvent) {
        if (isFinishing) {
            return
        }
        // Each arrow is shown when its permission check passes and hidden otherwise, which mirrors
        // the checks that gate the matching rows in onClick.
        if (viewModel.canRedactEvents()) findViewById<ImageView>(ViewIds.groupTypeArrow)!!.setVisibility(
            View.VISIBLE
        ) else findViewById<ImageView>(ViewIds.groupTypeArrow)!!.setVisibility(View.GONE)
        if (viewModel.canChangeCanonicalAlias()) findViewById<ImageView>(ViewIds.canonicalAliasArrow)!!.setVisibility(
            View.VISIBLE
        ) else findViewById<ImageView>(ViewIds.canonicalAliasArrow)!!.setVisibility(View.GONE)
        if (viewModel.canChangeHistoryVisibility()) findViewById<ImageView>(ViewIds.historyArrow)!!.setVisibility(
            View.VISIBLE
        ) else findViewById<ImageView>(ViewIds.historyArrow)!!.setVisibility(View.GONE)
        // The guest access arrow follows canRemoveOwnEvents, the same check that gates the join
        // row.
        if (viewModel.canRemoveOwnEvents()) findViewById<ImageView>(ViewIds.guestAccessArrow)!!.setVisibility(
            View.VISIBLE
        ) else findViewById<ImageView>(ViewIds.guestAccessArrow)!!.setVisibility(View.GONE)
        // The e2e switch is enabled or disabled here rather than hidden, based on
        // canChangeEncryption.
        findViewById<SwitchView>(ViewIds.e2eSwitch)!!.setEnabled(viewModel.canChangeEncryption())
        if (viewModel.canChangePowerLevels()) findViewById<ImageView>(ViewIds.e2ePermissionControlArrow)!!.setVisibility(
            View.VISIBLE
        ) else findViewById<ImageView>(ViewIds.e2ePermissionControlArrow)!!.setVisibility(View.GONE)
    }

}
