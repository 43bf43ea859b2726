/*
 * Names the two camera sides, front and back.
 */
package ai.ralnerel.eachchat.android.chat.call

enum class CameraType {
    FRONT, BACK
}
