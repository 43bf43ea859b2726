/*
 * Defines three distinct Int constants, 0, 1 and 2, under one object.
 */
package ai.ralnerel.eachchat.android.kt.models

object UpdateTimeIDs {
    const val ContactsTime: Int = 0

    const val ContactsRoomsTime: Int = 1

    const val ContactsRoomsTimeV2: Int = 2
}
