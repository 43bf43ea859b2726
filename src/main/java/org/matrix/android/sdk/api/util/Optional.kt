package org.matrix.android.sdk.api.util

/**
 * A value that may be absent, for LiveData that cannot hold null.
 */
data class Optional<T : Any> constructor(private val value: T?) {

    fun get(): T = value!!

    fun getOrNull(): T? = value

    fun hasValue(): Boolean = value != null

    fun <U : Any> map(fn: (T) -> U): Optional<U> = Optional(value?.let(fn))

    companion object {
        @JvmStatic
        fun <T : Any> from(value: T?): Optional<T> = Optional(value)

        @JvmStatic
        fun <T : Any> empty(): Optional<T> = Optional(null)
    }
}

fun <T : Any> T?.toOptional() = Optional(this)
