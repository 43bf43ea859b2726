/*
 * Runs the general chat search screen. onKeywordChanged cancels the previous coroutine job and
 * starts a search-all in ChatSearchViewModel. Its LiveData streams go to observer objects
 * registered in observeViewModel. The list adapter is shared by every result set and is told the
 * current keyword. showBackIcon lets a back press return to the contactItems list before leaving.
 * Subclasses override showResults, onKeywordChanged and showKeyboard.
 */
package ai.ralnerel.eachchat.android.base.search

import app.base.BaseVmActivity
import app.chat.search.BackButtonListener
import app.chat.search.ChatSearchViewModel
import app.chat.search.SearchErrorObserver
import app.chat.search.SearchItemClickListener
import app.chat.search.SearchRefreshObserver
import app.chat.search.SearchResultsObserver
import app.chat.search.SearchTextWatcher
import app.chat.search.ToolbarBackListener
import app.chat.search.UserLookupObserver
import app.filepicker.databinding.SearchResultBinding
import app.resources.ColorIds
import app.resources.LayoutIds
import app.util.StatusBarUtils
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import kotlinx.coroutines.Job
import org.matrix.android.sdk.api.MatrixPatterns

@Route(path = "/base/chat/search")
open class ChatSearchActivity : BaseVmActivity<ChatSearchViewModel, SearchResultBinding>() {

  /**
   * The search coroutine in flight, kept so a newer keyword can cancel it; null before the first
   * search.
   */
  var searchJob: Job? = null
  val adapter = ChatSearchAdapter()
  /**
   * Only this class's onKeywordChanged updates it; the record-search override leaves it unchanged.
   */
  var lastKeyword = ""
  /**
   * showResults turns this into the back icon's visibility, and onBackPressed clears it.
   */
  var showBackIcon = false

  override fun getLayoutId(): Int = LayoutIds.activity_chat_search_layout

  override fun createViewModel(): ChatSearchViewModel {
    // ViewModelProvider(this) scopes the view model to this activity, so it outlives configuration
    // changes.
    return ViewModelProvider(this)[ChatSearchViewModel::class.java]
  }

  override fun initView() {
    setStatusBarColor(ContextCompat.getColor(this, ColorIds.titleBarBackground))
    setupTitleBar()
    setupRecyclerView()
    observeViewModel()
  }

  fun observeViewModel() {
    viewModel.chatRecordsError.observe(this, SearchErrorObserver(this))
    viewModel.roomItems.observe(this, SearchResultsObserver(this))
    viewModel.contactItems.observe(this, SearchRefreshObserver(this))
    viewModel.contact.observe(this, UserLookupObserver(this))
  }

  fun setupTitleBar() {
    binding.searchTitleBar.apply {
      // Top padding is 10dp plus the status bar height, so the bar sits below the status bar. At
      // density 3 with a 72px status bar, that gives 102px on top and 30px at the bottom.
      root.setPadding(
          0, SizeUtils.dp2px(10f) + StatusBarUtils.getStatusBarHeight(this@ChatSearchActivity), 0,
          SizeUtils.dp2px(10f)
      )
      tvCancel.setOnClickListener(BackButtonListener(this@ChatSearchActivity))
      backIv.setOnClickListener(ToolbarBackListener(this@ChatSearchActivity))
      etSearch.addTextChangedListener(SearchTextWatcher(this@ChatSearchActivity))
    }
  }

  fun setupRecyclerView() {
    binding.searchResultRv.layoutManager = LinearLayoutManager(this)
    binding.searchResultRv.adapter = adapter
    adapter.setOnItemClickListener(SearchItemClickListener(this))
  }

  fun search(keyWord: String) {
    // Empty or whitespace-only input starts no lookup.
    if (keyWord.isBlank()) {
      return
    }
    // The result of MatrixPatterns.isUserId decides between a direct user search and a lookup by email or phone.
    if (MatrixPatterns.isUserId(keyWord)) {
      viewModel.searchMatrixUser(keyWord)
    } else {
      viewModel.searchMatrixUserByEmailOrPhone(keyWord)
    }
  }

  fun showLoading(isShow: Boolean) {
    if (isShow) {
      // Spins around the icon's centre one full turn per 3000 ms, repeating forever at a constant
      // speed because the interpolator is linear.
      val anim = RotateAnimation(
          0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
          RotateAnimation.RELATIVE_TO_SELF, 0.5f
      )
      anim.duration = 3000
      anim.repeatCount = RotateAnimation.INFINITE
      anim.interpolator = LinearInterpolator()
      binding.searchingLayout.loadingIv.animation = anim
      anim.startNow()
      binding.searchingLayout.searchingLl.visibility = View.VISIBLE
    } else {
      // Stops the endless rotation as the layout is hidden.
      binding.searchingLayout.loadingIv.clearAnimation()
      binding.searchingLayout.searchingLl.visibility = View.GONE
    }
  }

    open fun showResults(results: List<ChatSearchAdapter.ChatItem>?) {
    if (isFinishing || isDestroyed) return
    // The icon follows showBackIcon each time results are shown.
    binding.searchTitleBar.backIv.visibility = if (showBackIcon) View.VISIBLE else View.GONE
    showLoading(false)
    adapter.setNewData(results)
  }

    open fun onKeywordChanged(keyWord: String) {
    searchJob?.cancel()
    this.lastKeyword = keyWord
    adapter.keyWord = keyWord
    searchJob = viewModel.startSearchAll(keyWord)
  }

  override fun onResume() {
    super.onResume()
    // The keyboard is asked for on every resume, not only the first.
    showKeyboard()

  }

    open fun showKeyboard() {
    binding.searchTitleBar.etSearch.requestFocus()
    // SOFT_INPUT_STATE_VISIBLE asks the window to show the soft keyboard once it has focus.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
  }

  override fun onPause() {
    super.onPause()
    //隐藏软键盘
    val inputManger = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 puts no HIDE_IMPLICIT_ONLY condition on hiding.
    inputManger.hideSoftInputFromWindow(
        binding.searchTitleBar.etSearch.windowToken, 0
    )
  }

  override fun onBackPressed() {
    // While the icon is visible, back clears showBackIcon and shows contactItems again, which
    // hides the icon. The next back press then leaves the screen.
    if (binding.searchTitleBar.backIv.visibility == View.VISIBLE) {
      showBackIcon = false
      showResults(viewModel.contactItems.value)
    } else {
      super.onBackPressed()
    }
  }
}
