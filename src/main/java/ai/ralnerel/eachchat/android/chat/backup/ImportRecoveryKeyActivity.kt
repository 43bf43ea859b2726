/*
 * Lets the user enter a recovery key by typing it or by loading it from a picked file. initView
 * titles the screen, disables the continue button and attaches a RecoveryKeyTextWatcher to the
 * input. The import button opens a file picker and passes ImportFilePickListener this activity.
 * loadKeyFromPath fills the input with a file's text through readFileText. Every click is also
 * reported to ASMProbeHelp after it is handled, and any probe failure is ignored.
 */
package ai.ralnerel.eachchat.android.chat.backup

import app.attachment.LayoutRes
import app.attachment.StringRes
import app.attachment.ViewIds
import app.auth.result.BackupBaseScreen
import app.auth.result.ImportBackClickListener
import app.auth.result.ImportFilePickListener
import app.auth.result.RecoveryKeyTextWatcher
import app.base.BaseVmActivity
import app.router.FilePickerNavigator
import app.ui.binding.RecoveryKeyBinding
import app.util.ToastUtils2

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.analysys.allgro.plugin.ASMProbeHelp

import java.io.BufferedReader
import java.io.File
import java.io.FileReader

/**
 * This screen allows the user to import their recovery key.
 */
@Route(path = "/key/recovery/import")
class ImportRecoveryKeyActivity : BaseVmActivity<BackupBaseScreen, RecoveryKeyBinding>() {
    override fun getLayoutId(): Int {
        return LayoutRes.activity_import_recovery_key
    }

    override fun createViewModel(): BackupBaseScreen? {
        return BackupBaseScreen()
    }

    override fun initView() {
        binding.titleBar
                .setCenterTitleRes(StringRes.import_recovery_key)
                .setLeftClickListener(ImportBackClickListener(this))
        // Starts disabled. This class never enables it again.
        binding.continueTv.isEnabled = false
        binding.recoveryKeyEt.addTextChangedListener(RecoveryKeyTextWatcher(this))
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            ViewIds.continue_tv -> {
            }
            ViewIds.import_file_tv -> FilePickerNavigator.pickFileWithListener(getString(StringRes.import_recovery_key), ImportFilePickListener(this))
            else -> {
            }
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
        }
    }

    fun loadKeyFromPath(path: String) {
        val file = File(path)
        // A missing path or a directory shows the failure toast and leaves the current input
        // unchanged.
        if (file.exists() && file.isFile) {
            binding.recoveryKeyEt.setText(readFileText(path))
        } else {
            ToastUtils2.showToastResId(this, StringRes.import_keys_failed)
        }
    }

    fun readFileText(path: String): String {
        val value = StringBuilder()
        try {
            // use closes the reader even when reading throws.
            BufferedReader(FileReader(File(path))).use { reader ->
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    // Lines are joined with no separator, so a file holding "abcd" and "efgh" on
                    // two lines yields "abcdefgh".
                    value.append(line)
                }
            }
        } catch (e: Throwable) {
            // Drops any partly read text, so a failed read shows the toast and returns an empty
            // string, and loadKeyFromPath then puts that into the input.
            value.clear()
            ToastUtils2.showToastResId(this, StringRes.import_keys_failed)
        }
        return value.toString()
    }
}
