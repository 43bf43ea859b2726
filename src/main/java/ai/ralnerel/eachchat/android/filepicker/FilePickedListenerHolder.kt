/*
 * Holds one process-wide picker callback that any caller can set or clear.
 */
package ai.ralnerel.eachchat.android.filepicker

object FilePickedListenerHolder {

    var listener: FilePickedListener? = null

}
