/*
 * Injects roomId, searchWord and searchPrefix into SearchGroupMessageActivity from the string
 * extras key_room_id, key_search_word and key_search_prefix. Each field keeps its current value
 * when the extras bundle or its key is missing, so roomId never becomes null.
 */
package ai.ralnerel.eachchat.android.base.search.message

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchGroupMessageActivity$$ARouter$$Autowired` : ISyringe {
  @JvmField
  var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SearchGroupMessageActivity
    substitute.roomId = substitute.intent.extras?.getString("key_room_id", substitute.roomId) ?: substitute.roomId
    substitute.searchWord = substitute.intent.extras?.getString("key_search_word", substitute.searchWord) ?: substitute.searchWord
    substitute.searchPrefix = substitute.intent.extras?.getString("key_search_prefix", substitute.searchPrefix) ?: substitute.searchPrefix
  }
}
