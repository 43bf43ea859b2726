/*
 * Callback that receives a selected path as a string.
 */
package app.filepicker

interface OnPathSelectedListener {

    fun onPathSelected(path: String)
}
