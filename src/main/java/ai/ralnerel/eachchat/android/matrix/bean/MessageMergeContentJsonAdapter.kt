/*
 * Reads and writes MessageMergeContent as a JSON object with Moshi. fromJson matches each key
 * against options and decodes it with one of the delegate adapters built in the constructor. It
 * records in a bit mask which defaultable parameters were present, then calls the Kotlin defaults
 * constructor, which is found reflectively once and cached. toJson writes the ten keys in a fixed
 * order through the same delegates.
 */
package ai.ralnerel.eachchat.android.matrix.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.relation.RelationDefaultContent
import java.lang.reflect.Constructor

class MessageMergeContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<MessageMergeContent>() {

  /**
   * The order of these keys fixes the indices selectName returns, so the when branches in fromJson
   * must follow it; -1 means a key not listed here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msgtype", "body", "format",
      "formatted_body", "m.relates_to", "m.new_content", "events", "from_matrix_ids",
      "from_room_id", "from_room_display_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "msgType")

  /**
   * Shared by all four optional string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "format")

  private val nullableRelationDefaultContentAdapter: JsonAdapter<RelationDefaultContent?> =
      moshi.adapter<RelationDefaultContent?>(RelationDefaultContent::class.java, emptySet(), "relatesTo")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter<Map<String, Any>?>(
      Types.newParameterizedType(MutableMap::class.java, kotlin.String::class.java,
      kotlin.Any::class.java), emptySet(), "newContent")

  private val nullableListOfEventAdapter: JsonAdapter<List<Event>?> = moshi.adapter<List<Event>?>(
      Types.newParameterizedType(List::class.java, Event::class.java), emptySet(), "events")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "fromMatrixIds")

  @Volatile
  private var constructorRef: Constructor<MessageMergeContent>? = null

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("MessageMergeContent").append(')')
  }

  override fun fromJson(reader: JsonReader): MessageMergeContent {
    var msgType: String? = null
    var body: String? = null
    var format: String? = null
    var formattedBody: String? = null
    var relatesTo: RelationDefaultContent? = null
    var newContent: Map<String, Any>? = null
    var events: List<Event>? = null
    var fromMatrixIds: List<String>? = null
    var fromRoomId: String? = null
    var fromRoomDisplayName: String? = null
    // Bit i stands for constructor parameter i, and a set bit means use the default. Each optional
    // key read clears its bit: reading only events clears bit 6 (0x40), giving 0xffffffbf, so
    // events is passed through and the other optional fields take their null defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is decoded twice, and the last value is kept.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while an absent key fails later at missingProperty.
        // Bits 0 and 1 are never cleared because these parameters have no defaults.
        0 -> msgType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgType",
            "msgtype", reader)
        1 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
            reader)
        2 -> {
          format = nullableStringAdapter.fromJson(reader)
          // An explicit null still clears the bit, so null is passed as given instead of as the
          // default; both are null here.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          formattedBody = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          newContent = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          events = nullableListOfEventAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          fromMatrixIds = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          fromRoomId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          fromRoomDisplayName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The constructor is matched by the ten property types followed by an Int mask and the marker
    // type, then kept in constructorRef.
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    val constructor = this.constructorRef ?: MessageMergeContent::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, RelationDefaultContent::class.java,
        Map::class.java, List::class.java, List::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    // Arguments must follow the declared parameter order; mask0 fills the Int slot and the final
    // null fills the marker slot.
    return constructor.newInstance(
        msgType ?: throw Util.missingProperty("msgType", "msgtype", reader),
        body ?: throw Util.missingProperty("body", "body", reader),
        format,
        formattedBody,
        relatesTo,
        newContent,
        events,
        fromMatrixIds,
        fromRoomId,
        fromRoomDisplayName,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: MessageMergeContent?) {
    // This adapter never writes a null object itself.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options. Null fields still go through their delegate,
    // so whether their key appears depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("msgtype")
    stringAdapter.toJson(writer, value.msgType)
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.name("format")
    nullableStringAdapter.toJson(writer, value.format)
    writer.name("formatted_body")
    nullableStringAdapter.toJson(writer, value.formattedBody)
    writer.name("m.relates_to")
    nullableRelationDefaultContentAdapter.toJson(writer, value.relatesTo)
    writer.name("m.new_content")
    nullableMapOfStringAnyAdapter.toJson(writer, value.newContent)
    writer.name("events")
    nullableListOfEventAdapter.toJson(writer, value.events)
    writer.name("from_matrix_ids")
    nullableListOfStringAdapter.toJson(writer, value.fromMatrixIds)
    writer.name("from_room_id")
    nullableStringAdapter.toJson(writer, value.fromRoomId)
    writer.name("from_room_display_name")
    nullableStringAdapter.toJson(writer, value.fromRoomDisplayName)
    writer.endObject()
  }
}
