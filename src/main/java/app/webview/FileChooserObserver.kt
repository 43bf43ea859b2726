package app.webview

import ai.ralnerel.eachchat.android.kt.web.WebViewActivity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.ValueCallback
import app.log.Logger
import app.resources.AppStrings
import androidx.lifecycle.Observer

internal class FileChooserObserver(private val activity: WebViewActivity) : Observer<ValueCallback<Array<Uri>>?> {
    override fun onChanged(callback: ValueCallback<Array<Uri>>?) {
        try {
            if (callback != null) {
                val js = Intent(Intent.ACTION_GET_CONTENT)
                // 设置筛选文件格式
                js.addCategory(Intent.CATEGORY_OPENABLE)
                // 设置MIME，不限文件类型
                js.type = "*/*"
                activity.startActivityForResult(Intent.createChooser(js, activity.getString(AppStrings.please_choose)), 1000)
            }
        } catch (ex: Exception) {
            Logger.log("WebViewUpload", Log.getStackTraceString(ex))
            activity.showMessage(activity.getString(AppStrings.file_upload_not_support), true)
        }
    }
}
