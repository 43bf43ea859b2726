/*
 * Data holder for one mutable Long, updateTime, which is 0 unless a value is passed.
 */
package ai.ralnerel.eachchat.android.user.api.bean

data class ContactIncrementResult(var updateTime: Long = 0)
