/*
 * Copies the three string extras of the launching intent into the fields of a VideoPlayActivity.
 * inject casts its target to VideoPlayActivity, so any other target throws ClassCastException. For
 * each field, a missing extras bundle or a missing key keeps the field's current value, which is
 * the empty string unless it was set earlier.
 */
package ai.ralnerel.eachchat.android.chat.video

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoPlayActivity$$ARouter$$Autowired` :ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: VideoPlayActivity = target as VideoPlayActivity
        substitute.eventId = if(substitute.intent.extras==null)
            substitute.eventId else substitute.intent.extras!!.getString("key_event_id",substitute.eventId)
        substitute.targetPath = if(substitute.intent.extras==null)
            substitute.targetPath else substitute.intent.extras!!.getString("key_target_path",substitute.targetPath)
        substitute.fileName = if(substitute.intent.extras==null)
            substitute.fileName else substitute.intent.extras!!.getString("key_file_name",substitute.fileName)
    }

}
