package ai.ralnerel.eachchat.android.chat.room.setting.file

import app.glide.MxcUrlResolver
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import app.ui.widget.LoadMoreFooterView
import app.share.FileUtils
import app.util.ImageLoader
import ai.ralnerel.eachchat.android.chat.R
import app.ui.binding.RecyclerViewPageBindingBase
import app.chat.render.EventRenderFactory
import app.chat.render.ImageMessageProvider
import app.base.BaseVmActivity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cc.shinichi.library.ImagePreview
import cc.shinichi.library.bean.ImageInfo
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.gallarel.android.sdk.api.session.content.ContentUrlResolver
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.model.message.MessageAudioContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageFileContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageImageContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageVideoContent
import org.gallarel.android.sdk.api.session.room.model.message.getFileName
import org.gallarel.android.sdk.api.session.room.model.message.getFileUrl
import org.gallarel.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

/**
 * This path must match the string used in Navigator.navigate.
 */
@Route(path = "/room/file")
class RoomFileActivity: BaseVmActivity<RoomFileViewModel, RecyclerViewPageBindingBase>() {

    /**
     * Filled from the "key_room_id" extra by the generated injector before loadFiles uses it.
     */
    @Autowired(name = "key_room_id")
    @JvmField
    var roomId: String = ""

    val adapter = RoomFileAdapter()

    override fun getLayoutId(): Int = R.layout.activity_room_file

    /**
     * ViewModelProvider returns the same RoomFileViewModel to this activity across configuration
     * changes.
     */
    override fun createViewModel(): RoomFileViewModel = ViewModelProvider(this).get(RoomFileViewModel::class.java)

    override fun initView() {
        binding.titleBar.setTitle(R.string.file)
                .setBackListener(ToolbarBackListener(this))
                .addAction(SearchActionListener(this, R.mipmap.ic_search))
        adapter.setLoadMoreView(LoadMoreFooterView())
        adapter.setOnLoadMoreListener(FileLoadMoreListener(this), binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        viewModel.resultLiveData.observe(this, FileListObserver(this))
        adapter.setOnItemChildClickListener(FileItemChildClickListener(this))
        // The first load starts only after the adapter, load-more listener and result observer are
        // all in place.
        viewModel.loadFiles(roomId, true)
    }

    fun showItemMenu(data: UploadEventWrap, thumbView: View, position: Int) {
        val dialog = ActionSheetDialog(this)
        dialog.build()
        // A parse failure is logged and leaves the dialog title null instead of throwing.
        val content = try {
            MoshiProvider.b.a().a(MessageFileContent::class.java).fromJsonValue(data.uploadEvent.b().d())
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
            null
        }
        val fileName = content?.run { a() }
        dialog.setTitle(fileName)

        dialog.addSheetItem(getString(R.string.open), ActionSheetDialog.SheetItemColor.Black,
                FileItemMenuListener(this, data, thumbView, position))
        val event = data.uploadEvent.b()
        // When the event has no content or it fails to parse, messageContent is null, which is not
        // "m.audio", so the forward item is still offered.
        val messageContent = event.b()?.let {
            try {
                MoshiProvider.b.a().a(org.gallarel.android.sdk.api.session.room.model.message.MessageContent::class.java).fromJsonValue(it)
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
            MoshiProvider.b.a().a(org.gallarel.android.sdk.api.session.room.model.message.MessageContent::class.java).fromJsonValue(data.uploadEvent.b().d())
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
            null
        }
        // Content that cannot be parsed opens no preview at all.
        if(messageContent != null){
            if( messageContent.msgType == "m.image") {
                // The viewer gets every image in the loaded list, not just the one tapped.
                val images = adapter.data
                val imgeInfoList = mutableListOf<ImageInfo>()
                val imageEvents = mutableListOf<Event>()
                var thumbPosition = 0;
                for(i in images.indices){
                    val item = images[i]
                    val imageEvent = item.uploadEvent.b()
                    // Only items rendered by ImageMessageProvider go into the viewer list.
                    if(EventRenderFactory.getProvider(imageEvent) is ImageMessageProvider){
                        val imageInfo = ImageInfo()
                        val imageContent = try {
                            MoshiProvider.b.a().a(MessageImageContent::class.java).fromJsonValue(imageEvent.b())
                        } catch (e: Exception) {
                            Timber.e(e, "To model failed : $e")
                            null
                        }
                        // Images whose content fails to parse are skipped and do not count toward
                        // thumbPosition.
                        if(imageContent!=null) {
                            imageInfo.originUrl = MxcUrlResolver.resolveFullSize(imageContent.getFileUrl())
                            // formatSize stays null and originSize falls back to 0 when the size
                            // info is missing.
                            imageInfo.formatSize= imageContent.a()?.c()?.let { it1 -> FileUtils.formatSize(it1.toLong()) }
                            imageInfo.originSize= imageContent.a()?.c()?.toLong() ?: 0L
                            // Thumbnails are only requested for images that support them; others load in full size
                            if (ImageLoader.canUseThumbnail(imageContent.body)) {
                                imageInfo.thumbnailUrl = MxcUrlResolver.resolveThumbnail(
                                        imageContent.getFileUrl(),
                                        1080,
                                        1080,
                                        ContentUrlResolver.ThumbnailMethod.SCALE,
                                        imageContent)
                            } else {
                                imageInfo.thumbnailUrl = MxcUrlResolver.resolveFullSize(imageContent.getFileUrl())
                            }
                            // This counts the included images before the tapped row, which gives
                            // the tapped image's index in imgeInfoList. For rows [file, image,
                            // image] with position 2, only i=1 counts, so thumbPosition is 1.
                            if(position > i){
                                thumbPosition++
                            }
                            imgeInfoList.add(imageInfo)
                            imageEvents.add(imageEvent)
                        }
                    }
                }

                val preview = ImagePreview.m()
                preview.a(this)
                preview.e(thumbPosition)//从点击的ImageView开始浏览
                preview.a(imgeInfoList)
                preview.a("EachChat")
                preview.g(300)
                preview.g(false)
                preview.a(true)
                preview.b(true)
                preview.d(true)
                preview.c(false)
                preview.e(false)
                preview.b(R.drawable.ic_action_close)
                preview.f(true)
                preview.c(R.drawable.icon_download)
                preview.i(false)
                preview.h(false)
                preview.f(R.drawable.shape_indicator_bg)
                preview.d(R.drawable.load_failed)
                preview.I()
            } else if (messageContent is MessageFileContent) {
                // Each branch reparses the content as its concrete class, and a failure returns
                // without navigating.
                val fileContent = try {
                    MoshiProvider.b.a().a(MessageFileContent::class.java).fromJsonValue(data.uploadEvent.b().d())
                } catch (e: Exception) {
                    Timber.e(e, "To model failed : $e")
                    null
                } ?: return
                ARouter.getInstance()
                        .build("/app/preview")
                        .withString("key_url", fileContent.url)
                        .withString("key_file_name", fileContent.a())
                        .withLong("key_file_size", fileContent.d()?.b() ?: 0L)
                        .withString("key_mime_type", fileContent.d()?.a())
                        .navigation()
            } else if (messageContent is MessageAudioContent) {
                val fileContent = try {
                    MoshiProvider.b.a().a(MessageAudioContent::class.java).fromJsonValue(data.uploadEvent.b().d())
                } catch (e: Exception) {
                    Timber.e(e, "To model failed : $e")
                    null
                } ?: return
                ARouter.getInstance()
                        .build("/app/preview")
                        .withString("key_url", fileContent.url)
                        .withString("key_file_name", fileContent.getFileName())
                        .withLong("key_file_size", fileContent.b()?.c() ?: 0L)
                        .withString("key_mime_type", fileContent.b()?.b())
                        .navigation()
            } else if (messageContent is MessageVideoContent) {
                val fileContent = try {
                    MoshiProvider.b.a().a(MessageVideoContent::class.java).fromJsonValue(data.uploadEvent.b().d())
                } catch (e: Exception) {
                    Timber.e(e, "To model failed : $e")
                    null
                } ?: return
                ARouter.getInstance()
                        .build("/app/preview")
                        .withString("key_url", fileContent.url)
                        .withString("key_file_name", fileContent.getFileName())
                        .withLong("key_file_size", fileContent.a()?.d() ?: 0L)
                        .withString("key_mime_type", fileContent.a()?.c())
                        .navigation()
            }
        }
    }

    companion object Navigator{
        /**
         * Opens the file list of the given room.
         */
        fun navigate(roomId: String) {
            // This path must equal the @Route path of this activity.
            ARouter.getInstance().build("/room/file")
                    .withString("key_room_id", roomId)
                    .navigation()
        }
    }

}
