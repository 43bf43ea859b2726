/*
 * Shows the account management home screen, where the user binds or unbinds a phone number, email,
 * WeChat and Alipay account. A tap on a row reads the activity-scoped view model's live values to
 * decide what to do. It may start a bind flow, resume a pending one, or ask the user to confirm an
 * unbind. The chosen step is either posted to the view model's event live data or handed to a
 * listener that a dialog runs on confirm. OAuth login results arrive over EventBus, which is
 * registered in onCreate and unregistered in onDestroy, and are passed to the view model for
 * binding.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.accounts

import app.event.ThreePidLoginEvent
import app.backup.prefs.AlertDialogBuilder
import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment
import app.usercenter.R
import app.usercenter.FlagConstants
import app.usercenter.accounts.threepid.*
import app.settings.binding.ThirdPartyIdsBinding
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import com.analysys.allgro.plugin.ASMProbeHelp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 账号管理 首页
 * */
class AccountsManagementHomeFragment : MVVMBaseFragment<ThirdPartyIdsBinding>() {

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance, its
     * live data and its events.
     */
    val viewModel: AccountsManagementViewModel by activityViewModels()

    override fun getLayoutId() = R.layout.fragment_accounts_management_home

    override fun initView() {
        viewBinding.setViewModel(viewModel)
        // Puts this fragment into the layout under the ThirdSlot variable id, next to the view
        // model.
        viewBinding.setVariable(FlagConstants.ThirdSlot, this)
        viewBinding.titleBar.setLeftClickListener(BackClickListener(this))
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.layout_bind_mobile) {
            val mobileThreePid = viewModel.mobileThreePidsLive.value
            // With no bound phone, there are two paths. If nothing is pending, the phone entry
            // screen opens. Otherwise a new code is sent to the pending number and the confirm
            // step reopens.
            if (mobileThreePid?.value.isNullOrEmpty()) {
                if (viewModel.pendingMsisdnsLive.value?.value.isNullOrEmpty()) {
                    viewModel.eventLive.setValue(ThreePidEvent.ShowMsisdnHome)
                } else {
                    // The non-null assertions rest on the check just above, since the same live
                    // value is read again here.
                    viewModel.sendMsisdnVerCode(viewModel.pendingMsisdnsLive.value?.value!!)
                    viewModel.eventLive.setValue( // 再次绑定
                        ThreePidEvent.BindMsisdnConfirm(viewModel.pendingMsisdnsLive.value?.value!!, false),
                    )
                }
            } else { // 弹解绑确认
                showDialog(R.string.delete_msisdn_confirm, MsisdnUnbindClickListener(this))
            }
        } else if (id == R.id.layout_bind_email) {
            val emailThreePid = viewModel.emailThreePidsLive.value
            if (emailThreePid?.value.isNullOrEmpty()) {
                if (viewModel.pendingEmailsLive.value?.value.isNullOrEmpty()) {
                    viewModel.eventLive.value = ThreePidEvent.ShowEmailHome
                } else {
                    // Unlike the phone branch, a pending email goes straight to the confirm step
                    // without resending anything.
                    viewModel.eventLive.value =
                        ThreePidEvent.BindEmailConfirm(viewModel.pendingEmailsLive.value?.value!!)
                }
            } else {
                showDialog(R.string.delete_email_confirm, EmailUnbindClickListener(this))
            }
        } else if (id == R.id.layout_bind_wechat) {
            // Only an explicit true counts as bound, so a null value that has not loaded yet leads
            // to the "open app" prompt.
            if (viewModel.isWeixinBoundLive.value == true) {
                showDialog(R.string.confirm_to_unbind_wechat, WechatBindClickListener(this))
            } else {
                // Wraps the app name in quotes ahead of the prompt text, e.g. "AppName" followed
                // by the want_open_wechat string.
                val title = "\"" + getString(R.string.app_name) + "\"" + getString(R.string.want_open_wechat)
                showDialog(title, ContextNavigationClickListener(this))
            }
        } else if (id == R.id.layout_bind_alipay) {
            if (viewModel.isAlipayBoundLive.value == true) {
                showDialog(R.string.confirm_to_unbind_alipay, AlipayBindClickListener(this))
            } else {
                val title = "\"" + getString(R.string.app_name) + "\"" + getString(R.string.want_open_alipay)
                showDialog(title, ActivityNavigationClickListener(this))
            }
        }
        // Runs after every branch, including taps on other ids. Any error from the tracker is
        // swallowed so it cannot break the click.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
        }
    }

    /** 打开解绑确认窗口 */
    fun showDialog(@StringRes title: Int, positiveListener: View.OnClickListener) {
        // Unbind variant with a red-tinted confirm button. Cancel passes no listener, so it only
        // closes the dialog.
        val dialog = AlertDialogBuilder(requireContext()).build().setTitle(title)
            .setNegativeButton(R.string.cancel, null)
        dialog.setPositiveButtonColor(R.color.fffa5151)
        dialog.setPositiveButton(R.string.confirm, positiveListener)
        dialog.show()
    }

    /** 打开第三方应用绑定窗口 */
    fun showDialog(title: String, positiveListener: View.OnClickListener) {
        // Bind variant with a dark confirm button labelled "open", for titles built at runtime.
        AlertDialogBuilder(requireContext()).build().apply{
            setTitle(title)
            val dialog = setNegativeButton(R.string.cancel, null)
            dialog.setPositiveButtonColor(R.color.ff333333)
            dialog.setPositiveButton(R.string.open, positiveListener)
            dialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Drops every observer this fragment registered as owner on the two binding flags.
        viewModel.isWeixinBoundLive.removeObservers(this)
        viewModel.isAlipayBoundLive.removeObservers(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThreePidLogin(event: ThreePidLoginEvent) {
        // Events missing a type or a code are ignored.
        if (event.type.isNullOrBlank() || event.code.isNullOrBlank()) {
            return
        }
        // Only the two OAuth2 login types map to a bind type, e.g. "m.login.OAuth2.alipay" becomes
        // "alipay". Any other type returns without binding.
        val type = when (event.type) {
            "m.login.OAuth2.weixin" -> "weixin"
            "m.login.OAuth2.alipay" -> "alipay"
            else -> return
        }
        // The assertion holds because blank or null codes returned earlier.
        viewModel.bindOAuthAccount(type, event.code!!)
    }
}
