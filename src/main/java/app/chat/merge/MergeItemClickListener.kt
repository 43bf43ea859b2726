/*
 * Handles child-view clicks in the merge list by view id. An image opens the activity's preview at
 * that position, and a file opens the "/app/preview" route with its URL, name, size and MIME type.
 * A nested merged message opens another MergeListActivity for that event.
 */
package app.chat.merge

import ai.ralnerel.eachchat.android.chat.room.merge.MergeListActivity
import android.view.View
import app.attachment.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alibaba.android.arouter.launcher.ARouter
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent
import org.matrix.android.sdk.api.session.room.model.message.getFileName
import org.matrix.android.sdk.api.session.room.model.message.getFileUrl
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

class MergeItemClickListener(private val activity : MergeListActivity) :
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val id = view.id
        // Every item in the adapter is expected to be an EventWrap; the cast throws otherwise.
        val event: Event = (adapter.data[position] as EventWrap).event
        if (id == ViewIds.image_iv) {
            activity.openPreview(position)
        } else if (id == ViewIds.file_layout) {
            val content = event.getClearContent()
            // From here the local adapter is the Moshi adapter and hides the list adapter
            // parameter.
            val adapter = MoshiProvider.providesMoshi().adapter(
                MessageFileContent::class.java
            )
            var model: MessageFileContent? = null
            try {
                model = adapter.fromJsonValue(content)
            } catch (e: Exception) {
                Timber.e(e, "To model failed : $e")
            }
            // A failed parse or a file without info opens nothing, which keeps the non-null
            // assertions on info below from failing.
            if (model?.info == null) return
            ARouter.getInstance().build(
                "/app/preview"
            ).withString(
                "key_url",
                model.getFileUrl()
            ).withString(
                "key_file_name",
                model.getFileName()
            ).withLong(
                "key_file_size",
                model.info!!.size
            ).withString(
                "key_mime_type",
                model.info!!.mimeType
            ).navigation()
        } else if (id == ViewIds.combine_layout) {
            // Both the room id and the event id are needed to open the nested list.
            if (event.roomId == null || event.eventId == null) return
            MergeListActivity.navigateToMerge(
                event.roomId!!,
                event.eventId!!,
                event
            )
        }
    }

}
