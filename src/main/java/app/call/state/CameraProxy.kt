/*
 * Pairs a camera's name with its CameraType; instances compare by both fields.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.CameraType

data class CameraProxy(
    val name: String,
    val type: CameraType
)
