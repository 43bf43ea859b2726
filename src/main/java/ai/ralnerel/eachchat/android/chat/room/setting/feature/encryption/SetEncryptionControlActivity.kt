/*
 * Shows a room's encryption-permission screen with four rows, each of which sets a different level
 * through the view model. The screen is opened by route with the room id as an extra. That id
 * lands in roomId, which createViewModel passes to the view model once. initView then asks the
 * view model to load the current permission and to observe changes.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.feature.encryption

import app.attachment.LayoutRes
import app.attachment.StringRes
import app.attachment.ViewIds
import app.room.setting.encryption.BackClickListener
import app.room.setting.encryption.EncryptionControlViewModel
import app.ui.binding.FourPanelLayoutBinding
import app.base.BaseVmActivity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.matrix.android.sdk.api.session.room.powerlevels.Role

@Route(path = "/room/set/feature/encryption")
class SetEncryptionControlActivity :
    BaseVmActivity<EncryptionControlViewModel, FourPanelLayoutBinding>() {

    /**
     * Filled from the "key_room_id" extra by the injector class below, and stays empty if the
     * extra is absent.
     */
    @Autowired(name = "key_room_id")
    @JvmField
    var roomId: String = ""

    override fun getLayoutId(): Int = LayoutRes.activity_set_encryption_control

    override fun createViewModel(): EncryptionControlViewModel = EncryptionControlViewModel(roomId)

    override fun initView() {
        binding.titleBar.setCenterTitleRes(StringRes.encryption_permission_control).setLeftClickListener(BackClickListener(this))
        viewModel.initRoomPermission()
        viewModel.observePermissions(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            ViewIds.oneLayout -> { viewModel.setEncryptionLevel(Role.Admin.value) }
            ViewIds.twoLayout -> { viewModel.setEncryptionLevel(Role.Moderator.value) }
            // Passes the literal level 10, while the other rows use Role values; any other view id
            // does nothing beyond super.onClick.
            ViewIds.threelayout -> { viewModel.setEncryptionLevel(10) }
            ViewIds.fourLayout -> { viewModel.setEncryptionLevel(Role.Default.value) }
        }
    }

    companion object Navigator{
        /**
         * Opens the encryption control screen of the given room.
         */
        fun navigate(roomId: String) {
            // The path and extra key must match the @Route path and @Autowired name above, or the
            // room id won't arrive.
            ARouter.getInstance().build("/room/set/feature/encryption")
                    .withString("key_room_id", roomId)
                    .navigation()
        }
    }

}
