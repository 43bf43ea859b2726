/*
 * Title-bar text action whose tap calls the activity's confirmSelection rather than simply closing
 * the picker.
 */
package app.filepicker

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.filepicker.FilePickerActivity
import android.view.View

class BackButtonAction(private val activity:FilePickerActivity, text:String):TitleBar.TextAction(text){

    override fun onAction(view: View) {
        activity.confirmSelection()
    }
}
