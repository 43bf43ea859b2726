/*
 * Fills ForwardSearchActivity's fields from the route's extras: the outside and multi-mode flags,
 * texts, attachments, selected room ids, merge and forward event ids, and the source room id. Each
 * field is overwritten only when its key is present. If the intent has no extras, the method
 * returns before touching anything.
 */
package ai.ralnerel.eachchat.android.chat.forward

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import org.matrix.android.sdk.api.session.content.ContentAttachmentData

/** The extras of /room/forward/search, in the form ARouter's Autowired processor generates (missing from the tree). */
class `ForwardSearchActivity$$ARouter$$Autowired` : ISyringe {
  var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ForwardSearchActivity
    val extras = substitute.intent.extras ?: return
    // The second argument of getBoolean is the fallback, so an absent flag leaves the field as it
    // was.
    substitute.forwardForOutside = extras.getBoolean("key_forward_for_outside", substitute.forwardForOutside)
    substitute.multiMode = extras.getBoolean("key_multi_mode", substitute.multiMode)
    substitute.forwardTexts = extras.getStringArrayList("key_forward_texts") ?: substitute.forwardTexts
    substitute.forwardAttachments = extras.getParcelableArrayList<ContentAttachmentData>("key_forward_attachments") ?: substitute.forwardAttachments
    substitute.selectedRoomIds = extras.getStringArrayList("key_select_roomid") ?: substitute.selectedRoomIds
    substitute.mergeEventIds = extras.getStringArrayList("kye_merge_event_ids") ?: substitute.mergeEventIds
    substitute.forwardEventIds = extras.getStringArrayList("kye_forward_event_ids") ?: substitute.forwardEventIds
    // This reads the same "kye_forward_from_room_id" key as the forward screen, but stores it in
    // fromRoomId. getString returns the field's own value when the key is missing.
    substitute.fromRoomId = extras.getString("kye_forward_from_room_id", substitute.fromRoomId)
  }
}
