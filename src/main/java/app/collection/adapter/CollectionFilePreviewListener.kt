/*
 * Click handler that opens the file preview route. It passes the file URL, file name, size, MIME
 * type and collection id from the bean, then reports the click to analytics.
 */
package app.collection.adapter

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.analysys.allgro.plugin.ASMProbeHelp

import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent
import org.matrix.android.sdk.api.session.room.model.message.getFileName

class CollectionFilePreviewListener(private val bean: CollectionBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The bean must hold file content; any other content makes this cast throw before
        // navigation and before tracking.
        val fileContent = bean.getContent() as MessageFileContent
        ARouter.getInstance().build("/app/preview")
                .withString("key_url", fileContent.url)
                .withString("key_file_name", fileContent.getFileName())
                .withLong("key_file_size", bean.size)
                .withString("key_mime_type", bean.mimeType)
                .withString("key_collection_id", bean.collectionId)
                .navigation()
        // Tracking runs after navigation, and any failure it throws is swallowed so it cannot
        // disturb the click.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
