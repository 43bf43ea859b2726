/*
 * Routes taps on child views of a file row to the activity. The row's item and avatar view are
 * looked up first. A tap on iv_more then opens the item menu, and any other registered child opens
 * the preview.
 */
package app.chat.room.search.file

import ai.ralnerel.eachchat.android.chat.room.setting.file.RoomFileActivity
import android.view.View
import app.chat.R
import com.chad.library.adapter.base.BaseQuickAdapter

class FileItemChildClickListener(private val activity: RoomFileActivity) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every row in the adapter holds an UploadEventWrap.
        val item = adapter.data[position] as UploadEventWrap
        // The avatar is found in the row: the tapped root itself, or iv_more's parent.
        val viewParent = if (view.id == R.id.iv_more) view.parent as View else view
        val imageView = viewParent.requireViewById<View>(R.id.iv_avatar)
        if (view.id == R.id.iv_more) {
            activity.showItemMenu(item, imageView, position)
        } else {
            activity.showPreview(item, imageView, position)
        }
    }
}
