/*
 * A screen that searches one room's file attachments and acts on the hits. The room id arrives
 * through the router extra "key_room_id". Search text goes to SearchTextWatcher. The view model's
 * resultLiveData feeds FileSearchStateObserver, and showSearchResults and showLoading drive the
 * list and the spinner. Item taps go through SearchRoomFileItemChildClickListener, which receives
 * this activity. showItemMenu offers Open and Forward actions. openMessage sends images to the
 * in-app image preview and files, audio and video to the "/app/preview" route.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.file

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import app.attachment.LayoutRes
import app.attachment.StringRes
import app.base.BaseVmActivity
import app.chat.room.search.file.FileActionSheetListener
import app.chat.room.search.file.SearchRoomFileItemChildClickListener
import app.chat.room.search.file.FileSearchResult
import app.chat.room.search.file.FileSearchStateObserver
import app.chat.room.search.file.ForwardAttachmentListener
import app.chat.room.search.file.RoomFileViewModel
import app.chat.room.search.file.SearchBackListener
import app.chat.room.search.file.SearchLoadMoreListener
import app.chat.room.search.file.SearchTextWatcher
import app.glide.MxcUrlResolver
import app.preview.PreviewLauncher
import app.ui.binding.SearchRoomFileBindingImpl
import app.ui.widget.LoadMoreFooterView
import app.util.DensityUtils
import app.util.StatusBarUtils
import org.matrix.android.sdk.api.session.events.model.toModel
import org.matrix.android.sdk.api.session.room.model.message.MessageAudioContent
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent
import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent
import org.matrix.android.sdk.api.session.room.model.message.MessageVideoContent
import org.matrix.android.sdk.api.session.room.model.message.MessageContent
import org.matrix.android.sdk.api.session.room.model.message.getFileName
import org.matrix.android.sdk.api.session.room.model.message.getFileUrl

/**
 * This path must match the one built in open; the router finds this activity by it.
 */
@Route(path = "/room/search/file")
class SearchRoomFileActivity : BaseVmActivity<RoomFileViewModel, SearchRoomFileBindingImpl>() {

    /**
     * The generated syringe writes this field from the extra of the same key, so it stays empty
     * when no room id was passed.
     */
    @Autowired(name = "key_room_id")
    @JvmField
    var roomId = ""

    override fun getLayoutId(): Int {
        return LayoutRes.activity_search_room_file
    }

    override fun createViewModel(): RoomFileViewModel {
        return RoomFileViewModel()
    }

    override fun initView() {
        // A padding of 10 dp in pixels, used above and below the search bar.
        val verticalPadding = DensityUtils.dpToPx(this, 10f)
        // Leave room for the status bar above the search bar
        binding.searchTitleBar.root.setPadding(0, verticalPadding + StatusBarUtils.getStatusBarHeight(this), 0, verticalPadding)
        binding.searchTitleBar.etSearch.addTextChangedListener(SearchTextWatcher(this))
        binding.searchTitleBar.backIv.setOnClickListener(SearchBackListener(this))
        binding.searchTitleBar.etSearch.setHint(StringRes.search_file)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The footer and the load-more listener are bound to this RecyclerView, which lets the
        // adapter fire the listener when the list is scrolled to its end.
        adapter.setLoadMoreView(LoadMoreFooterView())
        adapter.setOnLoadMoreListener(SearchLoadMoreListener(this), binding.recyclerView)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener(SearchRoomFileItemChildClickListener(this))
        // The observer is tied to this activity's lifecycle, so results are delivered only while
        // the screen is active.
        viewModel.resultLiveData.observe(this, FileSearchStateObserver(this))
    }

    /**
     * Created when the activity is constructed, so it already exists when initView binds it to the
     * list.
     */
    val adapter = SearchRoomFileAdapter()

    companion object {

        fun open(roomId: String) {
            ARouter.getInstance().build("/room/search/file")
                    .withString("key_room_id", roomId)
                    .navigation()
        }
    }

    fun showLoading(isShow: Boolean) {
        if (isShow) {
            // Pivots at half the view's own width and height, so the icon spins about its centre.
            val animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f)
            animation.duration = 3000
            // A repeat count of -1 is Animation.INFINITE: the spin runs until clearAnimation in
            // the hide branch stops it.
            animation.repeatCount = -1
            animation.interpolator = LinearInterpolator()
            binding.searchingLayout.loadingIv.animation = animation
            animation.startNow()
            binding.searchingLayout.root.visibility = View.VISIBLE
        } else {
            binding.searchingLayout.loadingIv.clearAnimation()
            binding.searchingLayout.root.visibility = View.GONE
        }
    }

    fun showSearchResults(it: List<FileSearchResult>?) {
        // Results that arrive after the activity starts finishing are dropped, so the views of a
        // closing screen are not touched.
        if (isFinishing || isDestroyed) return
        showLoading(false)
        // This replaces the whole list rather than appending to it.
        adapter.setNewData(it)
    }

    override fun onPause() {
        super.onPause()
        // Hiding the keyboard here pairs with onResume, which asks for it again each time the
        // screen returns.
        val inputManger = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManger.hideSoftInputFromWindow(binding.searchTitleBar.etSearch.windowToken, 0)
    }

    override fun onResume() {
        super.onResume()
        binding.searchTitleBar.etSearch.requestFocus()
        // This asks for the keyboard to show whenever the window takes focus, with the cursor
        // already in the search field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    fun showItemMenu(wrap: FileSearchResult, thumbView: View?) {
        val sheetDialog = ActionSheetDialog(this)
        sheetDialog.build()
        // 文件
        val fileName = wrap.event.getClearContent().toModel<MessageFileContent>()?.getFileName()
        sheetDialog.setTitle(fileName)


        // Open hands the result and its thumbnail view to FileActionSheetListener.
        sheetDialog.addSheetItem(getString(StringRes.open), ActionSheetDialog.SheetItemColor.Black, FileActionSheetListener(this, wrap, thumbView))

        val content = wrap.event.getClearContent()?.toModel<MessageContent>()


        // Only audio messages lose the Forward entry. Content that fails to parse has a null
        // msgType and still gets it.
        if (content?.msgType != "m.audio") {
            sheetDialog.addSheetItem(getString(StringRes.forward), ActionSheetDialog.SheetItemColor.Black, ForwardAttachmentListener(wrap))
        }
        sheetDialog.show()
    }

    fun openMessage(wrap: FileSearchResult, thumbView: View?) {
        // When the content cannot be parsed, the tap does nothing.
        wrap.event.getClearContent().toModel<MessageContent>()?.let {
            // Images are chosen by the msgType string; the other branches go by the type of the
            // parsed content. Types that match no branch do nothing.
            if (it.msgType == "m.image") {
                // The preview gets a one-item list and opens at index 0.
                var imgs: MutableList<ImageVideoPreviewBean> = ArrayList()
                var img = ImageVideoPreviewBean()
                val imageContent = wrap.event.getClearContent().toModel<MessageImageContent>()
                        ?: return
                img.setUrl(MxcUrlResolver.resolveMxcFullSize(imageContent.getFileUrl()))
                img.setEventId(wrap.event.eventId)
                img.setRoomId(wrap.event.roomId)

                // The Rect stays empty without a thumbnail view, and in that case no start bounds
                // are given to the preview.
                val startBounds = Rect()
                if (thumbView != null) {
                    thumbView.getGlobalVisibleRect(startBounds)
                    img.setBounds(startBounds)
                }

                imgs.add(img)
                PreviewLauncher.launchPreviewAt(this, imgs, 0)
            } else if (it is MessageFileContent) {
                val fileContent = wrap.event.getClearContent().toModel<MessageFileContent>()
                        ?: return
                // A missing size is sent as 0.
                val fileSize: Long = fileContent?.info?.size ?: 0
                val mimiType = fileContent.info?.mimeType

                // The audio and video branches send the same four extras, each from its own
                // content type.
                ARouter.getInstance().build("/app/preview")
                        .withString("key_url", fileContent.url)
                        .withString("key_file_name", fileContent.getFileName())
                        .withLong("key_file_size", fileSize)
                        .withString("key_mime_type", mimiType)
                        .navigation()
            } else if (it is MessageAudioContent) {
                val audioContent = wrap.event.getClearContent().toModel<MessageAudioContent>()
                        ?: return
                val fileSize: Long =
                        audioContent.audioInfo?.size ?: 0
                val mimiType = audioContent.audioInfo?.mimeType
                ARouter.getInstance().build("/app/preview")
                        .withString("key_url", audioContent.url)
                        .withString("key_file_name", audioContent.getFileName())
                        .withLong("key_file_size", fileSize)
                        .withString("key_mime_type", mimiType)
                        .navigation()
            } else if (it is MessageVideoContent) {
                val videoContent = wrap.event.getClearContent().toModel<MessageVideoContent>()
                        ?: return
                val fileSize: Long = videoContent.videoInfo?.size ?: 0
                val mimeType = videoContent.videoInfo?.mimeType

                ARouter.getInstance().build("/app/preview")
                        .withString("key_url", videoContent.url)
                        .withString("key_file_name", videoContent.getFileName())
                        .withLong("key_file_size", fileSize)
                        .withString("key_mime_type", mimeType)
                        .navigation()
            }
        }
    }
}
