/*
 * Hosts the user-center settings screen. initView sets the switches from AppConfig and wires the
 * title bar and view-model observers. A single onClick then routes every tap by view id. A row
 * either navigates by route path, opens a confirm dialog through showConfirmDialog, or writes a
 * switch state back to AppConfig. The About page is started through a result launcher, so the
 * version result it returns on finish reaches VersionResultHandler.
 */
package ai.ralnerel.eachchat.android.usercenter.settings

import ai.ralnerel.eachchat.android.usercenter.settings.about.AboutActivity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.base.BaseVmActivity
import app.router.Router
import app.router.UserCenterNavigator
import app.backup.prefs.AlertDialogBuilder
import app.backup.prefs.AppConfig
import app.usercenter.AppIds
import app.usercenter.R.layout as AppLayout
import app.usercenter.ColorRes
import app.usercenter.StringResources
import app.settings.binding.AbstractSettingsHomeBinding
import app.usercenter.settings.AccountClickListener
import app.usercenter.settings.ActivityCloseClickListener
import app.usercenter.settings.EnterSendSwitchListener
import app.usercenter.settings.NotifyClickListener
import app.usercenter.settings.SettingsActionClickListener
import app.usercenter.settings.VersionUpdateObserver
import app.usercenter.settings.SettingsViewModel
import app.usercenter.settings.VersionResultHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.analysys.allgro.plugin.ASMProbeHelp

@Route(path = "/user_center/settings")
class SettingsHomeActivity :
    BaseVmActivity<SettingsViewModel, AbstractSettingsHomeBinding>() {

    override fun getLayoutId() = AppLayout.activity_setting_home

    /**
     * Registered as a field initializer, during construction, because result launchers must be
     * registered before the activity starts. AboutActivity.finish supplies the "version_object"
     * extra that the handler receives.
     */
    private val aboutLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        VersionResultHandler(this)
    )

    override fun createViewModel(): SettingsViewModel = SettingsViewModel()

    override fun initView() {
        binding.titleBar.setLeftClickListener(ActivityCloseClickListener(this))
        viewModel.versionUpdate.observe(this, VersionUpdateObserver(this))
        viewModel.initSettings(this)
        binding.svNewMessageNotification.setChecked(AppConfig.isNewMessageNotificationEnabled())
        // The switch shows on only when the stored mode equals 4. The unchecked branch of onClick
        // stores 0, which reads back as off.
        binding.svEnterSendMessage.setChecked(AppConfig.getEnterSendMode() == 4)
        binding.autoAcceptInviteSv.setChecked(AppConfig.isAutoAcceptInviteEnabled())
        // the about tips are hidden on the xiaomi flavor
        binding.aboutTipsIv.visibility = if ("acmecorp" == "xiaomi") View.GONE else View.VISIBLE
    }

    override fun onClick(view: View) {
        when(view.id) {
            AppIds.layout_profile -> Router.navigateTo("/user_center/profile")
            AppIds.layout_languages -> Router.navigateTo("/app/languages")
            AppIds.layout_text_size -> Router.navigateTo("/app/text_size")
            AppIds.layout_cache_clear -> showConfirmDialog(StringResources.title_cache_clear,
                StringResources.confirm_cache_clear, AccountClickListener(this))
            AppIds.layout_about -> aboutLauncher.launch(Intent(this, AboutActivity::class.java))
            AppIds.btn_sign_out -> showConfirmDialog(StringResources.btn_sign_out,
                StringResources.confirm_sign_out, SettingsActionClickListener(this))
            AppIds.layout_security_privacy -> UserCenterNavigator.openSecurity()
            AppIds.layout_account_management -> Router.navigateTo("/user_center/accounts")
            // Both switches store whatever isChecked() reports at click time, so the saved value
            // follows the visible state.
            AppIds.sv_new_message_notification -> AppConfig.setNewMessageNotificationEnabled(binding.svNewMessageNotification.isChecked())
            AppIds.auto_accept_invite_sv -> AppConfig.setAutoAcceptInviteEnabled(binding.autoAcceptInviteSv.isChecked())
            AppIds.sv_enter_send_message -> {
                // Turning enter-to-send on shows a tip dialog whose confirm and cancel listeners
                // decide the outcome, and this branch itself writes no mode. Turning it off stores
                // 0 at once, with no dialog.
                if (binding.svEnterSendMessage.isChecked()) {
                    val builder = AlertDialogBuilder(this).build()
                        .setMessage(getString(StringResources.enter_send_message_tip))
                    builder.setMessageColor(resources.getColor(ColorRes.black))
                    builder.setMessageSize(16f)
                    builder.setPositiveButton(StringResources.confirm, NotifyClickListener())
                    builder.setNegativeButton(StringResources.cancel, EnterSendSwitchListener(this)).show()
                } else AppConfig.setEnterSendMode(0)
            }
        }
        // Runs after the when block for every click, including ids that no branch matches.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
            // tracking errors are ignored
        }
    }

    /**
     * Shared by cache clearing and sign-out. Only the positive button gets the caller's listener,
     * and the negative button's null listener leaves the action undone.
     */
    private fun showConfirmDialog(title:Int, msg:Int, listener:View.OnClickListener) {
        val builder = AlertDialogBuilder(this).build()
            .setTitle(title).setMessage(getString(msg))
        builder.setPositiveButton(StringResources.confirm, listener)
        builder.setNegativeButton(StringResources.cancel, null).show()
    }
}
