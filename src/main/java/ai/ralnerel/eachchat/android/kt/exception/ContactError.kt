/*
 * Open base exception that every contact chat error here extends.
 */
package ai.ralnerel.eachchat.android.kt.exception

open class ContactError : Exception()
