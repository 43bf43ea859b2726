/*
 * Callback that receives the path of a picked file, which may be null.
 */
package ai.ralnerel.eachchat.android.filepicker

interface FilePickedListener {
    fun onFilePicked(path: String?)
}
