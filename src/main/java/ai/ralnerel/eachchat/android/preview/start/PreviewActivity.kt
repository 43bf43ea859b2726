/*
 * Shows a preview screen for one file attachment, routed as "/app/preview", with its route extras
 * copied into the public fields before the screen is built. initView wires the title bar and
 * buttons to listener objects and observes the view model's file content and view state. It then
 * either asks the view model to load the event by room and event id, or fills the header from the
 * extras and opens the given url. The remaining public methods switch the view between progress,
 * error and finished states. openDownloadedFile picks a viewer from fileIconRes, so setupTitleBar
 * must have run first.
 */
package ai.ralnerel.eachchat.android.preview.start

import ai.ralnerel.eachchat.R
import app.preview.action.PreviewBackClickListener
import app.preview.action.DownloadButtonListener
import app.preview.action.FileInfoBinder
import app.preview.action.MoreActionListener
import app.preview.action.PauseDownloadListener
import app.preview.action.PreviewStateObserver
import app.preview.action.PreviewViewModel
import app.preview.action.TitleBarBackListener
import com.bumptech.glide.Glide
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import ai.ralnerel.eachchat.android.base.ui.TitleBar
import app.share.FileUtils
import app.util.ToastUtils2
import app.base.BaseVmActivity
import ai.ralnerel.eachchat.android.preview.document.PreviewDocumentActivity
import app.crypto.keyshare.SessionManager
import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.binding.layout.ActivityNewPreviewStartBase
import org.matrix.android.sdk.api.session.content.ContentAttachmentData
import java.io.File

@Route(path="/app/preview")
class PreviewActivity: BaseVmActivity<PreviewViewModel, ActivityNewPreviewStartBase>() {
    @JvmField
    @Autowired(name = "key_event_id")
    var eventId: String = ""

    @JvmField
    @Autowired(name = "key_room_id")
    var roomId: String = ""
    @JvmField
    @Autowired(name = "key_url")
    var url: String = ""
    @JvmField
    @Autowired(name = "key_file_name")
    var fileName: String = ""
    /**
     * Read with getLongExtra and kept at 0 when absent; it feeds both the size label and the
     * attachment data passed to the document viewer.
     */
    @JvmField
    @Autowired(name = "key_file_size")
    var fileSize: Long = 0
    @JvmField
    @Autowired(name = "key_mime_type")
    var mimeType: String = ""
    /**
     * Empty means the "collect" action is offered; non-empty adds "delete_from_favorites" instead
     * and becomes the view model's folderName.
     */
    @JvmField
    @Autowired(name = "key_collection_id")
    var collectionId: String = ""

    /**
     * Stays 0 until setupTitleBar resolves an icon; with 0, openDownloadedFile matches no branch
     * and opens nothing.
     */
    var fileIconRes: Int = 0

    override fun getLayoutId(): Int = R.layout.activity_new_preview_start
    override fun createViewModel(): PreviewViewModel = ViewModelProvider(this).get(PreviewViewModel::class.java)

    override fun initView() {
        //初始化toolbar
        binding.titleBar.setLeftClickListener(PreviewBackClickListener(this))
        binding.titleBar.addAction(TitleBarBackListener(this, R.mipmap.ic_more))
        //初始化下载相关
        viewModel.fileContent.observe(this, FileInfoBinder(this))
        viewModel.viewState.observe(this, PreviewStateObserver(this))

        // An empty url means there are no file details in the extras, so they must come from the
        // event; otherwise the extras alone fill the header.
        if (url.isEmpty()) {
            viewModel.loadEvent(roomId, eventId)
        } else {
            setupTitleBar(binding.titleBar)
            viewModel.folderName = collectionId
            // If getAvatarUrl returns null, nothing is opened and no download starts.
            SessionManager.getAvatarUrl(url)?.let { viewModel.openUrl(it) }
        }

        binding.btnOpenWith3rdApp.setOnClickListener(DownloadButtonListener(this))
        binding.ivCancel.setOnClickListener(PauseDownloadListener(this));
    }

    fun setupTitleBar(titleBar: TitleBar) {
        titleBar.setCenterTitle(fileName)
        binding.tvFileName.text = fileName
        binding.tvFileSize.text = FileUtils.formatSize(fileSize)
        val fileExtension : String
        // When both are present, the mime type wins over the file name's suffix when choosing the
        // extension.
        if (mimeType.isNotEmpty()) {
            fileExtension = FileUtils.extensionFromMime(mimeType)
        }
        else {
            fileExtension = FileUtils.extensionFromName(fileName)
        }
        fileIconRes = FileUtils.iconFor(fileExtension)
        val glide = Glide.with(this)
        glide.load(fileIconRes).into(binding.ivFileExt)
        // The progress area stays hidden until a download reports progress.
        binding.layoutProgress.setVisibility(View.INVISIBLE);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun showDownloadProgress( progress:Float) {
        binding.layoutProgress.setVisibility(View.VISIBLE);
        // The green drawable is set again on every call, because showDownloadError swaps in the
        // grey one.
        binding.progressBar.progressDrawable = getDrawable(R.drawable.progress_horizontal_green)
        // The fractional part is dropped, so 42.9 shows as 42.
        binding.progressBar.progress = progress.toInt()
        binding.btnOpenWith3rdApp.setVisibility(View.GONE);
        // The label is set while the button is hidden, so it appears only after another state
        // makes the button visible.
        binding.btnOpenWith3rdApp.setText(R.string.pause_download)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun showDownloadError() {
        ToastUtils2.showToast(this, R.string.download_error)
        // The progress area stays visible with its last value, now drawn in grey, next to the
        // failure text and the restart label.
        binding.layoutProgress.setVisibility(View.VISIBLE);
        binding.progressBar.progressDrawable = getDrawable(R.drawable.progress_horizontal_grey)
        binding.btnOpenWith3rdApp.setVisibility(View.VISIBLE);
        binding.btnOpenWith3rdApp.setText(R.string.restart_download);
        binding.mainDownLoadFailedTv.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when the view model holds no local file.
     */
    fun openCachedFile() {
        if (viewModel.localFile != null) {
            val file = viewModel.localFile!!
            openDownloadedFile(file)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun pauseDownload() {
    }

    fun openDownloadedFile(file : File) {
        binding.layoutProgress.setVisibility(View.INVISIBLE);
        // Resets the button to "open with 3rd app" before checking the file, so this label stays
        // even when the method returns early.
        binding.btnOpenWith3rdApp.setVisibility(View.VISIBLE);
        binding.btnOpenWith3rdApp.setText(R.string.open_with_3rd_app)
        val destFile = viewModel.getDestFile(this, fileName)
        if (destFile == null || !destFile.exists()) {
            return
        }
        // Only the pdf, txt and video icons navigate; any other type leaves this screen open with
        // the button to open the file in another app.
        when(fileIconRes) {
            R.mipmap.pdf_icon -> {
                val ad = ContentAttachmentData(fileSize,
                        name = fileName, queryUri = Uri.parse(url), mimeType = mimeType, type = ContentAttachmentData.Type.FILE);
                // The document viewer gets destFile and a rebuilt attachment, while the video
                // branch below passes the file argument's path instead.
                PreviewDocumentActivity.startPdfPreviewForAttachment(this, destFile, ad, collectionId, eventId, roomId);
                // Finishing here means Back from the viewer skips this preview screen.
                finish();
            }
            R.mipmap.txt_icon -> {
                val ad = ContentAttachmentData(fileSize,
                        name = fileName, queryUri = Uri.parse(url), mimeType = mimeType, type = ContentAttachmentData.Type.FILE);
                PreviewDocumentActivity.startWebPreviewForAttachment(this, destFile, ad, collectionId,eventId, roomId);
                finish()
            }
            R.mipmap.video_icon -> {
                ARouter.getInstance().build("/chat/play/video")
                    .withString("key_target_path", file.absolutePath)
                    .withString("key_file_name", fileName)
                    .withString("key_event_id", eventId)
                    .navigation()
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping on destroy keeps the download from outliving the screen.
        viewModel.stopDownload()
    }

    fun showMoreMenu() {
        // actions holds the labels in the same order as the sheet items, so the listener can map a
        // picked row to its label; both must be added together. With an empty collectionId the
        // order is forward, collect, save, other app; otherwise it is forward, save, other app,
        // delete.
        val actions = arrayListOf<String>()
        val listener = MoreActionListener(this, actions)

        val dialog = ActionSheetDialog(this)
        dialog.build()
        dialog.addSheetItem(getString(R.string.forward), ActionSheetDialog.SheetItemColor.Black, listener)
        actions.add(getString(R.string.forward))

        if(collectionId.isEmpty()) {
            dialog.addSheetItem(getString(R.string.collect), ActionSheetDialog.SheetItemColor.Black, listener)
            actions.add(getString(R.string.collect))
        }

        dialog.addSheetItem(getString(R.string.save_to_phone), ActionSheetDialog.SheetItemColor.Black, listener)
        actions.add(getString(R.string.save_to_phone))

        dialog.addSheetItem(getString(R.string.other_app_open), ActionSheetDialog.SheetItemColor.Black, listener)
        actions.add(getString(R.string.other_app_open))

        if(collectionId.isNotEmpty()) {
            dialog.addSheetItem(getString(R.string.delete_from_favorites), ActionSheetDialog.SheetItemColor.Red, listener)
            actions.add(getString(R.string.delete_from_favorites))
        }

        dialog.show()
    }
}
