/*
 * Back button handler for the file list activity: it runs the activity's back handling, then
 * reports the click to analytics and swallows any tracking error.
 */
package app.collection.file

import ai.ralnerel.eachchat.android.collection.fragment.file.CollectionFileListActivity

import android.view.View

import com.analysys.allgro.plugin.ASMProbeHelp

class CollectionFileBackListener(private val activity: CollectionFileListActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
