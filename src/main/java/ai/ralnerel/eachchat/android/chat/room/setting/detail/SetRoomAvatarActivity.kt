/*
 * Shows the room's current avatar through the preview library's activity and lets the user replace
 * it. The replace button opens a take-photo / pick-picture sheet, and an image returned under
 * request 10000 is uploaded by AvatarUploader for the room id. start launches the screen with the
 * image and the room id. Permission results are forwarded to permissionHelper once one has been
 * assigned.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.detail

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.common.permission.PermissionRequest
import app.room.setting.detail.AvatarUploader
import app.room.setting.detail.RoomAvatarClickListener
import app.room.setting.detail.RoomAvatarSheetListener
import com.previewlibrary.GPreviewActivity

/**
 * The room's avatar, full screen (from the room detail's avatar); "replace" picks or takes a photo and uploads it as
 * the room's avatar (request 10000, as on the room detail).
 */
class SetRoomAvatarActivity : GPreviewActivity() {
    /**
     * Read from the intent each time. An absent extra yields the empty string, and that is what
     * uploadPicked then receives.
     */
    val roomId: String get() = intent.getStringExtra("key_room_id") ?: ""
    val avatarManager = AvatarUploader(this)
    /**
     * Null until something assigns it. While it is null, permission results go no further than the
     * super call.
     */
    var permissionHelper: PermissionRequest.Builder? = null

    override fun setContentLayout() = R.layout.activity_set_room_avatar

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first so the content view exists before tv_replace_avatar is looked
        // up. The !! throws if the view is not there.
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.tv_replace_avatar)!!.setOnClickListener(RoomAvatarClickListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Same filter as on the room detail: a cancelled pick, another request code or missing
        // data stops before the upload.
        if (requestCode != 10000 || resultCode != Activity.RESULT_OK || data == null) return
        avatarManager.uploadPicked(data, roomId)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        /**
         * The bean is wrapped in a one-item list under imagePaths. The room id goes under
         * key_room_id, which the roomId getter later reads.
         */
        fun start(roomId: String, bean: ImageVideoPreviewBean, activity: Activity) {
            activity.startActivity(Intent(activity, SetRoomAvatarActivity::class.java)
                    .putParcelableArrayListExtra("imagePaths", arrayListOf(bean)).putExtra("key_room_id", roomId))
        }

        /**
         * Declared in the companion so a listener holding only the activity can open the sheet.
         * Each item gets its own RoomAvatarSheetListener for that activity.
         */
        fun onReplaceAvatarClick(activity: SetRoomAvatarActivity, v: View?) {
            ActionSheetDialog(activity).build()
                    .addSheetItem(activity.getString(R.string.take_photo), ActionSheetDialog.SheetItemColor.Black, RoomAvatarSheetListener(activity))
                    .addSheetItem(activity.getString(R.string.picture), ActionSheetDialog.SheetItemColor.Black, RoomAvatarSheetListener(activity))
                    .show()
        }
    }
}
