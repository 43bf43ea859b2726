/*
 * Provides a dialog fragment base that, after the framework's own handling, forwards pause,
 * resume, hidden-change, view-created and visibility-hint events to the ASMProbeHelp singleton. It
 * also empties a shared view cache when the view is destroyed. Each forwarding call catches any
 * Throwable from the probe, so a tracking failure never interrupts the lifecycle callback.
 */
package ai.ralnerel.eachchat.android.base.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * Base dialog fragment that reports its lifecycle to ASMProbeHelp.
 */
open class BaseDialogFragment : DialogFragment() {
    /**
     * Exposed to Java as a plain field. It stays null until something assigns it, and clearing
     * skips a null cache.
     */
    @JvmField
    var viewCache: HashMap<*, *>? = null

    open fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, so the cache is emptied once the fragment's view has been torn down.
        clearViewCache()
    }

    override fun onPause() {
        super.onPause()
        try {
            ASMProbeHelp.getInstance().trackFragmentPause(this, false)
        } catch (e: Throwable) {
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            ASMProbeHelp.getInstance().trackFragmentResume(this, false)
        } catch (e: Throwable) {
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        try {
            ASMProbeHelp.getInstance().trackOnHiddenChanged(this, hidden, false)
        } catch (e: Throwable) {
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            ASMProbeHelp.getInstance().onFragmentViewCreated(this, view, savedInstanceState, false)
        } catch (e: Throwable) {
        }
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            ASMProbeHelp.getInstance().trackFragmentSetUserVisibleHint(this, isVisibleToUser, false)
        } catch (e: Throwable) {
        }
    }
}
