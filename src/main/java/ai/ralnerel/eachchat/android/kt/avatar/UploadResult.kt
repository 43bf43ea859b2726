/*
 * Holds an avatar upload outcome, with the local path and upload name.
 */
package ai.ralnerel.eachchat.android.kt.avatar

data class UploadResult(
    val isSuccess: Boolean,
    var filePath: String?,
    var url: String?
)
