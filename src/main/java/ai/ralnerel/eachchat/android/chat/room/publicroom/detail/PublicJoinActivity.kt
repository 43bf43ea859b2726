/*
 * Shows a public room's name, main address, topic and avatar, received as route extras, and offers
 * a button to join it. The companion start puts the five values under string keys, and the
 * @Autowired fields read them back under the same names, so a key renamed in one place must change
 * in the other. initView fills the views from those fields. It also wires the back action and the
 * join button to listener objects that hold this activity, and watches the view model's loading2
 * data through an observer that holds it too.
 */
package ai.ralnerel.eachchat.android.chat.room.publicroom.detail

import android.view.View
import app.base.BaseVmActivity
import app.binding.DrawableIds
import app.attachment.LayoutRes
import app.ui.binding.RoomInfoBindingBase
import ui.publicroom.join.PublicJoinClickListener
import ui.publicroom.join.PublicJoinFinishListener
import ui.publicroom.join.PublicJoinFinishObserver
import ui.publicroom.join.PublicJoinViewModel
import app.glide.GlideUtils
import app.glide.MxcUrlResolver
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/room/publicroom/join")
class PublicJoinActivity: BaseVmActivity<PublicJoinViewModel, RoomInfoBindingBase>() {
    companion object {
        fun start(roomId: String, roomName: String?, mainAddress: String?, roomTopic: String?, roomAvatar: String?) {
            ARouter.getInstance().build("/room/publicroom/join")
                    .withString("key_room_id", roomId)
                    .withString("key_room_name", roomName)
                    .withString("key_room_main_address", mainAddress)
                    .withString("key_room_topic", roomTopic)
                    .withString("key_room_avatar", roomAvatar)
                    .navigation()
        }
    }
    @Autowired(name = "key_room_id")
    @JvmField
    var roomId: String = ""

    @Autowired(name = "key_room_name")
    @JvmField
    var roomName: String = ""

    @Autowired(name = "key_room_main_address")
    @JvmField
    var mainAddress: String = ""

    @Autowired(name = "key_room_topic")
    @JvmField
    var roomTopic: String = ""

    @Autowired(name = "key_room_avatar")
    @JvmField
    var roomAvatar: String = ""


    override fun getLayoutId(): Int  = LayoutRes.activity_public_join

    override fun createViewModel(): PublicJoinViewModel = PublicJoinViewModel()

    override fun initView() {

        binding.titleBar.setLeftClickListener(PublicJoinFinishListener(this))

        binding.titleBar.setCenterTitle(roomName)
        binding.roomNameTV.text = roomName
        // With no main address the line is hidden rather than shown blank.
        if (mainAddress.isEmpty()) {
            binding.roomIdTV.visibility = View.GONE
        } else {
            binding.roomIdTV.text = mainAddress
        }
        binding.roomDescTV.text = roomTopic
        if (roomAvatar.isNotEmpty()) {
            // The avatar is loaded only when one was given, after MxcUrlResolver turns the mxc
            // value into a loadable address, with the default room icon passed along.
            GlideUtils.loadSafely(baseContext, binding.avatarIV, MxcUrlResolver.resolveMxc(roomAvatar), DrawableIds.default_room_icon)
        }

        // Observing with this activity as owner ties the observer to its lifecycle, so it is
        // removed when the activity is destroyed.
        viewModel.loading2.observe(this, PublicJoinFinishObserver(this))

        binding.joinBtn.setOnClickListener(PublicJoinClickListener(this))
    }
}
