package ai.ralnerel.eachchat.android.kt.web

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.lifecycle.ViewModelProvider

import app.binding.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds
import app.filepicker.databinding.ErrorWebBinding
import app.base.BaseVmActivity
import app.webview.BackClickListener
import app.webview.ErrorMessageObserver
import app.webview.FileChooserObserver
import app.webview.MoreMenuAction
import app.webview.SslErrorObserver
import app.webview.WebViewClickListener
import app.webview.WebViewModel

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.analysys.allgro.plugin.ASMProbeHelp

@Route(path = "/base/web")
class WebViewActivity : BaseVmActivity<WebViewModel, ErrorWebBinding>() {

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            url: String,
            title: String?
        ) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title ?: url)
            context.startActivity(intent)
        }

        fun startWithShowMore(context: Context, url: String, title: String?, isShowMore: Boolean) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title ?: url)
            intent.putExtra("is_show_more", isShowMore)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithEvent(context: Context, url: String, title: String?, contentBody: String, eventId: String, eventRoomId: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title ?: url)
            intent.putExtra("content_body", contentBody)
            intent.putExtra("event_id", eventId)
            intent.putExtra("room_id", eventRoomId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = LayoutIds.activity_webview

    override fun createViewModel(): WebViewModel =
        ViewModelProvider(this)[WebViewModel::class.java]

    @Autowired(name = "is_show_more")
    @JvmField
    var isShowMore: Boolean = true

    override fun initView() {
        val showMore = binding.titleBar.setImmersive(false).addAction(MoreMenuAction(this, DrawableIds.ic_more))
        showMore.visibility =  if(isShowMore) View.VISIBLE else View.GONE

        url = intent.getStringExtra("url") ?: ""
        val webView = binding.webView
        viewModel.setUp(webView, showMore)

        binding.titleBar.setLeftVisible(true).setLeftClickListener(BackClickListener(this))
        viewModel.title.value = intent.getStringExtra("title") ?: ""

        binding.layoutError.root.setOnClickListener(WebViewClickListener(this))

        viewModel.fileCallback.observe(this, FileChooserObserver(this))
        viewModel.sslHandler.observe(this, SslErrorObserver(this))
        viewModel.errorMessage.observe(this, ErrorMessageObserver(this))

        binding.webView.loadUrl(url)
    }

    private var url: String = ""

    override fun onClick(view: View) {
        if (view.id == ViewIds.layout_error) {
            viewModel.error4.value = false
            binding.webView.reload()
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
        }
    }

    fun forwardToRoom() {
        if (url.isEmpty()) return
        val text =
            if (viewModel.title.value?.isNotEmpty() == true) "${viewModel.title.value} $url" else url
        val texts = ArrayList<String>().apply { add(text) }
        ARouter.getInstance().build("/room/forward")
            .withStringArrayList(
                "kye_merge_event_ids",
                ArrayList()
            )
            .withStringArrayList(
                "kye_forward_event_ids",
                ArrayList()
            )
            .withString(
                "kye_forward_from_room_id",
                ""
            )
            .withStringArrayList(
                "key_forward_texts",
                texts
            )
            .withParcelableArrayList(
                "key_forward_attachments",
                ArrayList()
            )
            .withBoolean(
                "key_forward_for_outside",
                false
            ).navigation()
    }

    @Autowired(name = "room_id")
    @JvmField
    var roomId: String = ""
    @Autowired(name = "event_id")
    @JvmField
    var eventId: String = ""
    @Autowired(name = "content_body")
    @JvmField
    var contentBody: String = ""

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack()
        else super.onBackPressed()
    }

    // Hands the files picked for the page's file chooser back to its callback
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (viewModel.fileCallback.value == null) return
            if (data == null || resultCode != RESULT_OK) {
                viewModel.fileCallback.value = null
                return
            }
            var result: ArrayList<Uri> = arrayListOf()
            val dataString: String? = data.dataString
            val clipData: ClipData? = data.clipData
            clipData?.let {
                for (i in 0 until clipData.itemCount) {
                    val item = clipData.getItemAt(i)
                    result.add(item.uri)
                }
            }
            if (dataString != null) {
                result = arrayListOf(Uri.parse(dataString))
            }
            viewModel.fileCallback.value?.onReceiveValue(result.toTypedArray())
            viewModel.fileCallback.value = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.clearHistory()
        binding.webView.clearCache(true)
        binding.webView.onPause()
        binding.webView.removeAllViews()
        binding.webView.destroyDrawingCache()
        binding.webView.destroy()
    }
}
