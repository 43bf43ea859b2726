package app.common.util

import ai.ralnerel.eachchat.android.base.store.SPUtils

/**
 * Settings for the newer screens, in the same store as SPUtils: `PreferenceHelper["key"] = value`
 * and `PreferenceHelper["key", default]` from Kotlin, get/put from Java.
 */
object PreferenceHelper {

    @JvmStatic
    operator fun <T> get(key: String, defaultValue: T): T = SPUtils.get(key, defaultValue)

    @JvmStatic
    operator fun set(key: String, value: Any?) = SPUtils.put(key, value)

    @JvmStatic
    fun put(key: String, value: Any?) = SPUtils.put(key, value)

    @JvmStatic
    fun getString(key: String, defaultValue: String): String = SPUtils.get(key, defaultValue)

    @JvmStatic
    fun putString(key: String, value: String?) = SPUtils.put(key, value)
}
