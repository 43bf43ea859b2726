/*
 * Lists the files posted in a room as a paged RecyclerView, and opens, previews or forwards them.
 * initView wires the adapter, its load-more footer, the observer of the view model's result and
 * the child-click listener, then asks the view model for the first page of roomId. showItemMenu
 * builds an action sheet for one item. showPreview either opens a swipeable image viewer over
 * every image in the adapter, or routes file, audio and video items to the "/app/preview" screen.
 * Each event's clear content is parsed with Moshi, and a failed parse is logged and treated as
 * null.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.file

import app.glide.MxcUrlResolver
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import app.ui.widget.LoadMoreFooterView
import app.share.FileUtils
import ai.ralnerel.eachchat.android.chat.R
import app.ui.binding.RecyclerViewPageBindingBase
import app.chat.room.search.file.FileItemChildClickListener
import app.chat.room.search.file.FileItemMenuListener
import app.chat.room.search.file.FileListObserver
import app.chat.room.search.file.FileLoadMoreListener
import app.chat.room.search.file.ForwardActionListener
import app.chat.room.search.file.RoomFileViewModel
import app.chat.room.search.file.SearchActionListener
import app.chat.room.search.file.ToolbarBackListener
import app.chat.room.search.file.UploadEventWrap
import app.base.BaseVmActivity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cc.shinichi.library.ImagePreview
import cc.shinichi.library.bean.ImageInfo
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.matrix.android.sdk.api.session.content.ContentUrlResolver
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.message.MessageAudioContent
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent
import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent
import org.matrix.android.sdk.api.session.room.model.message.MessageVideoContent
import org.matrix.android.sdk.api.session.room.model.message.getFileName
import org.matrix.android.sdk.api.session.room.model.message.getFileUrl
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

@Route(path = "/room/file")
class RoomFileActivity: BaseVmActivity<RoomFileViewModel, RecyclerViewPageBindingBase>() {

    @Autowired(name = "key_room_id")
    @JvmField
    var roomId: String = ""

    /**
     * Created with the activity and shared: initView attaches it to the list, and showPreview
     * reads its current data to build the image gallery.
     */
    val adapter = RoomFileAdapter()

    override fun getLayoutId(): Int = R.layout.activity_room_file

    /**
     * ViewModelProvider returns the same instance across configuration changes instead of a fresh
     * one.
     */
    override fun createViewModel(): RoomFileViewModel = ViewModelProvider(this).get(RoomFileViewModel::class.java)

    override fun initView() {
        binding.titleBar.setCenterTitleRes(R.string.file)
                .setLeftClickListener(ToolbarBackListener(this))
                .addAction(SearchActionListener(this, R.mipmap.ic_search))
        // The footer and the load-more listener are set before the adapter is attached to the
        // RecyclerView below.
        adapter.setLoadMoreView(LoadMoreFooterView())
        adapter.setOnLoadMoreListener(FileLoadMoreListener(this), binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The result observer is registered before the first load is requested; this initial
        // loadFiles call passes true.
        viewModel.resultLiveData.observe(this, FileListObserver(this))
        adapter.setOnItemChildClickListener(FileItemChildClickListener(this))
        viewModel.loadFiles(roomId, true)
    }

    /**
     * Builds an action sheet for one item: the title is the file name, Open is always offered, and
     * Forward is offered unless the message type is m.audio.
     */
    fun showItemMenu(data: UploadEventWrap, thumbView: View, position: Int) {
        val dialog = ActionSheetDialog(this)
        dialog.build()
        // If parsing as MessageFileContent fails, the title is set to null and the menu is still
        // built.
        val content = try {
            MoshiProvider.providesMoshi().adapter(MessageFileContent::class.java).fromJsonValue(data.uploadEvent.root.getClearContent())
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
            null
        }
        val fileName = content?.run { getFileName() }
        dialog.setTitle(fileName)

        dialog.addSheetItem(getString(R.string.open), ActionSheetDialog.SheetItemColor.Black,
                FileItemMenuListener(this, data, thumbView, position))
        val event = data.uploadEvent.root
        // When the clear content is null or fails to parse, messageContent is null, its msgType is
        // not m.audio, and Forward is still added.
        val messageContent = event.getClearContent()?.let {
            try {
                MoshiProvider.providesMoshi().adapter(org.matrix.android.sdk.api.session.room.model.message.MessageContent::class.java).fromJsonValue(it)
            } catch (e: Exception) {
                Timber.e(e, "To model failed : $e")
                null
            }
        }
        // 语音不支持转发
        if (messageContent?.msgType != "m.audio") {
            dialog.addSheetItem(getString(R.string.forward), ActionSheetDialog.SheetItemColor.Black,
                ForwardActionListener(data))
        }
        dialog.show()
    }

    //图片查看器的使用
    fun showPreview(data: UploadEventWrap, thumbView: View, position: Int) {
        val messageContent = try {
            MoshiProvider.providesMoshi().adapter(org.matrix.android.sdk.api.session.room.model.message.MessageContent::class.java).fromJsonValue(data.uploadEvent.root.getClearContent())
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
            null
        }
        if(messageContent != null){
            // For an image, every parsable image in the adapter goes into one gallery, and
            // thumbPosition counts how many of them sit before the tapped position so the viewer
            // opens on it.
            if( messageContent.msgType == "m.image") {
                val images = adapter.data
                val imgeInfoList = mutableListOf<ImageInfo>()
                val imageEvents = mutableListOf<Event>()
                var thumbPosition = 0;
                // Example: the items are [file, image, image, image] and the image at position 2
                // is tapped. At i = 1 an image is added and, since 2 > 1, thumbPosition rises to
                // 1, so the viewer opens on the second of three images, the tapped one.
                for(i in images.indices){
                    val item = images[i]
                    val imageEvent = item.uploadEvent.root
                    // Checks the raw "msgtype" key; images whose content then fails to parse are
                    // left out of both the list and the count, so the index stays aligned.
                    if(imageEvent.getClearContent()?.get("msgtype") == "m.image"){
                        val imageInfo = ImageInfo()
                        val imageContent = try {
                            MoshiProvider.providesMoshi().adapter(MessageImageContent::class.java).fromJsonValue(imageEvent.getClearContent())
                        } catch (e: Exception) {
                            Timber.e(e, "To model failed : $e")
                            null
                        }
                        if(imageContent!=null) {
                            imageInfo.originUrl = MxcUrlResolver.resolveMxcFullSize(imageContent.getFileUrl())
                            // The formatted size is left null and originSize is 0 when the content
                            // has no size.
                            imageInfo.formatSize= imageContent.info?.size?.let { it1 -> FileUtils.formatSize(it1.toLong()) }
                            imageInfo.originSize= imageContent.info?.size?.toLong() ?: 0L
                            // Thumbnails are only requested for images that support them; others load in full size
                            if (imageContent.body.isNotEmpty()) {
                                // Requests a thumbnail scaled to fit 1080 by 1080, passing the
                                // image content along to the resolver.
                                imageInfo.thumbnailUrl = MxcUrlResolver.resolveMxcThumbnailWithType(
                                        imageContent.getFileUrl(),
                                        1080,
                                        1080,
                                        ContentUrlResolver.ThumbnailMethod.SCALE,
                                        imageContent)
                            } else {
                                // With an empty body, the full-size URL doubles as the thumbnail.
                                imageInfo.thumbnailUrl = MxcUrlResolver.resolveMxcFullSize(imageContent.getFileUrl())
                            }
                            if(position > i){
                                thumbPosition++
                            }
                            imgeInfoList.add(imageInfo)
                            imageEvents.add(imageEvent)
                        }
                    }
                }

                // Every option is set on the ImagePreview instance before start() opens the viewer
                // at thumbPosition over imgeInfoList.
                val preview = ImagePreview.getInstance()
                preview.setContext(this)
                preview.setIndex(thumbPosition)//从点击的ImageView开始浏览
                preview.setImageInfoList(imgeInfoList)
                preview.setFolderName("EachChat")
                preview.setZoomTransitionDuration(300)
                preview.setShowErrorToast(false)
                preview.setEnableClickClose(true)
                preview.setEnableDragClose(true)
                preview.setEnableUpDragClose(true)
                preview.setEnableDragCloseIgnoreScale(false)
                preview.setShowCloseButton(false)
                preview.setCloseIconResId(R.drawable.ic_action_close)
                preview.setShowDownButton(true)
                preview.setDownIconResId(R.drawable.icon_download)
                preview.setShowIndicator(false)
                preview.setShowIndicatorShadow(false)
                preview.setIndicatorShapeResId(R.drawable.shape_indicator_bg)
                preview.setErrorPlaceHolder(R.drawable.load_failed)
                preview.start()
            } else if (messageContent is MessageFileContent) {
                val fileContent = try {
                    MoshiProvider.providesMoshi().adapter(MessageFileContent::class.java).fromJsonValue(data.uploadEvent.root.getClearContent())
                } catch (e: Exception) {
                    Timber.e(e, "To model failed : $e")
                    null
                } ?: return
                // The preview route gets the url, file name, size (0 when info is missing) and
                // MIME type, which may be null.
                ARouter.getInstance()
                        .build("/app/preview")
                        .withString("key_url", fileContent.url)
                        .withString("key_file_name", fileContent.getFileName())
                        .withLong("key_file_size", fileContent.info?.size ?: 0L)
                        .withString("key_mime_type", fileContent.info?.mimeType)
                        .navigation()
            } else if (messageContent is MessageAudioContent) {
                // Same as the file branch, but the size and MIME type come from audioInfo.
                val fileContent = try {
                    MoshiProvider.providesMoshi().adapter(MessageAudioContent::class.java).fromJsonValue(data.uploadEvent.root.getClearContent())
                } catch (e: Exception) {
                    Timber.e(e, "To model failed : $e")
                    null
                } ?: return
                ARouter.getInstance()
                        .build("/app/preview")
                        .withString("key_url", fileContent.url)
                        .withString("key_file_name", fileContent.getFileName())
                        .withLong("key_file_size", fileContent.audioInfo?.size ?: 0L)
                        .withString("key_mime_type", fileContent.audioInfo?.mimeType)
                        .navigation()
            } else if (messageContent is MessageVideoContent) {
                // Same again with videoInfo; other message types fall through and nothing opens.
                val fileContent = try {
                    MoshiProvider.providesMoshi().adapter(MessageVideoContent::class.java).fromJsonValue(data.uploadEvent.root.getClearContent())
                } catch (e: Exception) {
                    Timber.e(e, "To model failed : $e")
                    null
                } ?: return
                ARouter.getInstance()
                        .build("/app/preview")
                        .withString("key_url", fileContent.url)
                        .withString("key_file_name", fileContent.getFileName())
                        .withLong("key_file_size", fileContent.videoInfo?.size ?: 0L)
                        .withString("key_mime_type", fileContent.videoInfo?.mimeType)
                        .navigation()
            }
        }
    }

    companion object Navigator{
        /**
         * Opens the file list of the given room.
         */
        fun navigate(roomId: String) {
            // The route and extra key must match the @Route path and @Autowired name of this
            // activity.
            ARouter.getInstance().build("/room/file")
                    .withString("key_room_id", roomId)
                    .navigation()
        }
    }

}
