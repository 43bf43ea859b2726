/*
 * Copies the key_search_word and key_is_direct intent values into SearchGroupNameActivity. Each
 * field falls back to its existing value when its extra is missing. The string is read through
 * extras, which may be null, and the boolean is read straight from the intent.
 */
package ai.ralnerel.eachchat.android.base.search.groupName

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchGroupNameActivity$$ARouter$$Autowired` : ISyringe {
  @JvmField
  var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SearchGroupNameActivity
    substitute.searchWord = substitute.intent.extras?.getString("key_search_word", substitute.searchWord) ?: substitute.searchWord
    substitute.isDirect = substitute.intent.getBooleanExtra("key_is_direct", substitute.isDirect)
  }
}
