/*
 * Outcome of a vCard import or export, carrying a success flag.
 */
package app.contact.listener

sealed class VcardResult(var consumed: Boolean = false) {


    data class ImportVcard(val success: Boolean) : VcardResult()

    data class ExportVcard(val success: Boolean) : VcardResult()


}
