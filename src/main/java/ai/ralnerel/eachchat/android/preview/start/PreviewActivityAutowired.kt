/*
 * Fills a PreviewActivity's fields from its launch Intent, one field per route key. Each String
 * field keeps its current value when the Intent has no extras bundle or lacks that key. The Long
 * size is read straight from the Intent and falls back the same way. inject must run before the
 * activity reads these fields in initView.
 */
package ai.ralnerel.eachchat.android.preview.start

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `PreviewActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override public fun inject(target: Any?) {
        // Looked up on every inject call and stored in the field, though no field below needs it.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is not a PreviewActivity throws ClassCastException here.
        val substitute = target as PreviewActivity
        // The extras bundle is checked for null before each getString, which keeps the field's
        // default when nothing was passed.
        substitute.eventId = if (null == substitute.getIntent().getExtras()) substitute.eventId else substitute.getIntent().getExtras()!!.getString("key_event_id", substitute.eventId)
        substitute.roomId = if (null == substitute.getIntent().getExtras()) substitute.roomId else substitute.getIntent().getExtras()!!.getString("key_room_id", substitute.roomId)
        substitute.url = if (null == substitute.getIntent().getExtras()) substitute.url else substitute.getIntent().getExtras()!!.getString("key_url", substitute.url)
        substitute.fileName = if (null == substitute.getIntent().getExtras()) substitute.fileName else substitute.getIntent().getExtras()!!.getString("key_file_name", substitute.fileName)
        // getLongExtra needs no bundle check, because it returns the default itself.
        substitute.fileSize = substitute.getIntent().getLongExtra("key_file_size", substitute.fileSize)
        substitute.mimeType = if (null == substitute.getIntent().getExtras()) substitute.mimeType else substitute.getIntent().getExtras()!!.getString("key_mime_type", substitute.mimeType)
        substitute.collectionId = if (null == substitute.getIntent().getExtras()) substitute.collectionId else substitute.getIntent().getExtras()!!.getString("key_collection_id", substitute.collectionId)

    }
}
