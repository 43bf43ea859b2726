/*
 * Request codes for activity results and extra keys for the contact screens. The six codes are
 * consecutive and distinct, so each result can be told apart in onActivityResult.
 */
package ai.ralnerel.eachchat.android.kt.constant

object RouterConstant {
    const val RequestContactSettingsCode = 60417
    const val RequestContactAddCode = 60418
    const val RequestContactEditCode = 60419
    const val RequestContactInfoCode = 60420
    const val RequestImportKeysCode = 60421
    const val RequestExportKeysCode = 60422

    const val ContactPosition = "ContactPosition"
    const val ContactAfterAdded = "ContactAfterAdded"
    const val ContactAfterEdited = "ContactAfterEdited"
    const val ContactDeleted = "ContactDeleted"

}
