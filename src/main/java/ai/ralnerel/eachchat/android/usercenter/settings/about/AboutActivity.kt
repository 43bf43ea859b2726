/*
 * Shows the About page. initView loads the app version and observes versionUpdate. onClick opens
 * bundled legal pages in a web view, the system app-details screen, or a new-version check. When
 * the page finishes, any non-null versionUpdate value is handed back to the launching activity as
 * a result, so the check's outcome outlives this screen.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.about

import ai.ralnerel.eachchat.android.kt.web.WebViewActivity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.base.BaseVmActivity
import app.util.ToastUtils2
import app.usercenter.AppIds
import app.usercenter.R.layout as AppLayout
import app.usercenter.StringResources
import app.settings.binding.AppVersionBinding
import app.usercenter.settings.about.AboutBackClickListener
import app.usercenter.settings.about.AboutViewModel
import app.usercenter.settings.about.VersionUpdateObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.analysys.allgro.plugin.ASMProbeHelp

@Route(path = "/user_center/about")
class AboutActivity : BaseVmActivity<AboutViewModel, AppVersionBinding>() {

    override fun getLayoutId() = AppLayout.activity_about

    override fun createViewModel(): AboutViewModel = AboutViewModel()

    override fun initView() {
        binding.titleBar.setLeftClickListener(AboutBackClickListener(this))
        viewModel.loadAppVersion(this)
        viewModel.versionUpdate.observe(this, VersionUpdateObserver(this))
        // version updates are hidden on the xiaomi flavor
        binding.versionUpdateLayout.visibility = if ("acmecorp" == "xiaomi") View.GONE else View.VISIBLE
    }

    override fun onClick(view: View) {
        when(view.id) {
            AppIds.tv_application_info -> openAppSettings()
            // finish returns whatever versionUpdate holds at that point, whether or not a check
            // ran.
            AppIds.layout_version_update -> viewModel.checkNewVersion()
            AppIds.tv_user_agreements -> {
                openWebPage(getString(StringResources.user_agreements),"file:///android_asset/user-agreements.html")
            }
            AppIds.tv_privacy_policy ->
                openWebPage(getString(StringResources.privacy_policy),"file:///android_asset/privacy-policy.html")
            AppIds.tv_third_Party -> { }
            AppIds.tv_open_source_authority ->
                openWebPage(getString(StringResources.open_source_authority),"file:///android_asset/open-source-code-license.html")
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
            // tracking errors are ignored
        }
    }

    var checkingUpdate = false
       /**
        * RESULT_OK and the "version_object" extra are set only when versionUpdate holds a value.
        * Otherwise no result is set, and the caller's launcher gets the platform default,
        * RESULT_CANCELED with no data.
        */
       override fun finish() {
           val result = viewModel.versionUpdate.value
           if (result != null) {
               val intent = Intent()
               intent.putExtra("version_object", result)
               setResult(android.app.Activity.RESULT_OK, intent)
           }
        super.finish()
    }

    private fun openWebPage(title:String,url:String) {
        WebViewActivity.startWithShowMore(this,url,title,false)
    }

    /**
     * Targets this app's own entry in system settings by building a "package" URI from
     * packageName. If no activity handles the intent, a toast is shown instead, while any other
     * exception still propagates.
     */
    private fun openAppSettings() {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils2.show(this,StringResources.error_can_not_open_setting_page)
        }
    }

}
