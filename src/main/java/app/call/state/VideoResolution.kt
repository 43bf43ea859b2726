/*
 * Two fixed capture formats, 1280x720 and 640x480, both at 30 fps.
 */
package app.call.state

sealed class VideoResolution(
    val width: Int,
    val height: Int,
    val fps: Int
) {

    object HdResolution : VideoResolution(1280, 720, 30)

    object SdResolution : VideoResolution(640, 480, 30)
}
