/*
 * Lets the user import contacts from a vCard file or export them to one. A click on either row
 * asks for both storage permissions and registers grant and deny actions with PermissionRequest.
 * The resulting helper is stored on the activity, which is cast to BaseCompatActivity. A chosen
 * file path later returns through onActivityResult as a "file_path" extra. There, request code 883
 * leads to viewModel.exportContacts and 882 leads to viewModel.importContacts. The view model's
 * operationResult is observed by a ContactOperationObserver built with this activity.
 */
package ai.ralnerel.eachchat.android.contact.mycontacts

import app.common.permission.PermissionRequest
import app.util.ToastUtils2
import app.binding.ContactLayoutRes
import app.binding.ResourceIds
import app.binding.StringIds
import app.contact.binding.ContactImportExportBinding
import app.contact.listener.ContactManageFinishClickListener
import app.contact.listener.ContactManageViewModel
import app.contact.listener.ContactOperationObserver
import app.contact.listener.ExportContactsAction
import app.contact.listener.ImportContactsAction
import app.contact.listener.RequestContactsPermission
import app.contact.listener.RequestFilePermission
import app.base.BaseVmActivity
import app.backup.prefs.BaseCompatActivity
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import java.io.File

@Route(path = "/contact/manage")
class ContactManageActivity : BaseVmActivity<ContactManageViewModel, ContactImportExportBinding>() {

    /**
     * Overwritten from the result intent, so it becomes null if the "file_path" extra is missing.
     */
    private var exportPath: String? = ""
    private var importFilePath: String? = ""

    override fun getLayoutId(): Int = ContactLayoutRes.activity_contact_manage

    /**
     * ViewModelProvider returns the same instance for this activity across configuration changes.
     */
    override fun createViewModel(): ContactManageViewModel =
        ViewModelProvider(this)[ContactManageViewModel::class.java]

    override fun initView() {
        initTitleBar()
        observeViewModel()
    }

    private fun initTitleBar() {
        binding.titleBar.setCenterTitleRes(StringIds.manage_contact)
        binding.titleBar.setLeftClickListener(ContactManageFinishClickListener(this))
    }

    private fun observeViewModel() {
        viewModel.operationResult.observe(this, ContactOperationObserver(this))
    }

    override fun onClick(view: View) {
        when(view.id) {
            ResourceIds.tv_import_vcf -> importVcf(this@ContactManageActivity)
            ResourceIds.tv_export_vcf -> exportVcf(this@ContactManageActivity)
        }
        // Runs after the import and export cases, so base click handling still sees every click.
        super.onClick(view)
    }

    /**
     * Export asks for permissions under request code 1 and import under 0. Neither equals the 883
     * or 882 codes checked in onActivityResult. The cast throws if the activity is not a
     * BaseCompatActivity.
     */
    private fun exportVcf(activity: Activity) {
        PermissionRequest.with(activity)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).run {
                onGranted(ExportContactsAction(activity))
                onDenied(RequestFilePermission(activity))
                setRequestCode(1)
                (activity as BaseCompatActivity).setPermissionHelper(ask(1))
            }
    }

    /**
     * Asks for the same two storage permissions as export, but with import actions and request
     * code 0.
     */
    private fun importVcf(activity: Activity) {
        PermissionRequest.with(activity)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).run {
                onGranted(ImportContactsAction(activity))
                onDenied(RequestContactsPermission(activity))
                setRequestCode(0)
                (activity as BaseCompatActivity).setPermissionHelper(ask(0))
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Requires both a result intent and RESULT_OK, so a cancelled result returns here and
        // nothing happens.
        if (data == null || resultCode != Activity.RESULT_OK) return
        if (requestCode == 883) {
            exportPath = data.getStringExtra("file_path")
            // The export path is passed on unchecked and may be null.
            viewModel.exportContacts(exportPath)
        } else if (requestCode == 882) {
            importFilePath = data.getStringExtra("file_path")
            // This is a case-insensitive suffix test, so "Contacts.VCF" passes. A null path
            // becomes "null", which fails and shows the toast.
            if (!importFilePath.toString().endsWith(".vcf", true)) {
                ToastUtils2.showToast(this@ContactManageActivity, StringIds.invaild_file_type)
                return
            }
            // By this point a null path has already been rejected by the suffix test, so run
            // always executes.
            importFilePath?.run {
                val vcf = File(this)
                viewModel.importContacts(vcf)
            }
        }
    }
}
