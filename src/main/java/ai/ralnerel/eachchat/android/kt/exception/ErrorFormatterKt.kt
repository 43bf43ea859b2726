/*
 * Declares one error-message prefix constant, which Java code reaches through class
 * ErrorFormatterKt.
 */
@file:JvmName("ErrorFormatterKt")

package ai.ralnerel.eachchat.android.kt.exception

const val INVALID_USER_ID_PREFIX = "Invalid user_id:"
