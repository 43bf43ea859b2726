/*
 * Back button handler for the image list activity: it runs the activity's back handling, then
 * reports the click to analytics and swallows any tracking error.
 */
package app.collection.image

import ai.ralnerel.eachchat.android.collection.fragment.image.CollectionImageListActivity

import android.view.View

import com.analysys.allgro.plugin.ASMProbeHelp

class CollectionImageBackListener(private val activity: CollectionImageListActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        activity.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
