/*
 * Copies the "contactId" and "avatarImagePath" string extras from a ContactAvatarPreviewActivity's
 * intent into its fields. For each key, the field keeps its current value when the extras bundle
 * is null or the key is absent.
 */
package ai.ralnerel.eachchat.android.contact.preview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ContactAvatarPreviewActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var  serializationService:SerializationService?= null

    override fun inject(target: Any) {
        // The SerializationService is looked up on every inject call, before the cast, so a wrong
        // target type fails only after this lookup.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ContactAvatarPreviewActivity
        substitute.contactId = substitute.intent.extras.let {
            // There are two fallbacks. If extras is null, the safe call yields null and the elvis
            // returns the field itself. If the key is missing, getString returns the field as the
            // default. Either way a null contactId stays null.
            it?.getString("contactId", substitute.contactId) ?: substitute.contactId
        }
        substitute.avatarImagePath = substitute.intent.extras.let {
            it?.getString("avatarImagePath", substitute.avatarImagePath) ?: substitute.avatarImagePath
        }
    }
}
