/*
 * Lets the user pick one of three presence states by button and sends the choice to
 * UpdatePresenceViewModel, which is built from the global config. initView wires the title-bar
 * close action and an observer on the view model's events, then asks the view model to load the
 * current presence. onClick compares the tapped button with presenceState and only changes state
 * and calls setPresence when they differ.
 */
package ai.ralnerel.eachchat.android.usercenter.presence

import ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum
import android.view.View
import app.base.BaseVmActivity
import app.resources.AppGlobals
import app.settings.binding.AbstractPresenceStatusBinding
import app.usercenter.R.layout as AppLayout
import app.usercenter.ResourceIds
import app.usercenter.presence.UpdatePresenceCloseListener
import app.usercenter.presence.UpdatePresenceObserver
import app.usercenter.presence.UpdatePresenceViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.analysys.allgro.plugin.ASMProbeHelp

@Route(path = "/user_center/presence/update")
class UpdatePresenceActivity :
    BaseVmActivity<UpdatePresenceViewModel, AbstractPresenceStatusBinding>() {

    override fun getLayoutId(): Int = AppLayout.activity_update_presence
    override fun createViewModel(): UpdatePresenceViewModel = UpdatePresenceViewModel(AppGlobals.config)

    override fun initView() {
        binding.titleBar.setLeftClickListener(UpdatePresenceCloseListener(this))
        viewModel.events.observe(this, UpdatePresenceObserver<Any>(this))
        viewModel.initPresence()
    }

    override fun onClick(view: View) {
        val presence = when (view.id) {
            ResourceIds.btn_online -> PresenceEnum.Online
            ResourceIds.btn_offline -> PresenceEnum.Offline
            ResourceIds.btn_unavailable -> PresenceEnum.Unavailable
            else -> null
        }

        // Tapping the button for the state already held only records the click and returns. When
        // the view is unknown and no state is held, both sides are null, so it returns too.
        if (viewModel.presenceState.value == presence) {
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(view, false)
            } catch (e: Throwable) {
                // click tracking is best-effort
            }
            return
        }

        // The old presence is copied into statusMessageState before presenceState is overwritten.
        // A null presence clears presenceState without calling setPresence.
        viewModel.statusMessageState.value = viewModel.presenceState.value
        viewModel.presenceState.value = presence

        presence?.let {
            viewModel.setPresence(it)
        }

        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
            // click tracking is best-effort
        }
    }
}
