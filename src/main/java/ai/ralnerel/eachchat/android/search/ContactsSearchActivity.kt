/*
 * Hosts the contact search screen and is the base that the department, organization and group-chat
 * screens extend. initView wires the title bar, result list, LiveData observers and item clicks
 * through helper classes that receive this activity. onQueryChanged cancels the running searchJob
 * and starts a ViewModel search, and showResults stops the spinner and replaces the adapter data.
 * searchJob, showBack and searchAdapter are the state shared with those helpers and subclasses,
 * and subclasses override the open methods to change the search and back behaviour.
 */
package ai.ralnerel.eachchat.android.search

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.search.adapter.ContactsSearchAdapter
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVmActivity
import app.contacts.search.BackButtonClickListener
import app.contacts.search.BackClickListener
import app.contacts.search.ContactLookupObserver
import app.contacts.search.SearchItemClickListener
import app.contacts.search.SearchLoadingObserver
import app.contacts.search.SearchResultObserver
import app.contacts.search.SearchTextWatcher
import app.contacts.search2.ContactsSearchViewModel
import app.util.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import kotlinx.coroutines.Job
import app.binding.layout.ActivityContactsSearchBase
import org.matrix.android.sdk.api.MatrixPatterns

@Route(path = "/app/search")
open class ContactsSearchActivity : BaseVmActivity<ContactsSearchViewModel, ActivityContactsSearchBase>() {

    /**
     * Read by showResults to show or hide the back icon; onBackPressed clears it.
     */
    var showBack = false

    /**
     * The search currently running, kept so that a new query or leaving the screen can cancel it.
     */
    var searchJob: Job? = null

    val searchAdapter = ContactsSearchAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_contacts_search_layout
    }

    override fun createViewModel(): ContactsSearchViewModel {
        return ViewModelProvider(this).get(ContactsSearchViewModel::class.java)
    }

    override fun initView() {
        setStatusBarColor(ContextCompat.getColor(this, R.color.titleBarBackground))
        setupTitleBar()
        setupResultList()
        observeViewModel()
        setupListeners()
    }

    private fun setupTitleBar() {
        // Top padding leaves room for the status bar
        binding.searchTitleBar.layoutSearch.setPadding(
            0,
            SizeUtils.dp2px(10f) + StatusBarUtils.getStatusBarHeight(this@ContactsSearchActivity),
            0,
            SizeUtils.dp2px(10f)
        )
        binding.searchTitleBar.tvCancel.setOnClickListener(BackClickListener(this))
        binding.searchTitleBar.backIv.setOnClickListener(BackButtonClickListener(this))
        binding.searchTitleBar.etSearch.addTextChangedListener(SearchTextWatcher(this))
        binding.searchTitleBar.etSearch.setHint(R.string.search_name_id_email_phone)
    }

    private fun setupResultList() {
        binding.searchResultRv.layoutManager = LinearLayoutManager(this@ContactsSearchActivity)
        binding.searchResultRv.adapter = searchAdapter
    }

    /**
     * Each observer gets updates only while this activity is started and is removed when the
     * activity is destroyed.
     */
    private fun observeViewModel() {
        viewModel.secondaryItems.observe(this, SearchResultObserver(this))
        viewModel.resultItems.observe(this, SearchLoadingObserver(this))
        viewModel.matchedUser.observe(this, ContactLookupObserver(this))
    }

    private fun setupListeners() {
        searchAdapter.setOnItemClickListener(SearchItemClickListener(this))
    }

    fun performSearch(keyWord: String) {
        // Blank or whitespace-only keywords start no lookup.
        if (keyWord.isBlank()) return
        // Keywords accepted by MatrixPatterns.isUserId go to searchMatrixUser. Every other keyword is looked up
        // as an email or phone.
        if (MatrixPatterns.isUserId(keyWord)) {
            viewModel.searchMatrixUser(keyWord)
        } else {
            viewModel.searchMatrixUserByEmailOrPhone(keyWord)
        }
    }

    fun showSearching(isShow: Boolean) {
        if (isShow) {
            // Pivots at the view's centre and turns once every 3000 ms without easing, repeating
            // until clearAnimation in the hide branch.
            val rotateAnimation = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 3000
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
            }
            binding.searchingLayout.loadingIv.apply {
                animation = rotateAnimation
                rotateAnimation.startNow()
            }
            binding.searchingLayout.searchingLl.visibility = View.VISIBLE
        } else {
            binding.searchingLayout.loadingIv.clearAnimation()
            binding.searchingLayout.searchingLl.visibility = View.GONE
        }
    }

    open fun showResults(results: List<ContactsSearchAdapter.Item>?) {
        // Results can arrive after the screen starts closing, so the view updates are skipped
        // then.
        if (isFinishing || isDestroyed) return
        binding.searchTitleBar.backIv.visibility = if (showBack) View.VISIBLE else View.GONE
        showSearching(false)
        searchAdapter.setNewData(results)
    }

    open fun onQueryChanged(keyWord: String) {
        // Cancelling the previous job first means only the search for the latest keyword keeps
        // running; the adapter gets the keyword before that search starts.
        searchJob?.cancel()
        searchAdapter.setKeyword(keyWord)
        searchJob = viewModel.search(keyWord)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, so focus is requested
        // again each time.
        focusSearchInput()
    }

    open fun focusSearchInput() {
        binding.searchTitleBar.etSearch.requestFocus()
        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard to be shown when the window gets focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun onPause() {
        super.onPause()
        val inputManger = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the search field's window token, so the keyboard opened in focusSearchInput is
        // closed when the screen leaves the foreground.
        inputManger.hideSoftInputFromWindow(binding.searchTitleBar.etSearch.windowToken, 0)
    }

    override fun onBackPressed() {
        // While the back icon is shown, back returns to the full result list instead of leaving
        if (binding.searchTitleBar.backIv.visibility == View.VISIBLE) {
            showBack = false
            // showBack is now false, so showResults hides the back icon while reloading
            // resultItems; a null value is passed on to setNewData unchanged.
            showResults(viewModel.resultItems.value)
        } else {
            super.onBackPressed()
        }
    }

}
