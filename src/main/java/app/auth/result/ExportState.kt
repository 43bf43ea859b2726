/*
 * Sealed result of a key export, holding a success flag and a path that may be null.
 */
package app.auth.result

sealed class ExportState {
    data class ExportKeys(val success:Boolean,val exportPath:String?) : ExportState()
}
