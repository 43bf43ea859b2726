/*
 * ARouter injector for the department search screen that fills keyword and needShowBack from the
 * launching intent after looking up the SerializationService.
 */
package ai.ralnerel.eachchat.android.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the route extras into the activity's @Autowired fields
class `DepartmentSearchActivity$$ARouter$$Autowired` : ISyringe {
  @JvmField
  var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation<SerializationService>(SerializationService::class.java)
    val substitute = target as DepartmentSearchActivity
    substitute.let{
      it.keyword = it.intent.extras?.getString("keyword", it.keyword) ?: it.keyword
      // getBooleanExtra returns the field's current value when the extra is missing.
      it.needShowBack = it.intent.getBooleanExtra("needShowBack", it.needShowBack!!)
    }
  }
}
