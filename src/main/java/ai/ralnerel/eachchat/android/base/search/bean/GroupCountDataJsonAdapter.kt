/*
 * Reads and writes GroupCountData with Moshi, mapping the JSON names room_id, keywordCount and
 * firstChat to the three constructor parameters. The member adapters are looked up once in the
 * constructor and reused on every call. fromJson gathers the fields into nullable locals while
 * walking the object, then builds the instance, requiring keywordCount; toJson writes all three
 * names in a fixed order.
 */
package ai.ralnerel.eachchat.android.base.search.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class GroupCountDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GroupCountData>() {
  /**
   * The order of these names fixes the indexes 0, 1 and 2 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("room_id", "keywordCount",
      "firstChat")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "roomId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "keywordCount")

  private val nullableSearchGroupMessageResponseAdapter:
      JsonAdapter<SearchGroupMessageResponse?> = moshi.adapter(SearchGroupMessageResponse::class.java,
      emptySet(), "firstChat")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("GroupCountData").append(')') }

  override fun fromJson(reader: JsonReader): GroupCountData {
    var roomId: String? = null
    // Kept nullable so an absent keywordCount can be told apart from 0 and reported by
    // missingProperty.
    var keywordCount: Int? = null
    var firstChat: SearchGroupMessageResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value; names not in options give -1, and both the
      // name and its value are skipped.
      when (reader.selectName(options)) {
        0 -> roomId = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for keywordCount fails here, while a missing key fails only after
        // the object is read.
        1 -> keywordCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keywordCount",
            "keywordCount", reader)
        2 -> firstChat = nullableSearchGroupMessageResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GroupCountData(
        roomId = roomId,
        keywordCount = keywordCount ?: throw Util.missingProperty("keywordCount", "keywordCount",
            reader),
        firstChat = firstChat
    )
  }

  override fun toJson(writer: JsonWriter, value: GroupCountData?) {
    // A null value is refused instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("room_id")
    nullableStringAdapter.toJson(writer, value.roomId)
    writer.name("keywordCount")
    intAdapter.toJson(writer, value.keywordCount)
    writer.name("firstChat")
    nullableSearchGroupMessageResponseAdapter.toJson(writer, value.firstChat)
    writer.endObject()
  }
}
