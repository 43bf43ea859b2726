/*
 * Shows the find-me home screen and reacts to the SharingViewModel shared with the host activity.
 * Its observers are registered in onViewCreated against the view lifecycle. The internal helpers
 * let the observer and listener classes built with this fragment tidy the list of rows and ask
 * before sharing is turned off.
 */
package ai.ralnerel.eachchat.android.usercenter.profile.find

import app.identity.switchmap.*
import app.backup.prefs.AlertDialogBuilder
import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment
import ai.ralnerel.eachchat.android.usercenter.R
import app.settings.binding.EmailPhoneBaseBinding
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels

class FindMeHomeFragment : MVVMBaseFragment<EmailPhoneBaseBinding>() {

    internal val viewModel by activityViewModels<SharingViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_find_me_home_layout

    override fun initView() {
        viewBinding.titleBar.setLeftClickListener(FindMeHomeBackListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // threePids may be null; the safe call then skips this observer and leaves the other two.
        viewModel.threePids?.observe(viewLifecycleOwner, ThreePidsObserver(this))

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
        // again when it is recreated.
        viewModel.stateEvents.observe(viewLifecycleOwner, StateEventObserver(this))
        viewModel.sharedStates.observe(viewLifecycleOwner, SharedStatesObserver(this))
    }

    /**
     * Hides the divider only in the last row, so the list does not end in a line; an empty
     * container or a row without divide_v is left alone.
     */
    internal fun hideLastDivider(containerView: ViewGroup) {
        if (containerView.childCount > 0) {
            val childView = containerView.getChildAt(containerView.childCount - 1)
            childView.findViewById<View>(R.id.divide_v)?.visibility = View.GONE
        }
    }

    /**
     * The listener runs only for confirm; cancel gets a null listener.
     */
    internal fun showConfirmDialog(listener: View.OnClickListener?) {
        AlertDialogBuilder(requireContext())
            .build().apply {
                setTitle(getString(R.string.whether_to_turn_off_sharing))
                setPositiveButton(R.string.confirm, listener)
                setNegativeButton(R.string.cancel, null)
            }.show()
    }
}
