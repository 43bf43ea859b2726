/*
 * Click handler that opens the voice preview route for an audio collection. It passes the file
 * URL, the sender id, the send time, the file name, the size, the MIME type and the collection id,
 * then reports the click to analytics.
 */
package app.collection.adapter

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.analysys.allgro.plugin.ASMProbeHelp

import app.crypto.keyshare.SessionManager

import org.matrix.android.sdk.api.session.room.model.message.MessageAudioContent

import org.matrix.android.sdk.api.session.room.model.message.getFileName
import org.matrix.android.sdk.api.session.room.model.message.getFileUrl

class CollectionVoicePreviewListener(private val bean: CollectionBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        //arouter open voice preview.
        val url = (bean.getContent() as MessageAudioContent).getFileUrl()
        val path = "/app/voice/preview"
        // The file URL goes through SessionManager.getAvatarUrl before it is passed. Unlike the
        // file preview, the collection id is passed under "collection_id" rather than
        // "key_collection_id".
        ARouter.getInstance().build(path).withString("key_url", SessionManager.getAvatarUrl(url))
                .withString("key_matrix_id", bean.fromMatrixId)
                .withLong("key_send_time", bean.fromTimestamp)
                .withString("key_file_name", (bean.getContent() as MessageAudioContent).getFileName())
                .withLong("key_file_size", bean.size)
                .withString("key_mime_type", bean.mimeType)
                .withString("collection_id", bean.collectionId)
                .navigation()
        // Any tracking failure is swallowed, so it cannot disturb the click.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }

}
