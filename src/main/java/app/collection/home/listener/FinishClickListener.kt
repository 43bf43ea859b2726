/*
 * Closes the host activity on click, then reports the click to analytics.
 */
package app.collection.home.listener

import ai.ralnerel.eachchat.android.collection.v2.home.CollectionHomeFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * Finishes the activity that hosts the collection home fragment.
 */
class FinishClickListener(private val fragment: CollectionHomeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // If the fragment is no longer attached, activity is null and the click closes nothing.
        fragment.activity?.finish()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }

}
