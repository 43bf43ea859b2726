/*
 * Main security and privacy menu. Its view model is the activity's shared
 * SecurityPrivacyViewModel, so choices made here, such as opening active sessions, travel through
 * the activity's observers. Each row click is dispatched by view id to a route, a file picker, a
 * confirm dialog, a stored setting or a storage permission request. Key export and import use
 * password dialogs built by buildDialog, and validators receive the chosen file path. Observers on
 * vCard events and on the cache size text update the screen, after loadCacheSize has been called.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.security

import android.Manifest
import android.app.Activity
import android.view.View
import app.common.permission.PermissionRequest
import app.security.privacy.*
import app.backup.prefs.AlertDialogBuilder
import app.backup.prefs.AppConfig
import app.backup.prefs.BaseCompatActivity
import app.backup.prefs.EditDialog
import app.contacts.dao.ContactsRepository
import app.router.FilePickerNavigator
import app.router.Router
import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment
import app.usercenter.R.layout as AppLayout
import app.usercenter.FlagConstants
import app.usercenter.ResourceIds
import app.usercenter.StringResources
import app.settings.binding.PrivacySettingsBindingBase
import androidx.fragment.app.activityViewModels
import com.analysys.allgro.plugin.ASMProbeHelp
import java.io.File

class SecurityPrivacyHomeFragment : MVVMBaseFragment<PrivacySettingsBindingBase>() {
  
  override fun getLayoutId(): Int = AppLayout.fragment_security_privacy_home
  
  override fun initView() {
    
    viewBinding.setViewModel(viewModel)
    // The layout names its click handler "listener" (ThirdSlot), not the base fragment's clickListener.
    viewBinding.setVariable(FlagConstants.ThirdSlot, this)
  
    viewModel.callback = ContactsRepository.getInstance()
    viewModel.title.value = getString(StringResources.title_security_privacy_settings)
    viewModel.vCardEvents.observe(this, SecurityEventObserver(this))
    viewModel.loadCacheSize(requireContext())
    viewModel.cacheSizeText.observe(this, CacheSizeObserver(this))
    // The switch starts from the stored value, and a click on sv_auto_accept writes the switch's
    // new state back.
    viewBinding.svAutoAccept.isChecked = AppConfig.getAutoAccept()
  
  }
  
  override fun onClick(view: View) {
      when (view.id) {
        // Setting the shared state makes the activity's navigation observer move to the final
        // stage.
        ResourceIds.layout_active_sessions -> viewModel.deviceActionState.value = Stage.FinalStage
        ResourceIds.layout_export_e2e_keys -> {
          // The chosen folder is delivered to ExportPathCallback, which is given this fragment.
          FilePickerNavigator.pickFolderWithListener(getString(StringResources.title_export_e2e_keys), ExportPathCallback(this))
        }
        ResourceIds.layout_import_e2e_keys -> {
          FilePickerNavigator.pickFileWithListener(getString(StringResources.title_import_e2e_keys), ImportPathCallback(this))
        }
        ResourceIds.layout_change_password -> Router.navigateTo("/user_center/password/change")
        ResourceIds.layout_cache_clear -> showConfirmDialog(StringResources.title_cache_clear, StringResources.confirm_cache_clear, ClearCacheClickListener(this))
        ResourceIds.sv_auto_accept -> {
            AppConfig.setAutoAccept(viewBinding.svAutoAccept.isChecked)
        }
        ResourceIds.layout_account_management -> {
            Router.navigateTo("/user_center/accounts")
          }
        ResourceIds.tv_import_contact -> requestImportPermission(requireActivity())
        ResourceIds.tv_output_contact -> requestOutputPermission(requireActivity())
        ResourceIds.tv_find_my_way -> {
          Router.navigateTo("/user_center/find/me/home")
        }
      }
    // Failures of any kind in the tracking call are swallowed, so they never interrupt click
    // handling.
    try {
        ASMProbeHelp.getInstance().trackViewOnClick(view, false)
    }catch (error: Throwable){}
  }
  
  /**
   * Export asks for a password and its confirmation in two fields, and the export button's
   * validator is given the target path.
   */
  fun showExportDialog(filePath: String) {
    val dialog = createPasswordDialogHelper(filePath)
    dialog.setPositiveButtonDual(getString(StringResources.btn_export), BackupPasswordValidator(this, filePath))
    dialog.show()
  }
  
  /**
   * The path is ignored here. The export and import dialogs differ only in their texts and in
   * whether the second field is present.
   */
  private fun createPasswordDialogHelper(@Suppress("UNUSED_PARAMETER") filePath: String): EditDialog =
    buildDialog(StringResources.title_export_e2e_keys,
      getString(StringResources.dialog_message_export_keys), StringResources.hint_create_password, StringResources.hint_password_confirm)
  
  fun showImportDialog(filePath: String) {
    
    // This is null if getting the name throws, and that null is then formatted into the message.
    val fileName = runCatching { File(filePath).name }.getOrNull()
    
    val dialog = buildDialog(StringResources.title_import_e2e_keys, getString(StringResources.dialog_message_import_keys, fileName),
      StringResources.request_export_password_input)
    dialog.setPositiveButton(getString(StringResources.btn_import), ExportPasswordValidator(this, filePath))
    dialog.show()
    
  }
  
  /**
   * Builds a password dialog with a cancel button that has no listener. A second password field is
   * added only when secondHint is given, as it is for export.
   */
  fun buildDialog(title: Int,
                  msg: String,
                  mainHint: Int,
                  secondHint: Int? = null) : EditDialog {
    
    val dialog = EditDialog(requireActivity())
    dialog.inflate()
    dialog.setTitleRes(title)
    dialog.setMessage2(msg)
    dialog.initMainEditText {
      // text password input
      it.inputType = 129
      it.hint = getString(mainHint)
    }
    return dialog.setPositiveButton2(StringResources.cancel, null).apply {
        secondHint?.let {
          initSecondEditText {
            it.inputType = 129
            it.hint = getString(secondHint)
          }
        }
      }
    
  }
  
  private fun showConfirmDialog(title: Int, message: Int, listener: View.OnClickListener) {
    val dialog = AlertDialogBuilder(context).build().setTitle(title).setMessage(getString(message))
    dialog.setPositiveButton(StringResources.confirm, listener)
    dialog.setNegativeButton(StringResources.cancel, null).show()
  }
  
  /**
   * Both permission requests ask for the same storage permissions and differ only in their granted
   * and denied handlers and the value passed to ask. The activity must be a BaseCompatActivity,
   * because the cast throws otherwise. The request is registered there before ask is called.
   */
  fun requestOutputPermission(activity:Activity){
    val requestObject = PermissionRequest.with(activity)
        .permissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    requestObject.onGranted(RequestMediaAccess(activity))
    requestObject.onDenied(CheckMediaPermission(activity))
    (activity as BaseCompatActivity).setPermissionHelper(requestObject)
    requestObject.ask(1)
  }
  
  fun requestImportPermission(activity: Activity) {
    val requestObject = PermissionRequest.with(activity)
      .permissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    requestObject.onGranted(RequestStorageAccess(activity))
    requestObject.onDenied(CheckStoragePermission(activity))
    (activity as BaseCompatActivity).setPermissionHelper(requestObject)
    requestObject.ask(0)
  }
  
  /**
   * This is resolved from the activity's store, so it returns the instance the activity created
   * with its session factory, provided the activity created it first.
   */
  val viewModel : SecurityPrivacyViewModel by activityViewModels()
  
}
