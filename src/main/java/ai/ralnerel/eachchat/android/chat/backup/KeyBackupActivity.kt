/*
 * Shows the recovery key held by KeyBackupModel and keeps the user from leaving without a warning
 * until the key is copied. initView resets the model state, then attaches observers for the key
 * text, export progress and export result. Clicks either copy the key to the clipboard or open a
 * folder picker for saving it. The copied flag is set by copying or through markCopied. It decides
 * whether back leaves at once or first shows a reminder dialog.
 */
package ai.ralnerel.eachchat.android.chat.backup

import app.collection.ColorRes
import app.attachment.LayoutRes
import app.attachment.StringRes
import app.attachment.ViewIds
import app.auth.result.BackupFileSelectListener
import app.auth.result.ExportStateObserver
import app.auth.result.FinishClickListener
import app.auth.result.KeyBackupBackClickListener
import app.auth.result.KeyBackupModel
import app.auth.result.PermissionObserver
import app.auth.result.RecoveryKeyFormatter
import app.backup.prefs.AlertDialogBuilder
import app.base.BaseVmActivity
import app.resources.AppGlobals
import app.router.FilePickerNavigator
import app.ui.binding.RecoveryKeyPromptBindingBase
import app.util.ToastUtils2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.analysys.allgro.plugin.ASMProbeHelp

@Route(path = "/key/backup")
class KeyBackupActivity : BaseVmActivity<KeyBackupModel, RecoveryKeyPromptBindingBase>() {
    companion object

    /**
     * Stays false until the copy button is tapped or markCopied(true) is called. While it is
     * false, back shows a reminder instead of leaving.
     */
    private var copied = false
    override fun getLayoutId(): Int {
        return LayoutRes.activity_key_backup
    }

    override fun createViewModel(): KeyBackupModel? {
        return KeyBackupModel()
    }

    /**
     * Java callers see this setter as markCopied.
     */
    @JvmName("markCopied")
    fun setCopied(copied: Boolean) {
        this.copied = copied
    }

    override fun initView() {
        viewModel.title.setValue(getString(StringRes.key_backup))
        binding.titleBar.setLeftClickListener(KeyBackupBackClickListener(this))
        // Runs before the observers below are attached, so the first values they receive come
        // after the reset.
        viewModel.resetState()
        viewModel.keysText.observe(this, RecoveryKeyFormatter(this))
        viewModel.exporting.observe(this, PermissionObserver(this))
        viewModel.exportResult.observe(this, ExportStateObserver(this))
    }

    override fun onClick(view: View) {
        super.onClick(view)
        if (view.id == ViewIds.copy_tv) {
            copied = true
            // "Label" is only the clip's description. The copied text is whatever keysText holds
            // when the button is tapped.
            val mClipData = ClipData.newPlainText("Label", viewModel.keysText.value)
            // Gets the clipboard through the application context from AppGlobals, not through this
            // activity.
            val cm = AppGlobals.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(mClipData)
            ToastUtils2.showToast(this, getString(StringRes.recovery_copy_success))
        } else if (view.id == ViewIds.save_tv) {
            // The folder choice is handled by BackupFileSelectListener, which is given this
            // activity. This branch does not set copied.
            FilePickerNavigator.pickFolderWithListener(getString(StringRes.export_recovery_key), BackupFileSelectListener(this))
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
        }
    }

    /**
     * Asks before replacing an existing recovery key. The caller's okListener runs on Replace, and
     * Cancel is given no listener.
     */
    fun showReplaceDialog(okListener: View.OnClickListener?) {
        val builder = AlertDialogBuilder(this).build()
        builder.setTitle(getString(StringRes.hint))
        val dialog = builder.setMessage(getString(StringRes.recovery_key_exist))
        dialog.setPositiveButtonColor(ColorRes.send_btn_color)
        dialog.setPositiveButton(StringRes.replace, okListener)
        dialog.setNegativeButton(StringRes.cancel, null).show()
    }

    override fun onBackPressed() {
        // With no copy made, back shows a save reminder instead. Confirm is handled by
        // FinishClickListener, and Cancel is given no listener.
        if (!copied) {
            val builder = AlertDialogBuilder(this).build()
            builder.setTitle(getString(StringRes.hint))
            val dialog = builder.setMessage(getString(StringRes.recovery_save_tips))
            dialog.setPositiveButtonColor(ColorRes.send_btn_color)
            dialog.setPositiveButton(StringRes.confirm, FinishClickListener(this))
            dialog.setNegativeButton(StringRes.cancel, null).show()
        } else {
            // Default back behaviour is used only once copied is true.
            super.onBackPressed()
        }
    }
}
