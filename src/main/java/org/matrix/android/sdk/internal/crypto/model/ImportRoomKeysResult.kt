package org.matrix.android.sdk.internal.crypto.model

/**
 * How many of the room keys of an imported file were taken.
 */
data class ImportRoomKeysResult(val totalNumberOfKeys: Int, val successfullyNumberOfImportedKeys: Int)
