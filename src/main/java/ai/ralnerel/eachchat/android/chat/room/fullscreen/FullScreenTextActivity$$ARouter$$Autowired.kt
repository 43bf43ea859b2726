/*
 * When ARouter injects a FullScreenTextActivity, this copies the "key_text_content" string extra
 * from the launching intent into its textContent field, so initView can read it.
 */
package ai.ralnerel.eachchat.android.chat.room.fullscreen

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FullScreenTextActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute: FullScreenTextActivity = target as FullScreenTextActivity
        val bundle: Bundle? = substitute.getIntent().getExtras()
        // The current field value is the fallback twice: when the intent has no extras at all, and
        // as the getString default when the bundle lacks the key.
        substitute.textContent = if (null == bundle) substitute.textContent else bundle!!.getString(
            "key_text_content",
            substitute.textContent
        )
    }
}
