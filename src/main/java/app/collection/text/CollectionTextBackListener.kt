/*
 * Back button handler for the text list activity: it runs the activity's back handling, then
 * reports the click to analytics and swallows any tracking error.
 */
package app.collection.text

import ai.ralnerel.eachchat.android.collection.fragment.text.CollectionTextListActivity

import android.view.View

import com.analysys.allgro.plugin.ASMProbeHelp

class CollectionTextBackListener(
        private val activity: CollectionTextListActivity
): View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
