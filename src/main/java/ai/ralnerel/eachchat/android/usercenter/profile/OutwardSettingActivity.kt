/*
 * Shows chat settings and saves each switch straight into AppConfig. initView copies the stored
 * values onto the switches. onClick runs after a switch has been toggled and writes its new
 * checked state back, or opens the text-size screen through the router. For press-to-send, it asks
 * for confirmation before turning the setting on. Every click is then reported to the click
 * tracker, with any throwable swallowed.
 */
package ai.ralnerel.eachchat.android.usercenter.profile

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.backup.prefs.AlertDialogBuilder
import app.backup.prefs.AppConfig
import app.base.BaseVmActivity
import app.router.Router
import app.settings.binding.AbstractChatSettingsBinding
import app.ui.profile.listeners.EmptyViewModel
import app.ui.profile.listeners.OutwardBackClickListener
import app.ui.profile.listeners.PressEnterSendClickListener
import app.ui.profile.listeners.SettingsItemClickListener
import app.usercenter.R.layout as AppLayout
import app.usercenter.ColorRes
import app.usercenter.ResourceIds
import app.usercenter.StringResources
import com.alibaba.android.arouter.facade.annotation.Route
import com.analysys.allgro.plugin.ASMProbeHelp

@Route(path = "/user_center/outward/setting")
class OutwardSettingActivity :
    BaseVmActivity<EmptyViewModel, AbstractChatSettingsBinding>() {
    override fun getLayoutId(): Int = AppLayout.activity_outward_setting_layout

    /**
     * Obtained through ViewModelProvider with the activity as owner, so the default factory
     * creates it and the activity's view-model store keeps it.
     */
    override fun createViewModel(): EmptyViewModel = ViewModelProvider(this).get(EmptyViewModel::class.java)

    override fun initView() {
        binding.titleBar.setLeftClickListener(OutwardBackClickListener(this))
        binding.sendInputNotificationSv.isChecked = AppConfig.getSendInputNotification()
        // The stored send mode is an integer and only 4 checks the switch. A mode of 4 gives
        // checked, while 0 or any other value gives unchecked.
        binding.pressEnterSendSv.isChecked = (AppConfig.pressEnterSendMode() == 4)
        binding.showEmojiSv.isChecked = AppConfig.showEmoji()
        binding.chatBubbleModeSv.isChecked = AppConfig.chatBubbleMode()
    }

    override fun onClick(view: View) {
        when (view.id) {
            ResourceIds.text_size_ll -> {
                Router.navigateTo("/app/text_size")
            }
            ResourceIds.send_input_notification_sv -> {
                AppConfig.setSendInputNotification(binding.sendInputNotificationSv.isChecked)
            }
            ResourceIds.press_enter_send_sv -> {
                // Turning the switch on saves no mode here. The dialog is shown, and its confirm
                // and cancel listeners decide what follows. Turning the switch off writes mode 0
                // at once, which initView later reads as unchecked.
                if(binding.pressEnterSendSv.isChecked) {
                    AlertDialogBuilder(this)
                        .build()
                        .setMessage(getString(StringResources.enter_send_message_tip))
                        .setMessageColor(ContextCompat.getColor(this, ColorRes.black))
                        .setMessageSize(16F)
                        .setPositiveButton(StringResources.confirm, SettingsItemClickListener)
                        .setNegativeButton(StringResources.cancel, PressEnterSendClickListener(this))
                        .show()

                } else {
                    AppConfig.setPressEnterSendMode(0)
                }
            }
            ResourceIds.show_emoji_sv -> {
                AppConfig.setShowEmoji(binding.showEmojiSv.isChecked)
            }
            ResourceIds.chat_bubble_mode_sv -> {
                AppConfig.setChatBubbleMode(binding.chatBubbleModeSv.isChecked)
            }
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
            // click tracking is best-effort
        }
    }
}
