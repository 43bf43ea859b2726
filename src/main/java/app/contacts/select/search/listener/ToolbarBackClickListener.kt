package app.contacts.select.search.listener

import ai.ralnerel.eachchat.android.contact.select.search.SelectSearchFragment

import android.view.View

import com.analysys.allgro.plugin.ASMProbeHelp

class ToolbarBackClickListener(private val fragment: SelectSearchFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Navigation runs first, so a tracking failure cannot block it.
        this.fragment.activity?.onBackPressed()
        try {
            // Any Throwable from tracking is swallowed so the click never crashes.
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (th: Throwable) {
        }
    }
}
