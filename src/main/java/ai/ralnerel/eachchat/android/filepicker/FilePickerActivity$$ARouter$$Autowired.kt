/*
 * Copies the launch intent's extras into a FilePickerActivity's title, mode and withNewFolderIcon
 * fields. Each field keeps its current value when its extra is absent.
 */
package ai.ralnerel.eachchat.android.filepicker

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FilePickerActivity$$ARouter$$Autowired` : ISyringe {
  var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as FilePickerActivity
    substitute.title = substitute.intent.extras?.getString("title", substitute.title) ?: substitute.title
    // mode and withNewFolderIcon must be non-null here because their current values are passed as
    // defaults.
    substitute.mode = substitute.intent.getIntExtra("mode", substitute.mode!!)
    substitute.withNewFolderIcon = substitute.intent.getBooleanExtra("withNewFolderIcon", substitute.withNewFolderIcon!!)
  }
}
