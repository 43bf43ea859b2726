/*
 * Copies the room id from the launch intent's extras into FeatureSettingActivity.roomId, and also
 * fetches the serialization service from ARouter.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.feature

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FeatureSettingActivity$$ARouter$$Autowired`:ISyringe {
    @JvmField
    var serializationService:SerializationService? = null
    override fun inject(target: Any?) {
        // 获取服务
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // 获取目标对象
        val substitute  = target as FeatureSettingActivity;

        // 注入字段
        substitute.roomId = if (substitute.getIntent().getExtras() == null) substitute.roomId
        else
            substitute.getIntent().getExtras()!!.getString("key_room_id", substitute.roomId);

    }

}
