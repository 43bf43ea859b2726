/*
 * Screen, opened through the route "/room/create", for creating a Matrix room. The name is either
 * typed in or returned by SetRoomNameActivity, and the join type returned by CommonSelectActivity
 * sets preset. The title bar's next-step action is enabled only while the name is non-blank, and
 * it opens member selection through selectMemberService. When the selection screen posts
 * SelectConfirmEvent, onSelectConfirmEvent builds CreateRoomParams from the name, the selected
 * ids, the public and encryption switches and preset, then asks the session to create the room. On
 * success it closes this screen, posts SelectFinishEvent and opens the new room's chat.
 */
package ai.ralnerel.eachchat.android.chat.room.create

import ai.ralnerel.eachchat.android.base.ui.ModuleActivity
import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.base.ui.view.SwitchView
import ai.ralnerel.eachchat.android.base.utils.ToastUtil
import ai.ralnerel.eachchat.android.chat.R
import ai.ralnerel.eachchat.android.chat.R2
import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import ai.ralnerel.eachchat.android.chat.room.setting.detail.SetRoomNameActivity
import ai.ralnerel.eachchat.android.chat.room.setting.feature.CommonSelectActivity
import ai.ralnerel.eachchat.android.matrix.MatrixHolder
import ai.ralnerel.eachchat.android.service.SelectConfirmEvent
import ai.ralnerel.eachchat.android.service.SelectFinishEvent
import ai.ralnerel.eachchat.android.service.SelectMemberService

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import kotlinx.android.synthetic.main.activity_create_room.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.room.model.RoomDirectoryVisibility
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomPreset

@Route(path = "/room/create")
class CreateRoomActivity : ModuleActivity(), View.OnClickListener {
    /**
     * Request codes that onActivityResult uses to tell the name result from the type result, so
     * the two must stay distinct.
     */
    val REQUEST_SET_NAME = 100
    val REQUEST_SET_TYPE = 101

    /**
     * Public until the type picker returns a value other than 1.
     */
    var preset:CreateRoomPreset = CreateRoomPreset.PRESET_PUBLIC_CHAT

    @BindView(R2.id.titleBar)
    lateinit var titleBar:TitleBar

    /**
     * View of the next-step action, kept so the name watcher can enable and disable it.
     */
    lateinit var rightView:View

    /**
     * Set by the injector from the "key_user_id" extra and passed on to startSelectMember.
     */
    @JvmField
    var userId: String? = null

    /**
     * If the route lookup gives null, the next-step action does nothing.
     */
    @JvmField
    var selectMemberService: SelectMemberService? = null

    override fun onCreate() {
        rightView = titleBar.setTitle(R.string.popup_more_start_private_chat)
                .setLeftClickListener(object : View.OnClickListener{
                    override fun onClick(v: View) {
                        onBackPressed()
                    }
                })
                .addAction(object : TitleBar.TextAction(getString(R.string.next_step)){
                    override fun performAction(v: View) {
                        selectMemberService?:return
                        selectMemberService!!.startSelectMember(false,userId)
                    }
                })
        // Disabled at first because the name field starts out empty.
        rightView.isEnabled = false

        groupNameET.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(v: Editable) {
                // Names made only of whitespace keep the action disabled, since "  " trims to
                // empty.
                rightView.isEnabled = (v.trim().isNotEmpty())
            }

        })

        groupNameET.setOnClickListener(this)
        groupNameLayout.setOnClickListener(this)
        groupTypeLayout.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_room
    }

    override fun onClick(v: View) {
        // Tapping the field itself opens the name screen, just as tapping its surrounding layout
        // does.
        if (v == groupNameET) {
            SetRoomNameActivity.start(this,REQUEST_SET_NAME)
        } else if (v == groupNameLayout) {
            SetRoomNameActivity.start(this,REQUEST_SET_NAME)
        } else if (v == groupTypeLayout) {
            CommonSelectActivity.start("",0,this,REQUEST_SET_TYPE)
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or missing data leaves the name and the type unchanged.
        if (Activity.RESULT_OK == resultCode && data != null) {
            if (requestCode == REQUEST_SET_NAME) {
                val roomName = data.getStringExtra("key_room_name")
                groupNameET.setText(roomName)
            } else if (requestCode == REQUEST_SET_TYPE) {
                // A missing "key_type" extra counts as 1, which selects public; any other value
                // selects private.
                val type = data.getIntExtra("key_type", 1)
                if (type == 1) {
                    preset = CreateRoomPreset.PRESET_PUBLIC_CHAT
                    joinTipTV.setText(R.string.public_group_type)
                } else {
                    preset = CreateRoomPreset.PRESET_PRIVATE_CHAT
                    joinTipTV.setText(R.string.private_group_type)
                }
            }
        }
    }

    /**
     * Delivered on the main thread because it reads the switches and the name field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectConfirmEvent(event:SelectConfirmEvent){

        // Ignores the confirmation once this screen is closing.
        if(isFinishing){
            return
        }

        var params = CreateRoomParams()

        params.isDirect = event.isDirect
        params.name = groupNameET.text.toString()
        params.invitedUserIds.addAll(event.selectIds)
        // Directory visibility follows the switch and is set separately from preset, so the two
        // can differ.
        if(publicSV.isChecked){
            params.visibility =  RoomDirectoryVisibility.PUBLIC
        }else{
            params.visibility =  RoomDirectoryVisibility.PRIVATE
        }
        if(e2eSV.isChecked){
            params.enableEncryption()
        }

        params.preset = preset

        // With no session nothing happens: no loading is shown and no room is created.
        var session = MatrixHolder.getInstance(baseContext).session
        session?.let{
            // The loading indicator is shown on the selection screen carried by the event, not on
            // this activity.
            event.activity.showLoading("")
            it.createRoom(params,object :MatrixCallback<String>{
                override fun onSuccess(data: String) {
                    // Returns early if the selection screen has been cleared or is closing, so a
                    // late callback does not touch it.
                    if(event.activity==null||event.activity.isFinishing){
                        return
                    }
                    event.activity.dismissLoading()
                    // This activity is finished first, then SelectFinishEvent is posted, then
                    // event.activity is cleared so later callbacks return early, and finally the
                    // new room id in data opens the chat.
                    finish()
                    EventBus.getDefault().post(SelectFinishEvent())
                    event.activity = null
                    RoomChatActivity.start(data)
                }

                override fun onFailure(failure: Throwable) {
                    if(event.activity==null||event.activity.isFinishing){
                        return
                    }
                    event.activity.dismissLoading()
                    ToastUtil.showError(baseContext,failure.message)
                    event.activity = null
                }
            })
        }

    }

    companion object{
        const val KEY_USER_ID = "key_user_id"

        /**
         * Passes userId as the "key_user_id" extra, which the injector then copies into userId.
         */
        fun start(userId: String) {
            ARouter.getInstance()
                    .build("/room/create")
                    .withString(KEY_USER_ID, userId)
                    .navigation()
        }


        /**
         * Starts without the extra, so userId stays null.
         */
        fun start() {
            ARouter.getInstance()
                    .build("/room/create")
                    .navigation()
        }
    }

}
