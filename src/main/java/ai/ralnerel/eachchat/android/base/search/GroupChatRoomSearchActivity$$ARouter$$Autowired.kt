/*
 * Fills a GroupChatRoomSearchActivity's routed fields from its launch intent. It first looks up
 * ARouter's SerializationService, then reads the "keyword" and "needShowBack" extras, and each
 * field keeps its current value when its extra is absent.
 */
package ai.ralnerel.eachchat.android.base.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GroupChatRoomSearchActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GroupChatRoomSearchActivity
        substitute.keyword = substitute.intent.extras?.getString("keyword", substitute.keyword) ?: substitute.keyword
        // The !! throws if needShowBack was set to null before injection.
        substitute.needShowBack = substitute.intent.getBooleanExtra("needShowBack", substitute.needShowBack!!)
    }
}
