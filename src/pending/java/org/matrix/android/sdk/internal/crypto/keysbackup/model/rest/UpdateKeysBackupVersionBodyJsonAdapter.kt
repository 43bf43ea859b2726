/*
 * Converts UpdateKeysBackupVersionBody to and from JSON with Moshi. fromJson reads the object's
 * keys in any order into local variables and skips unknown names. It then builds the instance
 * through the Kotlin defaults constructor, which is found by reflection on first use and kept in
 * constructorRef. A bit mask tells that constructor which parameters keep their declared default,
 * and only version can be left to its default. toJson writes the three keys in a fixed order using
 * the same delegate adapters.
 */
package org.matrix.android.sdk.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateKeysBackupVersionBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateKeysBackupVersionBody>() {
    /**
     * The position of each name here is the value selectName returns, so the when branches in
     * fromJson depend on this order; unknown names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("algorithm", "auth_data", "version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "algorithm")

    private val mapAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(MutableMap::class.java, String::class.java,
        Any::class.java), emptySet(), "authData")

    private val versionAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "version")


    /**
     * Volatile so that a constructor cached by one thread is seen by others, and later calls skip
     * the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateKeysBackupVersionBody>? = null

    override fun toString(): String {
  	    val sb = StringBuilder(49)
  	    sb.append("GeneratedJsonAdapter(")
  	    sb.append("UpdateKeysBackupVersionBody")
  	    sb.append(')')
  	    return sb.toString()
    }

    override fun fromJson(reader: JsonReader): UpdateKeysBackupVersionBody {
  	    var algorithm: String? = null
  	    var authData: Map<String, Any?>? = null
  	    var version: String? = null
  	    // Bit i set means constructor parameter i takes its declared default, so starting at -1
  	    // means every parameter uses its default until a field is read.
  	    var mask0 = -1
  	    reader.beginObject()
  	    while (reader.hasNext()) {
  	     	when (reader.selectName(options)) {
  	     	    0 -> {
                    // algorithm
  	     	    	algorithm = stringAdapter.fromJson(reader)
  	     	    	if (algorithm == null) {
  	     	    		throw Util.unexpectedNull("algorithm", "algorithm", reader)
  	     	    	}
  	     	    }
  	     	    1 -> {
  	     	    	authData = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authData",
  	     	    			"auth_data", reader)
  	     	    }
  	     	    2 -> {
                    version = versionAdapter.fromJson(reader)
  	     	    	// Clears bit 2 (version, the third parameter) even when the JSON value is
  	     	    	// null, so an explicit null is passed instead of the default: -1 becomes -5.
  	     	    	mask0 = (mask0.inv() or 4).inv()
  	     	    }
  	     	    -1 -> {
  	     	    	// Unknown name, skip it.
  	     	    	reader.skipName()
  	     	    	reader.skipValue()
  	     	    }
  	     	}
        }
  	    reader.endObject()
  	    // The lookup lists the three property types, then the mask as a primitive int, then the
  	    // marker type, matching the synthetic defaults constructor.
  	    val localConstructor: Constructor<UpdateKeysBackupVersionBody> = this.constructorRef ?:
                UpdateKeysBackupVersionBody::class.java.getDeclaredConstructor(String::class.java,
  		            Map::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        // A missing algorithm or auth_data key is reported here. An explicit null for either was
        // already rejected while reading. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
                algorithm ?: throw Util.missingProperty("algorithm", "algorithm", reader),
                authData ?: throw Util.missingProperty("authData", "auth_data", reader),
                version,

                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateKeysBackupVersionBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("algorithm")
        stringAdapter.toJson(writer, value.algorithm)

        writer.name("auth_data")
        mapAdapter.toJson(writer, value.authData)

        writer.name("version")
        versionAdapter.toJson(writer, value.version)



        writer.endObject()
    }
}
