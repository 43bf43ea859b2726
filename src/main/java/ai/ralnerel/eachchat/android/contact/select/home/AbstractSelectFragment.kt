/*
 * Shared base for the member-picking fragments: it wires a SelectMemberAdapter to a RecyclerView,
 * ties the adapter to the view model's LiveData and opens department pages on top of itself. A
 * subclass supplies viewModel and calls initFragment with its list, and it can call bindIndexView
 * and applyIndexChars for an alphabetic side index. The selection mode comes from the
 * "key_single_choose" argument and from the hosting SelectMemberActivity's roomId.
 * showDepartmentFragment stacks a SelectMemberFragment in R.id.container and hides this one, under
 * a back stack name that SelectMemberActivity.onBackPressed treats specially when it is "search".
 */
package ai.ralnerel.eachchat.android.contact.select.home

import ai.ralnerel.eachchat.android.base.ui.view.IndexView
import ai.ralnerel.eachchat.android.contact.select.adapter.SelectMemberAdapter
import ai.ralnerel.eachchat.android.contact.select.org.SelectMemberFragment
import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment
import ai.ralnerel.eachchat.R
import app.contact.select.callbacks.CharIndexObserver
import app.contact.select.callbacks.IndexScrollListener
import app.contact.select.callbacks.ItemChildClickListener
import app.contact.select.callbacks.SearchResultObserver
import app.contact.select.callbacks.SecondaryListObserver
import select.member.handler.SelectHandlerFactory
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractSelectFragment<VB : ViewDataBinding> : MVVMBaseFragment<VB>(){
    /**
     * This is open so subclasses can supply their own adapter; setupRecyclerView attaches
     * whichever instance this property resolves to.
     */
    open val adapter = SelectMemberAdapter()
    val indexChars: MutableList<Char> = mutableListOf()
    /**
     * Decides whether the adapter shows delete controls, so it must be set before initFragment
     * reads it.
     */
    var multiSelect = false
    /**
     * Back stack name used for department pages opened with isNeedHide; when it is null, the org
     * root tag is used instead.
     */
    var backStackName: String? = null

    abstract val viewModel: SelectViewModel

    protected fun initFragment(recyclerView: RecyclerView){
        val args = arguments
        // Without arguments, isSingleChoose keeps whatever value the view model already has.
        if (args != null){
            viewModel.isSingleChoose = requireArguments()
                    .getBoolean("key_single_choose", false)
        }
        // Limits are filled in only when no handler exists yet, so a handler already stored on the
        // view model is kept; otherwise the "direct_chat" handler decides whether multi-select is
        // allowed and supplies the total limit.
        if (viewModel.limitInfo == null){
            viewModel.limitInfo = SelectHandlerFactory
                    .create("direct_chat", viewModel)
            viewModel.limitEnabled = viewModel.limitInfo!!.allowsMultiSelect()
            viewModel.maxSelectCount = viewModel.limitInfo!!.getTotalLimit()
        }
        setupRecyclerView(recyclerView)
        viewModel.cannotSelectIds.observe(this, SearchResultObserver(this))
        viewModel.selectedIds.observe(this, SecondaryListObserver(this))
        // Checkboxes appear only in multi-choice mode, but a non-empty roomId on the hosting
        // SelectMemberActivity turns them on even in single-choice mode.
        adapter.checkable = !viewModel.isSingleChoose
        adapter.showDelete = this.multiSelect

        if (activity is SelectMemberActivity){
            val roomId = (activity as SelectMemberActivity).roomId
            if (roomId.isNotEmpty()){
                adapter.checkable = true
            }
        }
        bindItemChildClick()
    }

    open fun setupRecyclerView(recyclerView: RecyclerView){
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    private fun bindItemChildClick(){
        adapter.setOnItemChildClickListener(ItemChildClickListener(this))
    }

    protected fun bindIndexView(recyclerView: RecyclerView, indexView: IndexView, indexTV: TextView){
        viewModel.indexChars.observe(this, CharIndexObserver(this, indexView))
        indexView.setOnCharIndexChangedListener(IndexScrollListener(this, recyclerView, indexTV, indexView))
    }

    protected fun applyIndexChars(indexView: IndexView){
        // Pushes the current contents of indexChars to the view, so the list has to be filled
        // before this is called.
        indexView.setCHARS(indexChars)
    }

    /**
     * The new page receives the department id and the current single-choice flag, and it is added
     * with the department id as its tag.
     */
    fun showDepartmentFragment(newDepartmentId: String, isNeedHide: Boolean){
        val args = Bundle()
        args.putString("key_department_id", newDepartmentId)
        args.putBoolean("key_single_choose", viewModel.isSingleChoose)
        val depFragment = SelectMemberFragment()
        // When the fragment is detached, activity is null and no transaction is made.
        val fm = activity?.supportFragmentManager
        depFragment.arguments = args
        var stackName = backStackName
        if (stackName == null)
            stackName = SelectMemberActivity.getOrgRootTag()
        // Both branches hide this fragment and add the same page; they differ only in the back
        // stack name, and the "search" name lets the back button in SelectMemberActivity pop those
        // entries in one step.
        if (isNeedHide){
            fm?.beginTransaction()?.apply {
                hide(this@AbstractSelectFragment)
                add(R.id.container, depFragment, newDepartmentId)
                addToBackStack(stackName)
                commit()
            }
        } else {
            fm?.beginTransaction()?.apply {
                hide(this@AbstractSelectFragment)
                add(R.id.container, depFragment, newDepartmentId)
                addToBackStack("search")
                commit()
            }
        }
    }

    fun openDepartment(newDepartmentId: String){
        showDepartmentFragment(newDepartmentId, true)
    }

}
