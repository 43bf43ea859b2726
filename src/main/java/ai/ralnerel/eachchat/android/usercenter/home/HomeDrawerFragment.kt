/*
 * Side drawer fragment that binds HomeDrawerViewModel into its layout and sends each tapped item
 * to a route, preview, service or EventBus post. onCreate registers the fragment on EventBus and
 * onDestroy unregisters it. Between those calls, presence and UI events arrive on the main thread
 * and update the view model's values, which the bound layout displays.
 */
package ai.ralnerel.eachchat.android.usercenter.home

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean
import app.resources.AppGlobals
import app.event.BackEvent
import app.event.TapEvent
import app.event.UiEvent
import app.preview.PreviewLauncher
import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import ai.ralnerel.eachchat.android.service.SelectMemberService
import app.router.AppNavigator
import app.router.Router
import app.router.UserCenterNavigator
import app.usercenter.R.layout as AppLayout
import app.usercenter.DrawableIds
import app.usercenter.FlagConstants
import app.usercenter.ResourceIds
import app.settings.binding.AbstractUserProfileBinding
import usercenter.home.drawer.DrawerStub
import usercenter.home.drawer.HomeDrawerViewModel
import usercenter.home.drawer.PresenceStatus
import ai.ralnerel.eachchat.android.user.drawer.SettingsNavigationCallback
import ai.ralnerel.eachchat.android.user.model.PresenceMapper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.analysys.allgro.plugin.ASMProbeHelp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/user_center/home/drawer")
class HomeDrawerFragment : MVVMBaseFragment<AbstractUserProfileBinding>() {

  /**
   * Built lazily on first access because requireContext needs an attached fragment; initView is
   * the first caller.
   */
  val _vm by lazy {
    HomeDrawerViewModel(
        AppGlobals.getConfig(),
        AppDatabase.getDatabase(requireContext()).getUrlDao())
  }

  /**
   * Resolved by ARouter path; the safe cast yields null when navigation returns no
   * SelectMemberService, so callers use ?.
   */
  private val selectMemberService: SelectMemberService? by lazy {
    ARouter.getInstance().build("/contact/select/service").navigation() as? SelectMemberService
  }

  override fun getLayoutId() = AppLayout.fragment_home_drawer

  override fun initView() {
    viewBinding.setVariable(FlagConstants.SecondSlot, _vm)
    // Binding must happen before refresh so the layout sees values as they load.
    _vm.refresh(true)
  }

  override fun onClick(view: View) {
    when (view.id) {
      ResourceIds.btn_presence -> {
        Router.navigateTo("/user_center/presence/update")
      }

      ResourceIds.iv_avatar -> {
        // The preview opens from the avatar's on-screen rectangle, taken with
        // getGlobalVisibleRect, as a one-item list.
        ImageVideoPreviewBean().apply {
          setUrl(_vm.avatarUrl.value)
          setErrorImageRes(DrawableIds.ic_user_avatar_pre_error)
          Rect().apply {
            view.getGlobalVisibleRect(this)
            setBounds(this)
          }
          PreviewLauncher.launchPreview(activity, listOf(this))
        }
      }

      ResourceIds.btn_status -> {
        UserCenterNavigator.openNameSet(_vm.statusMessage.value)
      }

      // activity is null once the fragment is detached, and then the click does nothing.
      ResourceIds.btn_apps -> activity?.let { AppNavigator.openAppSetting(it) }

      ResourceIds.btn_settings -> {
        ARouter.getInstance().build("/user_center/settings")
            .navigation(activity, SettingsNavigationCallback(this@HomeDrawerFragment))
      }

      ResourceIds.layout_profile -> {
        Router.navigateTo("/user_center/profile")
      }

      ResourceIds.btn_favorite -> EventBus.getDefault().post(DrawerStub())
      ResourceIds.btn_chat -> {
        // With no service, no selection starts, but closeDrawer still runs; the secret-chat branch
        // differs only in passing true and isE2E = true.
        selectMemberService?.run {
          startDirectSelectMember(false, null, isE2E = false)
        }
        closeDrawer()
      }

      ResourceIds.btn_secret_chat -> {
        selectMemberService?.run {
          startDirectSelectMember(true, null, isE2E = true)
        }
        closeDrawer()
      }

      ResourceIds.btn_join_group_chat -> {
        ARouter.getInstance().build("/room/publicroom").navigation()
        closeDrawer()
      }
    }
    // Click tracking for analytics; failures are ignored
    try {
      // Runs after every click, including ids no branch matched.
      ASMProbeHelp.getInstance().trackViewOnClick(view, false)
    } catch (e: Throwable) {
    }

  }

  private fun closeDrawer() {

    GlobalScope.launch(Dispatchers.Main) {
      delay(500)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onPresenceChange(event: PresenceStatus) {
    // Failed events are dropped, and mode picks which single value changes; unknown modes are
    // ignored.
    if (!event.success) return
    when (event.mode) {
      "sp_key_status_message" -> {
        _vm.statusMessage.value = event.status_message
      }
      "sp_key_presence" -> {
        // A null presence clears the value; otherwise, for example, "online" is passed to
        // PresenceMapper.fromValue.
        _vm.presence.value = event.presence?.let { PresenceMapper.fromValue(it) }
      }
    }
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onUpdateContactHome(event: UiEvent) {
    // Only TapEvent and BackEvent refresh the subtitle; every other UiEvent is ignored.
    if (event == TapEvent || event == BackEvent) {
      _vm.updateSubTitle()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    with(EventBus.getDefault()) {
      // Registration lasts from onCreate to onDestroy, not the view's lifetime, so events can
      // reach the view model while no view exists.
      register(this@HomeDrawerFragment)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
