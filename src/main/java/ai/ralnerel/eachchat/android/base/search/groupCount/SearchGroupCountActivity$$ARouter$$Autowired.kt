/*
 * Fills SearchGroupCountActivity's searchWord from the key_search_word extra of the launching
 * intent. The field keeps its current value when the extras bundle or the key is absent. The
 * router's serialization service is also looked up.
 */
package ai.ralnerel.eachchat.android.base.search.groupCount

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchGroupCountActivity$$ARouter$$Autowired` : ISyringe {
  @JvmField
  var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SearchGroupCountActivity
    substitute.searchWord = substitute.intent.extras?.getString("key_search_word", substitute.searchWord) ?: substitute.searchWord
  }
}
