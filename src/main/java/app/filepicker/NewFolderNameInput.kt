/*
 * Checks the name typed into the new-folder field and, if one is present, asks the model to create
 * the folder in the last breadcrumb entry.
 */
package app.filepicker

import ai.ralnerel.eachchat.android.filepicker.FilePickerActivity
import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel
import app.resources.AppStrings

class NewFolderNameInput(private val activity:FilePickerActivity):(EditTextWithDel) -> String?{

    /**
     * Returns an error message for an empty name, or null after creation has been requested.
     */
    override fun invoke(etMain: EditTextWithDel): String?{
        //新文件名为空
        if (etMain.text.isNullOrEmpty()) {
            return activity.getString(AppStrings.new_folder_hint)
        }
        //有内容的话，新建文件夹
        val model = activity.viewModel
        // The last breadcrumb entry is the folder on screen, and the cast requires it to be a
        // FileItem.
        model.createFolder(etMain.text.toString(), model.fileItems.last() as FileItem)
        return null
    }
}
