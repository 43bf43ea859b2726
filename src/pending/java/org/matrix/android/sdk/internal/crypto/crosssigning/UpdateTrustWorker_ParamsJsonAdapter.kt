/*
 * Converts UpdateTrustWorker.Params to and from a JSON object with the keys sessionId,
 * lastFailureMessage and updatedUserIds. fromJson reads the keys in any order into locals and
 * records in a bit mask whether lastFailureMessage appeared. It then builds the object through a
 * cached reflective constructor that takes that mask. toJson writes the three fields back in a
 * fixed order. sessionId and updatedUserIds must be present and non-null; lastFailureMessage may
 * be absent or null.
 */
package org.matrix.android.sdk.internal.crypto.crosssigning

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * 更新信任工作参数json适配器
 *
 * @property options 选项
 * @property sessionIdAdapter 会话id适配器
 * @property lastFailureMessageAdapter 上次失败消息适配器
 * @property updatedUserIdsAdapter 更新用户id列表适配器
 * @constructor 创建
 */
class UpdateTrustWorker_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateTrustWorker.Params>() {

    @Volatile
    private var constructorRef: Constructor<UpdateTrustWorker.Params>? = null

    /**
     * The order of these names fixes the indexes that selectName returns, so it must match the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId",
        "lastFailureMessage",
        "updatedUserIds")
    private val sessionIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sessionId")
    private val lastFailureMessageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "lastFailureMessage")
    private val updatedUserIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(),
            "updatedUserIds")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UpdateTrustWorker.Params").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateTrustWorker.Params {
        var sessionId: String? = null
        var lastFailureMessage: String? = null
        var updatedUserIds: List<String>? = null
        // 位掩码：被清零的位表示对应参数已读取，不使用默认值
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their value, so extra keys do
            // not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sessionId = sessionIdAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw Util.unexpectedNull("sessionId", "sessionId", reader)
                    }
                }
                // An explicit JSON null still clears bit 1, so null is passed instead of the
                // parameter's default. If the key is absent, the mask stays -1 and the default
                // applies.
                1 -> lastFailureMessage = lastFailureMessageAdapter.fromJson(reader)
                    .also { mask = mask and 0xfffffffdL.toInt() }
                2 -> {
                    updatedUserIds = updatedUserIdsAdapter.fromJson(reader)
                    if (updatedUserIds == null) {
                        throw Util.unexpectedNull("updatedUserIds", "updatedUserIds", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Kotlin's defaults constructor takes the mask and a marker after the real parameters.
        // With lastFailureMessage present, the mask passed is -3 (0xfffffffd).
        val localConstructor: Constructor<UpdateTrustWorker.Params> =
            this.constructorRef ?: UpdateTrustWorker.Params::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructorRef = it }
        // Missing required keys are reported only here, after the whole object has been consumed.
        return localConstructor.newInstance(
            sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
            lastFailureMessage,
            updatedUserIds ?: throw Util.missingProperty("updatedUserIds", "updatedUserIds", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateTrustWorker.Params?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        this.sessionIdAdapter.toJson(writer, value.sessionId)
        // A null lastFailureMessage is still handed to its adapter. Whether the name appears in
        // the output depends on the writer's null-serialization setting.
        writer.name("lastFailureMessage")
        this.lastFailureMessageAdapter.toJson(writer, value.lastFailureMessage)
        writer.name("updatedUserIds")
        this.updatedUserIdsAdapter.toJson(writer, value.updatedUserIds)
        writer.endObject()
    }
}
