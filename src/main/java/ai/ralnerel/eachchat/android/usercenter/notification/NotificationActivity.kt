/*
 * Shows notification settings: a device-level toggle kept in AppConfig, four switches tied to
 * default push rules of the current Matrix session, and three rows that open system notification
 * channel settings. initView reads the one-to-one, message, invite and call rules and sets each
 * switch from the rule's notification index. A tap on a rule switch looks the rule up again and
 * passes it, the switch's new state and the switch itself to PushRuleViewModel.applyRuleChange.
 * Every click is then reported to an analytics probe.
 */
package ai.ralnerel.eachchat.android.usercenter.notification

import ai.ralnerel.eachchat.android.base.ui.view.SwitchView
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.resources.AppGlobals
import app.backup.prefs.AppConfig
import app.base.BaseVmActivity
import app.usercenter.R.layout as AppLayout
import app.usercenter.ResourceIds
import app.settings.binding.AbstractNotificationSettingsBinding
import app.usercenter.notification.NotificationBackClickListener
import app.usercenter.notification.NotificationChannelHelper
import app.usercenter.notification.PushRuleViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.analysys.allgro.plugin.ASMProbeHelp
import unnamed.NotificationIndex
import unnamed.RuleIndexMapper
import org.matrix.android.sdk.api.pushrules.rest.PushRuleAndKind
import org.matrix.android.sdk.api.session.Session

@Route(path = "/user_center/notification")
class NotificationActivity : BaseVmActivity<PushRuleViewModel, AbstractNotificationSettingsBinding>() {

    override fun getLayoutId(): Int = AppLayout.activity_notification_layout

    /**
     * ViewModelProvider keeps the PushRuleViewModel across configuration changes, and the factory
     * receives the current session, which may be null.
     */
    override fun createViewModel(): PushRuleViewModel {
        return ViewModelProvider(
            this,
            PushRuleViewModel.PushRuleViewModelFactory(AppGlobals.getConfig().getCurrentSession())
        )[PushRuleViewModel::class.java]
    }

    /**
     * The session is read once when the activity is constructed; with no session every rule below
     * is null and clicks pass null rules to the view model.
     */
    val session: Session? = AppGlobals.getConfig().getCurrentSession()

    override fun initView() {
        binding.titleBar.setLeftClickListener(NotificationBackClickListener(this))
        // The device toggle shows the stored preference, not the system notification state.
        binding.openDeviceNotificationSv.isChecked = AppConfig.getOpenDeviceNotification()

        // Each field is null when there is no session or no matching default rule.
        roomOneToOneRule = session?.getPushRules()?.findDefaultRule(".m.rule.room_one_to_one")
        messageRule = session?.getPushRules()?.findDefaultRule(".m.rule.message")
        inviteRule = session?.getPushRules()?.findDefaultRule(".m.rule.invite_for_me")
        callRule = session?.getPushRules()?.findDefaultRule(".m.rule.call")

        // A null rule leaves its switch in the state the layout gives it.
        bindSwitch(roomOneToOneRule, binding.privateMessageSv)
        bindSwitch(messageRule, binding.groupChatMessageSv)
        bindSwitch(inviteRule, binding.chatInviteSv)
        bindSwitch(callRule, binding.callRequestSv)
    }
    /**
     * These fields are only assigned in initView; onClick queries the session again instead of
     * reading them.
     */
    var roomOneToOneRule: PushRuleAndKind? = null
    var messageRule: PushRuleAndKind? = null
    var inviteRule: PushRuleAndKind? = null
    var callRule: PushRuleAndKind? = null

    // The switch is on unless the rule maps to the OFF notification index
    fun bindSwitch(pushRuleAndKind: PushRuleAndKind?, switchView: SwitchView) {
        pushRuleAndKind?.let {
            val initialIndex = RuleIndexMapper.toIndex(it.pushRule)
            // An index of OFF unchecks the switch, while any other index, such as a rule that
            // notifies without sound, leaves it checked.
            switchView.setChecked(initialIndex != NotificationIndex.OFF)
        }
    }

    override fun onClick(view: View) {
        when(view.id) {
            ResourceIds.open_device_notification_sv -> {
                // The switch state read here is stored as-is as the new device preference.
                AppConfig.setOpenDeviceNotification(binding.openDeviceNotificationSv.isChecked())
            }
            ResourceIds.private_message_sv -> {
                // The rule is fetched afresh at click time, so the view model gets the session's
                // current rule rather than the one read in initView.
                viewModel.applyRuleChange(
                    session?.getPushRules()?.findDefaultRule(".m.rule.room_one_to_one"),
                    binding.privateMessageSv.isChecked(),
                    binding.privateMessageSv
                )
            }
            ResourceIds.group_chat_message_sv -> {
                viewModel.applyRuleChange(
                    session?.getPushRules()?.findDefaultRule(".m.rule.message"),
                    binding.groupChatMessageSv.isChecked(),
                    binding.groupChatMessageSv
                )
            }
            ResourceIds.chat_invite_sv -> {
                viewModel.applyRuleChange(
                    session?.getPushRules()?.findDefaultRule(".m.rule.invite_for_me"),
                    binding.chatInviteSv.isChecked(),
                    binding.chatInviteSv
                )
            }
            ResourceIds.call_request_sv -> {
                viewModel.applyRuleChange(
                    session?.getPushRules()?.findDefaultRule(".m.rule.call"),
                    binding.callRequestSv.isChecked(),
                    binding.callRequestSv
                )
            }
            ResourceIds.ring_notification_ll -> {
                // The three channel rows each open a different system settings screen through
                // NotificationChannelHelper.
                NotificationChannelHelper.openGeneralChannelSettings(this)
            }
            ResourceIds.mute_notification_ll -> {
                NotificationChannelHelper.openDefaultChannelSettings(this)
            }
            ResourceIds.call_notification_ll -> {
                NotificationChannelHelper.openChannelSettingsFallback(this)
            }
            else -> {}
        }
        // Any throwable from analytics is swallowed so tracking cannot break the click handling
        // above.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (throwable: Throwable) {
        }
    }
}
