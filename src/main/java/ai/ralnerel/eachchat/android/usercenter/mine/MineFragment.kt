/*
 * Builds the "me" screen from a HomeDrawerViewModel created on first use from the global config
 * and the app database's URL DAO. initView hands the view model and the fragment itself to the
 * layout binding, then observes avatar, display name and version-update results through small
 * observer classes. Each click either navigates, posts an event or launches the about screen, and
 * is then reported to an analytics probe. The fragment is on the default EventBus from onCreate to
 * onDestroy, so its subscribers can run while no view exists.
 */
package ai.ralnerel.eachchat.android.usercenter.mine

import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import ai.ralnerel.eachchat.android.kt.web.WebViewActivity
import ai.ralnerel.eachchat.android.usercenter.settings.about.AboutActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.resources.AppGlobals
import app.event.BackEvent
import app.event.EventFactory
import app.event.TapEvent
import app.event.UiEvent
import app.router.Router
import app.router.UserCenterNavigator
import app.usercenter.R.layout as AppLayout
import app.usercenter.FlagConstants
import app.usercenter.ResourceIds
import app.usercenter.StringResources
import app.settings.binding.AbstractSettingsBinding
import usercenter.home.drawer.DrawerStub
import usercenter.home.drawer.HomeDrawerViewModel
import app.usercenter.mine.bind.AvatarObserver
import app.usercenter.mine.bind.NameObserver
import app.usercenter.mine.bind.VersionObserver
import app.usercenter.mine.bind.VersionResultHandler
import com.analysys.allgro.plugin.ASMProbeHelp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我 页面
 */
class MineFragment : MVVMBaseFragment<AbstractSettingsBinding>() {
    /**
     * The lazy delays construction until the first read of viewModel, and requireContext() throws
     * if the fragment is not yet attached. The instance is built directly rather than through
     * ViewModelProvider, so each new fragment instance gets a fresh one.
     */
    val viewModelLazy = lazy {
        val sessionProvider = AppGlobals.getConfig()
        val urlDao = AppDatabase.getDatabase(requireContext()).getUrlDao()
        HomeDrawerViewModel(sessionProvider, urlDao)
    }

    val viewModel: HomeDrawerViewModel
        get() = viewModelLazy.value

    override fun getLayoutId(): Int = AppLayout.fragment_mine

    override fun initView() {
        // This is normally the first read of viewModel, so the lazy view model is built here.
        viewBinding.setVariable(FlagConstants.SecondSlot, viewModel)
        // fragment_mine names its click handler "listener" (ThirdSlot), not the base fragment's clickListener.
        viewBinding.setVariable(FlagConstants.ThirdSlot, this)

        // With no current session the id is null and the text view shows nothing.
        viewBinding.matrixIdTv.text = AppGlobals.getConfig().getCurrentSession()?.myUserId
        // Observing with viewLifecycleOwner ends each observer when the view is destroyed, so a
        // recreated view does not collect duplicate observers.
        viewModel.avatarUrl.observe(viewLifecycleOwner, AvatarObserver(this))
        viewModel.bestName.observe(viewLifecycleOwner, NameObserver(this))
        viewModel.versionUpdateResult.observe(viewLifecycleOwner, VersionObserver(this))
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The profile row and the avatar lead to the same route.
            ResourceIds.my_profile_ll, ResourceIds.avatar_iv -> {
                Router.navigateTo("/user_center/profile")
            }
            ResourceIds.collection_ll -> {
                // This branch does not navigate; it only posts a DrawerStub on the default bus for
                // whatever subscriber handles it.
                EventBus.getDefault().post(DrawerStub())
            }

            ResourceIds.notify_ll -> {
                Router.navigateTo("/user_center/notification")
            }
            ResourceIds.outward_ll -> {
                Router.navigateTo("/user_center/outward/setting")
            }
            ResourceIds.privacy_and_security_ll -> {
                UserCenterNavigator.openSecurity()
            }
            ResourceIds.common_problem_ll -> {
                // Opens the bundled FAQ page from the app assets, titled with the common-problem
                // string.
                WebViewActivity.startWithShowMore(requireContext(), "file:///android_asset/faq.html", getString(StringResources.common_problem), false)
            }
            ResourceIds.about_ll -> {
                // Launched through aboutLauncher so the returned result reaches
                // VersionResultHandler.
                aboutLauncher.launch(Intent(requireContext(), AboutActivity::class.java))
            }
            else -> {}
        }
        // Any throwable from analytics is swallowed so tracking can never break a click.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (throwable: Throwable) {}
    }

    /**
     * MAIN thread mode delivers on the main thread whatever thread posted, so the view model may
     * be touched here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateContactHome(event: UiEvent) {
        // Only TapEvent and BackEvent refresh the subtitle; other UiEvents are ignored.
        if (event == TapEvent || event == BackEvent)
            viewModel.updateSubTitle()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckVersionUpdate(event: EventFactory) {
        // The version check is skipped once isFinishing is true.
        if (isFinishing) return
        viewModel.checkVersionUpdate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * As a property initializer this registers during construction, which satisfies the rule that
     * result launchers be registered before the fragment is created.
     */
    val aboutLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), VersionResultHandler(this))
}
