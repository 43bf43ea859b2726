/*
 * Lets the user search contacts by keyword and pick members from the results, inside the
 * member-selection activity. initView wires the title bar and text watcher, runs setupViewModels,
 * and then observes LiveData on the activity-scoped SelectViewModel, whose observer classes call
 * back into search, setSearchingIndicator and showResults. Tapping a result reaches selectMember,
 * which builds a fresh id list, applies the single-choice or limit rules, and hands it to
 * updateSelection. That method publishes the list to the view model and mirrors it into the
 * adapter. Because the view model is shared with the host activity, selections outlive this
 * fragment.
 */
package ai.ralnerel.eachchat.android.contact.select.search

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contact.select.home.AbstractSelectFragment
import ai.ralnerel.eachchat.android.contact.select.home.SelectMemberActivity
import ai.ralnerel.eachchat.android.kt.models.isInternalUser
import app.resources.AppGlobals
import app.util.DensityUtils
import com.blankj.utilcode.util.KeyboardUtils
import app.util.StatusBarUtils
import ai.ralnerel.eachchat.R
import app.contact.binding.AbstractSearchBinding
import select.member.handler.SelectHandlerFactory
import app.contacts.select.search.listener.MemberSearchFinishedObserver
import app.contacts.select.search.listener.MemberSearchStartedObserver
import app.contacts.select.search.listener.NavBackClickListener
import app.contacts.select.search.listener.OtherIdsObserver
import app.contacts.select.search.listener.SearchItemClickListener
import app.contacts.select.search.listener.SearchTextWatcher
import app.contacts.select.search.listener.SelectedIdsObserver
import app.contacts.select.search.listener.SelectedMapObserver
import app.contacts.select.search.listener.ToolbarBackClickListener
import app.contacts.select.search.listener.UserSearchResultObserver
import ai.ralnerel.eachchat.android.contact.select.home.SelectViewModel
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Job
import org.matrix.android.sdk.api.MatrixPatterns

class SelectSearchFragment : AbstractSelectFragment<AbstractSearchBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_select_search

    /**
     * Scoped to the host activity, so selection state and search results are shared with the other
     * selection fragments.
     */
    override val viewModel: SelectViewModel by activityViewModels()

    val searchAdapter = SearchMemberAdapterV2()

    /**
     * Holds the latest search so that search can cancel it before starting another.
     */
    private var searchJob: Job? = null

    /**
     * Read by showResults to decide whether backIv is shown; onInterceptBack resets it to false.
     */
    var backIconShown = false

    override fun initView() {
        searchAdapter.run {
            setListener(viewModel)
        }
        // Ten dp converted to pixels. The top padding adds the status bar height so the title bar
        // sits below a translucent status bar.
        val distance10 = DensityUtils.dpToPx(context, 10f)
        viewBinding.searchTitleBar.run {
            root.setPadding(0, StatusBarUtils.getStatusBarHeight(context) + distance10, 0, distance10)

        }
        KeyboardUtils.hideSoftInput(requireActivity())
        viewBinding.searchTitleBar.tvCancel.setOnClickListener(ToolbarBackClickListener(this))
        viewBinding.searchTitleBar.backIv.setOnClickListener(NavBackClickListener(this))
        viewBinding.searchTitleBar.etSearch.setHint(R.string.search_name_id_email_phone)
        viewBinding.searchTitleBar.etSearch.addTextChangedListener(SearchTextWatcher(this))

        setupViewModels()
        setupItemClick()
        viewModel.run {
            selectDataMap.observe(this@SelectSearchFragment, SelectedMapObserver(this@SelectSearchFragment))
            // The view model outlives this fragment, so old keyword and search results are reset
            // to null before observing, replacing data left from an earlier visit.
            keywordItems.postValue(null)
            keywordItems.observe(this@SelectSearchFragment, MemberSearchStartedObserver(this@SelectSearchFragment))
            searchItems.postValue(null)
            searchItems.observe(
                this@SelectSearchFragment,
                MemberSearchFinishedObserver(this@SelectSearchFragment)
            )
            departmentUsers.observe(this@SelectSearchFragment, UserSearchResultObserver(this@SelectSearchFragment))
        }
    }

    private fun setupViewModels() {
        arguments?.let {
            // Without arguments, or without the key, selection stays multi-choice.
            viewModel.isSingleChoose = it.getBoolean("key_single_choose", false)
        }
        // A host that already set a limit handler keeps it. Otherwise a "direct_chat" handler is
        // created, and the multi-select flag and total cap are read from it.
        if (viewModel.limitInfo == null) {
            viewModel.run {
                limitInfo = SelectHandlerFactory.create("direct_chat", this)
                limitEnabled = limitInfo!!.allowsMultiSelect()
                maxSelectCount = limitInfo!!.getTotalLimit()
            }
        }
        with(viewBinding.recyclerView) {
            layoutManager = LinearLayoutManager(this@SelectSearchFragment.context)
            adapter = searchAdapter
        }
        viewModel.run {
            cannotSelectIds.observe(this@SelectSearchFragment, SelectedIdsObserver(this@SelectSearchFragment))
            selectedIds.observe(this@SelectSearchFragment, OtherIdsObserver(this@SelectSearchFragment))
        }
        searchAdapter.run {
            // Checkboxes show only for multi-choice, except that a host SelectMemberActivity with
            // a non-empty roomId forces them on even in single-choice mode.
            setCheckable(!viewModel.isSingleChoose)
            setShowDelete(multiSelect)
            if (activity is SelectMemberActivity) {
                if ((activity as SelectMemberActivity).roomId.isNotEmpty()) {
                    setCheckable(true)
                }
            }
        }
    }

    private fun setupItemClick() {
        searchAdapter.setOnItemClickListener(SearchItemClickListener(this))
    }

    fun searchByKeyword(keyword: String) {
        if (keyword.isBlank()) {
            return
        }
        when {
            MatrixPatterns.isUserId(keyword) -> viewModel.searchMatrixUser(keyword)
            else -> viewModel.searchByEmailOrPhone(keyword)
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard when the fragment pauses, so it does not stay over the next screen.
        val inputManger = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManger.hideSoftInputFromWindow(viewBinding.searchTitleBar.etSearch.windowToken, 0)
    }

    override fun onResume() {
        super.onResume()

        // Focus is requested first so the implicit show request targets the search field when the
        // fragment resumes.
        viewBinding.searchTitleBar.etSearch.requestFocus()
        val mgr = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mgr.showSoftInput(viewBinding.searchTitleBar.etSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Returns true when back is consumed. If backIv is visible, the flag is cleared and the last
     * results are redrawn, which hides backIv when those results are non-null. Otherwise the
     * caller handles back normally.
     */
    fun onInterceptBack(): Boolean {
        return if (viewBinding.searchTitleBar.backIv.visibility == View.VISIBLE) {
            backIconShown = false
            showResults(viewModel.searchItems.value)
            true
        } else {
            false
        }
    }

    fun selectMember(user: User, adapter: SearchMemberAdapterV2) {
        // Works on a copy of selectedIds so the list held by the LiveData is never edited in
        // place; the copy is published at the end.
        val selectedList = arrayListOf<String>()
        if (viewModel.selectedIds.value != null) {
            selectedList.addAll(viewModel.selectedIds.value!!)
        }

        if (viewModel.isSingleChoose) {
            //单选：直接把该人放入已选取列表
            if (selectedList.contains(user.matrixId)) {
                selectedList.remove(user.matrixId)
                viewModel.toggleUser(user.matrixId)
            } else {
                selectedList.clear()
                selectedList.add(user.matrixId)
                viewModel.selectDataMap.value = null
                viewModel.toggleUser(user.matrixId)
            }
        } else {
            // In multi-choice mode toggleUser runs first, before the limit checks below decide
            // whether the local list changes.
            viewModel.toggleUser(user.matrixId)
            if (selectedList.contains(user.matrixId)) {
                selectedList.remove(user.matrixId)
            } else if (selectedList.size + 1 > viewModel.maxSelectCount) {
                when {
                    viewModel.selectType == "create_group" -> {
                        viewModel.limitInfo?.let {
                            viewModel.error.postValue(
                                Throwable(
                                    String.format(
                                        AppGlobals.getAppContext().getString(
                                            R.string.create_group_limit_tip
                                        ), viewModel.limitInfo!!.getTotalLimit()
                                    )
                                )
                            )
                        }
                    }
                    viewModel.selectType == "add_member_to_group" -> {
                        viewModel.limitInfo?.let {
                            viewModel.error.postValue(
                                Throwable(
                                    String.format(
                                        AppGlobals.getAppContext().getString(
                                            R.string.group_add_limit_tip
                                        ), viewModel.limitInfo!!.getTotalLimit()
                                    )
                                )
                            )
                        }
                    }
                }
                return
            } else if (!isInternalUser(user.matrixId)) {
                viewModel.limitInfo?.let {
                    if (viewModel.outsideMemberCount + 1 > it.getOutsideLimit()) {
                        viewModel.limitInfo?.let {
                            viewModel.error.postValue(
                                Throwable(
                                    String.format(
                                        AppGlobals.getAppContext().getString(
                                            R.string.create_group_limit_tip
                                        ), viewModel.limitInfo!!.getTotalLimit()
                                    )
                                )
                            )
                        }
                        return
                    }

                }
                selectedList.add(user.matrixId)
            } else {
                selectedList.add(user.matrixId)
            }
            LogUtils.i(
                "contact",
                user.matrixId
            )
        }
        // Reached by every path except the two limit rejections.
        updateSelection(adapter, selectedList)
    }

    /**
     * The view model gets the list asynchronously through postValue, while the adapter's checked
     * ids are replaced at once and the whole list is redrawn.
     */
    private fun updateSelection(adapter: SearchMemberAdapterV2, selectedList: MutableList<String>) {
        viewModel.selectedIds.postValue(selectedList)
        adapter.checkedIds.clear()
        adapter.checkedIds.addAll(selectedList)
        adapter.notifyDataSetChanged()
    }

    fun getAdapter() = searchAdapter

    fun search(keyword: String) {
        // Cancelling the previous job keeps results for an older keyword from arriving after those
        // for the newer one.
        searchJob?.cancel()
        searchJob = viewModel.searchMember(keyword)
    }

    fun setSearchingIndicator(isShow: Boolean) {
        if (isShow) {
            // Spins the icon about its own center, one full turn every 3 seconds at constant
            // speed, until hidden.
            val rotateAnimation = RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            rotateAnimation.duration = 3000
            rotateAnimation.repeatCount = Animation.INFINITE
            rotateAnimation.interpolator = LinearInterpolator()
            viewBinding.searchingLayout.loadingIv.animation = rotateAnimation
            rotateAnimation.startNow()
            viewBinding.searchingLayout.root.visibility = View.VISIBLE
        } else {
            // Clearing the animation stops the endless rotation, so it does not keep running while
            // the layout is gone.
            viewBinding.searchingLayout.loadingIv.clearAnimation()
            viewBinding.searchingLayout.root.visibility = View.GONE
        }
    }

    /**
     * A null list leaves backIv as it is. In every case the indicator is stopped and the adapter's
     * data is replaced, null included.
     */
    fun showResults(searchItems: List<SearchMemberAdapterV2.BaseItem>?) {
        if (searchItems != null) {
            viewBinding.searchTitleBar.backIv.visibility =
                if (backIconShown) View.VISIBLE else View.GONE
        }
        setSearchingIndicator(false)
        searchAdapter.setNewData(searchItems)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
