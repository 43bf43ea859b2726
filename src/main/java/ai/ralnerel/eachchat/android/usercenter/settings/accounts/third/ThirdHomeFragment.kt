/*
 * Shows the WeChat and Alipay binding page, using the activity-scoped ThirdBindViewModel. The
 * layout is bound to both the view model and this fragment as its click handler. For each row,
 * onClick either asks the user to confirm unbinding, when that row's status LiveData is true, or
 * offers to open the other app to log in. The login result comes back as a ThreePidLoginEvent on
 * the default EventBus and is passed to viewModel.bindOAuth with a provider name and code. The
 * fragment registers for these events in onCreate and unregisters in onDestroy.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.accounts.third

import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.backup.prefs.AlertDialogBuilder
import app.event.ThreePidLoginEvent
import app.usercenter.R.layout as AppLayout
import app.usercenter.FlagConstants
import app.usercenter.ColorRes
import app.usercenter.ResourceIds
import app.usercenter.StringResources
import app.settings.binding.BaseBindAccountBinding
import third.bind.ActivityLoginClickListener
import third.bind.AlipayBindClickListener
import third.bind.BackClickListener
import third.bind.LoginLauncherClickListener
import third.bind.ThirdBindViewModel
import third.bind.WechatBindClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.matrix.android.sdk.api.extensions.orFalse

class ThirdHomeFragment : MVVMBaseFragment<BaseBindAccountBinding>() {

    val viewModel by activityViewModels<ThirdBindViewModel>()

    override fun getLayoutId(): Int = AppLayout.fragment_third_home_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole lifetime, not the view's, so an event that arrives
        // while the view is rebuilt is still handled.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Removes only observers whose owner is the fragment itself; any that use
        // viewLifecycleOwner are not affected.
        viewModel.bindStatus.removeObservers(this)
        viewModel.unbindStatus.removeObservers(this)
        super.onDestroy()
    }

    override fun initView() {
        viewBinding.setVm(viewModel)
        // The layout names its click handler "listener" (ThirdSlot), not the base fragment's clickListener.
        viewBinding.setVariable(FlagConstants.ThirdSlot, this)
        viewBinding.titleBar.setLeftClickListener(BackClickListener(this))
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            ResourceIds.layout_bind_wechat -> {
                // A null status counts as false through orFalse, so an unknown state shows the
                // open-app dialog.
                if (viewModel.bindStatus.value.orFalse()) {
                    showConfirmDialog(
                        StringResources.confirm_to_unbind_wechat,
                        WechatBindClickListener(this)
                    )
                } else {
                    // The app name is wrapped in quotes and followed by the prompt, for example
                    // "\"Name\"" plus the want_open_wechat text.
                    val text = "\"${getString(StringResources.app_name)}\"${getString(StringResources.want_open_wechat)}"
                    showOpenAppDialog(text, LoginLauncherClickListener(this))
                }
            }
            ResourceIds.layout_bind_alipay -> {
                if (viewModel.unbindStatus.value.orFalse()) {
                    showConfirmDialog(
                        StringResources.confirm_to_unbind_alipay,
                        AlipayBindClickListener(this)
                    )
                } else {
                    val text = "\"${getString(StringResources.app_name)}\"${getString(StringResources.want_open_alipay)}"
                    showOpenAppDialog(text, ActivityLoginClickListener(this))
                }
            }
        }
    }

    fun showConfirmDialog(title: Int, positiveListener: View.OnClickListener) {
        AlertDialogBuilder(requireContext()).build()
            .setTitle(title)
            .setNegativeButton(StringResources.cancel, null)
            .apply {
                // The confirm colour set here differs from the one the open-app dialog uses.
                setPositiveButtonColor(ColorRes.fffa5151)
                setPositiveButton(StringResources.confirm, positiveListener)
                show()
            }
    }

    fun showOpenAppDialog(title: String, positiveListener: View.OnClickListener) {
        AlertDialogBuilder(requireContext()).build()
            .apply { setTitle(title) }
            .setNegativeButton(StringResources.cancel, null)
            .apply {
                setPositiveButtonColor(ColorRes.ff333333)
                setPositiveButton(StringResources.open, positiveListener)
                show()
            }
    }

    // Binds the account returned by a third-party OAuth login
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThreePidLogin(event: ThreePidLoginEvent) {
        // Events with a blank type or code are dropped here, so the code!! calls below cannot
        // throw.
        if (event.type.isNullOrBlank() || event.code.isNullOrBlank()) return
        // Login types other than these two are ignored.
        when (event.type) {
            "m.login.OAuth2.alipay" -> {
                viewModel.bindOAuth("alipay", event.code!!)
            }
            "m.login.OAuth2.weixin" -> {
                viewModel.bindOAuth("weixin", event.code!!)
            }
        }
    }

}
