/*
 * Opens the file picker screen through the router with a mode and an optional title as extras.
 * Results reach the caller in one of two ways: through the activity's request code, or through a
 * listener kept in FilePickedListenerHolder. That holder is one shared slot, and every call below
 * overwrites it.
 */
package ai.ralnerel.eachchat.android.kt.constant

import ai.ralnerel.eachchat.android.filepicker.FilePickedListener
import ai.ralnerel.eachchat.android.filepicker.FilePickedListenerHolder
import android.app.Activity

object Base {

    const val WebActivity = "/base/web"
    const val FilePickerActivity = "/base/filepicker"
    /**
     * The result returns to the given activity under requestCode, which is 882 by default. The
     * holder's listener is set to null so that no listener from an earlier listener-based call
     * stays in the slot.
     */
    fun pickFile(activity: Activity, title: String? = null, requestCode: Int = 882) {
        Navigation.navigationBuilder(FilePickerActivity).withInt("mode", 0)
                .withString("title", title)
                .navigation(activity, requestCode)
        FilePickedListenerHolder.listener = null
    }

    /**
     * No request code is used here, so the listener stored in the shared holder after navigation
     * is the only way the result gets back. Passing null clears the slot.
     */
    fun pickFile(title: String? = null, listener: FilePickedListener? = null) {
        Navigation.navigationBuilder(FilePickerActivity).withInt("mode", 0)
                .withString("title", title)
                .navigation()
        FilePickedListenerHolder.listener = listener
    }

    fun importKeys(title: String? = null, listener: FilePickedListener? = null) {
        Navigation.navigationBuilder(FilePickerActivity).withInt("mode", 0)
                .withString("title", title)
                .navigation()
        FilePickedListenerHolder.listener = listener
    }

    fun exportKeys(title: String? = null, listener: FilePickedListener? = null) {
        // This differs from importKeys only in two ways: it sends mode 1 instead of 0, and it adds
        // the withNewFolderIcon extra. importKeys itself does the same as the listener-based
        // pickFile.
        Navigation.navigationBuilder(FilePickerActivity).withInt("mode", 1)
                .withString("title", title)
                .withBoolean("withNewFolderIcon", true)
                .navigation()
        FilePickedListenerHolder.listener = listener
    }

}
