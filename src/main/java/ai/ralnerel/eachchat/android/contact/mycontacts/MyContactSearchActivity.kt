/*
 * Searches the user's contacts and lists the matches, and can start from a keyword passed by
 * route. search cancels the previous Job, gives the adapter the keyword and keeps the Job the view
 * model returns, so only the latest query stays active. Results arrive on searchResults, which a
 * SearchResultsObserver built with this activity observes. showResults then hides the spinner,
 * fills the adapter and rebinds ContactLiveManager to the new list. search, showLoading and
 * showResults are public, and the title-bar listeners and the observer are all constructed with
 * this activity.
 */
package ai.ralnerel.eachchat.android.contact.mycontacts

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean
import app.util.ContactLiveManager
import app.util.StatusBarUtils
import app.binding.ColorResources
import app.binding.ContactLayoutRes
import app.binding.StringIds
import app.contact.binding.SearchBinding
import app.contact.listener.ContactSearchItemClickListener
import app.contact.listener.MyContactSearchViewModel
import app.contact.listener.SearchBackClickListener
import app.contact.listener.SearchCloseClickListener
import app.contact.listener.SearchResultsObserver
import app.contact.listener.SearchTextWatcher
import app.base.BaseVmActivity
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
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import kotlinx.coroutines.Job

@Route(path = "/contact/my/contact/search")
class MyContactSearchActivity : BaseVmActivity<MyContactSearchViewModel, SearchBinding>() {

    /**
     * The key must match the route extra. When the extras carry no "keyword", the injector keeps
     * the "" default.
     */
    @JvmField
    @Autowired(name = "keyword")
    var keyword: String? = ""

    /**
     * Declared nullable, but the injector applies !! to it, so it must stay non-null until
     * injection.
     */
    @JvmField
    @Autowired(name = "needShowBack")
    var needShowBack: Boolean? = false

    /**
     * Holds the running search so the next call to search can cancel it.
     */
    var searchJob: Job? = null

    /**
     * Its observers are removed before each rebind in showResults and again in onDestroy.
     */
    private val contactLiveManager = ContactLiveManager()

    private val adapter = MyContactSearchAdapter()

    override fun getLayoutId(): Int = ContactLayoutRes.activity_my_contact_search_layout

    override fun createViewModel(): MyContactSearchViewModel =
        ViewModelProvider(this)[MyContactSearchViewModel::class.java]

    /**
     * The list is set up before applyInitialKeyword, so the adapter is attached when search sets
     * its keyword. searchResults is observed afterwards, and LiveData still delivers its latest
     * value to a new observer.
     */
    override fun initView() {
        setStatusBarColor(ContextCompat.getColor(this@MyContactSearchActivity, ColorResources.titleBarBackground))
        initSearchTitleBar()
        initResultList()
        applyInitialKeyword()
        observeViewModel()
    }

    private fun initSearchTitleBar() {
        // Top padding is the status bar height plus 10dp, converted to pixels. For example, a 63px
        // status bar at density 2.625 gives 63 + 26 = 89px.
        binding.searchTitleBar.layoutSearch.setPadding(0, (StatusBarUtils.getStatusBarHeight(
            this
        ) + SizeUtils.dp2px(10f)), 0, SizeUtils.dp2px(10f))
        binding.searchTitleBar.etSearch.hint = getString(StringIds.search_my_contacts)
        binding.searchTitleBar.tvCancel.setOnClickListener(SearchCloseClickListener(this))
        binding.searchTitleBar.backIv.setOnClickListener(SearchBackClickListener(this))
        binding.searchTitleBar.etSearch.addTextChangedListener(SearchTextWatcher(this))
        // Only true shows the back arrow, while null or false keep the layout's own visibility.
        if (needShowBack == true) binding.searchTitleBar.backIv.visibility = View.VISIBLE
    }

    private fun initResultList() {
        binding.searchResultRv.layoutManager = LinearLayoutManager(this@MyContactSearchActivity)
        binding.searchResultRv.adapter = adapter
        adapter.setOnItemClickListener(ContactSearchItemClickListener)
    }

    private fun observeViewModel() {
        viewModel.searchResults.observe(this, SearchResultsObserver(this))
    }



    /**
     * true starts an endless, linear 3-second spin around the icon's centre and shows the
     * searching layout. false clears the animation and removes the layout with GONE.
     */
    fun showLoading(isShow: Boolean) {
        if (isShow) {
            val rotateAnimation = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            rotateAnimation.apply {
                duration = 3000
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
            }
            binding.searchingLayout.loadingIv.animation = rotateAnimation
            rotateAnimation.startNow()
            binding.searchingLayout.searchingLl.visibility = View.VISIBLE
        } else {
            binding.searchingLayout.loadingIv.clearAnimation()
            binding.searchingLayout.searchingLl.visibility = View.GONE
        }
    }

    fun showResults(results: List<IDisplayBean>) {
        // Results can arrive after the activity is finishing or destroyed, and then its views are
        // left untouched.
        if (isFinishing || isDestroyed) return
        showLoading(false)
        // Observers registered for the previous list are dropped before the new list is bound.
        contactLiveManager.removeObservers(this@MyContactSearchActivity)
        adapter.setNewData(results)
        contactLiveManager.bindDisplayBeans(this@MyContactSearchActivity, adapter, results, true)
    }

    fun search(keyWord: String) {
        // Cancelling first stops an older query from completing after a newer one has started.
        searchJob?.cancel()
        adapter.setKeyword(keyWord)
        searchJob = viewModel.search(keyWord)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so focus returns to the search field and the keyboard is requested
        // visible each time.
        binding.searchTitleBar.etSearch.requestFocus()
        //Auto open InputMethodManager
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun onPause() {
        // Hides the keyboard using the search field's window token.
        super.onPause()
        //Auto close InputMethodManager
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.searchTitleBar.etSearch.windowToken, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        contactLiveManager.removeObservers(this@MyContactSearchActivity)
    }

    /**
     * Apply keyword if necessary
     */
    fun applyInitialKeyword() {
        // Blank or whitespace-only keywords start no search. The !! cannot throw after this check,
        // but a var property does not smart-cast.
        if (!keyword.isNullOrBlank()) {
            binding.searchTitleBar.etSearch.setText(keyword)
            search(keyword!!)
        }
    }

}
