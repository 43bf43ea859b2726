/*
 * Copies launch extras from the intent into the fields of the WebViewActivity passed to inject;
 * any other target type fails the cast. It first looks up the router's serialization service. Each
 * field keeps its current value when the extras bundle or its key is missing.
 */
package ai.ralnerel.eachchat.android.kt.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebViewActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as ai.ralnerel.eachchat.android.kt.web.WebViewActivity
        substitute.isShowMore = substitute.intent.getBooleanExtra("is_show_more", substitute.isShowMore)
        // The field's current non-null value is the getString default, so an absent key leaves the
        // field unchanged.
        substitute.roomId = (if ((substitute.intent.extras == null)) substitute.roomId else substitute.intent.extras!!.getString("room_id", substitute.roomId))!!
        substitute.eventId = (if ((substitute.intent.extras == null)) substitute.eventId else substitute.intent.extras!!.getString("event_id", substitute.eventId))!!
        substitute.contentBody = (if ((substitute.intent.extras == null)) substitute.contentBody else substitute.intent.extras!!.getString("content_body", substitute.contentBody))!!
    }
}
