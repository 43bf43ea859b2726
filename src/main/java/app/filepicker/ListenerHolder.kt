/*
 * Process-wide slot for a single path-selection callback, null while none is set.
 */
package app.filepicker

object ListenerHolder {

    var listener: OnPathSelectedListener? = null

}
