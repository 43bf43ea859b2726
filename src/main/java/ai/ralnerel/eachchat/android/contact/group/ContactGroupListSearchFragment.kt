/*
 * Search screen for group rooms; it shares the activity's view model and fills its list from
 * searchedRooms each time a new diff result arrives. After a 300 ms delay, the search field is
 * made focusable, focused and given the soft keyboard. Pressing back clears the keyword and resets
 * the room state before the base class decides how back is handled.
 */
package ai.ralnerel.eachchat.android.contact.group

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import app.util.StatusBarUtils
import app.binding.ContactLayoutRes
import app.binding.ResourceIds
import app.contact.binding.SearchContactBaseBinding
import app.contact.group.ContactGroupState

class ContactGroupListSearchFragment : ContactGroupListBaseFragment<SearchContactBaseBinding>() {
    override fun getLayoutId(): Int = ContactLayoutRes.fragment_group_chat_list_search

    override fun initView() {
        viewBinding.setViewModel(viewModel)
        // The top padding equals the status bar height, so the content starts below the status
        // bar.
        viewBinding.rootCl.setPadding(0, StatusBarUtils.getStatusBarHeight(requireContext()), 0, 0)
        val listGroupSearched = viewBinding.listGroupSearched
        initList(listGroupSearched)
        viewModel.searchedRoomsDiffResult.observe(this, Observer {
            // The adapter's data is swapped before the diff is dispatched, so the positions in the
            // diff match the new list.
            mAdapter.data = viewModel.searchedRooms
            it.dispatchUpdatesTo(mAdapter)
        })
        viewBinding.etSearch.postDelayed({
            viewBinding.etSearch.let {
                it.isFocusable = true
                it.isFocusableInTouchMode = true
                it.requestFocus()
                activity?.getSystemService(INPUT_METHOD_SERVICE)?.let {
                    (it as InputMethodManager).toggleSoftInput(
                        InputMethodManager.SHOW_FORCED,
                        InputMethodManager.HIDE_IMPLICIT_ONLY
                    )
                }
            }
        }, 300)
    }

    override fun onClick(view: View) {
        if (view.id == ResourceIds.tv_cancel) {
            activity?.onBackPressed()
        }
    }

    override fun isBackIntercepted(): Boolean {
        // The keyword and state are reset on every back press, whatever the base class returns.
        viewModel.searchKeyword.value = ""
        viewModel.roomsState.value = ContactGroupState.Idle
        return super.isBackIntercepted()
    }

}
