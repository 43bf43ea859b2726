/*
 * Opens a file by cutting basePath's length off the front of path, e.g. /base/doc.txt with /base
 * gives /doc.txt, then passes the result to FileHelper.
 */
package app.preview.actions

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import android.app.Activity
import app.preview2.FileHelper
import java.io.File

class OpenFileListener(
    private val activity: Activity?, private val path: String, private val basePath: String,
) : ActionSheetDialog.OnItemClickListener {
    override fun onItemClick(position: Int) {
        val filePath: String = path.substring(basePath.length)
        FileHelper.openFile(activity, File(filePath))
    }
}
