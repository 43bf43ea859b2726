/*
 * Gives Moshi a reflective adapter for classes marked @JsonClass(generateAdapter = true) when no
 * class named after them plus JsonAdapter can be loaded. create picks the constructor whose every
 * parameter has @Json. The adapter reads keys into that constructor's argument slots by index,
 * then calls either that constructor or the Kotlin defaults constructor with a bit mask of absent
 * arguments. Writing reads parameter i back through component(i+1).
 */
package org.matrix.android.sdk.internal.util

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * Reads and writes the SDK's Kotlin data classes annotated @JsonClass(generateAdapter = true) whose generated
 * adapter is not in the tree. Each primary-constructor parameter names its JSON key with @Json; the values are
 * read back through componentN(), and absent keys take the Kotlin defaults through the synthetic constructor.
 */
object DataClassJsonAdapterFactory : JsonAdapter.Factory {

    /**
     * Returning null lets Moshi try its other factories, as happens for any request that carries
     * annotations.
     */
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        val raw = Types.getRawType(type)
        val jsonClass = raw.getAnnotation(JsonClass::class.java) ?: return null
        if (!jsonClass.generateAdapter) return null
        // A generated adapter of the tree wins: Moshi's own lookup finds it.
        if (runCatching { Class.forName(raw.name + "JsonAdapter", false, raw.classLoader) }.isSuccess) return null
        // Constructors without parameters, and the defaults constructor with its unannotated
        // extras, fail this filter; the one with the most parameters is taken.
        val ctor = raw.declaredConstructors
                .filter { c -> c.parameterAnnotations.isNotEmpty() && c.parameterAnnotations.all { a -> a.any { it is Json } } }
                .maxByOrNull { it.parameterCount } ?: return null
        return DataClassJsonAdapter(moshi, raw, ctor)
    }

    private class Param(val name: String, val type: Type, val adapter: JsonAdapter<Any?>, val getter: Method, val primitive: Class<*>?)

    private class DataClassJsonAdapter(moshi: Moshi, raw: Class<*>, private val ctor: Constructor<*>) : JsonAdapter<Any>() {
        private val params: List<Param> = ctor.genericParameterTypes.mapIndexed { i, t ->
            val name = ctor.parameterAnnotations[i].filterIsInstance<Json>().first().name
            @Suppress("UNCHECKED_CAST")
            Param(name, t, moshi.adapter<Any?>(t) as JsonAdapter<Any?>, raw.getMethod("component${i + 1}"),
                    ctor.parameterTypes[i].takeIf { it.isPrimitive })
        }
        /**
         * The options list the names in parameter order, so the index selectName returns is the
         * argument slot.
         */
        private val options = JsonReader.Options.of(*params.map { it.name }.toTypedArray())
        /**
         * The defaults constructor takes the same parameters, one Int mask per 32 of them and a
         * marker; for example, 40 parameters give (40 + 31) / 32 = 2 masks. It is null when the
         * class declares no default values.
         */
        private val defaultsCtor: Constructor<*>? = runCatching {
            raw.getDeclaredConstructor(*ctor.parameterTypes,
                    *Array((params.size + 31) / 32) { Int::class.javaPrimitiveType!! },
                    Class.forName("kotlin.jvm.internal.DefaultConstructorMarker"))
        }.getOrNull()?.also { it.isAccessible = true }

        init {
            ctor.isAccessible = true
        }

        override fun fromJson(reader: JsonReader): Any? {
            if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<Any>()
            val values = arrayOfNulls<Any?>(params.size)
            val present = BooleanArray(params.size)
            reader.beginObject()
            while (reader.hasNext()) {
                val index = reader.selectName(options)
                if (index == -1) {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                values[index] = params[index].adapter.fromJson(reader)
                // A JSON null for a primitive parameter counts as absent, while for any other type
                // it is passed on as an explicit null.
                present[index] = values[index] != null || params[index].primitive == null
            }
            reader.endObject()
            // Without a defaults constructor, an absent primitive gets its zero value and an
            // absent object gets null.
            if (present.all { it } || defaultsCtor == null) {
                params.forEachIndexed { i, p -> if (values[i] == null && p.primitive != null) values[i] = zero(p.primitive) }
                return ctor.newInstance(*values)
            }
            val masks = IntArray((params.size + 31) / 32)
            params.forEachIndexed { i, p ->
                if (!present[i] || values[i] == null && p.primitive != null) {
                    // Parameter 33, for example, sets bit 1 of masks[1]. A primitive slot still
                    // needs a non-null value, so it gets zero.
                    masks[i / 32] = masks[i / 32] or (1 shl (i % 32))
                    if (p.primitive != null) values[i] = zero(p.primitive)
                }
            }
            // The trailing null fills the marker parameter.
            return defaultsCtor.newInstance(*values, *masks.toTypedArray(), null)
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginObject()
            // Null properties are left out of the object rather than written as null.
            params.forEach { p ->
                val v = p.getter.invoke(value) ?: return@forEach
                writer.name(p.name)
                p.adapter.toJson(writer, v)
            }
            writer.endObject()
        }

        private fun zero(type: Class<*>): Any = when (type) {
            Int::class.javaPrimitiveType -> 0
            Long::class.javaPrimitiveType -> 0L
            Double::class.javaPrimitiveType -> 0.0
            Float::class.javaPrimitiveType -> 0f
            Boolean::class.javaPrimitiveType -> false
            Short::class.javaPrimitiveType -> 0.toShort()
            Byte::class.javaPrimitiveType -> 0.toByte()
            else -> 0.toChar()
        }
    }
}
