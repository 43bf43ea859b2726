/*
 * Shows the user's saved collections as a paged list, with a title bar and a header of three
 * category shortcuts. Data comes from CollectionPresenterImpl through showCollections and addData,
 * which fill the CollectionAdapter and drive its load-more footer using the shared noMoreData and
 * firstLoad flags. EventBus events reload the list, swap the title-bar actions and drop deleted
 * items. These events are registered for the fragment's whole life. initView must run before
 * refreshData, because it creates the presenter.
 */
package ai.ralnerel.eachchat.android.collection.v2.home

import ai.ralnerel.eachchat.android.collection.Constant
import app.collection.databinding.RecyclerTitleBinding
import app.collection.CollectionLayouts
import app.collection.list.CollectionPresenterImpl
import app.collection.list.CollectionView
import app.collection.ViewIds
import app.collection.StringRes
import app.collection.DrawableRes
import app.collection.ColorRes
import app.collection.home.listener.CollectionCancelClickListener
import app.collection.home.listener.CollectionItemLongClickListener
import app.collection.home.listener.CollectionLoadMoreListener
import app.collection.home.listener.CollectionMoreMenuListener
import app.collection.home.listener.CollectionSearchClickListener
import app.collection.home.listener.FinishClickListener
import app.collection.home.listener.CollectionRefreshClickListener
import app.collection.home.listener.CollectionTitleClickListener
import app.event.ActionBean
import app.event.AppIdHolder
import app.event.TextShowBean
import app.popup2.FloatMenuItem
import app.popup2.PopupMenu
import app.ui.widget.LoadMoreFooterView
import app.backup.prefs.AlertDialogBuilder
import app.backup.prefs.BaseCompatActivity

import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment
import ai.ralnerel.eachchat.android.collection.bean.CollectionBean
import ai.ralnerel.eachchat.android.collection.fragment.search.SearchCollectionActivity
import ai.ralnerel.eachchat.android.collection.v2.CollectionAdapter

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class CollectionHomeFragment : MVVMBaseFragment<RecyclerTitleBinding>(), View.OnClickListener, CollectionView {

    override fun getLayoutId(): Int = CollectionLayouts.fragment_collection_home

    override fun initView() {
        // Lets onHiddenChanged trigger a refresh only after the adapter, header and presenter
        // below have been set up.
        viewReady = true

        viewBinding.titleBar
                .setCenterTitleRes(StringRes.footer_menu_collection)
                .setLeftClickListener(FinishClickListener(this))
                .addAction(CollectionTitleClickListener(this, DrawableRes.ic_search))

        adapter.setLoadMoreView(LoadMoreFooterView())
        // Load-more stays off until the first batch reaches addData, which turns it on.
        adapter.setEnableLoadMore(false)
        adapter.setOnLoadMoreListener(CollectionLoadMoreListener(this), viewBinding.recyclerView)
        adapter.onItemChildLongClickListener = CollectionItemLongClickListener(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        val header = layoutInflater.inflate(CollectionLayouts.header_collection, viewBinding.recyclerView, false)

        header.findViewById<View>(ViewIds.message_collection_tv)!!.setOnClickListener(this)
        header.findViewById<View>(ViewIds.photo_collection_tv)!!.setOnClickListener(this)
        header.findViewById<View>(ViewIds.file_collection_tv)!!.setOnClickListener(this)

        adapter.addHeaderView(header)
        viewBinding.recyclerView.adapter = adapter
        presenter = CollectionPresenterImpl(this, 0)
        // Cached data is requested first, and addData's first-load branch then starts the first
        // refreshData.
        presenter.loadCache()
    }

    lateinit var presenter: CollectionPresenterImpl
    /**
     * Set when a page comes back with fewer than 20 items, and cleared only by an initial load.
     */
    var noMoreData = false
    var viewReady = false
    val adapter = CollectionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration covers the whole fragment lifetime, not just its view, so each handler
        // checks isFinishing() before touching views.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    fun refreshData() {
        // Skips the reload when the fragment is not attached, for example when an event arrives
        // after removal.
        if (!isAdded) return
        // Closing any running load-more and disabling it stops the footer from firing another page
        // request while the reload runs. addData or hideLoading turn it back on.
        adapter.loadMoreComplete()
        adapter.setEnableLoadMore(false)
        presenter.loadPage(0, 1)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs when the fragment is shown again through hide/show transactions, and viewReady
        // blocks it before initView has run.
        if (viewReady && !hidden) {
            refreshData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectionSelect(event: AppIdHolder) {
        if (isFinishing()) return
        // Only an AppIdHolder whose appId is 2 reloads this list, and other ids are ignored.
        if (event.appId != 2) return
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowCollectionBottom(event: TextShowBean) {
        if (isFinishing()) return
        // Actions are cleared first, so repeated events swap the action instead of adding more.
        viewBinding.titleBar.clearActions()
        if (event.isShow) {
            viewBinding.titleBar.setActionTextColor(resources.getColorStateList(ColorRes.black))
                    .addAction(CollectionSearchClickListener(this, getString(StringRes.cancel)))
        } else {
            viewBinding.titleBar.addAction(CollectionRefreshClickListener(this, DrawableRes.ic_search))

        }
    }

    override fun onClick(view: View) {
        when {
            // Each header shortcut opens its own list route, and other view ids do nothing.
            view.id == ViewIds.message_collection_tv -> ARouter.getInstance().build("/collection/list/text").navigation()
            view.id == ViewIds.photo_collection_tv -> ARouter.getInstance().build("/collection/list/image").navigation()
            view.id == ViewIds.file_collection_tv -> ARouter.getInstance().build("/collection/list/file").navigation()
        }
    }

    fun openSearch() {
        SearchCollectionActivity.start(context)
    }

    override fun showCollections(newData: List<CollectionBean>?, direction: Int, isInit: Boolean) {
        if (isFinishing()) return
        if (newData == null) return
        // An initial result replaces the whole list, while other results are merged according to
        // direction.
        if (isInit) adapter.data.clear()
        addData(newData, direction, isInit)
        if (isInit) {
            viewBinding.recyclerView.layoutManager?.scrollToPosition(0)
        }
    }

    var firstLoad = true
    fun addData(newData: List<CollectionBean>, direction: Int, isInit: Boolean) {
        // direction 0 appends at the end, anything else inserts at the top
        if (direction == 0) {
            adapter.data.addAll(newData)
        } else {
            adapter.data.addAll(0, newData)
        }
        adapter.notifyDataSetChanged()
        adapter.setEnableLoadMore(true)
        // A fresh initial load may have further pages, so the flag is reset before the page-size
        // check.
        if (isInit) noMoreData = false
        // a page shorter than 20 items means there is nothing more to load
        if (newData.size < 20) {
            adapter.loadMoreEnd()
            noMoreData = true
        }

        // Example: the first initial batch has 5 items. They are appended, 5 < 20 ends load-more
        // and sets noMoreData, then firstLoad turns false and refreshData asks for a fresh page.
        // Later, a 25-item page leaves noMoreData false and only calls loadMoreComplete.
        if (isInit && firstLoad) {
            firstLoad = false
            adapter.disableLoadMoreIfNotFullPage()
            refreshData()
        } else {
            if (!noMoreData) {
                adapter.loadMoreComplete()
            }
        }
    }

    override fun show2(msg: String?) = showLoading(msg)

    override fun hideLoading() {
        if (isFinishing()) return
        // Re-enables the load-more that refreshData turned off.
        adapter.setEnableLoadMore(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doAction(event: ActionBean) {
        if (isFinishing()) return
        if (TextUtils.equals("collection_delete_success", event.action)) {
            val collectionId = event.collectionId
            if (TextUtils.isEmpty(collectionId)) return
            val bean = CollectionBean()
            // A probe bean holding only the id is matched against the list through
            // CollectionBean's equals, and only the first match is removed.
            bean.setCollectionId(collectionId)
            val index = adapter.data.indexOf(bean)
            if (index >= 0) adapter.data.removeAt(index)
            // The adapter is notified even when no item matched.
            adapter.notifyDataSetChanged()
        }
    }

    fun showFloatMenu(view: View?, bean: CollectionBean) {
        if (isFinishing()) return
        var baseActivity: BaseCompatActivity? = null
        // The menu position comes from BaseCompatActivity.displayPoint, so any other host activity
        // shows no menu.
        if (activity is BaseCompatActivity) {
            baseActivity = activity as BaseCompatActivity
        }
        if (baseActivity == null) {
            return
        }
        val floatMenu = PopupMenu(activity)
        val items = ArrayList<FloatMenuItem>()
        // Group and voice items get only the delete entry, while every other type also gets a
        // forward entry before it.
        if (bean.collectionType != Constant.COLLECTION_GROUP && bean.collectionType != Constant.COLLECTION_VOICE) {
            items.add(FloatMenuItem(getString(StringRes.forward)))
        }
        items.add(FloatMenuItem(getString(StringRes.delete), true))
        floatMenu.setItems(items)
        // Item clicks go to CollectionMoreMenuListener along with this fragment, the popup and the
        // bean.
        floatMenu.setOnItemClickListener(CollectionMoreMenuListener(this, floatMenu, bean))
        floatMenu.showAtPoint(baseActivity.displayPoint)
    }

    fun showDeleteDialog(bean: CollectionBean) {
        val dialog = AlertDialogBuilder(requireContext()).build().setTitle(StringRes.delete_collection_tip)
        // Confirming hands the bean to CollectionCancelClickListener, and the negative button has
        // no listener.
        dialog.setPositiveButton(StringRes.sure, CollectionCancelClickListener(this, bean))
        dialog.setNegativeButton(StringRes.cancel, null).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
