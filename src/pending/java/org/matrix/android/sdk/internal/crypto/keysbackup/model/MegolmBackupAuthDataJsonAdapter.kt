/*
 * Converts MegolmBackupAuthData to and from the snake_case keys public_key, private_key_salt,
 * private_key_iterations and signatures. fromJson reads the keys in any order and requires
 * public_key and signatures to be present and non-null. It records in a bit mask which of the two
 * optional private-key fields appeared. The object is then built through a cached reflective
 * constructor that receives the mask, so absent optional fields take their declared default of
 * null. toJson writes all four fields in a fixed order.
 */
package org.matrix.android.sdk.internal.crypto.keysbackup.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Megolm备份 auth数据json适配器
 *
 * @property options 选项
 * @property publicKeyAdapter 公钥适配器
 * @property privateKeySaltAdapter 私钥盐适配器
 * @property privateKeyIterationsAdapter 私有密钥迭代适配器
 * @property signaturesAdapter 签名适配器
 * @constructor 创建
 */
class MegolmBackupAuthDataJsonAdapter(moshi: Moshi) : JsonAdapter<MegolmBackupAuthData>(){

    @Volatile
    private var constructorRef: Constructor<MegolmBackupAuthData>? = null

    /**
     * Each name's position here is what selectName returns, matching branches 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("public_key",
        "private_key_salt",
        "private_key_iterations",
        "signatures")
    private val publicKeyAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "publicKey")
    private val privateKeySaltAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "privateKeySalt")
    /**
     * The boxed Integer type gives an adapter that can read JSON null as a null Int.
     */
    private val privateKeyIterationsAdapter: JsonAdapter<Int?> =
        moshi.adapter(Integer::class.java, emptySet(), "privateKeyIterations")
    /**
     * Outer keys map to inner string-to-string maps, matching the signatures property.
     */
    private val signaturesAdapter: JsonAdapter<Map<String, Map<String, String>>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java,
            String::class.java,
            Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java)),
            emptySet(),
            "signatures")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MegolmBackupAuthData").append(')')
    }

    override fun fromJson(reader: JsonReader): MegolmBackupAuthData {
        var publicKey: String? = null
        var privateKeySalt: String? = null
        var privateKeyIterations: Int? = null
        var signatures: Map<String, Map<String, String>>? = null
        // 位掩码：被清零的位表示对应参数已读取，不使用默认值
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unrecognised keys yield -1 and are skipped, both name and value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    publicKey = publicKeyAdapter.fromJson(reader)
                    if (publicKey == null) {
                        throw Util.unexpectedNull("publicKey", "public_key", reader)
                    }
                }
                // Bit 1 belongs to the second constructor parameter. Clearing it even for a JSON
                // null means the null that was read is used rather than the default.
                1 -> privateKeySalt = privateKeySaltAdapter.fromJson(reader)
                    .also { mask = mask and 0xfffffffdL.toInt() }
                // Bit 2 marks private_key_iterations. With both optional keys present the mask
                // becomes -1 & ~2 & ~4 = -7; with only iterations present it is -5.
                2 -> privateKeyIterations = privateKeyIterationsAdapter.fromJson(reader)
                    .also { mask = mask and 0xfffffffbL.toInt() }
                3 -> {
                    signatures = signaturesAdapter.fromJson(reader)
                    if (signatures == null) {
                        throw Util.unexpectedNull("signatures", "signatures", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Parameter types follow the data class order, then the int mask and the marker.
        // Integer.TYPE is the primitive int for the mask, while Integer::class.java is the
        // nullable iterations.
        val localConstructor: Constructor<MegolmBackupAuthData> =
            this.constructorRef ?: MegolmBackupAuthData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Integer::class.java,
                Map::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
        // Absent required keys throw here after endObject; a required key present with a null
        // value already failed inside the loop.
        return localConstructor.newInstance(
            publicKey ?: throw Util.missingProperty("publicKey", "public_key", reader),
            privateKeySalt,
            privateKeyIterations,
            signatures ?: throw Util.missingProperty("signatures", "signatures", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: MegolmBackupAuthData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("public_key")
        this.publicKeyAdapter.toJson(writer, value.publicKey)
        writer.name("private_key_salt")
        this.privateKeySaltAdapter.toJson(writer, value.privateKeySalt)
        writer.name("private_key_iterations")
        this.privateKeyIterationsAdapter.toJson(writer, value.privateKeyIterations)
        writer.name("signatures")
        this.signaturesAdapter.toJson(writer, value.signatures)
        writer.endObject()
    }
}
