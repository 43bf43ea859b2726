/*
 * Upload outcome; filePath holds the avatar URL or the error message.
 */
package app.avatar.upload

data class UploadResult(val isSuccess: Boolean, var filePath: String?, var url: String? = null)
