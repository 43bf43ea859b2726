/*
 * Copies launch extras into MoreUserInfoActivity: "id" into userId, "mode" into mode and
 * "contactId" into contactId.
 */
package ai.ralnerel.eachchat.android.contact.info

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MoreUserInfoActivity$$ARouter$$Autowired` : ISyringe {

    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val moreUserInfoActivity = target as MoreUserInfoActivity
        // If the extras bundle is null, or a key is missing, the field keeps its current value.
        moreUserInfoActivity.userId =
            if (moreUserInfoActivity.intent.extras == null)
                moreUserInfoActivity.userId
            else
                moreUserInfoActivity.intent.extras!!
                    .getString("id", moreUserInfoActivity.userId)
        // getIntExtra needs no extras check. A missing "mode" keeps the default of 111.
        moreUserInfoActivity.mode = moreUserInfoActivity.intent
            .getIntExtra("mode", moreUserInfoActivity.mode)
        moreUserInfoActivity.contactId =
            if (moreUserInfoActivity.intent.extras == null)
                moreUserInfoActivity.contactId
            else
                moreUserInfoActivity.intent.extras!!
                    .getString("contactId", moreUserInfoActivity.contactId)
    }
}
