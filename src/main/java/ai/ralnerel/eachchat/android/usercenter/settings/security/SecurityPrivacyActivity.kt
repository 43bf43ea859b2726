/*
 * Hosts the security and privacy screens: it builds a SecurityPrivacyViewModel from the current
 * session, lets that view model's deviceActionState drive navigation through
 * SecurityNavigationObserver, and seeds that state from the routed stage value. File-picker
 * results come back here and go to the view model, either as a folder for the vCard export or as a
 * vCard file to import. Back presses are first offered to the top fragment, which may consume
 * them.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.security

import app.resources.AppGlobals
import app.security.privacy.*
import app.util.StatusBarUtils
import ai.ralnerel.eachchat.android.base.ui.BaseFragment
import ai.ralnerel.eachchat.android.base.utils.ToastUtil
import app.base.BaseVmActivity
import app.contacts.dao.ContactsRepository
import app.usercenter.R.layout as AppLayout
import app.usercenter.StringResources
import app.settings.binding.AbstractSecurityBinding
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import java.io.File

@Route(path = "/user_center/security")
class SecurityPrivacyActivity : BaseVmActivity<SecurityPrivacyViewModel, AbstractSecurityBinding>() {
  
  /**
   * A null value is treated as 0 when initView posts the first stage.
   */
  @Autowired
  @JvmField
  var stage: Int? = 0
  
  override fun getLayoutId(): Int = AppLayout.activity_security_privacy
  
  private val local : ContactsRepository by lazy {
    ContactsRepository.getInstance()
  }
  private var pendingFilePath: String? = ""
  private var vcfFilePath: String? = ""
  
  /**
   * Returning null after finish() leaves the activity without a view model, and initView checks
   * for that case.
   */
  override fun createViewModel(): SecurityPrivacyViewModel? {
    val session = AppGlobals.getConfig().getCurrentSession()
    if (session == null) {
      finish()
      return null
    }
    val vmFactory = SecurityPrivacyViewModel.Factory(session)
    return ViewModelProvider(this, vmFactory).get(SecurityPrivacyViewModel::class.java)
  }
  
  override fun initView() {
    // Without a session the screen has no view model and is finishing.
    if (viewModel == null) return
    
    StatusBarUtils.getStatusBarMode(this)
    
    viewModel.deviceActionState.observe(this, SecurityNavigationObserver(this))
    binding.titleBar.setLeftClickListener(BackClickListener(this))
    // This is posted after the observer is attached, so the navigation observer receives the
    // starting stage once the activity is active.
    viewModel.deviceActionState.postValue(Stage.forStage(stage ?: 0))
    viewModel.exportProgress.observe(this, StatusBarColorObserver(this))
    viewModel.callback = local
    
  }
  
  override fun onBackPressed() {
    
    // Only the last fragment in the manager's list is asked, and that list must not be empty,
    // because last() throws on an empty list.
    val topFragment = supportFragmentManager.fragments.last()
  
    // A top fragment that is not a BaseFragment always gets the default back behaviour. A
    // BaseFragment consumes the press by returning true from isBackIntercepted.
    if (topFragment !is BaseFragment || !topFragment.isBackIntercepted()) {
      super.onBackPressed()
    }
    
  }
  
  override fun onResume() {
    super.onResume()
    // This runs on every resume, so the device list is reloaded whenever the user returns from
    // another screen.
    viewModel.refreshDevices()
  }
  
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == RESULT_OK) {
      data?.let {
        // 883: folder picked for the vCard export, 882: vCard file picked for the import
        if (requestCode == 883) {
          pendingFilePath = data.getStringExtra("file_path")
          viewModel.exportVcard(pendingFilePath)
        } else if (requestCode == 882) {
          vcfFilePath = data.getStringExtra("file_path")
          // This is a case-insensitive suffix test, so "a.VCF" passes and "a.VCF.txt" does not. A
          // null path becomes the string "null", fails the test and shows the toast.
          if (!vcfFilePath.toString().endsWith(".vcf", true)) {
            ToastUtil.showToast(this, StringResources.invaild_file_type)
            return
          }
          // This is reached only with a path ending in .vcf, so the non-null assertion holds here.
          viewModel.loadVCards(File(vcfFilePath!!))
        }
      }
    }
  }
}
